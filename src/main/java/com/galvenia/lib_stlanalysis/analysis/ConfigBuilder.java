package com.galvenia.lib_stlanalysis.analysis;

/**
 * Settings for StlAnalysisManager.init. The setters return this so they can be chained.
 */
public class ConfigBuilder {

    /** Platform code, see AnalysisFactory. */
    int platform;
    /** App id of the in-house statistics. */
    String stlAppId;
    /** App id of the third-party platform. */
    String appId;
    AnalysisChannel channel;
    String deviceId;
    /** Language id sent with every statistics report. */
    int lang;
    /** Set once the app-open report has been sent in this process. */
    public boolean invokeOpenApp;

    public ConfigBuilder setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public ConfigBuilder setStlAppId(String stlAppId) {
        this.stlAppId = stlAppId;
        return this;
    }

    public ConfigBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public ConfigBuilder setChannel(AnalysisChannel channel) {
        this.channel = channel;
        return this;
    }

    public ConfigBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public ConfigBuilder setLang(int lang) {
        this.lang = lang;
        return this;
    }
}
