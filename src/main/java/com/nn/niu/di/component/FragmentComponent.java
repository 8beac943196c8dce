/*
 * Declares a per-fragment graph scoped to FragmentScope that reads bindings from AppComponent and
 * exposes the host Activity supplied by FragmentModule.
 */
package com.nn.niu.di.component;

import android.app.Activity;

import com.nn.niu.di.module.FragmentModule;
import com.nn.niu.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment 作用域的组件
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    Activity getActivity();//提供Activity

}
