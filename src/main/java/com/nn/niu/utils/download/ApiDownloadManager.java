/*
 * Builds a Retrofit service for streaming file downloads over an OkHttp client that carries the
 * caller's progress interceptor. init must run before the static downloadFile, because
 * downloadFile reads the shared service field that init sets. Each init call replaces that field
 * with a service built on a new client. Responses come back as RxJava Observables of the raw
 * ResponseBody.
 */
package com.nn.niu.utils.download;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 方法描述：文件下载工具类
 */
public class ApiDownloadManager {
    /**
     * Null until init runs, so calling downloadFile before init throws NullPointerException.
     */
    private static ApiDownloadManagerService apiDownloadManagerService;

    //对外公布的初始化方法
    public static ApiDownloadManagerService init(Interceptor mDownloadProgressInterceptor) {
        // 每次用调用者的进度拦截器新建，进度才报给本次下载的弹窗
        /* 日志拦截器 */
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines with size and timing, so the streamed
        // body is not read by the logger.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        /* OkHttp */
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect is allowed 30 seconds. The 10-second read and write limits apply to each socket
        // operation, not to the whole download, so large files can take longer.
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        //添加下载进度拦截器
        builder.interceptors().add(mDownloadProgressInterceptor);
        //添加日志拦截器
        builder.interceptors().add(httpLoggingInterceptor);
        /* Retrofit */

        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:80/")//这里的网址会被@Url传入的完整地址覆盖
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiDownloadManagerService = mRetrofit.create(ApiDownloadManagerService.class);
        return apiDownloadManagerService;
    }

    /**
     * 方法描述：文件下载请求接口，用@Url来使用全路径
     */
    interface ApiDownloadManagerService {
        @Streaming
        @GET
        Observable<ResponseBody> downloadFile(@Url String uri);
    }

    public static Observable<ResponseBody> downloadFile(String url) {
        return apiDownloadManagerService.downloadFile(url);
    }

}
