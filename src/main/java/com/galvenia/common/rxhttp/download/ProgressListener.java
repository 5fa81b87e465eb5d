package com.galvenia.common.rxhttp.download;

/**
 * Told by DownloadInterceptor how much of a response body has been read.
 */
public interface ProgressListener {
    /**
     * @param bytesRead     bytes read so far from this response
     * @param contentLength length of this response body (-1 when unknown)
     * @param done          true once the body is fully read
     */
    void update(long bytesRead, long contentLength, boolean done);
}
