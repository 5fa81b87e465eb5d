/*
 * Holds the settings for the front-service host lookup; they are assembled through the nested
 * Builder and read by FrontServiceManager. Product, version, environment, language, API version
 * and header values live in a FrontServiceParams object, and the matching getters forward to it.
 * The URLs, path pieces and HTTP method are stored directly on the config. Builder writes into one
 * config instance from the moment it is constructed.
 */
package com.galvenia.common.frontservice;

import java.util.Map;

public class FrontServiceConfig {
    private FrontServiceParams params;
    private String projectFrontServiceUrl;
    /**
     * FrontServiceManager joins the project host URL, this prefix, the API version and defPath to
     * form the stored global lookup URL.
     */
    private String defPathPrefix = FrontServiceManager.FRONT_SERVICE_PATH_PREFIX;
    //1：POST  其他：GET
    private int httpMethod = 0;

    public int getHttpMethod() {
        return httpMethod;
    }

    public String getProjectFrontServiceUrl() {
        return projectFrontServiceUrl;
    }

    public int getProductId(){
        return params.getProductId();
    }

    public int getInitVersionNo(){
        return params.getVersionNo();
    }

    public int getEnvId(){
        return params.getEnvId();
    }

    public String getAcceptLanguage(){
        return params.getAcceptLanguage();
    }

    public String getApiVersion(){
        return params.getApiVersion();
    }

    public int getEquipment(){
        return params.getEquipment();
    }

    private String defGlobalUrl;

    public String getDefGlobalUrl() {
        return defGlobalUrl;
    }

    /**
     * Defaults to the host-lookup endpoint path, which is the last piece of the URL built from the
     * project response.
     */
    private String defPath = FrontServiceManager.FRONT_SERVICE_PATH;

    public String getDefPath() {
        return defPath;
    }

    public String getDefPathPrefix() {
        return defPathPrefix;
    }

    /**
     * The manager adds each entry as a header on the project request, and a null value makes its
     * requireNonNull throw.
     */
    public Map<String, String> getHeaders() {
        return params.getHeaders();
    }

    public static class Builder {
        /**
         * Created in the constructor, so every setter fills the same object that build hands out.
         */
        FrontServiceConfig config;

        public Builder() {
            config = new FrontServiceConfig();
            // The params object must exist before any setter or forwarding getter runs, because
            // both dereference it without a check.
            config.params = new FrontServiceParams();
        }

        public Builder setProjectFrontServiceUrl(String projectFrontServiceUrl) {
            config.projectFrontServiceUrl = projectFrontServiceUrl;
            return this;
        }

        public Builder setProductId(int productId) {
            config.params.productId = productId;
            return this;
        }

        public Builder setInitVersionNo(int versionNo) {
            config.params.versionNo = versionNo;
            return this;
        }

        public Builder setEnvId(int envId) {
            config.params.envId = envId;
            return this;
        }

        public Builder setAcceptLanguage(String acceptLanguage) {
            config.params.acceptLanguage = acceptLanguage;
            return this;
        }

        public Builder setApiVersion(String apiVersion) {
            config.params.apiVersion = apiVersion;
            return this;
        }

        public Builder setDefGlobalUrl(String globalUrl) {
            config.defGlobalUrl = globalUrl;
            return this;
        }

        public Builder setDefPath(String path) {
            config.defPath = path;
            return this;
        }

        public Builder setDefPathPrefix(String prefix) {
            config.defPathPrefix = prefix;
            return this;
        }

        //1：POST  其他：GET
        public Builder setHttpMethod(int httpMethod) {
            config.httpMethod = httpMethod;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            config.params.headers = headers;
            return this;
        }

        /**
         * Returns the instance the setters wrote into, not a copy, so later setter calls on this
         * Builder still change it.
         */
        public FrontServiceConfig build() {
            return config;
        }
    }
}
