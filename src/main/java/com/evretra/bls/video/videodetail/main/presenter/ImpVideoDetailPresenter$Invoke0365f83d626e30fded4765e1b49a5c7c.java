/*
 * Lets a generic InvokeMethod caller run
 * v2pClickBack$$326c43c2e35bfb0093747125c8622b30$$AndroidAOP on an ImpVideoDetailPresenter.
 */
package com.evretra.bls.video.videodetail.main.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 编译器协助生成的方法注入调用的类，不要修改
 */
public class ImpVideoDetailPresenter$Invoke0365f83d626e30fded4765e1b49a5c7c implements InvokeMethod {
  public ImpVideoDetailPresenter$Invoke0365f83d626e30fded4765e1b49a5c7c() {
  }

  /**
   * inThis must be an ImpVideoDetailPresenter, or the cast throws ClassCastException; args is
   * ignored.
   */
  @Override
  public Object invoke(Object inThis, Object[] args) {
    ((ImpVideoDetailPresenter) inThis).v2pClickBack$$326c43c2e35bfb0093747125c8622b30$$AndroidAOP();
    // The result is always null.
    return null;
  }
}
