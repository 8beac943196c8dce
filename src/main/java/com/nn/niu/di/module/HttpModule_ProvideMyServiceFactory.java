/*
 * Produces the MainApis service by resolving Retrofit from its provider and calling
 * HttpModule.provideMyService with it.
 */
package com.nn.niu.di.module;

import com.nn.niu.module.http.api.MainApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMyServiceFactory implements Factory<MainApis> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideMyServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainApis get() {
    return provideInstance(module, retrofitProvider);
  }

  public static MainApis provideInstance(HttpModule module, Provider<Retrofit> retrofitProvider) {
    // Resolving Retrofit here triggers the whole client and Retrofit chain on first use; later
    // calls through DoubleCheck reuse it.
    return proxyProvideMyService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideMyServiceFactory create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideMyServiceFactory(module, retrofitProvider);
  }

  /**
   * A null service from the module throws NullPointerException with the message below instead of
   * reaching callers.
   */
  public static MainApis proxyProvideMyService(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideMyService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
