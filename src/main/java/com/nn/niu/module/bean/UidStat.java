package com.nn.niu.module.bean;

/**
 * One app's TCP traffic since boot, by uid.
 */
public class UidStat {
    public String pkg;
    public int uid;
    public long tcp_rcv;
    public long tcp_snd;
}
