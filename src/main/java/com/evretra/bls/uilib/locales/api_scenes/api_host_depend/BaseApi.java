/*
 * Builds, from one environment host object, the base URLs of ten back-end services, each one
 * MasterHost joined to a fixed service segment with File.separator. Subclasses build their
 * endpoint strings from these protected prefixes, or straight from Host, in field initializers.
 * Java runs those initializers only after this constructor returns, so the prefixes are already
 * set when they are read.
 */
package com.evretra.bls.uilib.locales.api_scenes.api_host_depend;

import com.evretra.bls.uilib.locales.api_scenes.default_set.EnvHostBase;

import java.io.File;

public class BaseApi {
    /**
     * Set once in the constructor and public. Subclasses read its host fields directly, and every
     * prefix below starts from its MasterHost.
     */
    public EnvHostBase Host;

    protected String userPath;
    protected String quotesPath;
    protected String newsPath;
    protected String searchPath;
    protected String mediaPath;
    protected String macroDataPath;
    protected String noticePath;
    protected String universalPath;
    protected String tradePath;
    protected String brokerPath;

    public BaseApi(EnvHostBase envHostBase) {
        this.Host = envHostBase;

        // File.separator is the platform path separator, which is '/' on Unix-like systems. A null
        // envHostBase fails here with a NullPointerException when MasterHost is read.
        this.userPath = Host.MasterHost + File.separator + "fastbull-user-service";
        this.quotesPath = Host.MasterHost + File.separator + "fastbull-quotes-service";
        this.newsPath = Host.MasterHost + File.separator + "fastbull-news-service";
        this.searchPath = Host.MasterHost + File.separator + "fastbull-search-service";
        this.mediaPath = Host.MasterHost + File.separator + "fastbull-media-service";
        this.macroDataPath = Host.MasterHost + File.separator + "fastbull-macro-data-service";
        this.noticePath = Host.MasterHost + File.separator + "fastbull-notice-service";
        this.universalPath = Host.MasterHost + File.separator + "fastbull-universal-service";
        this.tradePath = Host.MasterHost + File.separator + "fastbull-trade-service";
        this.brokerPath = Host.MasterHost + File.separator + "fastbull-broker-service";
    }
}
