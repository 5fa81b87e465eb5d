/*
 * Read-only certificate record; version is a boxed Integer and can be null.
 */
package com.evretra.bls.uilib.entity;

/**
 * 服务端下发的证书信息: 版本号与下载路径
 */
public class CertModel {
    private Integer version;
    private String path;

    public Integer getVersion() {
        return version;
    }

    public String getPath() {
        return path;
    }
}
