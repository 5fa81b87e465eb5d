/*
 * Binds the time-paged result type to FlashBean items, adding no members.
 */
package com.evretra.bls.news.entity;

import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.common.entity.PageByTimeReturnBean;

public class FlashReturnBean extends PageByTimeReturnBean<FlashBean> {
}
