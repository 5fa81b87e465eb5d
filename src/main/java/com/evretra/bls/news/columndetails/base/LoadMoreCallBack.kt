/*
 * Handles the reply to a load-more request, which v2pLoadMore sends with the presenter's timestamp
 * cursor after raising currentPageIndex. A successful page is rebuilt into the presenter's
 * validNews list and handed to p2vGetNewsColumnListMoreSuccess. Items the server returns again at
 * the cursor time, already seen on the previous page and held in lastNews, are left out. The
 * cursor and lastNews then move to the new page's last pubTime, so the next request continues from
 * there. A nonzero code with nothing parsed, a caught exception and onError also roll the page
 * index back with pRestorePageIndex.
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

class LoadMoreCallBack(
    private val basePresenter: ImpBasePresenter,
    private val columnPresenter: BaseColumnDetailsPresenter,
    owner: BaseColumnDetailsPresenter
) : CallBack {
    /**
     * Creates a T through its no-argument constructor by reflection and throws a plain Exception,
     * after logging the class name, if that fails.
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
        // A reply after the view detaches is dropped here, so validNews, lastNews and timestamp
        // keep their previous contents.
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

                    val word = desObj.refNewsModelPageModel.pageDatas

                    // Step1: 1.清除上一次的数据
                    columnPresenter.validNews.clear()
                    columnPresenter.lastNews.clear()

                    if (BLCollectionUtils.isNotEmpty(desObj.refNewsModelPageModel.pageDatas)) {

                        // Step2: 2.抽取上一次返回的append列表
                        word.filter { it.pubTime == columnPresenter.timestamp }.forEach { columnPresenter.lastNews.add(it) }

                        // Step3: 3.获取上一次时间戳
                        columnPresenter.timestamp = word[word.size - 1].pubTime

                        if (columnPresenter.currentPageIndex == 1) {
                            columnPresenter.validNews.addAll(word)
                        } else {
                            // Step4: 当加载更多时候，过滤append属性
                            word.forEach { data ->
                                if (data.pubTime == columnPresenter.timestamp) {
                                    var contains = false
                                    columnPresenter.lastNews.forEach { temp ->
                                        if (data.newsId == temp.newsId) {
                                            contains = true
                                        }
                                    }
                                    if (!contains) {
                                        columnPresenter.validNews.add(data)
                                    }
                                } else {
                                    columnPresenter.validNews.add(data)
                                }
                            }
                        }
                    }
                    columnPresenter.view.p2vGetNewsColumnListMoreSuccess(columnPresenter.validNews)
                } else if ("1003C03" == subCode) {
                    columnPresenter.view.p2vGetNewsColumnDetailNoSupport(message)
                } else {
                    columnPresenter.view.p2vGetNewsColumnDetailError(false, message)
                }
                return
            }


            val returnType = LoadMoreTypeToken().type
            // A null bodyMessage or a null Gson result leads to branch 2; JSON that does not fit
            // TopicNewsColumnDetailBean throws into the catch.
            val desObj = bodyMessage?.let { BvGsonParse.GSON.fromJson<TopicNewsColumnDetailBean>(StringReader(it), returnType) }

            // 2.解析结果为空：code 为 0 时用无参构造创建对象，否则按服务器错误处理
            if (desObj == null) {
                // With code 0 the page comes from createT's no-argument bean. If building it
                // fails, the catch below restores the index and shows the exception text.
                if (returnModel.code == 0) {
                    val desObj2 = createT(TopicNewsColumnDetailBean::class.java)
                    val subCode = returnModel.subCode
                    val message = returnModel.message
                    if ("1000000" == subCode) {
                        val word = desObj2.refNewsModelPageModel.pageDatas

                        // Step1: 1.清除上一次的数据
                        columnPresenter.validNews.clear()
                        columnPresenter.lastNews.clear()

                        if (BLCollectionUtils.isNotEmpty(desObj2.refNewsModelPageModel.pageDatas)) {

                            // Step2: 2.抽取上一次返回的append列表
                            word.filter { it.pubTime == columnPresenter.timestamp }.forEach { columnPresenter.lastNews.add(it) }

                            // Step3: 3.获取上一次时间戳
                            columnPresenter.timestamp = word[word.size - 1].pubTime

                            if (columnPresenter.currentPageIndex == 1) {
                                columnPresenter.validNews.addAll(word)
                            } else {
                                // Step4: 当加载更多时候，过滤append属性
                                word.forEach { data ->
                                    if (data.pubTime == columnPresenter.timestamp) {
                                        var contains = false
                                        columnPresenter.lastNews.forEach { temp ->
                                            if (data.newsId == temp.newsId) {
                                                contains = true
                                            }
                                        }
                                        if (!contains) {
                                            columnPresenter.validNews.add(data)
                                        }
                                    } else {
                                        columnPresenter.validNews.add(data)
                                    }
                                }
                            }
                        }
                        columnPresenter.view.p2vGetNewsColumnListMoreSuccess(columnPresenter.validNews)
                    } else if ("1003C03" == subCode) {
                        columnPresenter.view.p2vGetNewsColumnDetailNoSupport(message)
                    } else {
                        columnPresenter.view.p2vGetNewsColumnDetailError(false, message)
                    }
                } else {
                    val msg = BLResUtils.getString(R.string.commonlib_server_err)
                    // Rolls back the increment from v2pLoadMore; for example, index 3 becomes 2
                    // before the error view call.
                    columnPresenter.pRestorePageIndex()
                    columnPresenter.view.p2vGetNewsColumnDetailError(true, msg)
                }
                return
            }

            // 3.正常的数据类
            val subCode = returnModel.subCode
            val message = returnModel.message
            if ("1000000" == subCode) {
                // word is indexed only inside the emptiness check below, so an empty page never
                // reaches word[word.size - 1].
                val word = desObj.refNewsModelPageModel.pageDatas

                // Step1: 1.清除上一次的数据
                // validNews is rebuilt for every response. With an empty page, validNews stays
                // empty and the view is still called.
                columnPresenter.validNews.clear()

                // For an empty page, the cursor and lastNews are unchanged and no filtering
                // happens. Otherwise the cursor sent with this request is kept, because Step4
                // compares the items at that time with lastNews, the previous page's items there.
                if (BLCollectionUtils.isNotEmpty(desObj.refNewsModelPageModel.pageDatas)) {

                    // Step2: the cursor this page was asked with
                    val lastTimestamp = columnPresenter.timestamp

                    // Step3: 3.获取上一次时间戳
                    columnPresenter.timestamp = word[word.size - 1].pubTime

                    // Page 1 takes the whole list unfiltered.
                    if (columnPresenter.currentPageIndex == 1) {
                        // v2pLoadMore raises the index before sending, so it is 1 here when
                        // something, such as v2pRefresh, has reset it since the request.
                        columnPresenter.validNews.addAll(word)
                    } else {
                        // Step4: 当加载更多时候，过滤append属性
                        word.forEach { data ->
                            if (data.pubTime == lastTimestamp) {
                                // An item is dropped only if its pubTime equals the cursor sent
                                // and its newsId is in lastNews. Example: the previous page ended
                                // with [a@100], so the cursor is 100 and lastNews is [a]; of the
                                // page [a@100, b@100, c@80], a is dropped, b and c are kept.
                                var contains = false
                                // Linear scan with no early exit. One matching newsId is enough,
                                // and with lastNews empty every item at the cursor is kept.
                                columnPresenter.lastNews.forEach { temp ->
                                    if (data.newsId == temp.newsId) {
                                        contains = true
                                    }
                                }
                                if (!contains) {
                                    columnPresenter.validNews.add(data)
                                }
                            } else {
                                // Items whose pubTime differs from the cursor sent are added
                                // whatever lastNews holds.
                                columnPresenter.validNews.add(data)
                            }
                        }
                    }
                    // Runs after the cursor moved, so lastNews now holds this page's items at its
                    // last pubTime for the next load-more. Continuing the example above, the page
                    // [a@100, b@100, c@80] sets timestamp to 80 and lastNews to [c].
                    columnPresenter.pKeepNewsAtCursor(word)
                }
                // Called for every "1000000" reply, even an empty page. The list passed is the
                // presenter's validNews object, which the next load-more reply clears and refills
                // in place.
                columnPresenter.view.p2vGetNewsColumnListMoreSuccess(columnPresenter.validNews)
            } else if ("1003C03" == subCode) {
                // The no-support and error subcode paths leave the page index, cursor and lastNews
                // as they are.
                columnPresenter.view.p2vGetNewsColumnDetailNoSupport(message)
            } else {
                columnPresenter.view.p2vGetNewsColumnDetailError(false, message)
            }
        } catch (throwable: Throwable) {
            // Also catches exceptions thrown by the view calls. The index goes back one step,
            // never below 1, and the view gets false with the Throwable's toString.
            throwable.printStackTrace()
            val errorMsg = throwable.toString()
            columnPresenter.pRestorePageIndex()
            columnPresenter.view.p2vGetNewsColumnDetailError(false, errorMsg)
        }
    }

    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
        if (false == this.basePresenter.isAttach) {
            android.util.Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        // Rolls back the page raised by v2pLoadMore. For example, a failed request for page 2
        // leaves the index at 1, so v2pIsRefresh reports true again.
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
