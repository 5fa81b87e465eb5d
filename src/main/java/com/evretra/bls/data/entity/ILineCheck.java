/*
 * Contract for an item that has a long id, a name and a checked state.
 */
package com.evretra.bls.data.entity;

public interface ILineCheck {
    /**
     * Id
     */
    long getId();

    /**
     * 名称
     */
    String getName();

    /**
     * 是否选中
     */
    boolean isChecked();


}
