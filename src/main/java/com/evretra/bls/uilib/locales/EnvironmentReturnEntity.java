/*
 * Read-only model of an environment response holding environment, version, language and product
 * identifiers, a base host, and the per-service EnvironmentEntity list from getServiceInfos, which
 * stays null until set.
 */
package com.evretra.bls.uilib.locales;

import java.util.List;

public class EnvironmentReturnEntity {

    private int EnvId;
    private int VersionNo;
    private String BaseHost;
    private String LangName;
    private int LangId;
    private int ProductId;

    private List<EnvironmentEntity> ServiceInfos;

    public String getBaseHost() {
        return BaseHost;
    }

    public String getLangName() {
        return LangName;
    }

    public int getLangId() {
        return LangId;
    }

    public int getProductId() {
        return ProductId;
    }

    public int getEnvId() {
        return EnvId;
    }

    public int getVersionNo() {
        return VersionNo;
    }

    public List<EnvironmentEntity> getServiceInfos() {
        return ServiceInfos;
    }
}
