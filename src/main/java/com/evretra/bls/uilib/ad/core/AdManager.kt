/*
 * Loads the ad list from the server, keeps it in memory and publishes it through adFlow, so that
 * views and containers bind the ads for their position ids whenever a new list arrives. init must
 * run first: it subscribes to language-change events, which clear the list and fetch again, and
 * starts the first fetch. The splash ad is also cached in shared preferences under a key per
 * language, so it can be read before the network answers. setAds shows at most one dialog ad
 * (priority other than 100) per emission, checked by AdRuler, and binds the priority-100 ads only
 * after that dialog closes.
 */
package com.evretra.bls.uilib.ad.core

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.evretra.bls.uilib.ad.bean.AdInfo
import com.evretra.bls.uilib.ad.core.interfaces.IAd
import com.evretra.bls.uilib.ad.widget.AdDialog
import com.evretra.bls.uilib.ad.widget.AdModel
import com.evretra.bls.uilib.ad.widget.AdView
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.event.LanguageChangeEvent
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

object AdManager {
    /**
     * Recomputed on each access, so switching language reads and writes a different cache entry.
     */
    private val SPLASH_AD: String
        get() = "SPLASH_AD" + LanguageUtil.getCurrentLanguageType()
    /**
     * Starts with an empty list, so a collector's first pass sees no ads until a fetch succeeds.
     * StateFlow skips a list equal to the current one, so an identical refetch does not re-run
     * collectors.
     */
    var adFlow: MutableStateFlow<List<AdInfo>> = MutableStateFlow(emptyList())
    private var mAdInfoList: MutableList<AdInfo> = mutableListOf()
    var bannedHasClose: MutableSet<String> = mutableSetOf()

    fun init() {
        EventBusUtil.register(this)
        fetchAd()
    }

    fun fetchAd() {

        // onCompleted and onError are empty, so a failed request keeps the previous list and flow
        // value.
        RequestUtil.httpRequest(
            HttpRequestParam(
                CurLocales.instance().API.Universal.getAllAd,
                2
            ), object : CallBack {
                override fun onSuccess(returnModel: ReturnModel?) {
                    val bodyMessage = returnModel?.bodyMessage
                    // An empty or "null" body only drops the cached splash ad; mAdInfoList and
                    // adFlow keep their old contents.
                    if (bodyMessage.isNullOrEmpty() || bodyMessage == "null") {
                        BLSpUtils.getInstance().removeKey(SPLASH_AD)
                        return
                    }
                    mAdInfoList = BLJsonUtils.fromJsonToList(bodyMessage, AdInfo::class.java)
                    checkAndSaveOpenAd()
                    // Collectors are notified first; the two position ids are pushed to the
                    // Flutter channel 2000 ms later, each only if the list has that ad.
                    MainScope().launch {
                        adFlow.emit(mAdInfoList)
                        delay(2000)
                        if (getAdById("321101") != null) {
                            BlsFlutter.getFlutterBoostBinding().apiChannel.personalBannerAd(
                                BLJsonUtils.toJson(
                                    getAdById("321101")
                                )
                            )
                        }
                        if (getAdById("300602") != null) {
                            BlsFlutter.getFlutterBoostBinding().apiChannel.personalBottomAd(
                                BLJsonUtils.toJson(
                                    getAdById("300602")
                                )
                            )
                        }
                    }
                }

                override fun onCompleted() {}

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {}
            })
    }

    // Caches the splash ad and preloads its cover images, or clears the cache when there is none
    private fun checkAndSaveOpenAd() {
        val openAd = mAdInfoList.find { it.positionId == "300001" }
        if (openAd != null && !openAd.openAd.covers.isNullOrEmpty()) {
            BLSpUtils.getInstance().putString(SPLASH_AD, BLJsonUtils.toJson(openAd))
            val covers = openAd.openAd.covers.map { it.cover }
            ImagePreloader.preloadImages(BLAndroidUtils.app(), covers)
            return
        }
        BLSpUtils.getInstance().removeKey(SPLASH_AD)


    }


