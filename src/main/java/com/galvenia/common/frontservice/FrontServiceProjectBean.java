package com.galvenia.common.frontservice;

/**
 * Reply of the project's own front-service address lookup. bodyMessage is either a JSON text or
 * an object; both hold a GlobalFrontServiceHost.
 */
public class FrontServiceProjectBean {
    private Object bodyMessage;

    public Object getBodyMessage() {
        return bodyMessage;
    }

    /** Address of the host lookup service (scheme and host). */
    public static class GlobalFrontServiceHost {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
