/*
 * Handles the server reply to a cancel-collect request from v2pAddCollect with isCollect false,
 * mirroring the add flow. A detached view makes every callback log and return. onSuccess parses
 * bodyMessage through CancelCollectTypeToken and, on subcode "1000000", sends p2vCancelCollection
 * a CollectionOptionEvent carrying newsId and false. Other outcomes hide the loading indicator and
 * show the server message, the commonlib_server_err string, or an exception's text.
 */
package com.evretra.bls.news.columndetails.base

import android.util.Log
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.utils.push.event.CollectionOptionEvent
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import java.io.StringReader

class CancelCollectCallBack(
    private val basePresenter: ImpBasePresenter,
    private val columnPresenter: BaseColumnDetailsPresenter,
    private val newsId: String,
    owner: BaseColumnDetailsPresenter
) : CallBack {
    /**
     * Reflective construction through the no-argument constructor; on failure it throws an
     * Exception after logging the class name.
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
        // A reply after the view detaches is dropped before parsing, so no view method runs.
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
                    columnPresenter.view.p2vCancelCollection(CollectionOptionEvent(newsId, false))
                } else {
                    columnPresenter.view.p2vHideLoading()
                    columnPresenter.view.p2vShowMessage(message)
                }
                return
            }


            val returnType = CancelCollectTypeToken().type
            // A null bodyMessage gives null without calling Gson; otherwise the parsed Any matters
            // only for being null or not.
            val desObj = bodyMessage?.let { BvGsonParse.GSON.fromJson<Any>(StringReader(it), returnType) }

            // 2.解析结果为空：code 为 0 时用无参构造创建对象，否则按服务器错误处理
            if (desObj == null) {
                // Code 0 still routes on subCode, while any other code replaces the server message
                // with commonlib_server_err.
                if (returnModel.code == 0) {
                    createT(Any::class.java)
                    val subCode = returnModel.subCode
                    val message = returnModel.message
                    if ("1000000" == subCode) {
                        columnPresenter.view.p2vCancelCollection(CollectionOptionEvent(newsId, false))
                    } else {
                        columnPresenter.view.p2vHideLoading()
                        columnPresenter.view.p2vShowMessage(message)
                    }
                } else {
                    val msg = BLResUtils.getString(R.string.commonlib_server_err)
                    columnPresenter.view.p2vHideLoading()
                    columnPresenter.view.p2vShowMessage(msg)
                }
                return
            }

            // 3.正常的数据类
            val subCode = returnModel.subCode
            val message = returnModel.message
            // Same event type as the add flow; only the false flag differs.
            if ("1000000" == subCode) {
                columnPresenter.view.p2vCancelCollection(CollectionOptionEvent(newsId, false))
            } else {
                columnPresenter.view.p2vHideLoading()
                columnPresenter.view.p2vShowMessage(message)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            val errorMsg = throwable.toString()
            columnPresenter.view.p2vHideLoading()
            columnPresenter.view.p2vShowMessage(errorMsg)
        }
    }

    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
        if (false == this.basePresenter.isAttach) {
            android.util.Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        // The loading indicator is hidden before the network layer's message is shown.
        columnPresenter.view.p2vHideLoading()
        columnPresenter.view.p2vShowMessage(strErrMsg)
    }

    override fun onCompleted() {
        if (false == this.basePresenter.isAttach) {
            android.util.Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
            return
        }
    }
}
