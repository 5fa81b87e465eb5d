package com.evretra.bls.data.organization.type.entity;

/**
 * One choice of the institution type menu: key joins mechanism, type and commodity ids with "_".
 */
public class OrganzationTypeUiBean implements java.io.Serializable {

    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
    public OrganzationTypeUiBean(String key, String name) {
        this.key = key;
        this.name = name;
    }
}
