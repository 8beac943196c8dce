/*
 * Implements AppComponent by wrapping each module factory in a memoizing provider once, at
 * construction, so objects are only built when an accessor is first called. The HTTP chain runs
 * from OkHttpClient.Builder to OkHttpClient, then with the Retrofit.Builder to Retrofit, to
 * MainApis, and finally to RetrofitHelper. The first call to retrofitHelper() builds every link,
 * and later calls reuse the cached objects. Instances come only from builder(), which needs an
 * AppModule.
 */
package com.nn.niu.di.component;

import com.nn.niu.DefaultApplication;
import com.nn.niu.di.module.AppModule;
import com.nn.niu.di.module.AppModule_ProvideApplicationContextFactory;
import com.nn.niu.di.module.AppModule_ProvideHttpHelperFactory;
import com.nn.niu.di.module.HttpModule;
import com.nn.niu.di.module.HttpModule_ProvideClientFactory;
import com.nn.niu.di.module.HttpModule_ProvideMainRetrofitFactory;
import com.nn.niu.di.module.HttpModule_ProvideMyServiceFactory;
import com.nn.niu.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.nn.niu.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.nn.niu.module.http.RetrofitHelper;
import com.nn.niu.module.http.api.MainApis;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<DefaultApplication> provideApplicationContextProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideMainRetrofitProvider;

  private Provider<MainApis> provideMyServiceProvider;

  private Provider<RetrofitHelper> provideHttpHelperProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));
    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));
    this.provideClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideClientFactory.create(
                builder.httpModule, provideOkHttpBuilderProvider));
    this.provideMainRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideMainRetrofitFactory.create(
                builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));
    this.provideMyServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideMyServiceFactory.create(builder.httpModule, provideMainRetrofitProvider));
    this.provideHttpHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideHttpHelperFactory.create(builder.appModule, provideMyServiceProvider));
  }

  @Override
  public DefaultApplication getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return provideHttpHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * An unset AppModule fails here with IllegalStateException because it carries the application
     * and has no default. HttpModule takes no arguments, so a fresh one is made when none was
     * supplied.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException rather than later at build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
