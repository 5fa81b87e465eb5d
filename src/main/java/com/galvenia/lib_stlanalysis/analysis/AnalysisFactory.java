package com.galvenia.lib_stlanalysis.analysis;

/**
 * Builds the analysis for a platform code (101 TalkingData, 102 Google). The proxy picks the
 * platform library and the in-house statistics when it is initialised.
 */
public class AnalysisFactory {

    private AnalysisFactory() {
    }

    public static IAnalysis build(int platform, String stlAppId) {
        return new AnalysisProxy(platform, stlAppId);
    }
}
