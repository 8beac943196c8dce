/*
 * Holds one task row from the reply with its icon, text, reward, status, parameter and finish
 * count; missing numbers read as 0, and the setters allow a row to be changed after parsing.
 */
package com.nn.niu.module.bean;

/**
 * One task row; task_status 1 to 5 as TaskItemView shows it.
 */
public class TaskBean {
    private String icon;
    private String title;
    private String description;
    private int reward;
    private int task_status;
    /**
     * Kept as the server's text and only read; nothing here parses it.
     */
    private String task_param;
    private int finish;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getTask_status() {
        return task_status;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }

    public String getTask_param() {
        return task_param;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }
}
