/*
 * Marks a metrics entry as a StickyHeaderModel; it adds no members to EconomicMetricsBean.
 */
package com.evretra.bls.data.entity;

import com.evretra.bls.uilib.widget.stickyheaders.StickyHeaderModel;

public class EconomicMetricsTitleBean extends EconomicMetricsBean implements StickyHeaderModel {
}
