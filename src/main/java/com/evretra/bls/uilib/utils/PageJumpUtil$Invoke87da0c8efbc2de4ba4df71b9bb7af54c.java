/*
 * Forwards an InvokeMethod call to a no-argument static PageJumpUtil method, ignoring both proxy
 * and args, and returns null.
 */
package com.evretra.bls.uilib.utils;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class PageJumpUtil$Invoke87da0c8efbc2de4ba4df71b9bb7af54c implements InvokeMethod {
  public Object invoke(Object proxy, Object[] args) {
    PageJumpUtil.startLinkEmail$$7d91d1b2ddf1b24f5a943e3d7c8e3af6$$AndroidAOP();
    return null;
  }
}
