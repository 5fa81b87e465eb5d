/*
 * Wraps the dialog's openSettingTag method as an InvokeMethod, so a caller holding only that
 * interface can run it on a given dialog.
 */
package com.evretra.bls.news.widget;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class NewsSettingNewDialog$Invokebf0885ce8dd48838a937537bb2a2174d implements InvokeMethod {

  @Override
  public Object invoke(Object _this, Object[] args) {
    ((NewsSettingNewDialog )_this).openSettingTag$$57ad74cbce275dd2def216481a50e6d8$$AndroidAOP();
    // The target method returns nothing, so invoke always yields null.
    return null;
  }
}
