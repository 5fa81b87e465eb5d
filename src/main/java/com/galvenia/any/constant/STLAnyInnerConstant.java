/*
 * Holds SDK constants and builds the config file path from STL_FLAVOR, which is read at each call,
 * so the flavor must be set before the path is requested.
 */
package com.galvenia.any.constant;

public class STLAnyInnerConstant {
    public static String STL_ANY_SDK_VERSION = "v0.0.1";

    public static String STL_FLAVOR = "";

    public static class SdkType {
        //登录
        public static final int SDK_LOGIN = 1;
        //支付
        public static final int SDK_PAY = 2;
        //分享
        public static final int SDK_SHARE = 3;
        //广告
        public static final int SDK_ADS = 4;
    }

    private static final String BASE_PATH = "stl/";
    private static final String BASE_FILE_NAME = "stlAnySDK";
    private static final String FILE_EXTENSION = ".json";

    // 配置文件路径：stl/stlAnySDK[_flavor].json
    public static String getConfigFilePath() {
        // A null or empty flavor adds no suffix, giving stl/stlAnySDK.json, while flavor "cn"
        // gives stl/stlAnySDK_cn.json.
        String suffix = (STL_FLAVOR == null || STL_FLAVOR.isEmpty()) ? "" : "_" + STL_FLAVOR;
        return BASE_PATH + BASE_FILE_NAME + suffix + FILE_EXTENSION;
    }
}
