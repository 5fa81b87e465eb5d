package com.galvenia.lib_stlanalysis.analysis;

/**
 * The store channel the app was published to; channelId is what the statistics report as
 * "channel" and matches the app's ProductChannel ids.
 */
public enum AnalysisChannel {
    official(1),
    google(2);

    public final int channelId;

    AnalysisChannel(int channelId) {
        this.channelId = channelId;
    }
}
