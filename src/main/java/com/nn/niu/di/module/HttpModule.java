/*
 * Builds the single HTTP stack: an OkHttpClient with logging, common request headers and
 * cache-control rewriting, plus a Retrofit on top of it that creates the MainApis service.
 * provideClient configures the shared OkHttpClient.Builder, and provideMainRetrofit joins that
 * client with the shared Retrofit.Builder. provideMyService then turns the Retrofit into the API
 * proxy. Every binding is @Singleton, so each builder is configured, and each object built, once
 * per component.
 */
package com.nn.niu.di.module;

import android.os.Build;
import android.util.Log;

import com.nn.niu.DefaultApplication;
import com.nn.niu.module.http.api.MainApis;
import com.nn.niu.utils.SharedPreferencesUtil;
import com.nn.niu.utils.SystemUtil;

import dagger.Provides;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class HttpModule {

    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    /**
     * This same builder goes to provideClient, which adds interceptors to it. Because
     * provideClient is cached, that configuration happens once per component.
     */
    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    Retrofit provideMainRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        // 服务器地址可由系统属性 niu.host 指定，默认走https
        return createRetrofit(builder, okHttpClient, System.getProperty("niu.host", "https://203.0.113.10/"));
    }

    @Singleton
    @Provides
    MainApis provideMyService(Retrofit retrofit) {
        return retrofit.create(MainApis.class);
    }

    @Singleton
    @Provides
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // 只记录请求行与响应行，请求头里的令牌和请求体、响应体不写入日志
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(loggingInterceptor);



        Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = chain -> {
            Request request = chain.request();
            HttpUrl url = request.url();
            Request.Builder requestBuilder = request.newBuilder();
            List<String> headerValues = request.headers("url_name");
            // 带url_name头的请求去掉该头并改用https协议
            if (headerValues.size() > 0) {
                requestBuilder.removeHeader("url_name");
                url = url.newBuilder()
                        .scheme("https")
                        .host(url.host())
                        .port(url.port())
                        .build();
                Log.e("Url", "intercept: "+url.toString() );
                request = requestBuilder.url(url).build();
            }
            Response originalResponse = chain.proceed(!SystemUtil.isNetworkConnected() ? request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).header("apiToken",SharedPreferencesUtil.getInstance(DefaultApplication.getInstance()).getToken()).header("test","1234").build():request);
            if (SystemUtil.isNetworkConnected()) {
                int maxAge = 0; // 在线时不使用缓存
                originalResponse = originalResponse.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .addHeader("apiToken",SharedPreferencesUtil.getInstance(DefaultApplication.getInstance()).getToken())
                        .removeHeader("Pragma")
                        .build();
            } else {
                // Equals 60*60*24*28 = 2,419,200 seconds.
                int maxStale = 60 * 60 * 24 * 28; // 离线时缓存保存4周,单位:秒
                originalResponse = originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .addHeader("apiToken",SharedPreferencesUtil.getInstance(DefaultApplication.getInstance()).getToken())
                        .removeHeader("Pragma")
                        .build();
            }
            return originalResponse;
        };
        // Adds the stored token, platform, device id, device model and brand, channel and app
        // version to every request. Values are read on each call, so a token saved later is picked
        // up.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("apiToken",SharedPreferencesUtil.getInstance(DefaultApplication.getInstance()).getToken())
                        .addHeader("type","android")
                        .addHeader("device_id", SystemUtil.getDeviceId(DefaultApplication.getInstance()))
                        .addHeader("device_type","model:"+Build.MODEL+"-brand:"+Build.BRAND)
                        .addHeader("channel","niu")
                        .addHeader("version",SystemUtil.getVersion(DefaultApplication.getInstance()))
                        .build();

                return chain.proceed(request);
            }
        });
        // Network interceptors run after all application interceptors and only for requests that
        // reach the network, so the rewrite runs at both levels. Application interceptors run in
        // the order added: logging, then headers, then the rewrite.
        builder.addNetworkInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR);
        builder.addInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR);

        // A connect attempt gives up after 10 seconds, and reads and writes after 20.
        // retryOnConnectionFailure lets OkHttp retry quietly after connectivity failures.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.readTimeout(20,  TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    /**
     * The endpoint's path must end with a slash, or baseUrl throws IllegalArgumentException.
     * RxJava2CallAdapterFactory lets API methods return RxJava 2 types, and GsonConverterFactory
     * maps JSON bodies with Gson.
     */
    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient, String endpoint) {
        return builder.baseUrl(endpoint)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

}
