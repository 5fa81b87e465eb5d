/*
 * Handles the response to a translation request for one VipPloyDetailAskBean, updating that bean
 * and then asking the presenter's view to redraw it. onSuccess parses bodyMessage into a list of
 * TranslationBean. On subCode "1000000" it appends each translateContent to the bean's
 * translateList and passes the bean to p2vToggleTranslateText. Failures show a translation-failed
 * toast and set isShowTranslation to true before the same view call. The exception is a parsed
 * response with a different subCode, which only shows the toast. Once the presenter is detached,
 * every callback only logs.
 */
package com.evretra.bls.vip.vipmain_ploy_ask

import android.util.Log
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.vip.R
import com.evretra.bls.vip.vipmain_ploy_ask.entity.TranslationBean
import com.evretra.bls.vip.vipmain_ploy_ask.entity.VipPloyDetailAskBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLStringUtils
import java.io.StringReader

class TranslateMessageListCallback: CallBack {

    private val basePresenter: ImpBasePresenter
    /**
     * The constructor sets both data and toggleData to the same bean. Translations added on
     * success and the isShowTranslation flag set on failure therefore land on one object.
     */
    private val data: VipPloyDetailAskBean
    private val owner: VipPloyDetailAskPresenter
    private val toggleData: VipPloyDetailAskBean

    constructor(presenter: VipPloyDetailAskPresenter, data: VipPloyDetailAskBean) {
        this.basePresenter = presenter
        this.owner = presenter
        this.data = data
        this.toggleData = data
    }

    /**
     * At most one view call is made per attached success. The caller's bean is changed in place
     * before that call.
     */
    override fun onSuccess(returnModel: ReturnModel) {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }

        val bodyMessage = returnModel.bodyMessage

        LogUtil.i("doSafeApiCallBack", "returnModel: " + BLJsonUtils.toJson(returnModel))
        try {
            var ash: List<TranslationBean>? = null
            val message: String?
            val code: String
            if (List::class.java as Class<*> == String::class.java) {
                ash = bodyMessage as List<TranslationBean>
                code = returnModel.subCode
                message = returnModel.message
                if (code == "1000000") {
                    if (data.translateList.isNullOrEmpty()) {
                        data.translateList = ArrayList()
                    }
                    for (bean in ash) {
                        (data.translateList as MutableCollection<String?>).add(bean.translateContent)
                    }
                    owner.view.p2vToggleTranslateText(data)
                    return
                }

            } else {
                val type = TranslateMessageListTypeToken().type
                // Gson uses the TypeToken's full type, so the list elements become TranslationBean
                // objects.
                ash = if (bodyMessage == null) null else BvGsonParse.GSON.fromJson<List<TranslationBean>>(StringReader(bodyMessage), type)

                if (ash != null) {
                    code = returnModel.subCode
                    message = returnModel.message
                    if (code == "1000000") {
                        // A null or empty translateList is replaced by a fresh ArrayList. A
                        // non-empty list is kept, and the new texts are appended after its
                        // existing entries.
                        if (data.translateList.isNullOrEmpty()) {
                            data.translateList = ArrayList()
                        }
                        // Example: two beans with translateContent "a" and "b" add two entries. A
                        // null translateContent is added as null.
                        for (bean in ash) {
                            (data.translateList as MutableCollection<String?>).add(bean.translateContent)
                        }
                        owner.view.p2vToggleTranslateText(data)
                        return
                    }
                } else {
                    // A null body with a nonzero code counts as a failed translation: the toast is
                    // shown, isShowTranslation is forced to true and the bean is redrawn.
                    if (returnModel.code != 0) {
                        ToastUtil.show(BLStringUtils.getString(R.string.vip_strategy_translate_fail))
                        if (!toggleData.isShowTranslation) {
                            toggleData.isShowTranslation = true
                        }
                        owner.view.p2vToggleTranslateText(toggleData)
                        return
                    }
                    // A null body with code 0 is treated as an empty result. A success subCode
                    // then leaves a null or empty translateList as an empty ArrayList and still
                    // redraws.
                    ash = ArrayList<TranslationBean>()
                    code = returnModel.subCode
                    message = returnModel.message
                    if (code == "1000000") {
                        if (data.translateList.isNullOrEmpty()) {
                            data.translateList = ArrayList()
                        }
                        for (bean in ash) {
                            (data.translateList as MutableCollection<String?>).add(bean.translateContent)
                        }
                        owner.view.p2vToggleTranslateText(data)
                        return
                    }
                }
            }
            // Parsed, but with a subCode other than "1000000": only the toast appears, and the
            // bean and view are left untouched.
            ToastUtil.show(BLStringUtils.getString(R.string.vip_strategy_translate_fail))
        } catch (e: Throwable) {
            // Parse errors and exceptions thrown while updating or redrawing are handled like a
            // nonzero code.
            e.printStackTrace()
            ToastUtil.show(BLStringUtils.getString(R.string.vip_strategy_translate_fail))
            if (!toggleData.isShowTranslation) {
                toggleData.isShowTranslation = true
            }
            owner.view.p2vToggleTranslateText(toggleData)
        }

    }

    /**
     * Network errors show the translation-failed toast, then get the same isShowTranslation reset
     * as the other failures.
     */
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        ToastUtil.show(BLStringUtils.getString(R.string.vip_strategy_translate_fail))
        if (!toggleData.isShowTranslation) {
            toggleData.isShowTranslation = true
        }
        owner.view.p2vToggleTranslateText(toggleData)
    }

    /**
     * Only logs when detached; completion sends nothing to the view.
     */
    override fun onCompleted() {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
        }
    }
}
