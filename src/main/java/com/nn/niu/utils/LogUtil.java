/*
 * Wraps android.util.Log: each method logs only while isDebug is true and the message text is
 * non-empty, returning Log's result, or 0 when it skips.
 */
package com.nn.niu.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志打印工具类
 *
 */

public class LogUtil {
	private static final String TAG = "LogUtil";
	private static boolean isDebug = true;

	public static String makeLogTag(Class<?> cls) {
		// No separator is added: a class named Foo gives "LogUtilFoo".
		return TAG + cls.getSimpleName();
	}

	public static boolean isDebug() {
		return isDebug;
	}

	public static int d(String tag, String msg) {
		if (isDebug && !TextUtils.isEmpty(msg)) {
			return Log.d(tag, msg);
		}
		return 0;
	}

	public static int i(String tag, String msg) {
		if (isDebug && !TextUtils.isEmpty(msg)) {
			return Log.i(tag, msg);
		}
		return 0;
	}

	public static int i(String tag, Object o) {
		// o must be non-null, since toString is called before any check.
		if (isDebug && !TextUtils.isEmpty(o.toString())) {
			return Log.i(tag, o.toString());
		}
		return 0;
	}

	public static int e(String tag, Object o) {
		if (isDebug && !TextUtils.isEmpty(o.toString())) {
			return Log.e(tag, o.toString());
		}
		return 0;
	}

}
