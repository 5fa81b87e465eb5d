/*
 * Keeps a global list of URL filters and one SSLSocketProvider, and attaches the provider's socket
 * factory to each request whose URL no filter accepts. init stores both and starts the provider;
 * bindSSLSocketFactory is then called per request and consults isInSSLWhiteList.
 */
package com.evretra.commonlib.net;

import com.galvenia.common.xutils.http.HttpRequestParam;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

/**
 * Description : ssl证书管理，请求时自动判断是否需要验证证书
 */
public class SSLCertificateManager {

    /**
     * init and setWhiteListFilter replace the list itself, so the list passed in must be non-null,
     * and must be mutable if add or remove will be used.
     */
    private static List<WhileListFilter> whiteListFilter = new ArrayList<>();
    private static SSLSocketProvider sslSocketProvider;

    public static void init(List<WhileListFilter> filters, SSLSocketProvider provider) {
        whiteListFilter = filters;
        sslSocketProvider = provider;
        if (sslSocketProvider != null) {
            sslSocketProvider.init();
        }
    }

    public interface WhileListFilter {
        boolean isInWhileList(String url);
    }

    public static void bindSSLSocketFactory(HttpRequestParam requestParam) {
        if (!isInSSLWhiteList(requestParam.getUrl())) {
            if (sslSocketProvider != null) {
                requestParam.setSslSocketFactory(sslSocketProvider.sslSocketFactory);
            }
        }
    }

    public static void setWhiteListFilter(List<WhileListFilter> filter) {
        whiteListFilter = filter;
    }

    public static void addWhiteListFilter(WhileListFilter filter) {
        whiteListFilter.add(filter);
    }

    public static void removeWhiteListFilter(WhileListFilter filter) {
        whiteListFilter.remove(filter);
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        return sslSocketProvider == null ? null : sslSocketProvider.sslSocketFactory;
    }

    public static boolean isInSSLWhiteList(String url) {
        boolean creditWhite = false;
        for (WhileListFilter whileListFilter : whiteListFilter) {
            // Uses |= so every filter is evaluated; a URL is whitelisted if any one filter accepts
            // it, and an empty list whitelists nothing.
            creditWhite |= whileListFilter.isInWhileList(url);
        }
        return creditWhite;
    }

}
