/*
 * Checks paging and status labels in the withdrawal record list. The first test collects 600 coins
 * from six invitations and files fifteen 0.3 withdrawals. It then sees one full page, a pull that
 * brings a newer withdrawal to the top, a second page loaded by scrolling to the end, and no
 * further request once the last page is in. The second test feeds beans with statuses 0 to 6
 * straight into the list and reads each row's label.
 */
package com.nn.niu.ui.mine.withdeawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nn.niu.AppCase;
import com.nn.niu.R;
import com.nn.niu.base.adapter.BaseRecyclerView;
import com.nn.niu.module.bean.RecordInfoBean;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordActivityTest extends AppCase {

    private WithdrawalRecordActivity records;
    private RecyclerView list;

    private void open() {
        records = start(WithdrawalRecordActivity.class);
        list = ReflectionHelpers.getField(records.findViewById(R.id.recycle_view), "recyclerView");
    }

    // Scrolls to the last row, as a user does to load more.
    private void scrollToEnd() {
        // Showing the last row is what asks for the next page; settle() lets that request finish
        // before the count is read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /**
     * Scrolls first so the row at that position is laid out; findViewHolderForAdapterPosition
     * returns null for a row that has no view.
     */
    private String row(int position, int id) {
        list.scrollToPosition(position);
        settle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Reads the activity's private page counter, which shows how many pages have been requested.
     */
    private int page() {
        return ReflectionHelpers.getField(records, "page");
    }

    @Test
    public void recordsLoadInPagesOf15() {
        login("13900000000");
        String code = prefs().getUserBean().getInvite_code();
        for (int i = 1; i <= 6; i++) {                  // six friends fill in the code: 600 coins
            login("1390000000" + i);
            helper().inviteCode(code).blockingFirst();
        }
        login("13900000000");
        // Fifteen withdrawals of 0.3 use 450 of the 600 coins, which leaves 150, enough for the
        // 1.00 withdrawal later.
        for (int i = 0; i < 15; i++) helper().cashApply("0.3").blockingFirst();

        open();                                         // exactly 15: one page, no load more
        assertEquals(15, list.getAdapter().getItemCount());
        scrollToEnd();
        assertEquals(1, page());

        helper().cashApply("1").blockingFirst();        // the 16th, newest first
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        settle();
        assertFalse(swipe.isRefreshing());
        // After the refresh the newest record, the 1.00 one, is row 0, and the 16th row arrives
        // only after scrolling.
        assertEquals("1.00元", row(0, R.id.money));
        scrollToEnd();                                  // loads page 2
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals("0.30元", row(15, R.id.money));
        scrollToEnd();                                  // last page reached: nothing more asked
        assertEquals(2, page());
        assertEquals(16, list.getAdapter().getItemCount());
    }

    @Test
    public void recordStatusLabels() {
        login("13900000010");
        open();
        List<RecordInfoBean> beans = new ArrayList<>();
        for (int status = 0; status <= 6; status++) {
            RecordInfoBean bean = new RecordInfoBean();
            bean.setStatus(status);
            bean.setCash_money("1.00");
            beans.add(bean);
        }
        ((BaseRecyclerView) records.findViewById(R.id.recycle_view)).setNewData(beans);
        // Statuses 2 and 5 share a label, and 0 and 6, just outside the range 1 to 5, share the
        // fallback label.
        String[] labels = {"未知", "审核中", "提现中", "提现成功", "提现失败", "提现中", "未知"};
        for (int status = 0; status <= 6; status++) assertEquals(labels[status], row(status, R.id.state));
    }
}
