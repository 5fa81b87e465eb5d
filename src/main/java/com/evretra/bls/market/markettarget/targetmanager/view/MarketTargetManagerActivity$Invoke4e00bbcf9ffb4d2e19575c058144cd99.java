/*
 * Gives the AndroidAOP library an InvokeMethod that runs the activity's save-click body on a
 * supplied target.
 */
package com.evretra.bls.market.markettarget.targetmanager.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * com.evretra.bls.market.markettarget.targetmanager.view.MarketTargetManagerActivity#onClickSave()
 */
public class MarketTargetManagerActivity$Invoke4e00bbcf9ffb4d2e19575c058144cd99 implements InvokeMethod {
  @Override
  public Object invoke(Object target, Object[] allArgs) {
    ((MarketTargetManagerActivity) target).onClickSave$$d7c1ee9fc4455dd4926cc10889f9fda1$$AndroidAOP();
    // The called method returns nothing, so null is the result.
    return null;
  }
}
