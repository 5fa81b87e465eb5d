/*
 * Binds PageByIndexReturnBean to ReportBean, giving a concrete class for parsing paged report
 * results.
 */
package com.evretra.bls.vip.view;

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.vip.db.ReportBean;

public class ReportSearchRetrunBean extends PageByIndexReturnBean<ReportBean> {
}
