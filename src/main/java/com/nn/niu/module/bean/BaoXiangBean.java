package com.nn.niu.module.bean;

/**
 * Treasure box: reward on opening and how many of its tasks are done out of the limit.
 */
public class BaoXiangBean {
    private int reward;
    private int finish;
    private int limit;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public int getLimit() {
        return limit;
    }
}
