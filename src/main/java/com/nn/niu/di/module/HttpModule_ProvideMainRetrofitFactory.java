/*
 * Produces the main Retrofit by taking a Retrofit.Builder and an OkHttpClient from their providers
 * and passing them to HttpModule.provideMainRetrofit, with null results rejected.
 */
package com.nn.niu.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMainRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideMainRetrofitFactory(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, builderProvider, clientProvider);
  }

  public static Retrofit provideInstance(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    // The builder is fetched before the client. Fetching the client on first use builds it, along
    // with all its interceptors, from the cached OkHttpClient.Builder.
    return proxyProvideMainRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static HttpModule_ProvideMainRetrofitFactory create(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideMainRetrofitFactory(module, builderProvider, clientProvider);
  }

  /**
   * The base URL is read from the niu.host system property during this call, so the property must
   * be set before Retrofit is first requested to take effect.
   */
  public static Retrofit proxyProvideMainRetrofit(
      HttpModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideMainRetrofit(builder, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
