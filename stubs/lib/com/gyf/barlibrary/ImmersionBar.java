// Stand-in for the gyf ImmersionBar library class: setTitleBar pads a title bar view's top by
// the system status bar height so its content sits below the status bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public final class ImmersionBar {

    private ImmersionBar() {
    }

    /** Adds the status bar height to the top padding of view; does nothing when view is null. */
    public static void setTitleBar(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        int height = statusBarHeight(activity.getResources());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int statusBarHeight(Resources res) {
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
