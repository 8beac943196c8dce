package com.nn.niu.module.bean;

/**
 * Real-name check and phone binding request; mobile and code come from RequestBean.
 */
public class AuthBean extends RequestBean {
    private String name;
    private String id_card;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }
}
