/*
 * Holds one label title, which is set only through the constructor and has no setter.
 */
package com.evretra.bls.vip.metal.technique.entity;

/**
 * @description 标签小试图bean类
 */
public class Label {

    private String title;

    public Label(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
