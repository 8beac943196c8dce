/*
 * Checks the real-name form. With empty fields the ok button sets an error on the first empty
 * field and focuses it, name before ID number, and sends nothing. A malformed ID number goes to
 * the server, whose refusal is toasted while the screen stays; a valid one is accepted and the
 * screen finishes.
 */
package com.nn.niu.ui.mine.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.nn.niu.AppCase;
import com.nn.niu.R;

import org.junit.Test;


public class AuthActivityTest extends AppCase {

    private AuthActivity auth;

    private void ok() {
        auth.findViewById(R.id.ok).performClick();
        settle();
    }

    @Test
    public void emptyFieldsRefusedInPlaceThenCheckAccepted() {
        login("13800000004");
        auth = start(AuthActivity.class);
        EditText name = auth.findViewById(R.id.name);
        EditText idCard = auth.findViewById(R.id.id_card);
        ok();
        assertEquals("请输入姓名", name.getError().toString());
        assertTrue(name.hasFocus());
        name.setText("张三");
        ok();
        assertEquals("请输入身份证号", idCard.getError().toString());
        assertTrue(idCard.hasFocus());
        assertNull(lastToast());                        // nothing was sent
        assertFalse(auth.isFinishing());

        // The local checks cover only empty fields, so the format is judged by the server, and its
        // message comes back as the toast.
        idCard.setText("1101011990");                   // the server refuses: the screen stays
        ok();
        assertEquals("身份证号格式不正确", lastToast());
        assertFalse(auth.isFinishing());
        idCard.setText("11010119900307123X");
        ok();
        assertEquals("认证成功", lastToast());
        assertTrue(auth.isFinishing());
    }
}
