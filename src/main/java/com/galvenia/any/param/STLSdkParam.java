/*
 * Holds one SDK's configuration entry, filled by Gson from JSON fields of the same names. needType
 * and supportType are comma-separated lists of type ids. The two is-methods test membership by
 * exact text match, and addSupportType appends to the support list.
 */
package com.galvenia.any.param;

import android.text.TextUtils;

public class STLSdkParam {

    private int sdkId;
    private String version;
    private String innerVer;
    private String showName;
    private String needType;
    private String supportType;
    private String sdkProxyClass;
    private String sdkAppClass;

    public STLSdkParam() {
    }

    public STLSdkParam(int sdkId, String version, String innerVer) {
        this.sdkId = sdkId;
        this.version = version;
        this.innerVer = innerVer;
    }

    public int getSdkId() {
        return sdkId;
    }

    public String getSdkProxyClass() {
        return sdkProxyClass;
    }

    public void setSdkProxyClass(String sdkProxyClass) {
        this.sdkProxyClass = sdkProxyClass;
    }

    public String getSdkAppClass() {
        return sdkAppClass;
    }

    public void setSdkAppClass(String sdkAppClass) {
        this.sdkAppClass = sdkAppClass;
    }

    public String getVersion() {
        return version;
    }

    public String getInnerVer() {
        return innerVer;
    }

    public String getShowName() {
        return showName;
    }

    /**
     * A null list is first turned into "", and an empty list answers false. Ids match only as
     * whole tokens: with "1,13", 3 gives false and 13 gives true, but a token with spaces, such as
     * " 13", never matches.
     */
    public boolean isNeedType(int argNeedType) {
        if (needType == null) {
            needType = "";
        }
        if (TextUtils.isEmpty(needType)) {
            return false;
        }

        String[] needTypes = needType.split(",");
        for (String type : needTypes) {
            if (type.equals(argNeedType + "")) {
                return true;
            }
        }
        return false;
    }
    public boolean isSupportType(int argTypeId) {
        if (supportType == null) {
            supportType = "";
        }
        if (TextUtils.isEmpty(supportType)) {
            return false;
        }

        String[] needTypes = supportType.split(",");
        for (String type : needTypes) {
            if (type.equals(argTypeId + "")) {
                return true;
            }
        }
        return false;
    }

    public void addSupportType(int argTypeId) {
        if (isSupportType(argTypeId)) {
            return;
        }
        // isSupportType has already replaced a null supportType with "". Starting from empty,
        // adding 5 gives ",5", which is trimmed to "5", and adding 7 then gives "5,7".
        supportType+=(","+argTypeId);
        if (supportType.startsWith(",")){
            supportType=supportType.substring(1);
        }
    }
}
