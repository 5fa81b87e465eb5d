/*
 * Paged-by-index result type for EconomicDataBean entries; it adds no members of its own.
 */
package com.evretra.bls.data.entity;

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

public class EconomicDataReturnBean extends PageByIndexReturnBean<EconomicDataBean> {
}
