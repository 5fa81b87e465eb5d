/*
 * Holds one expression image as a plain mutable record: its id, the group it belongs to, a name, a
 * sort position, an image path with pixel width and height, and a language type. Other classes in
 * this package pass instances around, reading the name and the path.
 */
package com.evretra.bls.uilib.widget.expression.entity;

import com.evretra.bls.uilib.utils.LanguageUtil;

public class BlExpressionBean {
    /**
     * 表情ID
     */
    private int id;
    /**
     * 表情分组id
     */
    private int expressionGroupId;
    /**
     * 图片名
     */
    private String expressionName;
    /**
     * 排序顺序
     */
    private int expressionSort;
    /**
     * 图片路径
     */
    private String expressionUrl;

    /**
     * 图片宽度
     */
    private int width;
    /**
     * 图片高度
     */
    private int height;

    /**
     * 语言类型
     */
    private int lang = LanguageUtil.getCurrentLanguageType();

    public int getExpressionGroupId() {
        return expressionGroupId;
    }

    public void setExpressionGroupId(int expressionGroupId) {
        this.expressionGroupId = expressionGroupId;
    }

    public String getExpressionName() {
        return expressionName;
    }

    public void setExpressionName(String expressionName) {
        this.expressionName = expressionName;
    }

    public int getExpressionSort() {
        return expressionSort;
    }

    public void setExpressionSort(int expressionSort) {
        this.expressionSort = expressionSort;
    }

    public String getExpressionUrl() {
        return expressionUrl;
    }

    public void setExpressionUrl(String expressionUrl) {
        this.expressionUrl = expressionUrl;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Unless setLang is called, this is the language type that LanguageUtil reported when this
     * bean was constructed, because the field initializer runs once for each new instance.
     */
    public int getLang() {
        return lang;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }
}
