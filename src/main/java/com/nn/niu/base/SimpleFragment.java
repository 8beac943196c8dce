/*
 * Does for fragments what SimpleActivity does for activities: inflate the layout from getLayoutId,
 * bind views on the created view, fetch the shared helpers and then call initEventAndData. Work is
 * tied to the view, not the fragment, so onDestroyView disposes requests and unbinds, and a later
 * view is bound again.
 */
package com.nn.niu.base;

import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nn.niu.DefaultApplication;
import com.nn.niu.module.http.RetrofitHelper;
import com.nn.niu.utils.NetworkStatsHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment 基类：加载布局、绑定视图，再调用 initEventAndData
 */
public abstract class SimpleFragment extends Fragment {

    protected Context mContext;
    protected RetrofitHelper helper;
    protected NetworkStatsHelper networkStatsHelper;
    private Unbinder mUnBinder;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored here because onViewCreated needs it for the system service, and attach comes
        // before view creation in the fragment lifecycle.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        helper = DefaultApplication.getInstance().getAppComponent().retrofitHelper();
        networkStatsHelper = new NetworkStatsHelper((NetworkStatsManager) mContext.getSystemService(Context.NETWORK_STATS_SERVICE));
        initEventAndData();
    }

    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment may outlive its view, so requests and bindings end here rather than in
        // onDestroy.
        mCompositeDisposable.clear();
        mUnBinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();
}
