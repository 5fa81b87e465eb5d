/*
 * Runs an account unsubscribe flow from parameters given as a bean or as a JSON string.
 * `unsubscribe` stores those parameters in the shared `unsubscribeBean`, which every later step
 * reads, so it must run first, and a new call replaces the ids used by requests still in flight.
 * When the source is "1", a confirm alert leads straight to the unsubscribe request. Otherwise the
 * account detail is fetched and one of two dialogs is chosen, whose callbacks call
 * `unSubscribeAccount` with a type code. A BF02002 reply opens `dataRefreshAlert`, which can
 * resend the request as a second confirmation; success broadcasts the change and shows a toast or
 * a result dialog.
 */
package com.evretra.bls.uilib.niu.subscribe.helper

import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.event.AccountSubscribeChangeEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.niu.subscribe.bean.NiuSignalSubscribeAccountBean
import com.evretra.bls.uilib.niu.subscribe.bean.NiuSignalUnsubscribeParamBean
import com.evretra.bls.uilib.niu.subscribe.bean.NiuSignalUnsubscribeResultBean
import com.evretra.bls.uilib.niu.subscribe.view.NiuSignalUnsubscribeIngDialog
import com.evretra.bls.uilib.niu.subscribe.view.NiuSignalUnsubscribeSelectDialog
import com.evretra.bls.uilib.niu.subscribe.view.NiuSignalUnsubscribeSuccessDialog
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import kotlin.jvm.JvmStatic

object NiuSignalUnsubscribeHelper {

    /**
     * Parameters of the most recent unsubscribe call. They are read later from asynchronous
     * callbacks, so a second `unsubscribe` before those callbacks run changes the ids those
     * requests send.
     */
    private var unsubscribeBean: NiuSignalUnsubscribeParamBean = NiuSignalUnsubscribeParamBean()

    @JvmStatic
    fun unsubscribeData(data: String) {
        // Entry point for callers holding JSON: it parses the text into the parameter bean and
        // hands it to `unsubscribe`.
        val bean = BLJsonUtils.fromJson(data, NiuSignalUnsubscribeParamBean::class.java)
        unsubscribe(bean)
    }

    fun unsubscribe(bean: NiuSignalUnsubscribeParamBean) {
        // Stored before branching, because every path ends in a method that reads the ids from
        // this field rather than from the argument.
        unsubscribeBean = bean

        // Source "1" skips the detail lookup. OK sends type 3 (terminate) with `isSecondConfirm`
        // false, and Cancel does nothing.
        if (bean.subPermissionUpdateSource == "1") {
            BlsAlertDialog(BLActivityUtils.getTopActivity(), 0)
                .builder()
                .setMsg(BLResUtils.getString(R.string.fx_niu_unsubscribe_tips))
                .setNegativeButton(BLResUtils.getString(R.string.common_cancel)) {
                }.setPositiveButton(BLResUtils.getString(R.string.common_ok)) {
                    unSubscribeAccount(3, isSecondConfirm = false)
                }.show()
            return
        }

        getSubscribeAccountDetail()
    }

