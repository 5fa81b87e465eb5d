/*
 * Binds PageByTimeReturnBean to ReportBean; ReportView parses report pages into it.
 */
package com.evretra.bls.vip.view;

import com.evretra.bls.uilib.module.common.entity.PageByTimeReturnBean;
import com.evretra.bls.uilib.module.vip.db.ReportBean;

public class ReportRetrunBean extends PageByTimeReturnBean<ReportBean> {
}
