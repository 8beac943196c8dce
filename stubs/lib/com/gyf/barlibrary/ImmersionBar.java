// Stand-in for the gyf ImmersionBar library class: setTitleBar pads a title bar view's top by
// the system status bar height so its content sits below the status bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public final class ImmersionBar {

    private ImmersionBar() {
    }

    /**
     * Adds the status bar height to the top padding of view, and to its height when that is fixed,
     * so its content keeps its room; does nothing when view is null.
     */
    public static void setTitleBar(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        int height = statusBarHeight(activity.getResources());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += height;
            view.setLayoutParams(params);
        }
    }

    private static int statusBarHeight(Resources res) {
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
