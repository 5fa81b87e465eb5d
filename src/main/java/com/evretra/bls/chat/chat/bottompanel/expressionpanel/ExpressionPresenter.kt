/*
 * Presenter for ExpressionPackageMVP's view; it only passes that view to ImpBasePresenter2.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class ExpressionPresenter(iView: ExpressionPackageMVP.IView) :
	ImpBasePresenter2<ExpressionPackageMVP.IView>(iView),
	ExpressionPackageMVP.IPresenter {

}
