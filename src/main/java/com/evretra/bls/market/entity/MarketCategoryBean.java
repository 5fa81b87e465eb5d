/*
 * Plain holder for a category's code and name with getters and setters; implementing Serializable
 * lets it travel in an Intent or Bundle as is.
 */
package com.evretra.bls.market.entity;

import java.io.Serializable;

/**
 * 行情分类下的类目（如某市场的子分类）：code 用于按类目取股票列表，name 为显示名
 */
public class MarketCategoryBean implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
