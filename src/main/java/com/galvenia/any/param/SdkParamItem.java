package com.galvenia.any.param;

/**
 * One configurable value of an SDK (e.g. its appId), read from the config file by name.
 */
public class SdkParamItem {
    private String name;
    private String value;
    private String desc;

    public SdkParamItem() {
    }

    public SdkParamItem(String name, String value, String desc) {
        this.name = name;
        this.value = value;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }
}
