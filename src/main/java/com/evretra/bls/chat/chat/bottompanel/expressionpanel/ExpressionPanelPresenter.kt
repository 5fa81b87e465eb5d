/*
 * Presenter for the panel view; it only passes the view to ImpBasePresenter2.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class ExpressionPanelPresenter(iView: ExpressionPanelMVP.IView) :
	ImpBasePresenter2<ExpressionPanelMVP.IView>(iView),
	ExpressionPanelMVP.IPresenter {

}
