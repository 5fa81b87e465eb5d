/*
 * Carries one click from the expression view: the chosen expression, whether the click is a
 * delete, and whether it came from the small group.
 */
package com.evretra.bls.uilib.widget.expression.util;

import com.evretra.bls.uilib.widget.expression.entity.BlExpressionBean;

public class BlExpressionInsertEvent {
    private BlExpressionBean bean;
    private boolean isDelete,isSmall;

    /**
     * The presenter posts a null bean when isDelete is true.
     */
    public BlExpressionInsertEvent(BlExpressionBean bean, boolean isDelete, boolean isSmall) {
        this.bean = bean;
        this.isDelete = isDelete;
        this.isSmall = isSmall;
    }

    public BlExpressionBean getBean() {
        return bean;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isSmall() {
        return isSmall;
    }
}
