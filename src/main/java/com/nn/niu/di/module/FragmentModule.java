/*
 * Supplies the host Activity of the fragment given to the constructor.
 */
package com.nn.niu.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.nn.niu.di.scope.FragmentScope;

import dagger.Provides;

/**
 * 顾名思义，Fragment的注入模块，对外提供Activity
 * 对应Fragment注入器动态注入类{@link com.nn.niu.di.component.FragmentComponent}
 */
@dagger.Module
public class FragmentModule {

    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @FragmentScope
    @Provides
    public Activity provideActivity() {

        // FragmentScope caches this result per component. Fragment.getActivity() is null while the
        // fragment is detached, so request the Activity only after the fragment is attached.
        return mFragment.getActivity();
    }
}
