/*
 * Shows news articles as a list that snaps one item at a time, filled through a presenter that
 * calls back into the p2v methods. bindView reads the launch extra: a news bean is shown from the
 * local cache when one exists and is always re-requested, while an F10 parameter bean goes through
 * the F10 request path. After the list is posted, it sets up the action bar, snapping, preloading
 * of more articles unless single-article mode is set, and the ads. The cache field holds the
 * article used by share and the collect menu, and presenter results refresh it and the adapter.
 * Web view helper and event bus listeners live only between onResume and onPause.
 */
package com.evretra.bls.market.news.normal

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityNewsDetailsV3Binding
import com.evretra.bls.market.detail.comment.view.AllCommentFragment
import com.evretra.bls.market.news.common.NewsDetailMVPContract
import com.evretra.bls.market.news.common.NewsDetailMVPPresenter
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.ad.widget.AdModel
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.dialog.CommonPopupMenu
import com.evretra.bls.uilib.entity.MarketNewsImageH5Bean
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.entity.market.MarketF10NewsDetailParamsBean
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.module.news.NewsCacheManager
import com.evretra.bls.uilib.news.FontSizeAdjustmentDialog
import com.evretra.bls.uilib.news.NewsWebPool
import com.evretra.bls.uilib.news.NewsWebViewHelper
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.share.ShareBean
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.luck.picture.transferee.TransfereeUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

@SimpleRouterClassRegister(key = "MK_NEWS_DETAIL_ACTIVITY", type = 0)
class NewsDetailActivity : BaseSwipeBackActivity(), NewsDetailMVPContract.IView {
    override fun attachPresenter(): IBasePresenter = presenter

    val presenter: NewsDetailMVPPresenter = NewsDetailMVPPresenter(this)
    private lateinit var binding: MarketActivityNewsDetailsV3Binding

    /**
     * Article behind share, the collect icon and collect requests. It stays null until the launch
     * extra or the first list result sets it, and the share and collect actions do nothing while
     * it is null.
     */
    var cache: MarketNewsBean? = null
    /**
     * When true, no preload listener is installed, so only the launch article is loaded.
     */
    private var isOneDetail = false

    @JvmField
    var mAdapter = NewsItemRvAdapter()

    override fun getLayoutId(): Int = R.layout.market_activity_news_details_v3

