package com.galvenia.common.permission;

/**
 * Outcome of BLPermissionUtils.requestByActivity; the int is the request code of the call.
 */
public interface PermissionResult {
    void onAllow();

    void onRefuse(int permissionState);

    void onForbid(int permissionState);
}
