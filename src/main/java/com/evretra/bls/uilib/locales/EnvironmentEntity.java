/*
 * Holds one service entry of an environment response: numeric service id, IP, host and host
 * description, exposed read-only through getters.
 */
package com.evretra.bls.uilib.locales;

public class EnvironmentEntity {

    private int ServiceId;
    private String IP;
    private String Host;
    private String HostDesc;

    public int getServiceId() {
        return ServiceId;
    }

    public String getIP() {
        return IP;
    }

    public String getHost() {
        return Host;
    }

    public String getHostDesc() {
        return HostDesc;
    }
}
