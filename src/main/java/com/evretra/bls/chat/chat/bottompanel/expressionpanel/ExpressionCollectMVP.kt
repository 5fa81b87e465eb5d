/*
 * Marker interfaces that tie this screen's view, model and presenter to the base MVP types.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface ExpressionCollectMVP {

    interface IView: IBaseView

    interface IModel: IBaseModel

    interface IPresenter: IBasePresenter

}
