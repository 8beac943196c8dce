package com.nn.niu;

import android.os.Environment;

import java.io.File;

/**
 * 全局常量
 */
public class Constants {

    // Intent extra 的通用键
    public static final String EXTRA_KEY = "extra_key";

    // 下载文件保存目录
    public static final String PATH_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "niu";

    // 应用私有图片目录（存储根目录下）
    public static final String PRIVATE_IMG_PATH = File.separator + "niu" + File.separator + "img";
}
