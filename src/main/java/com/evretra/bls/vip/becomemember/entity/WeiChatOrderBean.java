package com.evretra.bls.vip.becomemember.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat Pay order created by the server; signedParam holds the signed request fields the
 * WeChat SDK needs.
 */
public class WeiChatOrderBean {

    private SignedParam signedParam;

    public SignedParam getSignedParam() {
        return signedParam;
    }

    /** The signed fields of a WeChat PayReq. */
    public static class SignedParam {
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
