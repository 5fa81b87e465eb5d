/*
 * Handles the reply to the first column-detail request, which v2pGetNewsColumnDetail sends without
 * a cursor, and feeds it to the view and to the presenter's paging state. onSuccess parses
 * bodyMessage into a TopicNewsColumnDetailBean through GetNewsColumnDetailTypeToken. Subcode
 * "1000000" passes the bean to p2vGetNewsColumnDetailSuccess and then moves the timestamp cursor
 * to the last item's pubTime. "1003C03" goes to p2vGetNewsColumnDetailNoSupport, and other
 * subcodes go to p2vGetNewsColumnDetailError with false. A null parse with a nonzero code, caught
 * exceptions and onError call pRestorePageIndex before reporting.
 */
package com.evretra.bls.news.columndetails.base

import android.util.Log
import com.evretra.bls.news.columndetails.TopicNewsColumnDetailBean
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLCollectionUtils
import com.galvenia.common.utils.BLResUtils
import java.io.StringReader

class GetNewsColumnDetailCallBack(
    private val basePresenter: ImpBasePresenter,
    private val columnPresenter: BaseColumnDetailsPresenter,
    owner: BaseColumnDetailsPresenter
) : CallBack {
    /**
     * Reflectively creates a T with its no-argument constructor, logging the class name and
     * throwing if that fails.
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
        // Replies after the view detaches are dropped before parsing, leaving timestamp, lastNews
        // and the page index as they were.
        if (false == this.basePresenter.isAttach) {
            android.util.Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }

        val bodyMessage = returnModel.bodyMessage
        LogUtil.i("doSafeApiCallBack","returnModel: " + BLJsonUtils.toJson(returnModel))
        try {

            // 1.泛型为 String 时直接使用 bodyMessage
            if (TopicNewsColumnDetailBean::class.java == String::class.java) {
                val desObj = bodyMessage as TopicNewsColumnDetailBean
                val subCode = returnModel.subCode
                val message = returnModel.message
                if ("1000000" == subCode) {

                    columnPresenter.view.p2vGetNewsColumnDetailSuccess(desObj)

                    val dataList = desObj.refNewsModelPageModel.pageDatas
                    if (BLCollectionUtils.isNotEmpty(dataList)) {
                        columnPresenter.timestamp = dataList[dataList.size - 1].pubTime
                    }

                } else if ("1003C03" == subCode) {
                    columnPresenter.view.p2vGetNewsColumnDetailNoSupport(message)
                } else {
                    columnPresenter.view.p2vGetNewsColumnDetailError(false, message)
                }
                return
            }


            val returnType = GetNewsColumnDetailTypeToken().type
            // A null bodyMessage or a null Gson result leads to branch 2. JSON that Gson cannot
            // map to TopicNewsColumnDetailBean throws and ends in the catch.
            val desObj = bodyMessage?.let { BvGsonParse.GSON.fromJson<TopicNewsColumnDetailBean>(StringReader(it), returnType) }

            // 2.解析结果为空：code 为 0 时用无参构造创建对象，否则按服务器错误处理
            if (desObj == null) {
                // With code 0, createT builds the bean from TopicNewsColumnDetailBean's
                // no-argument constructor. If that constructor is missing, createT throws and the
                // catch below reports the text.
                if (returnModel.code == 0) {
                    val desObj2 = createT(TopicNewsColumnDetailBean::class.java)
                    val subCode = returnModel.subCode
                    val message = returnModel.message
                    if ("1000000" == subCode) {
                        columnPresenter.view.p2vGetNewsColumnDetailSuccess(desObj2)

                        val dataList = desObj2.refNewsModelPageModel.pageDatas
                        if (BLCollectionUtils.isNotEmpty(dataList)) {
                            columnPresenter.timestamp = dataList[dataList.size - 1].pubTime
                        }

                    } else if ("1003C03" == subCode) {
                        columnPresenter.view.p2vGetNewsColumnDetailNoSupport(message)
                    } else {
                        columnPresenter.view.p2vGetNewsColumnDetailError(false, message)
                    }
                } else {
                    val msg = BLResUtils.getString(R.string.commonlib_server_err)
                    // For this first load the index is normally 1, so max keeps it at 1.
                    columnPresenter.pRestorePageIndex()
                    // true marks this as a server error, unlike the subcode error paths, which
                    // pass false.
                    columnPresenter.view.p2vGetNewsColumnDetailError(true, msg)
                }
                return
            }

            // 3.正常的数据类
            val subCode = returnModel.subCode
            val message = returnModel.message
            if ("1000000" == subCode) {
                // The view gets the bean before the cursor moves.
                columnPresenter.view.p2vGetNewsColumnDetailSuccess(desObj)

                val dataList = desObj.refNewsModelPageModel.pageDatas
                if (BLCollectionUtils.isNotEmpty(dataList)) {
                    // The cursor becomes the last item's pubTime. For example, pubTimes [300, 200,
                    // 200] set timestamp to 200. With an empty list, timestamp keeps its old
                    // value.
                    columnPresenter.timestamp = dataList[dataList.size - 1].pubTime
                    // Items at the new cursor go into lastNews; in the example above that is the
                    // last two. LoadMoreCallBack can then drop them if the next page returns them
                    // again.
                    columnPresenter.pKeepNewsAtCursor(dataList)
                }

            } else if ("1003C03" == subCode) {
                columnPresenter.view.p2vGetNewsColumnDetailNoSupport(message)
            } else {
                columnPresenter.view.p2vGetNewsColumnDetailError(false, message)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            val errorMsg = throwable.toString()
            // Also catches exceptions from the view calls; the index is rolled back and the view
            // gets false with the exception text.
            columnPresenter.pRestorePageIndex()
            columnPresenter.view.p2vGetNewsColumnDetailError(false, errorMsg)
        }
    }

    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
        if (false == this.basePresenter.isAttach) {
            android.util.Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        // isServerError and strErrMsg reach the view unchanged, after the page index is rolled
        // back.
        columnPresenter.pRestorePageIndex()
        columnPresenter.view.p2vGetNewsColumnDetailError(isServerError, strErrMsg)
    }

    override fun onCompleted() {
        if (false == this.basePresenter.isAttach) {
            android.util.Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
            return
        }
    }
}
