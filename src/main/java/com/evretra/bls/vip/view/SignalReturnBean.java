/*
 * Page-by-time response type whose page items are MainSubscribeBean.StrategyList entries, giving
 * JSON parsing a concrete generic type.
 */
package com.evretra.bls.vip.view;

import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.evretra.bls.uilib.module.common.entity.PageByTimeReturnBean;

public class SignalReturnBean extends PageByTimeReturnBean<MainSubscribeBean.StrategyList> {
}
