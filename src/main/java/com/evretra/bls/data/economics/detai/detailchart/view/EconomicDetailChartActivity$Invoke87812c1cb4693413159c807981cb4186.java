/*
 * Implements InvokeMethod by casting the target to EconomicDetailChartActivity and forwarding both
 * arguments to its suffixed p2vShowShareDialog method, then returning null.
 */
package com.evretra.bls.data.economics.detai.detailchart.view;

import com.evretra.bls.uilib.entity.sharecard.CalendarShareBean;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class EconomicDetailChartActivity$Invoke87812c1cb4693413159c807981cb4186 implements InvokeMethod{
  @Override
  public Object invoke(Object targetObject, Object[] args) {
    ((EconomicDetailChartActivity) targetObject).p2vShowShareDialog$$daa4816ee155b3ca9a2d17eeb30e00f3$$AndroidAOP((ShareBean)args[0],(CalendarShareBean)args[1]);
    return null;
  }
}
