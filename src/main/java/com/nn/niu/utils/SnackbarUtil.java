/*
 * Shows a text message in a Snackbar on the given view, lasting either a long or a short time.
 */
package com.nn.niu.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtil {

    public static void show(View view,String info){
        Snackbar.make(view,info,Snackbar.LENGTH_LONG).show();
    }

    public static void showShort(View view,String info){
        Snackbar.make(view,info,Snackbar.LENGTH_SHORT).show();
    }
}
