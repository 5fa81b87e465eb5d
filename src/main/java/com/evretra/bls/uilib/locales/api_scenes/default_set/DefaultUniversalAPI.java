/*
 * Holds universal-service URLs built from the inherited universalPath at construction. The two
 * upload URLs are the exception: they are built from Host.FileHost and follow the file host rather
 * than that prefix.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi;

public class DefaultUniversalAPI extends BaseApi {
    public String getFrontServiceUrl = universalPath + "/api/getFrontServiceUrl";

    public String postLogInfoList = universalPath + "/api/postLogInfoList";

    public String getAppUpdateInfo = universalPath + "/api/getAppUpdateInfo";

    public String getEntryList = universalPath + "/api/getEntryList";
    public String getFeedbackType = universalPath + "/api/feedback/getFeedbackType";
    public String postFeedback = universalPath + "/api/feedback/postFeedback";
    public String getServerTime = universalPath + "/api/getServerTime";
    /**
     * Read from Host at construction, so a later change to Host.FileHost leaves both upload URLs
     * pointing at the old host.
     */
    public String postUploadFile = Host.FileHost + "/upload/file";
    public String batchFile = Host.FileHost + "/upload/batchFile";
    public String postTranslateMessageList = universalPath + "/api/postTranslateMessageList";
    public String getDInfo = universalPath + "/api/getDInfo";

    public String getAllAd = universalPath + "/api/ad";

    public String statisticAd = universalPath + "/api/ad/statistic";

    public DefaultUniversalAPI(EnvHostBase envHostBase) {
        super(envHostBase);
    }
}
