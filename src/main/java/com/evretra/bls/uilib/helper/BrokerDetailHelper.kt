/*
 * Holds the broker list shown on screen and builds or opens broker web links. setBrokerList
 * reorders and trims incoming brokers and publishes them through brokerList, so observers only
 * ever see at most five entries with the FASTBULL broker last. openAuthLink either opens the given
 * link directly or first asks the server for a state value and appends it before opening the web
 * page. addBrokerParam decorates URLs for the BM broker only and leaves every other URL unchanged.
 */
package com.evretra.bls.uilib.helper

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.account.OpenAccountBrokerType
import com.evretra.bls.uilib.entity.SdkBrokerStateBean
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

object BrokerDetailHelper {

    /**
     * Mutable backing store for brokerList; it is assigned with value, so setBrokerList must run
     * on the main thread.
     */
    private val _brokerList = MutableLiveData<List<SdkBrokerDetailInfoBean>>()
    val brokerList: LiveData<List<SdkBrokerDetailInfoBean>> = _brokerList


    /**
     * 设置规则：
     * 1.如果总数小于等于5，则直接全部显示，如果有 brokerId 为 1 的经纪商则放到数组末位
     * 2.如果总数大于5，则只显示5家，其中必须包含该经纪商，且放在末位
     */
    fun setBrokerList(list: List<SdkBrokerDetailInfoBean>) {
        val mList = list.toMutableList()
        //是否含有指定经纪商
        val starBr = mList.find { it.brokerId == OpenAccountBrokerType.BROKER_ID_FASTBULL }
        // This renames the bean object shared with the caller's list, not a copy, so the caller
        // sees the new name as well.
        if (ProductFlavorsManager.isFBCJ() && starBr != null) {
            starBr.name = getString(R.string.app_name)
        }
        // Identity comparison removes only that exact bean, which is then appended, e.g. [S,A,B]
        // becomes [A,B,S].
        if (mList.size <= 5) {//直接显示所有，指定经纪商在最后
            _brokerList.value = if (starBr != null) {
                mList.filter { it !== starBr } + starBr
            } else {
                mList
            }
        } else {//只显示五家，指定经纪商在最后
            // With seven items and the broker at index 6, the result is the first four plus it; at
            // index 2, the first five without it (four items) plus it. Either way five entries.
            val mutableBrokList = if (starBr == null) {
                mList.take(5)
            } else if (!mList.take(5)
                    .contains(starBr)
            )//不在前5，则取前4再加上该经纪商
                (mList.take(4) + starBr)
            else {//在前5，则去掉它后取前4，再加上它
                (mList.take(5).filter { it !== starBr }.take(4)) + starBr
            }
            _brokerList.value = mutableBrokList as MutableList<SdkBrokerDetailInfoBean>
        }
    }

    /**
     * Only a BM broker with a non-empty link skips the server round trip; every other case,
     * including a null brokerId, requests a state first.
     */
    fun openAuthLink(brokerId: Long?, authorizedLink: String?) {
        if (brokerId == null || brokerId != OpenAccountBrokerType.BROKER_ID_BM || TextUtils.isEmpty(
                authorizedLink
            )
        ) {
            val param = HttpRequestParam(
                CurLocales.instance().API.brokerSdkApi.getState,
                1
            )
            // A null brokerId is still sent in the JSON body.
            val params = mapOf("brokerId" to brokerId)
            param.addBody(params.toJson())
            RequestUtil.httpRequest(param, object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (returnModel.isSubCodeSuccess) {
                        val bean =
                            BLJsonUtils.fromJson(
                                returnModel.bodyMessage,
                                SdkBrokerStateBean::class.java
                            )
                        // Nothing is opened unless both the returned state and the link are
                        // non-empty, and onError opens nothing either.
                        if (!TextUtils.isEmpty(bean.state) && !TextUtils.isEmpty(authorizedLink)) {
                            val uriBuilder = Uri.parse(authorizedLink!!).buildUpon()
                            uriBuilder.appendQueryParameter("state", bean.state)
                            PageJumpUtil.startCommonWeb(
                                uriBuilder.build().toString(),
                                true,
                                false,
                                true
                            )
                        }
                    }
                }

                override fun onError(
                    isServerError: Boolean,
                    errCode: Int,
                    strErrMsg: String?,
                ) {

                }
            })
        } else {
            // Here authorizedLink is known to be non-empty, so it is opened as given, without a
            // state parameter.
            PageJumpUtil.startCommonWeb(
                authorizedLink,
                true,
                false,
                true
            )
        }
    }

    /**
     * 为指定经纪商的链接添加参数
     * @param url 跳转的原链接
     * @param sdkBean 经纪商的信息
     * @param jumpOut 是否是本次账号切换的动作
     * @param fromAccountId 账号的sdkId，不为空时添加到链接
     */
    fun addBrokerParam(
        url: String?,
        sdkBean: SdkBrokerDetailInfoBean?,
        jumpOut: Boolean = false,
        fromAccountId: Long? = null
    ): String {
        // Null, empty or whitespace-only URLs produce an empty string rather than null.
        if (url.isNullOrBlank()) {
            return ""
        }
        var newUrl: String = url
        // A null bean or a non-BM broker returns the original URL untouched.
        sdkBean?.let {
            // 仅对 brokerId 为 2 的经纪商添加参数
            if (sdkBean.brokerId == OpenAccountBrokerType.BROKER_ID_BM) {
                val uriBuilder = Uri.parse(newUrl).buildUpon()
                uriBuilder.appendQueryParameter("userId", sdkBean.beeMarketsUserId.toString())
                uriBuilder.appendQueryParameter("loginMethod", "1")
                // 添加token参数
                uriBuilder.appendQueryParameter("token", sdkBean.bmToken.toString())
                // 添加isDark参数
                uriBuilder.appendQueryParameter("isDark", ThemeHelper.getH5ThemeMode().toString())
                // 添加platform参数
                uriBuilder.appendQueryParameter("platform", "1")
                // 添加isApp参数
                if (!jumpOut) {
                    // isApp is left out when jumpOut is true, which marks an account-switching
                    // jump.
                    uriBuilder.appendQueryParameter("isApp", "1")
                }
                // 添加fromAccountId参数
                if (fromAccountId != null) {
                    uriBuilder.appendQueryParameter("fromAccountId", fromAccountId.toString())
                }

                newUrl = uriBuilder.build().toString()
            }
        }
        return newUrl
    }

}
