/*
 * Implements InvokeMethod by calling saveImage$$7ee7f2950a629f35dba68bdce6133121$$AndroidAOP on
 * the ShareDialog target, ignoring args and always returning null.
 */
package com.evretra.bls.uilib.widget.share.dialog;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ShareDialog$Invoke981001e5854adf73de2c83d766cb2fe7 implements InvokeMethod {
  @Override
  public Object invoke(Object target, Object[] args) {
    ((ShareDialog)target).saveImage$$7ee7f2950a629f35dba68bdce6133121$$AndroidAOP();
    return null;
  }
}
