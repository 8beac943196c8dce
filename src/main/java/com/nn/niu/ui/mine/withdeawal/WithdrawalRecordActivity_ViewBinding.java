/*
 * Binds the views of the withdrawal record screen and routes taps on the back view to
 * onViewClicked through a debounced listener. Each view is looked up by id in the given root, or
 * in the window's decor view for the one-argument constructor. unbind reverses every binding and
 * throws when called a second time.
 */
package com.nn.niu.ui.mine.withdeawal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.niu.R;
import com.nn.niu.base.adapter.BaseRecyclerView;

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalRecordActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View backView;

  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalRecordActivity_ViewBinding(final WithdrawalRecordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is missing from
    // the layout.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawalRecordActivity target = this.target;
    // target is set to null below, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.back = null;
    target.title = null;
    target.recycleView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
