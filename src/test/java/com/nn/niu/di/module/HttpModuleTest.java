/*
 * Checks three HttpModule behaviours in one test. OkHttp log lines written during a real login
 * contain neither the token nor the phone number. A POST through a client from provideClient comes
 * back with Cache-Control "public, max-age=0". Without the niu.host property, the main Retrofit
 * base URL is HTTPS.
 */
package com.nn.niu.di.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nn.niu.AppCase;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;

public class HttpModuleTest extends AppCase {

    @Test
    public void logsKeepNoTokenRepliesGetTheCacheRuleAndTheDefaultServerIsHttps() throws IOException {
        List<String> log = new ArrayList<>();
        Logger okHttp = Logger.getLogger("okhttp3.OkHttpClient"); // where OkHttp logs on this host
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { log.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        // Level ALL lets every record reach the handler, which only collects message text.
        okHttp.setLevel(Level.ALL);
        okHttp.addHandler(handler);
        String token = login("13800000021");
        // Removed right after login so that later requests add no lines.
        okHttp.removeHandler(handler);
        // A non-empty log shows that logging ran; otherwise the next check would pass with nothing
        // to check.
        assertFalse(log.isEmpty());
        assertTrue(log.stream().noneMatch(line -> line.contains(token) || line.contains("13800000021")));

        OkHttpClient client = new HttpModule().provideClient(new OkHttpClient.Builder());
        Response reply = client.newCall(new Request.Builder().url(System.getProperty("niu.host") + "fontend/money/amountInfo")
                .post(RequestBody.create(MediaType.get("application/json"), "{}")).build()).execute();
        assertEquals("public, max-age=0", reply.header("Cache-Control"));
        reply.close();

        // With the property cleared, provideMainRetrofit falls back to its default server; AppCase
        // sets the property again before the next test.
        System.clearProperty("niu.host");
        assertTrue(new HttpModule().provideMainRetrofit(new Retrofit.Builder(), client).baseUrl().isHttps());
    }
}
