/*
 * OkHttp interceptor that lets the request proceed and then wraps the response body so that each
 * read from its source reports the running byte count, the total length and whether the stream
 * ended to the listener. Progress arrives only while the caller consumes the body, and on the
 * thread doing the reading.
 */
package com.nn.niu.utils.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 下载进度拦截器：读取响应体时把已读字节数报给监听者
 */
public class DownloadProgressInterceptor implements Interceptor {

    private final DownloadProgressListener listener;

    public DownloadProgressInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            // Running total for this one response; a -1 end-of-stream read adds nothing, so the
            // done call repeats the final count.
            long read = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long n = super.read(sink, byteCount);
                read += n != -1 ? n : 0;
                // contentLength is -1 when the server gave no length, so listeners must not divide
                // by it blindly.
                listener.update(read, body.contentLength(), n == -1);
                return n;
            }
        });
        // The new body keeps the original type and length but returns the counting source, so only
        // reads through it are counted.
        return response.newBuilder().body(new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        }).build();
    }

    /**
     * 下载进度回调：已读字节、总长度、是否读完
     */
    public interface DownloadProgressListener {
        void update(long read, long count, boolean done);
    }
}
