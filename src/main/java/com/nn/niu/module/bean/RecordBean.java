package com.nn.niu.module.bean;

import java.util.List;

/**
 * One page of withdrawal records and the total count.
 */
public class RecordBean {
    private int total;
    private List<RecordInfoBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordInfoBean> getList() {
        return list;
    }

    public void setList(List<RecordInfoBean> list) {
        this.list = list;
    }
}
