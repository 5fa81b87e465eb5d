/*
 * Callback reporting that the checked state of one type changed.
 */
package com.evretra.bls.market.setting.interfaces;

public interface ISciCheckCallback {
    void changeChecked(int type,boolean isChecked);
}
