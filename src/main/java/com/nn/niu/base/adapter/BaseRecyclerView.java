/*
 * Builds the list, its divider and its refresh gesture through one chain of calls, then passes
 * data and load-more calls through to the adapter given to init. Everything that touches the
 * adapter needs init to have run first; before that the adapter field is null and those calls
 * throw NullPointerException.
 */
package com.nn.niu.base.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * A RecyclerView inside a SwipeRefreshLayout, built in code, with chainable set-up calls for a
 * BaseQuickAdapter list screen: divider, pull to refresh, item taps and load more.
 */
public class BaseRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private RecyclerView.ItemDecoration divider;

    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        // The RecyclerView sits inside the SwipeRefreshLayout so pulling the list down triggers
        // the refresh.
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Vertical list with pull to refresh. */
    public BaseRecyclerView init(BaseQuickAdapter adapter) {
        return init(new LinearLayoutManager(getContext()), adapter, true);
    }

    /** Vertical list; refreshable false turns pull to refresh off. */
    public BaseRecyclerView init(BaseQuickAdapter adapter, boolean refreshable) {
        return init(new LinearLayoutManager(getContext()), adapter, refreshable);
    }

    /** Given layout with pull to refresh. */
    public BaseRecyclerView init(RecyclerView.LayoutManager layoutManager, BaseQuickAdapter adapter) {
        return init(layoutManager, adapter, true);
    }

    /** Sets layout and adapter, adds a divider; refreshable false turns pull to refresh off. */
    public BaseRecyclerView init(RecyclerView.LayoutManager layoutManager, BaseQuickAdapter adapter, boolean refreshable) {
        this.adapter = adapter;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Dropping the old divider first keeps repeated init calls from stacking dividers.
        removeItemDecoration();
        // A LinearLayoutManager, GridLayoutManager included, passes on its own orientation, so a
        // horizontal list gets a horizontal divider; any other layout manager falls back to
        // vertical.
        int orientation = layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).getOrientation() : DividerItemDecoration.VERTICAL;
        divider = new DividerItemDecoration(getContext(), orientation);
        recyclerView.addItemDecoration(divider);
        // Disabling the layout only turns off the pull gesture; the list itself still scrolls.
        refreshLayout.setEnabled(refreshable);
        return this;
    }

    /** Removes the divider added by init. */
    public BaseRecyclerView removeItemDecoration() {
        if (divider != null) {
            // divider is nulled so a second call does nothing.
            recyclerView.removeItemDecoration(divider);
            divider = null;
        }
        return this;
    }

    public BaseRecyclerView setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
        return this;
    }

    public BaseRecyclerView addOnItemClickListener(OnItemClickListener listener) {
        // The library's click listener works as a touch listener, and each call adds one more, so
        // registering twice fires twice.
        recyclerView.addOnItemTouchListener(listener);
        return this;
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @SuppressWarnings("unchecked")
    public void setNewData(List data) {
        adapter.setNewData(data);
    }

    /** The adapter's own list, typed as the caller's item type. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getData() {
        // The cast is unchecked: asking for the wrong T fails only when an element is read.
        return (List<T>) adapter.getData();
    }

    @SuppressWarnings("unchecked")
    public void addDataList(List data) {
        // Appends to the current list, unlike setNewData which replaces it.
        adapter.addData(data);
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public void setEnableLoadMore(boolean enable) {
        adapter.setEnableLoadMore(enable);
    }

    public void setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener listener) {
        adapter.setOnLoadMoreListener(listener);
    }
}