    override fun bindView(obj: Any?, rootView: View) {
        binding = MarketActivityNewsDetailsV3Binding.bind(rootView)

        binding.recycleView.adapter = mAdapter

        // Kept so the preload listener can reuse this bean and stay on the F10 path instead of
        // getDetail.
        var f10ParamsBean: MarketF10NewsDetailParamsBean? = null
        intent.getSerializableExtra("action_data")
            .apply {
                if (this is MarketNewsBean) {
                    // Inside apply, the bare name is the bean's own property, so the activity's
                    // field needs the qualified this.
                    this@NewsDetailActivity.isOneDetail = isOneDetail
                    // The third getDetail argument follows how many items the adapter holds: 0 on
                    // a cache miss, 1 after the cached copy is added, and itemCount when
                    // preloading.
                    NewsCacheManager.getCache(newsId) {
                        if (it == null) {
                            cache = this
                            p2vShowLoading()
                            presenter.getDetail(newsId, optType, 0, stockId)
                        } else {
                            cache = it
                            it.stockId = stockId
                            it.isExpand = true
                            p2vShowData(it)
                            presenter.getDetail(newsId, optType, 1, stockId)
                        }
                    }
                } else if (this is MarketF10NewsDetailParamsBean) {
                    f10ParamsBean = this
                    this@NewsDetailActivity.isOneDetail = isOneDetail
                    p2vShowLoading()
                    presenter.v2pGetDetailF10(this, false)
                }
            }

        // Deferred until the list has been posted, so cache may already be set by the branch
        // above.
        binding.recycleView.post {
            initActionBar()
            if (!isOneDetail) {
                // The elvis only applies when f10ParamsBean is null, because apply returns its
                // non-null receiver. For F10, the params id becomes the tapped item's id and true
                // is passed. Otherwise the item's newsId and optType are used, with the current
                // item count and the cache's stockId.
                mAdapter.preLoadListener = {
                    f10ParamsBean?.apply {
                        id = it.id
                        presenter.v2pGetDetailF10(this, true)
                    } ?: presenter.getDetail(it.newsId, it.optType, mAdapter.itemCount, cache?.stockId)
                }
            }
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.recycleView)
            // Records the current article with its stockId in the news cache.
            cache?.let { NewsCacheManager.updateNewsCache(it.newsId, it.stockId) }
            // The third slot is registered without a view.
            AdManager.setAds(
                mutableListOf(
                    AdModel("320501", binding.viewAd),
                    AdModel("300502", binding.viewAdFloat),
                    AdModel("300501", null),
                ), this, lifecycleScope
            )
        }
    }

    private fun initActionBar() {
        ActionBar.Builder(this, binding.flActionbar)
            .setTitle(R.string.market_news_detail_title)
            .setRightImg2(R.drawable.uilib_ic_top_share) {
                cache?.let {
                    val shareBean: ShareBean = ShareHelper.createMarketNewsShare(it)
                    AndroidShareUtils.Share(shareBean.type, shareBean)
                }
            }
            .setRightImg1(R.drawable.uilib_ic_more) {
                // The collect entry's icon and boolean both come from favourStatus. When it is not
                // 1 the boolean is true, and it is read back as item.ext on selection, so picking
                // it asks to collect; otherwise it asks to remove.
                CommonPopupMenu.Builder(it!!)
                    .setWidth(ScreenUtil.dp2px(130f))
                    .widthAdaptive(ScreenUtil.dp2px(130f))
                    .setItems(
                        mutableListOf(
                            CommonPopupMenu.MenuItem(
                                getString(R.string.mine_main_collect),
                                if (cache?.favourStatus == 1) R.drawable.uilib_ic_top_inter_collect else R.drawable.uilib_ic_top_inter_news_uncollect,
                                cache?.favourStatus != 1
                            ),
                            CommonPopupMenu.MenuItem(
                                getString(R.string.news_detail_font_size),
                                R.drawable.ic_font_size_menu
                            )
                        )
                    )
                    .setOnSelectedListener { item, position ->
                        // 收藏
                        if (position == 0 && cache != null) {
                            // The empty string is sent only when the cached article has no newsId.
                            presenter.v2pAddCollect(cache?.newsId ?: "", item.ext as Boolean)
                        } else if (position == 1) { //调整字号
                            FontSizeAdjustmentDialog(this@NewsDetailActivity) {
                                // The text_size payload asks every bound item to rebind with the
                                // new font size.
                                mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount, "text_size")
                            }.show()
                        }
                    }
                    .showDivide()
                    .build().show()
            }
            .showLine()
            .create()
    }


    override fun p2vShowData(bean: MarketNewsBean) {
        mAdapter.add(bean)
    }

    /**
     * Network errors get no handling on this screen.
     */
    override fun p2vShowNetErr(isServerError: Boolean) {

    }

    override fun p2vGetKlineSuccess(bean: HistoryReturnBean?) {
        super.p2vGetKlineSuccess(bean)
    }

    /**
     * Only the first item is expanded. cache takes the list's first item when nothing is cached
     * yet or when it is the same article, so a fresh server copy replaces the cached one. A
     * preloaded page starting with a different article leaves cache alone.
     */
    override fun p2vShowDataList(list: List<MarketNewsBean>) {
        list.firstOrNull()?.isExpand = true
        mAdapter.submitData(list)
        if (list.isNotEmpty() && (cache == null || cache?.newsId == list.first().newsId)) {
            cache = list.first()
        }
        // Beans lacking newsId but carrying id get newsId copied from id, so later newsId
        // comparisons still match.
        if (cache?.newsId == null && cache?.id != null) {
            cache?.newsId = cache?.id
        }
    }


    override fun p2vCollectOperationSuccess(newsId: String, isCollect: Boolean) {
        p2vShowMessage(getString(if (isCollect) R.string.favorites_added else R.string.vedio_cancel_favorites))
        // The current article is refreshed at position 0. Any other article is looked up by
        // newsId, and nothing happens if it is not in the adapter.
        if (cache?.newsId == newsId) {
            cache?.favourStatus = if (isCollect) 1 else 0
            mAdapter.notifyItemChanged(0, "Collect")
        } else {
            val index = mAdapter.items.indexOfFirst { it.newsId == newsId }
            if (index != -1) {
                mAdapter.items[index].favourStatus = if (isCollect) 1 else 0
                mAdapter.notifyItemChanged(index, "Collect")
            }
        }
    }

    /**
     * These listeners sit on the shared NewsWebViewHelper, so they are set on resume and cleared
     * on pause to keep callbacks going only to the foreground screen.
     */
    override fun onResume() {
        super.onResume()
        EventBusUtil.register(this)
        NewsWebViewHelper.setFontSizeNewsClickListener {
            FontSizeAdjustmentDialog(this) {
                mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount, "text_size")
            }.show()
        }
        NewsWebViewHelper.setOnCollectionListener { newsId, isFavourite ->
            presenter.v2pAddCollect(newsId, isFavourite)
        }
        NewsWebViewHelper.setOnCommentListener { newsId ->
            AllCommentFragment.newInstance(newsId)
                .show(supportFragmentManager, "AllCommentFragment")
        }
    }

    override fun onPause() {
        super.onPause()
        NewsWebViewHelper.setOnCollectionListener(null)
        NewsWebViewHelper.setOnCommentListener(null)
        NewsWebViewHelper.setFontSizeNewsClickListener(null)
        EventBusUtil.unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the pooled news web views tied to this activity.
        NewsWebPool.clearNewsWeb(this)
    }

    /**
     * Swipe-back is turned off while shown in a free-form window.
     */
    override fun isInitSwipeBack(): Boolean {
        if (isShowFreeFormState()) {
            return false
        }
        return super.isInitSwipeBack()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receive(bean: MarketNewsImageH5Bean) {
        // Opens the image viewer at the tapped index after 50 ms, and skips it if the activity is
        // finishing by then.
        x.task().postDelayed({
            if (!isFinishing) {
                TransfereeUtils.getInstance()
                    .showMultipleImage(this, bean.imgList, bean.index)
            }
        }, 50)
    }

    override fun canShowSmallWindow(): Boolean = true

}
