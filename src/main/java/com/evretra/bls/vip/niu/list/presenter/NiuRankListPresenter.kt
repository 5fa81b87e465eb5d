/*
 * Drives the ranking list: it loads paged data through the model, merges configured ads into the
 * first page and decides which menus and prompts the view shows. A single mutable `param` holds
 * the filter, period, sort order and page index, and every list request reads from it.
 * `v2pInitData` must run first, because it registers the login listener that `detachView` removes
 * and starts the ad collection. Login changes, setting results and refresh calls all funnel back
 * into `model.p2mGetData(param)`.
 */
package com.evretra.bls.vip.niu.list.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evretra.bls.uilib.ad.bean.AdInfo
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.chat.bean.FXUserInfo
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.guideview.NoviceGuideSpUtils
import com.evretra.bls.uilib.niu.bean.NiuSettingInfoBean
import com.evretra.bls.uilib.niu.bean.NiuUserRealAccountInfoBean
import com.evretra.bls.uilib.utils.getLifecycleScope
import com.evretra.bls.vip.niu.list.model.NiuRankAccountBean
import com.evretra.bls.vip.niu.list.model.NiuRankAccountStatisticsBean
import com.evretra.bls.vip.niu.list.model.NiuRankListBodyMessageBean
import com.evretra.bls.vip.niu.list.model.NiuRankListModel
import com.evretra.bls.vip.niu.list.model.NiuRankListParamBean
import com.galvenia.common.json.BLJsonUtils
import kotlinx.coroutines.launch

