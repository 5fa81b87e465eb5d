/*
 * Finishes a follow request sent by v2pFollowAuthor and clears the presenter's isPostSubscription
 * guard so another follow can be sent. Feedback goes only through ToastUtil, never through the
 * view interface. Subcode "1000000" just clears the flag, and other subcodes first toast the
 * server message. A null parse with a nonzero code toasts commonlib_server_err, and caught
 * exceptions and onError toast their text. Each path in onSuccess and onError that passes the
 * attach check ends by setting isPostSubscription to false.
 */
package com.evretra.bls.news.columndetails.base

import android.util.Log
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import java.io.StringReader

class FollowAuthorCallBack(
    private val basePresenter: ImpBasePresenter,
    private val columnPresenter: BaseColumnDetailsPresenter,
    owner: BaseColumnDetailsPresenter
) : CallBack {
    /**
     * Builds a T through its no-argument constructor by reflection; on failure it logs the class
     * name and throws.
     */
    private fun <T> createT(clazz: Class<T>): T {
        return try {
            clazz.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("doSafeApiCallBack", "createT fail: " + clazz.name)
            throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
        }
    }

    override fun onSuccess(returnModel: ReturnModel) {
        // A detached view makes the reply drop here, before parsing or any toast.
        if (false == this.basePresenter.isAttach) {
            android.util.Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }

        val bodyMessage = returnModel.bodyMessage
        LogUtil.i("doSafeApiCallBack","returnModel: " + BLJsonUtils.toJson(returnModel))
        try {

            // 1.泛型为 String 时直接使用 bodyMessage
            if (String::class.java == Any::class.java) {
                val desObj = bodyMessage as Any
                val subCode = returnModel.subCode
                val message = returnModel.message
                if ("1000000" == subCode) {
                    columnPresenter.isPostSubscription = false
                } else {
                    ToastUtil.show(message)
                    columnPresenter.isPostSubscription = false
                }
                return
            }


            val returnType = FollowAuthorTypeToken().type
            // A null bodyMessage yields null without Gson; otherwise only whether the parsed Any
            // is null picks the branch.
            val desObj = bodyMessage?.let { BvGsonParse.GSON.fromJson<Any>(StringReader(it), returnType) }

            // 2.解析结果为空：code 为 0 时用无参构造创建对象，否则按服务器错误处理
            if (desObj == null) {
                // With code 0 the reply routes on subCode; other codes show the generic server
                // error string.
                if (returnModel.code == 0) {
                    createT(Any::class.java)
                    val subCode = returnModel.subCode
                    val message = returnModel.message
                    if ("1000000" == subCode) {
                        columnPresenter.isPostSubscription = false
                    } else {
                        ToastUtil.show(message)
                        columnPresenter.isPostSubscription = false
                    }
                } else {
                    ToastUtil.show(BLResUtils.getString(R.string.commonlib_server_err))
                    columnPresenter.isPostSubscription = false
                }
                return
            }

            // 3.正常的数据类
            val subCode = returnModel.subCode
            val message = returnModel.message
            // No toast on "1000000"; the only effect is releasing the guard set in
            // v2pFollowAuthor.
            if ("1000000" == subCode) {
                columnPresenter.isPostSubscription = false
            } else {
                ToastUtil.show(message)
                columnPresenter.isPostSubscription = false
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            val errorMsg = throwable.toString()
            ToastUtil.show(errorMsg)
            columnPresenter.isPostSubscription = false
        }
    }

    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
        if (false == this.basePresenter.isAttach) {
            android.util.Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        // The message is toasted before the guard is released, so a new follow can be sent after
        // any reported error.
        ToastUtil.show(strErrMsg)
        columnPresenter.isPostSubscription = false
    }

    override fun onCompleted() {
        if (false == this.basePresenter.isAttach) {
            android.util.Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
            return
        }
    }
}
