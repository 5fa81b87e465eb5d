/*
 * Sits in an OkHttp chain and replaces each response body with one that counts bytes as the
 * consumer reads them. The listener is read once per response while the interceptor runs, so
 * setProgressListener changes later responses, not one already being read. Progress is reported on
 * whichever thread reads the body.
 */
package com.galvenia.common.rxhttp.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps each response body so that reading it reports progress to the ProgressListener.
 */
public class DownloadInterceptor implements Interceptor {

    private volatile ProgressListener progressListener;

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(body, progressListener)).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                // Created once and cached, so repeated source() calls share one byte total.
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source delegate) {
            return new ForwardingSource(delegate) {
                long totalRead;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // End of stream (-1) adds nothing, and update is still called with done set
                    // and the final total. For example, reads of 300 and 700 bytes from a
                    // 1000-byte body report 300, then 1000, then 1000 with done. contentLength can
                    // be -1 when the length is unknown.
                    totalRead += read != -1 ? read : 0;
                    if (listener != null) {
                        listener.update(totalRead, body.contentLength(), read == -1);
                    }
                    return read;
                }
            };
        }
    }
}
