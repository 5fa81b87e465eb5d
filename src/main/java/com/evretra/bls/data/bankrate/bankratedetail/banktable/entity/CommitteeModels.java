/*
 * Serializable holder for a head image string and a name, readable through getters only, with no
 * setters.
 */
package com.evretra.bls.data.bankrate.bankratedetail.banktable.entity;

import java.io.Serializable;

/**
 * 日程表表格详细信息类
 */
public class CommitteeModels implements Serializable{
    private String headImg;
    private String name;

    public String getHeadImg() {
        return headImg;
    }

    public String getName() {
        return name;
    }
}
