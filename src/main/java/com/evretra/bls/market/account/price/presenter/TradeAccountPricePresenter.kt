/*
 * Runs the subscription-price screen's presenter: it forwards view requests to
 * TradeAccountPriceModel, which is built with this presenter so its results come back through the
 * m2p methods. Those methods relay outcomes to the view and pair every loading indicator with a
 * hide. A failed protocol request is sent to the view as an empty list, not as an error.
 */
package com.evretra.bls.market.account.price.presenter

import com.evretra.bls.market.R
import com.evretra.bls.market.account.price.contract.TradeAccountPriceContract
import com.evretra.bls.market.account.price.model.TradeAccountPriceModel
import com.evretra.bls.market.account.price.model.TradeAccountProtocolBean
import com.evretra.bls.market.account.setting.model.TradeAccountPermissionParamBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.niu.bean.NiuGlobalSettingBean
import com.galvenia.common.utils.BLResUtils

class TradeAccountPricePresenter(view: TradeAccountPriceContract.IView) :
    ImpBasePresenter2<TradeAccountPriceContract.IView>(view),
    TradeAccountPriceContract.IPresenter {

    val model = TradeAccountPriceModel(this)

    /**
     * Both requests start at once, and neither reply waits for the other, so the view must accept
     * the protocol text and the global setting in either order.
     */
    override fun v2pInitData() {
        model.p2mGetProtocol()
        model.p2mGetGlobalSetting()
    }

    override fun m2pGetProtocolSuccess(data: TradeAccountProtocolBean) {
        view?.p2vGetProtocolSuccess(data.protocolList ?: emptyList())
    }

    /**
     * The failure path reuses the success callback with an empty list, so the view still runs its
     * first-visit note or keyboard step; the note dialog then shows its built-in tips.
     */
    override fun m2pGetProtocolFail() {
        view?.p2vGetProtocolSuccess(emptyList())
    }

    override fun m2pGetGlobalSettingSuccess(data: NiuGlobalSettingBean) {
        view?.p2vGetGlobalSettingSuccess(data)
    }

    override fun v2pUpdatePermissionSetting(paramBean: TradeAccountPermissionParamBean) {
        // Loading is shown before the request, and both the success and the fail callback hide it,
        // so each update must end in exactly one of them.
        view?.p2vShowLoading()
        model.p2mUpdatePermissionSetting(paramBean)
    }

    override fun m2pUpdateSettingSuccess() {
        view?.p2vHideLoading()
        view?.p2vShowMessage(BLResUtils.getString(R.string.mine_set_password_success))
        // The success message is posted before the view is told to finish, so it is queued while
        // the screen is still open.
        view?.p2vUpdateSettingSuccess()
    }

    override fun m2pUpdateSettingFail(message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
    }
}
