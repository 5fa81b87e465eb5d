/*
 * Bridges an Android AOP InvokeMethod call to the suffixed clickSearch method on a
 * VideoMainFragment.
 */
package com.evretra.bls.video.videomain.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class VideoMainFragment$Invoke472755f7a4fa8f2c348ed1a6fab56271 implements InvokeMethod {
  @Override
  public Object invoke(Object object, Object[] args) {
    ((VideoMainFragment) object).clickSearch$$dcc98ec10d320322a7134b86100121d1$$AndroidAOP();
    return null;
  }
}
