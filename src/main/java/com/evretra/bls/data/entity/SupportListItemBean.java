/*
 * Serializable holder of one level's label and formatted price.
 */
package com.evretra.bls.data.entity;

/**
 * One level: its label (R1, PP, S1 ...) and the formatted price.
 */
public class SupportListItemBean implements java.io.Serializable {

    private String name;
    /**
     * Already formatted text, so the row shows it as it is.
     */
    private String value;

    /**
     * Leaves both fields null until the setters run.
     */
    public SupportListItemBean() {
    }

    /**
     * Builds a filled row in one step; both values are kept as given, null included.
     */
    public SupportListItemBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
