/*
 * Holds one page of task rows and the total count; list stays null if the reply omits it.
 */
package com.nn.niu.module.bean;

import java.util.List;

/**
 * One page of tasks and the total count.
 */
public class TaskListBean {
    private int total;
    private List<TaskBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TaskBean> getList() {
        return list;
    }

    public void setList(List<TaskBean> list) {
        this.list = list;
    }
}
