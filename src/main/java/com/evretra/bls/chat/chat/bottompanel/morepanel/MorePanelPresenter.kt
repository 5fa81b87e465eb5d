/*
 * Adds no logic of its own; the more-panel presenter inherits everything from ImpBasePresenter2.
 */
package com.evretra.bls.chat.chat.bottompanel.morepanel

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class MorePanelPresenter(iView: MorePanelMVP.IView) : ImpBasePresenter2<MorePanelMVP.IView>(iView), MorePanelMVP.IPresenter {

}
