/*
 * Plain mutable holder for one environment's service hosts. Every field is a public String that
 * can be set directly or through a setter, and read directly or through the getters. No setter
 * checks, trims or rejects null, and nothing is derived from the values here, so an unset host
 * stays null. Capitalised fields such as MasterHost are assigned without this., because the
 * lower-case parameter names do not shadow them. The lower-case fields use this. for the opposite
 * reason.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

public class EnvHostBase {

    public String MasterHost;

    /**
     * NewsZMQHost and NewsZMQVIPHost carry the same names that DefaultNewsAPI reads from Host for
     * its two ZMQ fields.
     */
    public String NewsZMQHost;
    public String NewsZMQVIPHost;

    public String MarketZMQHost;
    public String MarketZMQVIPHost;

    //vip
    public String VipZMQHost;

    //后台账号历史数据的订阅
    public String AccountOrderZMQHost;

    //后台账号当前数据的订阅
    public String OderZMQHost;


    //url
    public String H5Host;

    /**
     * Same name as Host.FileHost, which DefaultUniversalAPI puts in front of "/upload/file" and
     * "/upload/batchFile".
     */
    public String FileHost;

    public String ImgDownLoadHost;

    public String ImgDownLoadHostOld;

    public String pushWSHost;
    public String pushHost;

    public String sliderHost;

    public String analysisHost;

    //分析师聊天室
    public String fxChatHost;

    //经纪人
    public String fxGroupHost;

    //牛牛
    public String fxNiuHost;

    //牛牛h5
    public String fxNiuH5Host;

    //牛牛消息
    public String fxNotificationHost;

    //服务端域名
    public String fxFriendService;

    public String quoteAnalysisHost;

    /**
     * ct4TradeHost has a setter but no getter, so any read must use the public field.
     */
    public String ct4TradeHost;

    public String ct4PushHost;

    public String marketWebSocketHost;
    public String marketVipWebSocketHost;
    public String niuWebSocketHost;

    // Hosts with no front-service key; CurLocales fills them from DefaultCommonApiHost per environment.
    public String fxImageHost;
    public String fxNiuWebHost;
    public String fxContestHost;
    public String fxIMHost;
    public String h5ChartBmQuoteWss;
    public String h5ChartAccountHost;
    /**
     * None of these seven fields has a setter or a getter, so they can only be written and read
     * through the fields themselves.
     */
    public String h5ChartProviderHost;

    public void setFxFriendService(String fxFriendService) {
        this.fxFriendService = fxFriendService;
    }

    /**
     * Assigns without this. because the parameter masterHost differs in case from the field
     * MasterHost. If the parameter were renamed to MasterHost, this line would assign the
     * parameter to itself and leave the field unchanged.
     */
    public void setMasterHost(String masterHost) {
        MasterHost = masterHost;
    }

    public void setNewsZMQHost(String newsZMQHost) {
        NewsZMQHost = newsZMQHost;
    }

    public void setNewsZMQVIPHost(String newsZMQVIPHost) {
        NewsZMQVIPHost = newsZMQVIPHost;
    }

    public void setMarketZMQHost(String marketZMQHost) {
        MarketZMQHost = marketZMQHost;
    }

    public void setMarketZMQVIPHost(String marketZMQVIPHost) {
        MarketZMQVIPHost = marketZMQVIPHost;
    }

    public void setVipZMQHost(String vipZMQHost) {
        VipZMQHost = vipZMQHost;
    }

    public void setAccountOrderZMQHost(String accountOrderZMQHost) {
        AccountOrderZMQHost = accountOrderZMQHost;
    }

    /**
     * OderZMQHost, with that spelling, is a separate field from AccountOrderZMQHost, and each
     * setter fills only its own field.
     */
    public void setOderZMQHost(String oderZMQHost) {
        OderZMQHost = oderZMQHost;
    }

    public void setH5Host(String h5Host) {
        H5Host = h5Host;
    }

    public void setFileHost(String fileHost) {
        FileHost = fileHost;
    }

    public void setImgDownLoadHost(String imgDownLoadHost) {
        ImgDownLoadHost = imgDownLoadHost;
    }

    public void setImgDownLoadHostOld(String imgDownLoadHostOld) {
        ImgDownLoadHostOld = imgDownLoadHostOld;
    }

    /**
     * Only some fields have getters, but since every field is public, callers may read either way
     * and see the same value.
     */
    public String getPushWSHost() {
        return pushWSHost;
    }

    public void setPushWSHost(String pushWSHost) {
        this.pushWSHost = pushWSHost;
    }

    public String getPushHost() {
        return pushHost;
    }

    public void setPushHost(String pushHost) {
        this.pushHost = pushHost;
    }

    public String getSliderHost() {
        return sliderHost;
    }

    public void setSliderHost(String sliderHost) {
        this.sliderHost = sliderHost;
    }

    public String getAnalysisHost() {
        return analysisHost;
    }

    public void setAnalysisHost(String analysisHost) {
        this.analysisHost = analysisHost;
    }

    public String getFxChatHost() {
        return fxChatHost;
    }

    public void setFxChatHost(String fxChatHost) {
        this.fxChatHost = fxChatHost;
    }

    public void setFxGroupHost(String fxGroupHost) {
        this.fxGroupHost = fxGroupHost;
    }

    public void setFxNiuHost(String fxNiuHost) {
        this.fxNiuHost = fxNiuHost;
    }

    public String getFxNiuH5Host() {
        return fxNiuH5Host;
    }

    public void setFxNiuH5Host(String fxNiuH5Host) {
        this.fxNiuH5Host = fxNiuH5Host;
    }

    public String getFxNotificationHost() {
        return fxNotificationHost;
    }

    public void setFxNotificationHost(String fxNotificationHost) {
        this.fxNotificationHost = fxNotificationHost;
    }

    public String getQuoteAnalysisHost() {
        return quoteAnalysisHost;
    }

    /**
     * Unlike ct4PushHost, the field set here has no getter.
     */
    public void setCt4TradeHost(String ct4TradeHost) {
        this.ct4TradeHost = ct4TradeHost;
    }

    public void setQuoteAnalysisHost(String quoteAnalysisHost) {
        this.quoteAnalysisHost = quoteAnalysisHost;
    }

    public String getCt4PushHost() {
        return ct4PushHost;
    }

    public void setCt4PushHost(String ct4PushHost) {
        this.ct4PushHost = ct4PushHost;
    }

    public String getMarketWebSocketHost() {
        return marketWebSocketHost;
    }

    /**
     * The market and VIP market websocket hosts are separate fields, so setting one never fills
     * the other.
     */
    public void setMarketWebSocketHost(String marketWebSocketHost) {
        this.marketWebSocketHost = marketWebSocketHost;
    }

    public String getMarketVipWebSocketHost() {
        return marketVipWebSocketHost;
    }

    public void setMarketVipWebSocketHost(String marketVipWebSocketHost) {
        this.marketVipWebSocketHost = marketVipWebSocketHost;
    }

    public String getNiuWebSocketHost() {
        return niuWebSocketHost;
    }

    public void setNiuWebSocketHost(String niuWebSocketHost) {
        this.niuWebSocketHost = niuWebSocketHost;
    }
}
