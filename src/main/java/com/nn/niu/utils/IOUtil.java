package com.nn.niu.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;

public class IOUtil {
    private static final String TAG = "IOUtil";

    private IOUtil() {
    }

    /**
     * 将输入流写入输出流
     *
     * @param in
     */
    public static void fromTo(InputStream in, OutputStream out) throws IOException {
        // Null streams make this a no-op. Neither stream is closed here; the caller owns both.
        if (in != null && out != null) { // 在外部将流关闭
            byte[] buffer = new byte[1024];
            int count = in.read(buffer, 0, 1024);
            // read returns -1 at end of stream, which ends the loop.
            while (count > 0) {
                out.write(buffer, 0, count);
                count = in.read(buffer, 0, 1024);
            }
            out.flush();
        }
    }

    /**
     * 读取Reader数据
     *
     * @param reader
     * @return
     * @throws IOException
     */
    public static String read(Reader reader) throws IOException {
        char[] buffer = new char[512];
        StringBuilder sb = new StringBuilder();
        int readed = reader.read(buffer);
        // The reader is not closed here.
        while (readed > 0) {
            sb.append(buffer, 0, readed);
            readed = reader.read(buffer);
        }
        return sb.toString();
    }

    /**
     * 读取InputStream 数据
     *
     * @param ins
     *            输入流
     * @return
     */
    public static String read(InputStream ins, String encode) {
        // Null input or a failed read gives null. ins is always closed, even when reading fails.
        if (ins == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        try {
            // An unknown encoding name throws an IOException subclass. That is caught, so the
            // result is null, as for any failed read.
            InputStreamReader reader = new InputStreamReader(ins, encode);
            char[] buffer = new char[200];
            int readed = reader.read(buffer);
            while (readed != -1) {
                builder.append(buffer, 0, readed);
                readed = reader.read(buffer);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(ins);
        }
        return builder.toString();
    }

    /**
     * 读取InputStream 数据
     *
     * @param ins
     *            输入流
     * @return
     */
    public static String read(InputStream ins) {
        return read(ins, "utf-8");
    }

    /**
     * A null stream yields an empty array, because fromTo does nothing.
     */
    public static byte[] readBytes(InputStream ins) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        fromTo(ins, out);
        return out.toByteArray();
    }

    /**
     * Null entries are skipped. A failing close is logged and the remaining items are still
     * closed.
     */
    public static void close(Closeable... closeables) {
        for (Closeable item : closeables) {
            if (item != null) {
                try {
                    item.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void disconnect(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

}
