/*
 * Relays an authorization request from the view to its model and forwards the model's result back
 * to the view. The model is created with this presenter as its callback target, so both directions
 * run through this class.
 */
package com.evretra.bls.mine.login.forthirdparty.presenter

import com.evretra.bls.mine.login.forthirdparty.bean.ClientAuthorizeBean
import com.evretra.bls.mine.login.forthirdparty.contract.ForThirdPartyAuthConfirmContract
import com.evretra.bls.mine.login.forthirdparty.model.ImpForThirdPartyAuthConfirmModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class ImpForThirdPartyAuthConfirmPresenter (view: ForThirdPartyAuthConfirmContract.View):ImpBasePresenter2<ForThirdPartyAuthConfirmContract.View>(view),ForThirdPartyAuthConfirmContract.Presenter {

  /**
   * This model is built once at construction with this presenter, so its results come back through
   * m2pAuthSuccess and m2pAuthFail.
   */
  private val iModel:ForThirdPartyAuthConfirmContract.Model = ImpForThirdPartyAuthConfirmModel(this)

    override fun v2pAuth(param: String) {
        iModel.p2mAuth(param)
    }

    override fun m2pAuthSuccess(bean: ClientAuthorizeBean) {
        // A null view drops the result silently; the same holds for failures.
        getView()?.p2vAuthSuccess(bean)
    }

    override fun m2pAuthFail() {
        getView()?.p2vAuthFail()
    }
}
