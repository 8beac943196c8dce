/*
 * Declares the application-wide singleton graph built from AppModule and HttpModule, exposing the
 * application object and the shared RetrofitHelper.
 */
package com.nn.niu.di.component;

import com.nn.niu.DefaultApplication;
import com.nn.niu.di.module.AppModule;
import com.nn.niu.di.module.HttpModule;
import com.nn.niu.module.http.RetrofitHelper;

import dagger.Component;

import javax.inject.Singleton;

//全局的组件
@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    DefaultApplication getContext();

    RetrofitHelper retrofitHelper();
}
