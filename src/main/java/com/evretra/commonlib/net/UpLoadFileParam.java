/*
 * Holds the fixed query values sent with file uploads; the nested annotation types serve as
 * holders for string constants.
 */
package com.evretra.commonlib.net;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class UpLoadFileParam {
    //（1：开发环境， 2：测试环境，3：预发布环境，4：正式环境）
    @Retention(RetentionPolicy.SOURCE)
    @interface EVN {
        String PARAM_EVN_DEV = "1";
        String PARAM_EVN_TEST = "2";
        String PARAM_EVN_PRE_RELEASE = "3";
        String PARAM_EVN_RELEASE = "4";
    }

    //（1：图片， 2：音频，3：视频，4：文件）
    @Retention(RetentionPolicy.SOURCE)
    @interface MEDIA_TYPE {
        String PARAM_TYPE_IMAGE = "1";
        String PARAM_TYPE_AUDIO = "2";
        String PARAM_TYPE_VIDEO = "3";
        String PARAM_TYPE_FILE = "4";
    }

    /**
     * 保持文件名（keepName）：默认false
     */
    public static final String KEEP_NAME = "false";
    /**
     * 产品类型（productType）：默认26
     */
    public static final String PRODUCT_TYPE = "26";


    /**
     * Always returns "4", the release value listed in EVN, so uploads never send another
     * environment.
     */
    public static String getEvn() {

        return "4";
    }

}
