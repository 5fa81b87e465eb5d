package com.evretra.bls.data.entity;

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

/**
 * Paged result of OrganzationEtfBean; adds nothing to PageByIndexReturnBean.
 */
public class OrganzationEtfReturnBean extends PageByIndexReturnBean<OrganzationEtfBean> {
}
