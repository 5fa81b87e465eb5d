/*
 * Builds debug log text for HTTP requests and responses, with every line prefixed by the numeric
 * request id so a request and its response can be paired. The HttpRequestParam overload turns the
 * integer method code into an HttpMethod, stores it on the wrapped RequestParams and then
 * delegates to the RequestParams overload. Responses go through one five-argument formatter; the
 * four-argument form passes -1 as the duration.
 */
package com.evretra.commonlib.net;

import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.xutils.http.HttpRequestParam;

import java.util.List;

import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

public class HttpLog {

    private static final String TAG = "HttpLog";

    /**
     * Maps the integer method codes 1 to 6 onto HttpMethod; any other code yields null.
     */
    private static HttpMethod getMethod(int requestMethod) {
        switch (requestMethod) {
            case 1:
                return HttpMethod.POST;
            case 2:
                return HttpMethod.GET;
            case 3:
                return HttpMethod.PUT;
            case 4:
                return HttpMethod.DELETE;
            case 5:
                return HttpMethod.HEAD;
            case 6:
                return HttpMethod.OPTIONS;
            default:
                return null;
        }
    }

    protected static void printRequest(int requestId, HttpRequestParam requestParams) {
        RequestParams params = requestParams.getRequestParams();
        // Sets the method on the RequestParams object so the text built by the overload below can
        // print it.
        params.setMethod(getMethod(requestParams.getRequestMethod()));
        printRequest(requestId, params);
    }

    protected static void printRequest(int requestId, RequestParams params) {
        final String leftBracket = "[";
        final String rightBracket = " request]--> ";
        StringBuilder msg = new StringBuilder();
        // Every line carries this prefix, e.g. request 7 gives "[7 request]--> ".
        String idStr = leftBracket + String.valueOf(requestId) + rightBracket;
        msg.append(idStr).append(params.getMethod()).append("  ").append(params.getUri()).append("\n");
        if (params.getHeaders() != null) {
            msg.append(idStr).append("Headers ").append(params.getHeaders()).append("\n");
        }
        if (params.getQueryStringParams() != null) {
            msg.append(idStr).append("Query ").append(params.getQueryStringParams().toString()).append("\n");
        }
        List<KeyValue> bodyParams = params.getBodyParams();
        // Each body pair is also logged on its own line, separate from the combined block.
        if (bodyParams != null) {
            msg.append(idStr).append("body ").append(bodyParams).append("\n");
            for (KeyValue value : bodyParams) {
                LogUtil.d(TAG, value.toString());
            }
        }
        if (params.getBodyContent() != null) {
            msg.append(idStr).append("BodyContent ").append(params.getBodyContent()).append("\n");
        }
        msg.append(idStr).append("END ").append(params.getMethod()).append("\n\n");
        LogUtil.d(TAG, msg.toString());
    }

    protected static void printResponse(boolean isSuccess, int requestId, String url, String result) {
        printResponse(isSuccess, requestId, url, result, -1);
    }

    protected static void printResponse(boolean isSuccess, int requestId, String url, String result, long requestDuration) {
        final String leftBracket = "[";
        final String rightBracket = " response]<-- ";
        StringBuilder msg = new StringBuilder();
        String idStr = leftBracket + String.valueOf(requestId) + rightBracket;
        if (isSuccess) {
            // The "200 OK" text is fixed and is not read from the response.
            msg.append(idStr).append(requestDuration).append("ms ")
                    .append("200 OK ").append(url).append("\n");
            msg.append(idStr).append("body ").append(result).append("\n\n");
        } else {
            msg.append(idStr);
            // On errors the duration is printed only when positive, so the -1 from the
            // four-argument overload is hidden here; the success branch above prints it
            // unconditionally, giving "-1ms" for that overload.
            if (requestDuration > 0)
                msg.append(requestDuration).append("ms ");
            msg.append("Error ").append(url).append("\n");
            msg.append(idStr).append("message ").append(result).append("\n\n");
        }
        LogUtil.d(TAG, msg.toString());
    }
}