    private fun getSubscribeAccountDetail() {
        // All three ids must be non-empty here, since all three go into the query.
        if (unsubscribeBean.fromAccountId.isNullOrEmpty() || unsubscribeBean.toAccountId.isNullOrEmpty() || unsubscribeBean.toUserId.isNullOrEmpty()) {
            ToastUtil.show("params error")
            return
        }
        val param =
            HttpRequestParam(CurLocales.instance().API.niuSubscribeApi.getSubscribeAccountDetail, 2)
        param.addQuery("fromAccountId", unsubscribeBean.fromAccountId)
        param.addQuery("toAccountId", unsubscribeBean.toAccountId)
        param.addQuery("toUserId", unsubscribeBean.toUserId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if(returnModel.isSubCodeSuccess()){
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, NiuSignalSubscribeAccountBean::class.java)

                    // Null counts count as zero, so a missing field never picks a dialog.
                    val canRefundCount = bean.subscribingCnt ?: 0
                    val unOpenCount = bean.unSubscribingCnt ?: 0

                    // When both counts are above zero, the select dialog is shown. When only
                    // `subscribingCnt` is above zero, the in-progress dialog is shown; for
                    // example, 2 and 0 leads to `unsubscribeIng`.
                    if(canRefundCount>0 && unOpenCount>0){
                        //跳转到选择页面
                        unsubscribeSelect(bean)
                        return
                    }

                    if(canRefundCount>0){
                        unsubscribeIng(bean)
                        return
                    }
                }else{
                    ToastUtil.show(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                ToastUtil.show(strErrMsg ?: errCode.toString())
            }
        })
    }

    /**
     * @param type 1: 可退保证金：1 退保证金并关闭跟单 2 不退保证金直接关闭 3 终止订阅
     * */
    private fun unSubscribeAccount(type: Int, isSecondConfirm: Boolean, spannableAlert: SpannableString? = null ) {
        // Only these two ids are checked, because `toUserId` is not part of this request body.
        // `spannableAlert` is not sent either; it is only kept so that a BF02002 alert can show it
        // again.
        if (unsubscribeBean.fromAccountId.isNullOrEmpty() || unsubscribeBean.toAccountId.isNullOrEmpty()) {
            ToastUtil.show("params error")
            return
        }

        val param =
            HttpRequestParam(CurLocales.instance().API.niuSubscribeApi.unSubscribeAccount, 3)
        param.addBody(
            mapOf(
                "fromAccountId" to unsubscribeBean.fromAccountId,
                "toAccountId" to unsubscribeBean.toAccountId,
                "type" to type,
                "isSecondConfirm" to isSecondConfirm,
            ).toJson()
        )
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    val bean =
                        BLJsonUtils.fromJson(returnModel.bodyMessage, NiuSignalUnsubscribeResultBean::class.java)
                    // The returned amount is turned into a string for the result dialog or the
                    // toast path in `unsubscribeSuccess`.
                    unsubscribeSuccess((bean.unSubAmount?.toInt()).toString())
                } else {
                    if (returnModel.subCode == "BF02002") { //该账户持仓中的交易数据实时变动，请确认是否终止订阅。
                        val bean =
                            BLJsonUtils.fromJson(returnModel.bodyMessage, NiuSignalUnsubscribeResultBean::class.java)
                        // On this code the body carries `signalCnt`, which is shown in the alert.
                        // The same type is kept so that a retry repeats the user's original
                        // choice.
                        dataRefreshAlert(type, bean.signalCnt.toString(), spannableAlert)
                    } else {
                        ToastUtil.show(returnModel.message)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                ToastUtil.show(strErrMsg ?: errCode.toString())
            }
        })
    }

    /**
     * The dialog's `type` argument is ignored: type 2 (close without refunding the margin) is
     * always sent. `isSecondConfirm` is true only when `signalCnt` is above zero; 3 gives true,
     * and null or 0 gives false.
     */
    fun unsubscribeIng(bean: NiuSignalSubscribeAccountBean) {
        val dialog = NiuSignalUnsubscribeIngDialog(BLActivityUtils.getTopActivity(), bean) { type ->
            unSubscribeAccount(2, (bean.signalCnt ?: 0) > 0)
        }
        dialog.show()
    }

    fun unsubscribeSelect(bean: NiuSignalSubscribeAccountBean) {
        // A callback type of 0 maps to request type 3 (terminate, no refund), and any other value
        // maps to 1 (refund and close). The dialog's `spannableAlert` is forwarded so that a
        // BF02002 retry alert can reuse it.
        val dialog = NiuSignalUnsubscribeSelectDialog(BLActivityUtils.getTopActivity(), bean) { type, spannableAlert ->
            if(type == 0){
                //终止，不退款
                unSubscribeAccount(3, (bean.signalCnt ?: 0) > 0, spannableAlert)
            }else{
                unSubscribeAccount(1, (bean.signalCnt ?: 0) > 0, spannableAlert)
            }
        }
        dialog.show()
    }

    /**
     * The negative button resends the same type with `isSecondConfirm` true, and the positive
     * "think again" button only closes the alert. The reason text includes `count`, which is the
     * server's `signalCnt`.
     */
    fun dataRefreshAlert(type: Int, count: String, spannableAlert: SpannableString?) {
        if (spannableAlert != null) {
            // The text is copied into a new builder so the caller's `SpannableString` stays
            // unchanged. Because the retry passes the original on, each later BF02002 alert shows
            // the original text plus a single reason line, not stacked lines.
            val builder = SpannableStringBuilder(spannableAlert)

            val msg = "\n" + BLResUtils.getString(R.string.unsubscribe_refund_fail_reason, count)
            builder.append(msg)

            BlsAlertDialog(
                BLActivityUtils.getTopActivity(), 2
            ).builder().setTitle(BLResUtils.getString(R.string.unsubscribe_data_updated))
                .setMsgCharSequence(builder)
                .setNegativeButton(BLResUtils.getString(R.string.fx_niu_subscribe_confirm_cancel)) {
                    unSubscribeAccount(type, isSecondConfirm = true, spannableAlert)
                }.setPositiveButton(BLResUtils.getString(R.string.fxchat_niu_think_again)) {
                }.show()
        } else {
            // Without a dialog-supplied message, the alert shows only the reason text, and the
            // retry carries no `spannableAlert`.
            BlsAlertDialog(
                BLActivityUtils.getTopActivity(), 2
            ).builder().setTitle(BLResUtils.getString(R.string.unsubscribe_data_updated))
                .setMsg(BLResUtils.getString(R.string.unsubscribe_refund_fail_reason, count))
                .setNegativeButton(BLResUtils.getString(R.string.fx_niu_subscribe_confirm_cancel)) {
                    unSubscribeAccount(type, isSecondConfirm = true)
                }.setPositiveButton(BLResUtils.getString(R.string.fxchat_niu_think_again)) {
                }.show()
        }

    }

    fun unsubscribeSuccess(amount: String) {
        // Flutter and EventBus are notified before the source check, so both success paths
        // broadcast the unsubscribe.
        BlsFlutter.getFlutterBoostBinding().apiChannel.niuAccountSubscribeChange("0")
        // 广播解除订阅
        EventBusUtil.post(AccountSubscribeChangeEvent(0))
        // Source "1" flows end with a toast, and the amount is not shown.
        if (unsubscribeBean.subPermissionUpdateSource == "1") {
            ToastUtil.show(BLResUtils.getString(R.string.fxchat_mine_cancellation_revoke_success_tip))
            return
        }

        val dialog = NiuSignalUnsubscribeSuccessDialog(
            BLActivityUtils.getTopActivity(),
            amount
        )
        dialog.show()
    }

}
