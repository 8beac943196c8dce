/*
 * Checks entering an invitation code. An empty field gets an inline error and focus, and no
 * request is sent. An unknown code is refused by the server and the screen stays; a real code is
 * accepted, the screen finishes, and the user's wallet then holds 100 coins.
 */
package com.nn.niu.ui.mine.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.nn.niu.AppCase;
import com.nn.niu.R;

import org.junit.Test;


public class AddInvitationActivityTest extends AppCase {

    private AddInvitationActivity screen;

    private void ok() {
        screen.findViewById(R.id.ok).performClick();
        settle();
    }

    @Test
    public void emptyCodeRefusedInPlaceThenCodeAccepted() {
        // The first user is logged in only to get a real invite code; the second user then enters
        // it as a friend's code.
        login("13800000006");
        String friend = prefs().getUserBean().getInvite_code();
        login("13800000007");
        screen = start(AddInvitationActivity.class);
        EditText code = screen.findViewById(R.id.code);
        ok();
        assertEquals("请输入邀请码", code.getError().toString());
        assertTrue(code.hasFocus());
        assertNull(lastToast());                        // nothing was sent

        code.setText("ZZZZZZZ");                        // the server refuses: the screen stays
        ok();
        assertEquals("邀请码无效", lastToast());
        assertFalse(screen.isFinishing());
        code.setText(friend);
        ok();
        assertEquals("填写成功", lastToast());
        assertTrue(screen.isFinishing());
        assertEquals("100", helper().walletInfo().blockingFirst().getData().getCurrency());
    }
}
