/*
 * Follows coins from the wallet into a withdrawal and the records list. The user earns 40 coins,
 * which the wallet shows as 0.40, and its withdrawal button starts WithdrawalActivity with four
 * amounts. Applying with no choice, or for more than the balance, is refused; 0.3 is accepted and
 * lowers the balance. The resumed wallet shows what is left and the total cashed out, and the
 * record screen lists the request as pending.
 */
package com.nn.niu.ui.mine.withdeawal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nn.niu.AppCase;
import com.nn.niu.R;
import com.nn.niu.ui.mine.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;


public class WithdrawalActivityTest extends AppCase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        settle();
    }

    @Test
    public void withdrawalFromWalletLowersBalanceAndShowsInRecords() {
        login("13800000003");
        helper().sign().blockingFirst();                 // 10 coins
        helper().getVideoGold("three").blockingFirst();  // 30 coins
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        settle();
        assertEquals("40", text(wallet.get(), R.id.currency));
        assertEquals("0.40", text(wallet.get(), R.id.money));
        click(wallet.get().findViewById(R.id.withdrawal));
        assertEquals(WithdrawalActivity.class.getName(), shadowOf(wallet.get()).getNextStartedActivity().getComponent().getClassName());
        // Robolectric records started activities but does not launch them, so the test checks the
        // intent and then starts the screen itself.
        WithdrawalActivity withdrawal = start(WithdrawalActivity.class);
        assertEquals("0.40", text(withdrawal, R.id.money));
        LinearLayout amounts = withdrawal.findViewById(R.id.amount_layout);
        // The amounts are the layout's children in order; index 0 is the 0.3 option used for the
        // accepted request.
        assertEquals(4, amounts.getChildCount());
        assertEquals("0.3元", ((TextView) amounts.getChildAt(0)).getText().toString());

        click(withdrawal.findViewById(R.id.apply));      // nothing picked: nothing sent
        assertEquals("请选择提现金额", lastToast());
        click(amounts.getChildAt(1));                    // 1 yuan is more than there is
        click(withdrawal.findViewById(R.id.apply));
        assertEquals("余额不足", lastToast());
        click(amounts.getChildAt(0));
        click(withdrawal.findViewById(R.id.apply));
        assertEquals("申请成功", lastToast());
        // 0.40 minus the 0.30 withdrawn leaves 0.10, which is 10 coins on the wallet.
        assertEquals("0.10", text(withdrawal, R.id.money));

        wallet.pause().resume();                         // back on the wallet
        settle();
        assertEquals("10", text(wallet.get(), R.id.currency));
        assertEquals("0.10", text(wallet.get(), R.id.money));
        // cash_money holds the amount withdrawn, 0.30, apart from the remaining 0.10.
        assertEquals("0.30", text(wallet.get(), R.id.cash_money));

        click(withdrawal.findViewById(R.id.record));
        assertEquals(WithdrawalRecordActivity.class.getName(), shadowOf(withdrawal).getNextStartedActivity().getComponent().getClassName());
        // The record screen's recycle_view wraps a RecyclerView kept in a private field named
        // recyclerView, which is read here by reflection to count and inspect the rows.
        RecyclerView list = ReflectionHelpers.getField(start(WithdrawalRecordActivity.class).findViewById(R.id.recycle_view), "recyclerView");
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("0.30元", ((TextView) row.findViewById(R.id.money)).getText().toString());
        assertEquals("审核中", ((TextView) row.findViewById(R.id.state)).getText().toString());
    }
}
