/*
 * Declares empty view, presenter and model contracts for the emoji panel; ExpressionEmojiFragment
 * implements IView and ExpressionEmojiPresenter implements IPresenter.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface ExpressionEmojiMVP {

    interface IView: IBaseView {

    }

    interface IPresenter: IBasePresenter {

    }

    interface IModel: IBaseModel {

    }

}
