package com.galvenia.common.xutils.http;

import com.galvenia.common.xutils.http.param.BaseBodyParam;

import org.xutils.http.RequestParams;

import javax.net.ssl.SSLSocketFactory;

/**
 * One request for NetworkTransmissionUtils: the url, the method (1 POST, 2 GET, 3 PUT,
 * 4 DELETE, 5 HEAD, 6 OPTIONS), headers ("verify"), query and body, kept in an xUtils
 * RequestParams.
 */
public class HttpRequestParam {

    private final String url;
    private final int requestMethod;
    private final RequestParams requestParams;
    private int timeout;

    public HttpRequestParam(String url, int requestMethod) {
        this.url = url;
        this.requestMethod = requestMethod;
        this.requestParams = new RequestParams(url);
    }

    public String getUrl() {
        return url;
    }

    public int getRequestMethod() {
        return requestMethod;
    }

    public RequestParams getRequestParams() {
        return requestParams;
    }

    /**
     * Adds a request header; a later value for the same name replaces the earlier one.
     */
    public void addVerify(String key, String value) {
        requestParams.setHeader(key, value);
    }

    public void addQuery(String key, String value) {
        requestParams.addQueryStringParameter(key, value);
    }

    /**
     * Sends this text as the JSON body.
     */
    public void addBody(String json) {
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(json);
    }

    /**
     * Adds one form field to the body.
     */
    public void addBody(String key, String value) {
        new BaseBodyParam(key, value).add(requestParams);
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Connect and read timeout, in milliseconds.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
        requestParams.setConnectTimeout(timeout);
        requestParams.setReadTimeout(timeout);
    }

    public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        requestParams.setSslSocketFactory(sslSocketFactory);
    }
}
