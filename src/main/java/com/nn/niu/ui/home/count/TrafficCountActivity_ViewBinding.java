package com.nn.niu.ui.home.count;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.niu.R;
import com.nn.niu.base.adapter.BaseRecyclerView;

/**
 * Binds the activity's views and click handlers, and clears them again in unbind.
 */
public class TrafficCountActivity_ViewBinding implements Unbinder {
  private TrafficCountActivity target;

  /**
   * Kept so unbind can detach the time_tv listener. view2131230810 does the same for back.
   */
  private View view2131231182;

  private View view2131230810;

  public TrafficCountActivity_ViewBinding(TrafficCountActivity target) {
    // Looks views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TrafficCountActivity_ViewBinding(final TrafficCountActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.time_tv, "field 'timeTv'", TextView.class);
    view2131231182 = view;
    // Both time_tv and back go to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allMobile = Utils.findRequiredViewAsType(source, R.id.all_mobile, "field 'allMobile'", TextView.class);
    target.allWifi = Utils.findRequiredViewAsType(source, R.id.all_wifi, "field 'allWifi'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrafficCountActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.timeTv = null;
    target.allMobile = null;
    target.allWifi = null;
    target.recycleView = null;

    view2131231182.setOnClickListener(null);
    view2131231182 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
  }
}
