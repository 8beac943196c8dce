/*
 * Checks the monthly sign-in grid after the user has signed in today. There are 30 cells: today is
 * marked signed with the double label and gift icon, and later days show their day, reward and
 * coin icon, with the box icon on the 7th. Tapping a later day does nothing, while tapping today
 * claims the double, swaps the icons and brings the balance to 20. Cells are read from the grid's
 * children, so only cells that are laid out can be checked.
 */
package com.nn.niu.ui.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nn.niu.AppCase;
import com.nn.niu.R;

import org.junit.Test;

public class SignActivityTest extends AppCase {

    private RecyclerView grid;

    private View cell(int i) {
        return grid.getChildAt(i);
    }

    private String day(int i) {
        return ((TextView) cell(i).findViewById(R.id.day)).getText().toString();
    }

    /**
     * Identifies the icon by the resource id its drawable was created from, which Robolectric's
     * shadow records.
     */
    private int icon(int i) {
        return shadowOf(((ImageView) cell(i).findViewById(R.id.gold_img)).getDrawable()).getCreatedFromResId();
    }

    private int visibility(int i, int id) {
        return cell(i).findViewById(id).getVisibility();
    }

    // A finger's tap on a cell, as the grid's item listener reads it.
    private void tap(View child) {
        // The events go to the grid at the cell's centre, because the grid's listener works out
        // from the touch point which item was hit.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    @Test
    public void monthGridShowsStatusesAndClaimsTheDouble() {
        login("13800000001");
        helper().sign().blockingFirst();
        SignActivity activity = start(SignActivity.class);
        ViewGroup box = activity.findViewById(R.id.recycle_view);
        // The RecyclerView sits two levels down inside recycle_view, as the first child of its
        // first child.
        grid = (RecyclerView) ((ViewGroup) box.getChildAt(0)).getChildAt(0);
        assertEquals(30, grid.getAdapter().getItemCount());

        // Today (signed, status 2): the double label and gift icon, no reward.
        assertEquals("已签", day(0));
        assertEquals(Color.parseColor("#FF7A0F"), ((TextView) cell(0).findViewById(R.id.day)).getCurrentTextColor());
        assertEquals(View.VISIBLE, visibility(0, R.id.double_gold));
        assertEquals(R.drawable.zqsy_icon_lh, icon(0));
        assertEquals(View.INVISIBLE, visibility(0, R.id.gold));
        // Days ahead (status 3): coin and reward; every 7th day the box icon.
        assertEquals("2天", day(1));
        assertEquals("15", ((TextView) cell(1).findViewById(R.id.gold)).getText().toString());
        assertEquals(View.VISIBLE, visibility(1, R.id.gold));
        assertEquals(R.drawable.zqsy_icon_jb, icon(1));
        // Index 6 is the 7th day, the first one with the box icon.
        assertEquals(R.drawable.zqsy_icon_bx, icon(6));

        tap(cell(1)); // not a double day: nothing
        assertEquals(View.VISIBLE, visibility(0, R.id.double_gold));
        tap(cell(0));
        assertEquals(View.INVISIBLE, visibility(0, R.id.double_gold));
        assertEquals(R.drawable.zqsy_icon_jb2, icon(0));
        assertEquals("已签", day(0));
        // 10 coins from signing plus 10 for the double give 20.
        assertEquals(20, Integer.parseInt(helper().getAmountInfo().blockingFirst().getData().getCurrency()));
    }
}
