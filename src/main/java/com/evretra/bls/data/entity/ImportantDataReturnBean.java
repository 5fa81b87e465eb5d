/*
 * Paged-by-index result type for ImportantDataBean entries, with nothing beyond what it inherits.
 */
package com.evretra.bls.data.entity;

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.macrodata.db.ImportantDataBean;

public class ImportantDataReturnBean extends PageByIndexReturnBean<ImportantDataBean> {
}
