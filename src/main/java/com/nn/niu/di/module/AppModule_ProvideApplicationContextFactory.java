/*
 * Factory that returns the application held by an AppModule; DaggerAppComponent wraps it in
 * DoubleCheck, so the module is asked once per component.
 */
package com.nn.niu.di.module;

import com.nn.niu.DefaultApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory
    implements Factory<DefaultApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DefaultApplication get() {
    return provideInstance(module);
  }

  public static DefaultApplication provideInstance(AppModule module) {
    return proxyProvideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  /**
   * A null application in the module throws NullPointerException with the given message on first
   * use, not when the module is constructed.
   */
  public static DefaultApplication proxyProvideApplicationContext(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
