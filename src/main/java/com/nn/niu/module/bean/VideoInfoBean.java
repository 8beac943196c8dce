package com.nn.niu.module.bean;

/**
 * Video reward info (getVideoInfo); no screen reads it.
 */
public class VideoInfoBean {
}
