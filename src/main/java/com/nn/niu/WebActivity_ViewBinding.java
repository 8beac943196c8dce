/*
 * Looks up the views of WebActivity by id, stores them in its fields and wires the back button to
 * back(); unbind undoes all of this and may run only once.
 */
package com.nn.niu;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.niu.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View backView;

  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing, naming the field or method in the message.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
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
    WebActivity target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
