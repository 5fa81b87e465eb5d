/*
 * Delivers the loaded big expression groups; the presenter rebuilds its list from them only when
 * the list is non-empty.
 */
package com.evretra.bls.uilib.widget.expression.util;

import com.evretra.bls.uilib.widget.expression.entity.BlExpressionGroupBean;

import java.util.List;

public class BlExpressionLoadEvent {
    private List<BlExpressionGroupBean> bigGroupBeans;

    public BlExpressionLoadEvent(List<BlExpressionGroupBean> bigGroupBeans) {
        this.bigGroupBeans = bigGroupBeans;
    }

    public List<BlExpressionGroupBean> getBigGroupBeans() {
        return bigGroupBeans;
    }
}
