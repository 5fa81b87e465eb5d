/*
 * Turns the server reply to an add-collect request from BaseColumnDetailsPresenter.v2pAddCollect
 * into calls on columnPresenter.view. Each callback first checks basePresenter.isAttach and, once
 * the view has detached, only logs and returns. onSuccess logs the whole ReturnModel, parses
 * bodyMessage with Gson through AddCollectTypeToken, and then routes on code and subCode. Subcode
 * "1000000" sends p2vCancelCollection a CollectionOptionEvent built from newsId and true; any
 * other outcome hides the loading indicator and shows a message. Anything thrown while parsing or
 * calling the view is caught and shown as text.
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

class AddCollectCallBack(
    private val basePresenter: ImpBasePresenter,
    private val columnPresenter: BaseColumnDetailsPresenter,
    private val newsId: String,
    owner: BaseColumnDetailsPresenter
) : CallBack {
    /**
     * Creates a T by reflection through its no-argument constructor. On failure it prints the
     * stack trace, logs the class name, and throws a plain Exception saying T needs a no-argument
     * constructor.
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
        // The presenter passes itself as both basePresenter and columnPresenter. A reply that
        // arrives after the view detaches therefore makes no view calls.
        if (false == this.basePresenter.isAttach) {
            android.util.Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }

        val bodyMessage = returnModel.bodyMessage
        // This runs before the try, so an exception from BLJsonUtils.toJson is not handled by the
        // catch below.
        LogUtil.i("doSafeApiCallBack","returnModel: " + BLJsonUtils.toJson(returnModel))
        try {

            // 1.泛型为 String 时直接使用 bodyMessage
            if (String::class.java == Any::class.java) {
                val desObj = bodyMessage as Any
                val subCode = returnModel.subCode
                val message = returnModel.message
                if ("1000000" == subCode) {
                    columnPresenter.view.p2vCancelCollection(CollectionOptionEvent(newsId, true))
                } else {
                    columnPresenter.view.p2vHideLoading()
                    columnPresenter.view.p2vShowMessage(message)
                }
                return
            }


            val returnType = AddCollectTypeToken().type
            // A null bodyMessage skips Gson and yields null. Otherwise Gson reads it as Any, so
            // any JSON shape parses, and only whether the result is null picks the branch below.
            val desObj = bodyMessage?.let { BvGsonParse.GSON.fromJson<Any>(StringReader(it), returnType) }

            // 2.解析结果为空：code 为 0 时用无参构造创建对象，否则按服务器错误处理
            if (desObj == null) {
                // With code 0 the reply still routes on subCode; any other code shows the
                // commonlib_server_err string instead of the server's message.
                if (returnModel.code == 0) {
                    createT(Any::class.java)
                    val subCode = returnModel.subCode
                    val message = returnModel.message
                    if ("1000000" == subCode) {
                        columnPresenter.view.p2vCancelCollection(CollectionOptionEvent(newsId, true))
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
            // The "1000000" path makes only the p2vCancelCollection call; p2vHideLoading is called
            // on the other path.
            if ("1000000" == subCode) {
                columnPresenter.view.p2vCancelCollection(CollectionOptionEvent(newsId, true))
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
        // strErrMsg is shown exactly as the network layer passed it.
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
