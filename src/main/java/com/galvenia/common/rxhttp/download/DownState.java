package com.galvenia.common.rxhttp.download;

/**
 * State of a download.
 */
public enum DownState {
    START,
    DOWNLOADING,
    PAUSE,
    STOP,
    ERROR,
    FINISH
}
