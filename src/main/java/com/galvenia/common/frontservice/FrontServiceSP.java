/*
 * Key names for values FrontServiceManager keeps through BLSpUtils, plus the lookup URL used when
 * neither storage nor the config supplies one.
 */
package com.galvenia.common.frontservice;

class FrontServiceSP {
    public static final String FRONT_SERVER_HOST = "front_server_host";
    public static final String VERSION_NO_KEY = "front_service_global_version_no";
    public static final String GLOBAL_URL_KEY = "front_service_global_url_key";
    public static final String ENV_KEY = "front_service_global_env";
    public static final String DEFAULT_GLOBAL_URL = "https://api.example/api/v1/FrontServiceUpgradeApi/GetServiceHostInfoByProduct";
}
