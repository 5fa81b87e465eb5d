/*
 * Presenter for the emoji panel; it passes its view to ImpBasePresenter2 and adds no behavior of
 * its own.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class ExpressionEmojiPresenter(iView: ExpressionEmojiMVP.IView)
    : ImpBasePresenter2<ExpressionEmojiMVP.IView>(iView)
    , ExpressionEmojiMVP.IPresenter