class NiuRankListPresenter(view: NiuRankListMVP.IView) :
    ImpBasePresenter2<NiuRankListMVP.IView>(view), NiuRankListMVP.IPresenter {
    /**
     * The model receives this presenter, so its results return through the `m2p` overrides below.
     */
    private val model: NiuRankListModel = NiuRankListModel(this)
    /**
     * This is shared by every list request; the page helpers move `pageIndex`, and each successful
     * response overwrites it.
     */
    var param = NiuRankListParamBean()
    /**
     * Becomes true after the first successful list load and gates the reload in
     * `m2pGetUserSettingInfoSuccess`.
     */
    private var isGetListData = false
    override fun detachView() {
        super.detachView()
        // Undoes the registration made in `v2pInitData`, so no login event reaches a detached
        // presenter.
        FXUserHelper.removeOnLoginStatusChangeListener(onFXUserLoginChange)
    }

    override fun v2pInitData() {
        FXUserHelper.addOnLoginStatusChangeListener(onFXUserLoginChange)
        model.p2mGetUserSettingInfo()

        // A logged-out user gets no list yet; the login listener loads it once status 2 arrives.
        if (FXUserHelper.isLogin) {
            v2pRefreshData()
        }
        (view as LifecycleOwner?)?.lifecycleScope?.launch {
            AdManager.adFlow.collect {
                view?.p2vRefreshAd(
                    AdManager.getAdStartWithId(
                        "400002",
                    )
                )
            }
        }
    }

    override fun v2pRefreshData() {
        // Restarting at page 1 makes the response take the full-replace branch in
        // `m2pGetDataSuccess`.
        param.pageIndex = 1
        model.p2mGetData(param)
        model.p2mGetAccountStatistics()
        // Account counts are fetched only while the guide flag is set; they drive the add-account
        // prompt.
        if (NoviceGuideSpUtils.getNiuRankListGuide())
            model.p2mGetUserRealAccountInfo()
    }

    override fun v2pGetData() {
        param.pageIndex = 1
        model.p2mGetData(param)
    }

    override fun v2pGetDataMore() {
        // The page is advanced before the request, and `m2pGetDataError` steps it back if the
        // request fails.
        param.pageIndex++
        model.p2mGetData(param)
    }

    /**
     * The new filter replaces everything except period and sort order. For example, if `paramsStr`
     * carries its own `orderBy`, the current value still wins.
     */
    override fun v2pSetParamsStr(paramsStr: String) {
        val period = param.period
        val orderBy = param.orderBy
        param = BLJsonUtils.fromJson(paramsStr, NiuRankListParamBean::class.java)
        param.period = period
        param.orderBy = orderBy
        param.pageIndex = 1
        model.p2mGetData(param)
    }

    override fun v2pGetUserRealAccountInfo() {
        model.p2mGetUserRealAccountInfo()
    }

    override fun m2pGetDataSuccess(data: NiuRankListBodyMessageBean) {
        isGetListData = true
        // A null page index is taken as 1, which then selects the full-list branch.
        param.pageIndex = data.pageIndex ?: 1
        if (param.pageIndex == 1) {
            val filterNiuAd: List<AdInfo> =
                AdManager.getAdStartWithId("400002").filter {
                    // The check uses the original item count. With 5 items, position 6 passes
                    // (6-1=5 ≤ 5) and position 7 is dropped.
                    it.flowsNiuAdParam?.position != null
                            && it.flowsNiuAdParam!!.position!! - 1 <= (data.items?.size ?: 0)
                }.sortedBy { it.flowsNiuAdParam!!.position!! }
            val dataList: MutableList<NiuRankAccountBean> = mutableListOf()
            // For 5 items and ads at positions 2 and 6, the ads land at indexes 1 and then 5, so
            // each sits at its configured slot in the final list.
            dataList.addAll(data.items ?: emptyList())
            // Ads are inserted at their configured 1-based positions, in ascending order
            filterNiuAd.forEachIndexed { index, adInfo ->
                dataList.add(
                    adInfo.flowsNiuAdParam!!.position!! - 1,
                    NiuRankAccountBean(adInfo)
                )
            }
            view?.p2vShowData(dataList)
        } else {
            view?.p2vShowDataMore(
                data.items ?: emptyList<NiuRankAccountBean>(),
                !(data.items?.size ?: 0 < 20),
            )
        }
    }

    override fun m2pGetDataError(isServerError: Boolean) {
        // Steps back the page advanced before the request, never below 1; page 3 becomes 2 and
        // page 1 stays 1.
        param.pageIndex = if (param.pageIndex - 1 >= 1) param.pageIndex - 1 else 1
        view?.p2vShowError(isServerError)
    }

    override fun m2pGetAccountStatisticsSuccess(data: NiuRankAccountStatisticsBean) {
        view?.p2vShowAccountStatistics(data)
    }

    override fun m2pGetUserRealAccountInfoSuccess(data: NiuUserRealAccountInfoBean) {
        // The prompt shows only when contest, demo and real account counts together are zero.
        if (data.contestAccountCount + data.demoAccountCount + data.realAccountCount == 0)
            view?.p2vShowAddAccount(true)
        else view?.p2vShowAddAccount(false)
    }

    override fun m2pGetUserRealAccountInfoError() {
        // A failed lookup is treated like having no accounts.
        view?.p2vShowAddAccount(true)
    }

    override fun m2pGetUserSettingInfoSuccess(data: NiuSettingInfoBean) {
        // A null `showNiu` hides the menu.
        if (data.showNiu == true) {
            view?.p2vShowMenu(true)
        } else {
            view?.p2vShowMenu(false)
        }
        // The list is reloaded with the current `param` only if a list has already been loaded.
        if (isGetListData)
            model.p2mGetData(param)
    }

    override fun m2pGetUserSettingInfoError() {
        view?.p2vShowMenu(false)
    }

    private val onFXUserLoginChange = object : FXUserHelper.OnLoginStatusChangeListener {
        override fun onLoginStatusChange(loginStatus: Int, user: FXUserInfo?) {
            // Only status value 2 triggers work, and the block waits until the lifecycle is
            // resumed.
            if (loginStatus == 2) {
                this@NiuRankListPresenter.getLifecycleScope()?.launchWhenResumed {
                    // For user type 2 the prompt is shown without fetching account counts;
                    // otherwise counts are fetched only when the guide flag is set.
                    if (user?.userType == 2) {
                        view.p2vShowAddAccount(true)
                    } else if (NoviceGuideSpUtils.getNiuRankListGuide())
                        model.p2mGetUserRealAccountInfo()
                    // After the prompt check, statistics and the list reload using `param` as it
                    // stands, without resetting `pageIndex`.
                    view.p2vShowStateLoading()
                    model.p2mGetAccountStatistics()
                    model.p2mGetData(param)
                }
            }
        }
    }
}
