/*
 * Carries the update offer read from the server: version text and number, download address,
 * description and the forced flag. It implements Serializable, so it can be passed as a
 * Serializable extra between screens.
 */
package com.evretra.bls.uilib.module.common.entity;

import java.io.Serializable;

/**
 * The newest app version the server offers: forced when appForced is 1.
 */
public class AppUpdateBean implements Serializable {

    private String appVersion;
    private int appVersionNumber;
    private String appUrl;
    private String appDescription;
    /**
     * An int flag rather than a boolean. By the class comment, 1 means forced, so a check should
     * compare with 1 instead of treating the value as true or false.
     */
    private int appForced;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getAppVersionNumber() {
        return appVersionNumber;
    }

    public void setAppVersionNumber(int appVersionNumber) {
        this.appVersionNumber = appVersionNumber;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public int getAppForced() {
        return appForced;
    }

    public void setAppForced(int appForced) {
        this.appForced = appForced;
    }

}
