/*
 * Presenter with no logic of its own; it passes the view to ImpBasePresenter2.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class ExpressionCollectPresenter :
    ImpBasePresenter2<ExpressionCollectMVP.IView>,
    ExpressionCollectMVP.IPresenter {
    constructor(iView: ExpressionCollectMVP.IView) : super(iView)
}
