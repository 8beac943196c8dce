/*
 * Builds a RetrofitHelper by pulling MainApis from its provider and handing it to
 * AppModule.provideHttpHelper. get() goes through provideInstance, which resolves the dependency,
 * and then through proxyProvideHttpHelper, which rejects a null result.
 */
package com.nn.niu.di.module;

import com.nn.niu.module.http.RetrofitHelper;
import com.nn.niu.module.http.api.MainApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<RetrofitHelper> {
    private final AppModule module;

    private final Provider<MainApis> apisProvider;

    public AppModule_ProvideHttpHelperFactory(
            AppModule module, Provider<MainApis> apisProvider) {
        this.module = module;
        this.apisProvider = apisProvider;
    }

    @Override
    public RetrofitHelper get() {
        return provideInstance(module, apisProvider);
    }

    public static RetrofitHelper provideInstance(
            AppModule module, Provider<MainApis> apisProvider) {
        // apisProvider.get() runs here, at request time, so the HTTP chain is only built when a
        // RetrofitHelper is first needed.
        return proxyProvideHttpHelper(module, apisProvider.get());
    }

    public static AppModule_ProvideHttpHelperFactory create(
            AppModule module, Provider<MainApis> apisProvider) {
        return new AppModule_ProvideHttpHelperFactory(module, apisProvider);
    }

    /**
     * Throws NullPointerException with the message below if the module returns null.
     */
    public static RetrofitHelper proxyProvideHttpHelper(AppModule instance, MainApis apis) {
        return Preconditions.checkNotNull(
                instance.provideHttpHelper(apis),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
