/*
 * Mediates between the settings view and TradeAccountSettingModel for two pairs of flows: loading
 * and saving the base settings, and loading and saving the action permissions. Each v2p call
 * forwards to the model, and the model's m2p callbacks update the view, cache fetched beans and
 * post events. baseBean must be loaded through v2pGetBaseSetting before v2pUpdateBaseSetting does
 * anything, because the update reads the account id and stored passwords from it. Save flows show
 * loading before the request and hide it in every result callback.
 */
package com.evretra.bls.market.account.setting.presenter

import com.evretra.bls.market.R
import com.evretra.bls.market.account.common.TradeAccountEncryptUtils
import com.evretra.bls.market.account.list.model.TradingPlatform
import com.evretra.bls.market.account.setting.contract.TradeAccountSettingContract
import com.evretra.bls.market.account.setting.model.TradeAccountBaseSettingBean
import com.evretra.bls.market.account.setting.model.TradeAccountPermissionParamBean
import com.evretra.bls.market.account.setting.model.TradeAccountPermissionSettingBean
import com.evretra.bls.market.account.setting.model.TradeAccountSettingModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.event.AccountBasicSettingEvent
import com.evretra.bls.uilib.event.AccountCommentSettingEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.utils.BLResUtils

class TradeAccountSettingPresenter(view: TradeAccountSettingContract.IView):
        ImpBasePresenter2<TradeAccountSettingContract.IView>(view),
        TradeAccountSettingContract.IPresenter {

    /**
     * Permission group codes are passed as type through the update flow and echoed back on
     * success.
     */
    companion object{
        const val PERMISSION_ACCOUNT = 0
        const val PERMISSION_TICKET_POSITION = 1
        const val PERMISSION_TICKET_HISTORY = 2
        const val PERMISSION_COMMENT = 3
        const val PERMISSION_REPORT = 4
    }

    val model = TradeAccountSettingModel(this)
    /**
     * Filled only by a successful base-setting fetch, and null until then.
     */
    var baseBean: TradeAccountBaseSettingBean? = null
    var permissionBean: TradeAccountPermissionSettingBean? = null

    /**
     * 获取基础设置
     */
    override fun v2pGetBaseSetting(accountId: Long) {
        model.p2mGetBaseSetting(accountId)
    }

    override fun m2pGetBaseSettingSuccess(bean: TradeAccountBaseSettingBean) {
        baseBean = bean
        // baseBean was assigned just above, so the non-null assertion holds.
        view?.p2vGetBaseSettingSuccess(baseBean!!)
    }

    override fun m2pGetBaseSettingFail(isServerError: Boolean, message: String) {
        view?.p2vShowMessage(message)
        view?.p2vGetBaseSettingFail(isServerError)
    }

    /**
     * 更新基础设置
     */
    override fun v2pUpdateBaseSetting(isTradingPwd: Boolean, password: String, strategy: String) {
        // Without a loaded bean or account id the save is silently dropped, with no message and no
        // loading shown.
        if (baseBean == null || baseBean?.accountId == null) return
        // An empty strategy passes, but a non-empty one needs at least 16 characters. A strategy
        // of length 10 shows the tip and stops, while one of length 16 goes on.
        if (strategy.isNotEmpty()&& (strategy.length < 16))
        {
            view?.p2vShowMessage(BLResUtils.getString(R.string.fxchat_niu_strategy_check_tip))
            return
        }
        // The stored value used for comparison depends on which password is being edited, and a
        // missing stored value counts as empty.
        val old = (if (isTradingPwd) baseBean!!.password else baseBean!!.readPassword) ?: ""
        var pwd = password
        // An unchanged password is sent back exactly as stored, so it is not encrypted a second
        // time.
        if (old != password) {
            // 密码与已保存的不同时进行加密
            pwd = if (baseBean?.tradingPlatform == TradingPlatform.FastBull) {
                // 平台 4 使用 MD5
                BLEncryptUtils.getMd5(password)
            } else {
                TradeAccountEncryptUtils.aesAccountPassword(password)
            }
        }
        view?.p2vShowLoading()
        model.p2mUpdateBaseSetting(baseBean!!.accountId!!,isTradingPwd, pwd, strategy)
    }

    override fun m2pUpdateBaseSettingSuccess() {
        view?.p2vHideLoading()
        view?.p2vShowMessage(BLResUtils.getString(R.string.mine_set_password_success))
        view?.p2vUpdateSettingSuccess()
        // Other screens learn of the change through the event bus and the Flutter channel call.
        EventBusUtil.post(AccountBasicSettingEvent())
        BlsFlutter.getFlutterBoostBinding().apiChannel.tradeAccountAdd()
    }

    /**
     * Both save flows share this method, so it hides the loading that either one showed.
     */
    override fun m2pUpdateSettingFail(message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
    }

    /**
     * 获取动作权限
     */
    override fun v2pGetPermissionSetting(accountId: Long) {
        model.p2mGetPermissionSetting(accountId)
    }

    override fun m2pGetPermissionSettingSuccess(bean: TradeAccountPermissionSettingBean) {
        permissionBean = bean
        view?.p2vGetPermissionSettingSuccess(permissionBean!!)
    }

    override fun m2pGetPermissionSettingFail(isServerError: Boolean, message: String) {
        view?.p2vShowMessage(message)
        view?.p2vGetPermissionSettingFail(isServerError)
    }

    /**
     * 更新动作权限
     */
    override fun v2pUpdatePermissionSetting(paramBean: TradeAccountPermissionParamBean,type:Int) {
        view?.p2vShowLoading()
        model.p2mUpdatePermissionSetting(paramBean,type)
    }

    override fun m2pUpdatePermissionSettingSuccess(type:Int) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(BLResUtils.getString(R.string.mine_set_password_success))
        // Only the account and comment groups post AccountCommentSettingEvent. The position,
        // history and report groups skip it, though the Flutter call below runs for every type.
        if (type == PERMISSION_ACCOUNT || type == PERMISSION_COMMENT) {
            EventBusUtil.post(AccountCommentSettingEvent())
        }
        BlsFlutter.getFlutterBoostBinding().apiChannel.tradeAccountAdd()
    }

    /**
     * Hides loading and shows the server message before telling the view that commenting is
     * forbidden.
     */
    override fun m2pCommentForbid(message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
        view?.p2vCommentForbid()
    }
}
