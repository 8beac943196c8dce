package com.nn.niu.ui.home.ranking;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.niu.R;
import com.nn.niu.base.adapter.BaseRecyclerView;

public class TrafficFragment_ViewBinding implements Unbinder {
    private TrafficFragment target;

    @UiThread
    public TrafficFragment_ViewBinding(TrafficFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", BaseRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrafficFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
