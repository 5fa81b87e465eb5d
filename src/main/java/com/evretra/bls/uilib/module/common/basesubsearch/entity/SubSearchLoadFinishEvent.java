/*
 * Immutable event object holding one flag, set at construction and exposed through isEnableLoad.
 */
package com.evretra.bls.uilib.module.common.basesubsearch.entity;

public class SubSearchLoadFinishEvent {
    private boolean enableLoad;
    public SubSearchLoadFinishEvent(boolean enableLoad){
        this.enableLoad=enableLoad;
    }

    public boolean isEnableLoad() {
        return enableLoad;
    }
}
