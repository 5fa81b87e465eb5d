/*
 * Parsed from the host-lookup reply's bodyMessage. It has no setters, so its fields are filled by
 * parsing, and a missing list stays null.
 */
package com.galvenia.common.frontservice;

import java.util.List;

/**
 * The host list: its version and one host per service id.
 */
public class FrontServiceBean {
    private int versionNo;
    private List<ServiceInfo> serviceInfos;

    public int getVersionNo() {
        return versionNo;
    }

    public List<ServiceInfo> getServiceInfos() {
        return serviceInfos;
    }

    /**
     * One service id paired with its host.
     */
    public static class ServiceInfo {
        private int serviceId;
        private String host;

        public int getServiceId() {
            return serviceId;
        }

        public String getHost() {
            return host;
        }
    }
}
