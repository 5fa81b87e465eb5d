package com.galvenia.common.okhttp.interfaces;

import java.util.Map;

/**
 * Supplies the headers added to every request of a client built by OkHttpConfig. It is asked
 * again for each request, on the thread running that request.
 */
public interface BuildHeadersListener {
    Map<String, String> buildHeaders();
}
