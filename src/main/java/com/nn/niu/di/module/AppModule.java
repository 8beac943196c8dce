/*
 * Supplies the application object given to the constructor and a RetrofitHelper built around the
 * MainApis service; both are cached once per AppComponent.
 */
package com.nn.niu.di.module;

import com.nn.niu.DefaultApplication;
import com.nn.niu.module.http.RetrofitHelper;
import com.nn.niu.module.http.api.MainApis;

import dagger.Provides;

import javax.inject.Singleton;

//全局的module、提供Application实例和RetrofitHelper
@dagger.Module
public class AppModule {

    private final DefaultApplication application;

    public AppModule(DefaultApplication application) {
        this.application = application;
    }

    @Singleton
    @Provides
    DefaultApplication provideApplicationContext() {
        return application;
    }

    /**
     * MainApis comes from HttpModule's binding, so building the helper also builds the whole HTTP
     * client chain.
     */
    @Singleton
    @Provides
    RetrofitHelper provideHttpHelper(MainApis api) {
        return new RetrofitHelper(api);
    }

}
