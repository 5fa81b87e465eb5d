/*
 * Binds the time-paged response base type to VipNewsBean items, adding no members of its own.
 */
package com.evretra.bls.uilib.module.vip.event;

import com.evretra.bls.uilib.module.common.entity.PageByTimeReturnBean;

public class VipNewsBeanReturnBean extends PageByTimeReturnBean<VipNewsBean> {
}
