/*
 * Callback that receives an operation code and a list position for adjusting a parameter.
 */
package com.evretra.bls.market.setting.interfaces;

public interface IAdjustParaCallback {
    void adjustPara(int operation,int position);
}
