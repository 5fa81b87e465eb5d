/*
 * Holds trade-service URLs built once from the inherited tradePath. The segments nest differently
 * under subscription, google, braintree and V2 sub-paths, so no prefix beyond tradePath + "/api"
 * is shared.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi;

public class DefaultTradeAPI extends BaseApi {
    /**
     * The two Google entries differ only by the "/subscribe" segment:
     * "/api/subscribe/google/verifyTokens" against "/api/google/verifyTokens".
     */
    public String googleVerify_subscribe = tradePath + "/api/subscribe/google/verifyTokens";
    public String googleVerify = tradePath + "/api/google/verifyTokens";
    /** Bull coin purchase check (path named after the field). */
    public String verifyTokens = tradePath + "/api/verifyTokens";
    public String recordGoogleFiled = tradePath + "/api/google/recordGoogleFiled";
    public String braintreeToken = tradePath + "/api/braintree/token";
    public String cancel = tradePath + "/api/subscription/cancel";
    public String getChannel = tradePath + "/api/getChannel";
    public String createOrder = tradePath + "/api/V2/createOrder";

    public DefaultTradeAPI(EnvHostBase envHostBase) {
        super(envHostBase);
    }

}
