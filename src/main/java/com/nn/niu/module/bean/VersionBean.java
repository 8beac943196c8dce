package com.nn.niu.module.bean;

/**
 * Version check reply: latest version name, its download url and notes, and the show_version switch.
 */
public class VersionBean {
    private String version;
    private String url;
    private String content;
    private String show_version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getShow_version() {
        return show_version;
    }

    public void setShow_version(String show_version) {
        this.show_version = show_version;
    }
}