    @JvmStatic
    fun setAdById(id: String, adView: AdView, scope: LifecycleCoroutineScope) {
        // The collector lives until the lifecycle scope is cancelled and re-applies visibility on
        // every emitted list.
        scope.launch {
            adFlow.collect { adInfoList ->
                val info = adInfoList.find { it.positionId == id }
                adView.visibility = if (info != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                info?.let {
                    LogUtil.e("顶部广告", it.positionId)
                    adView.setAdInfo(info)
                }
            }
        }
    }

    @JvmStatic
    fun setAdById(id: String, adContainer: IAd, scope: LifecycleCoroutineScope) {
        scope.launch {
            // The emitted value is ignored; each emission triggers a lookup in mAdInfoList
            // instead.
            adFlow.collect { map ->
                mAdInfoList.find { it.positionId == id }?.let { adInfo ->
                    adContainer.bindAdData(adInfo)
                    adContainer.showAd()
                }
            }
        }
    }

    @JvmStatic
    fun setAds(adModeList: MutableList<AdModel>, context: Context, scope: LifecycleCoroutineScope) {
        scope.launch {
            adFlow.collect {
                val adInfoList = mutableListOf<AdInfo>()
                // A model with no match this time keeps any adInfo set by an earlier emission, and
                // showNormalAd still binds it.
                adModeList.forEach {
                    val adInfo = mAdInfoList.find { info -> info.positionId == it.positionId }
                    adInfo?.let { info ->
                        it.adInfo = info
                        adInfoList.add(info)
                    }
                }
                // For example, matched ads with priorities 100 and 5 give true, because the second
                // is a dialog ad.
                val hasCenterAdDialog = adInfoList.firstOrNull { it.priority != 100 } != null
                showAllAd(context, adInfoList, hasCenterAdDialog, adModeList, scope)
            }
        }
    }

    private fun showAllAd(
        context: Context,
        adInfoList: MutableList<AdInfo>,
        hasCenterAdDialog: Boolean,
        adModeList: MutableList<AdModel>,
        scope: LifecycleCoroutineScope
    ) {
        // When no model matched, nothing is shown, not even the priority-100 ads.
        if (adInfoList.isEmpty()) return
        if (!hasCenterAdDialog) {
            showNormalAd(adModeList, scope)
            return
        }
        // The order of adModeList decides which dialog ad wins; any further dialog ads are skipped
        // in this pass.
        val oneAdDialog = adModeList.firstOrNull { it.adInfo != null && it.adInfo!!.priority != 100 }
        if (oneAdDialog == null) {
            showNormalAd(adModeList, scope)
            return
        }
        // When AdRuler rejects the dialog, the normal ads are shown at once instead.
        if (AdRuler.checkAdRule(oneAdDialog.adInfo!!)) {
            // A model carrying a dialog-priority ad must hold an AdDialog in iAd, or this cast
            // throws.
            val dialog = if (oneAdDialog.iAd != null) {
                oneAdDialog.iAd as AdDialog
            } else {
                AdDialog(context, oneAdDialog.adInfo!!)
            }
            // Deferring the normal ads until dismissal keeps them from appearing under the dialog.
            dialog.setOnDismissListener {
                showNormalAd(adModeList, scope)
            }
            dialog.showAd()
        } else {
            showNormalAd(adModeList, scope)
        }
    }

    private fun showNormalAd(adModeList: MutableList<AdModel>, scope: LifecycleCoroutineScope) {
        adModeList.forEach { model ->
            if (model.iAd != null && model.adInfo != null && model.adInfo!!.priority == 100) {
                // Binds once per call; setAds runs this again on every emission.
                model.iAd!!.bindAdData(model.adInfo!!)
                model.iAd!!.showAd()
            }
        }
    }


    @JvmStatic
    fun getAdStartWithId(id: String): List<AdInfo> =
        mAdInfoList.filter {
            it.positionId.startsWith(id)
        }

    @JvmStatic
    fun getAdInIds(idSet: Set<String>): List<AdInfo> =
        mAdInfoList.filter {
            idSet.contains(it.positionId)
        }

    @JvmStatic
    fun getAdById(id: String): AdInfo? {
        // The splash ad falls back to the cached copy when the current list has none
        if (id == "300001") {
            val adInfo = mAdInfoList.firstOrNull { it.positionId == id }
            // A hit refreshes the cache so the stored copy follows the latest server data.
            if (mAdInfoList.isNotEmpty() && adInfo != null) {
                BLSpUtils.getInstance().putString(SPLASH_AD, BLJsonUtils.toJson(adInfo))
                return adInfo
            } else {
                // With neither a list entry nor a cached value, control falls through and the
                // lookup below returns null.
                if (BLSpUtils.getInstance().getString(SPLASH_AD).isNotEmpty()) {
                    return BLJsonUtils.fromJson(BLSpUtils.getInstance().getString(SPLASH_AD), AdInfo::class.java)
                }
            }
        }

        return mAdInfoList.firstOrNull {
            it.positionId == id
        }
    }

    /**
     * Each emission maps to the ads with exactly this id, an empty list when there are none.
     */
    fun getFilterAdFlow(id: String): Flow<List<AdInfo>> {
        return adFlow.map {
            it.filter {
                it.positionId == id
            }
        }
    }

    fun removeAd(adInfo: AdInfo) {
        // Nothing is emitted, so getters reflect the removal at once but flow collectors do not
        // see it until the next fetch.
        mAdInfoList.remove(adInfo)
    }

    @Subscribe
    fun onLanguageChange(event: LanguageChangeEvent) {
        // adFlow still holds the old-language list until the new response is emitted.
        mAdInfoList.clear()
        fetchAd()
    }
}
