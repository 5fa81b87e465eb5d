/*
 * Holds a text value and an int change state, both set by the constructor; only getters are
 * exposed.
 */
package com.evretra.bls.uilib.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RefreshBean {

    String value;
    int changeState;

    public RefreshBean(String value, int changeState) {
        this.value = value;
        this.changeState = changeState;
    }

    public String getValue() {
        return value;
    }

    public int getChangeState() {
        return changeState;
    }

    /**
     * SOURCE retention: the compiler drops this annotation, so nothing checks changeState against
     * 0, 1 or 2 at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChangeState {
        int NO_CHANGE = 0;
        int LARGER = 1;
        int LESSEN = 2;
    }
}
