// Stand-in for the flyco SlidingTabLayout library class: a material TabLayout whose
// setViewPager builds one tab per pager page, titled from the adapter's getPageTitle.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class SlidingTabLayout extends TabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates the tabs from the pager's adapter and keeps tabs and pages in sync. */
    public void setViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
    }
}
