/*
 * Groups the presenter, view and model contracts of the expression panel; none adds anything to
 * its base.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface ExpressionPanelMVP {
	interface IPresenter : IBasePresenter {

	}

	interface IView : IBaseView {
	}

	interface IModel : IBaseModel {

	}
}
