/*
 * Binds the sign screen's recycler view and sends debounced taps on the back view to back().
 * unbind clears the field and the listener, and it throws when the bindings were already cleared.
 */
package com.nn.niu.ui.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.niu.R;
import com.nn.niu.base.adapter.BaseRecyclerView;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Only the view is kept here, without a field on the activity, so that unbind can remove its
   * click listener.
   */
  private View backView;

  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
