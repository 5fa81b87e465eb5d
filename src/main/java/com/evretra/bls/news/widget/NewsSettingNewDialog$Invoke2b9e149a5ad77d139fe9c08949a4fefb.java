/*
 * Wraps the dialog's float-view permission check as an InvokeMethod, so a caller holding only that
 * interface can run it on a given dialog.
 */
package com.evretra.bls.news.widget;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class NewsSettingNewDialog$Invoke2b9e149a5ad77d139fe9c08949a4fefb implements InvokeMethod {

  @Override
  public Object invoke(Object _this, Object[] args) {
    ((NewsSettingNewDialog )_this).checkFloatViewPermission$$57ad74cbce275dd2def216481a50e6d8$$AndroidAOP();
    // The target method returns nothing, so invoke always yields null.
    return null;
  }
}
