/*
 * Model for the expression contract; it only keeps the presenter it is given and adds no behavior.
 */
package com.evretra.bls.uilib.widget.expression.model;

import com.evretra.bls.uilib.widget.expression.interfaces.BlExpressionMVP;

public class ImpBlExpressionModel implements BlExpressionMVP.IModel {
    private final BlExpressionMVP.IPresenter iPresenter;

    public ImpBlExpressionModel(BlExpressionMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

}
