/*
 * Shows a swipe-paged feed of analyst news details in a RecyclerView. It starts from a news bean
 * passed in the intent and grows as the presenter fetches more items. bindView shows either the
 * cached copy or a loading state, then asks the presenter for details; the presenter answers
 * through p2vShowData and p2vShowDataList, which fill the adapter and keep `cache` on the first
 * news item. `cache` is the shared state behind sharing, the collect menu and collect callbacks.
 * onResume installs the global NewsWebViewHelper listeners and the EventBus registration, and
 * onPause removes them, so only the screen in the foreground reacts to them.
 */
package com.evretra.bls.market.news.analysis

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
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.module.news.NewsCacheManager
import com.evretra.bls.uilib.news.FontSizeAdjustmentDialog
import com.evretra.bls.uilib.news.NewsWebPool
import com.evretra.bls.uilib.news.NewsWebViewHelper
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.luck.picture.transferee.TransfereeUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

@SimpleRouterClassRegister(key = "MK_NEWS_ANALYST_DETAIL_ACTIVITY", type = 0)
class AnalysisNewsDetailActivity : BaseSwipeBackActivity(), NewsDetailMVPContract.IView {
    private lateinit var binding: MarketActivityNewsDetailsV3Binding
    val presenter = NewsDetailMVPPresenter(this)
    val mAdapter = AnalystItemRvAdapter()
    /**
     * The first news item of the feed, used by share, collect and cache updates. It is null until
     * bindView's cache lookup returns or p2vShowDataList sets it.
     */
    var cache: MarketNewsBean? = null

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.market_activity_news_details_v3
    }

    override fun bindView(savedInstanceState: Any?, rootView: View) {
        binding = MarketActivityNewsDetailsV3Binding.bind(rootView)
        binding.recycleView.adapter = mAdapter

        //加载缓存
        val intent = getIntent()
        // If the extra is missing or is not a MarketNewsBean, no lookup or request is made and the
        // list stays empty.
        val action_data = intent.getSerializableExtra("action_data")
        if (action_data is MarketNewsBean) {
            // On a cache miss, the intent bean becomes the placeholder and a request starts with
            // 0. On a hit, the cached bean is shown at once and the request starts with 1. In
            // every call, the third argument matches the adapter's item count: 0 when nothing is
            // shown, 1 after the cached item, itemCount when preloading.
            NewsCacheManager.getCache(action_data.newsId) {
                if (it == null) {
                    cache = action_data
                    p2vShowLoading()
                    presenter.getDetail(
                        action_data.newsId,
                        action_data.optType,
                        0,
                        action_data.stockId
                    )
                } else {
                    cache = it
                    // The stockId always comes from the intent bean, whatever the cached copy
                    // holds.
                    cache!!.stockId = action_data.stockId
                    cache!!.isExpand = true
                    p2vShowData(cache!!)
                    presenter.getDetail(
                        action_data.newsId,
                        action_data.optType,
                        1,
                        action_data.stockId
                    )
                }
            }
        }
        // Runs after the RecyclerView's next layout pass. If the cache lookup has not called back
        // by then, `cache` is still null here.
        binding.recycleView.post {
            initActionBar()


            // The listener gets an item and requests the next page from that item's id and type.
            // It passes the current item count as the offset and reuses the first item's stockId.
            mAdapter.preLoadListener = {
                presenter.getDetail(it.newsId, it.optType, mAdapter.itemCount, cache?.stockId)
            }
            //增加一个Snap对齐处理
            val pagerSnapHelper = PagerSnapHelper()
            // Makes each fling settle on exactly one news item, so the list pages like a pager.
            pagerSnapHelper.attachToRecyclerView(binding.recycleView)

            if (cache != null)
                // This is skipped entirely while `cache` is still null.
                NewsCacheManager.updateNewsCache(cache!!.newsId)

            //加载广告
            AdManager.setAds(
                mutableListOf(
                    AdModel("320501", binding.viewAd),
                    AdModel("300502", binding.viewAdFloat),
                    AdModel("300501", null)
                ), this, lifecycleScope
            )
        }
    }

    private fun initActionBar() {
        val rlTitleBar = binding.flActionbar
        ActionBar.Builder(this, rlTitleBar)
            .setTitle(R.string.market_news_detail_title)
            .setRightImg2(R.drawable.uilib_ic_top_share) {
                cache?.let { news ->
                    val shareBean = ShareHelper.createMarketNewsShare(news)
                    AndroidShareUtils.Share(shareBean.type, shareBean)
                }
            }
            .setRightImg1(R.drawable.uilib_ic_more) {
                // The collect entry's icon and its Boolean flag both come from favourStatus.
                // Status 1 gives the collected icon and false. Status 0, or a null cache, gives
                // the other icon and true.
                CommonPopupMenu.Builder(it!!).setWidth(ScreenUtil.dp2px(130f)).setItems(
                    mutableListOf(
                        CommonPopupMenu.MenuItem(
                            getString(R.string.mine_main_collect),
                            if (cache?.favourStatus == 1) R.drawable.uilib_ic_top_inter_collect else R.drawable.uilib_ic_top_inter_news_uncollect,
                            !(cache?.favourStatus == 1)
                        ),
                        CommonPopupMenu.MenuItem(
                            getString(R.string.news_detail_font_size),
                            R.drawable.ic_font_size_menu
                        ),
                    )
                ).setOnSelectedListener { item, index ->
                    if (index == 0 && cache != null) {
                        //收藏
                        presenter.v2pAddCollect(
                            cache?.newsId ?: "",
                            item.ext as Boolean
                        )
                    } else if (index == 1) {
                        //设置字体
                        FontSizeAdjustmentDialog(this@AnalysisNewsDetailActivity) {
                            // The "text_size" payload lets each visible item rebind only its text
                            // size after the dialog changes it.
                            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount, "text_size")
                        }.show()
                    }
                }.showDivide().build().show()
            }.showLine().create()
    }

    /**
     * These listeners are global, so they are set here and cleared in onPause. That way a paused
     * or other screen does not act on this activity's clicks.
     */
    override fun onResume() {
        super.onResume()
        //全局跳转
        EventBusUtil.register(this)
        //全局控制
        NewsWebViewHelper.fontSizeNewsClickListener = {
            //设置字体
            FontSizeAdjustmentDialog(this) {
                mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount, "text_size")
            }.show()
        }
        //全局控制
        NewsWebViewHelper.onCollectionListener = { newsId, isAdd ->
            presenter.v2pAddCollect(newsId, isAdd)
        }
        NewsWebViewHelper.onCommentListener = {
            AllCommentFragment.newInstance(it).show(supportFragmentManager, "AllCommentFragment")
        }
    }

    override fun onPause() {
        super.onPause()
        //全局控制
        NewsWebViewHelper.onCollectionListener = null
        NewsWebViewHelper.onCommentListener = null
        NewsWebViewHelper.fontSizeNewsClickListener = null
        //全局跳转
        EventBusUtil.unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the analyst web views the pool holds for this activity.
        NewsWebPool.clearAnalystWeb(this)
    }

    /**
     * Network errors get no feedback on this screen.
     */
    override fun p2vShowNetErr(isServerError: Boolean) {
    }

    override fun p2vCollectOperationSuccess(newsId: String, isCollect: Boolean) {
        p2vShowMessage(getString(if (isCollect) R.string.favorites_added else R.string.vedio_cancel_favorites))
        // The cached news is expected at position 0, so that position is refreshed with the
        // "Collect" payload. Other news is looked up by id.
        if (cache?.newsId == newsId) {
            cache?.favourStatus = if (isCollect) 1 else 0
            mAdapter.notifyItemChanged(0, "Collect")
        } else {
            val index = mAdapter.items.indexOfFirst { it.newsId == newsId }
            // indexOfFirst returns -1 for news not in the adapter; then only the message is shown.
            if (index != -1) {
                mAdapter.items[index].favourStatus = if (isCollect) 1 else 0
                mAdapter.notifyItemChanged(index, "Collect")
            }
        }
    }

    override fun p2vShowData(bean: MarketNewsBean) {
        mAdapter.add(bean)
    }

    override fun p2vShowDataList(list: List<MarketNewsBean>) {
        mAdapter.submitData(list)
        // An empty list still goes to the adapter but leaves `cache` unchanged.
        if (list.isEmpty()) return

        // A list whose first item has the same id replaces the cached or placeholder bean with the
        // fresh copy. For example, cache "A" with list ["A","B"] becomes the new "A", but cache
        // "A" with list ["B"] keeps the old "A".
        if (cache == null || cache!!.newsId == list.first().newsId) {
            cache = list.first()
        }
    }

    /**
     * Handles image taps from the web content on the main thread. Opening the viewer is delayed by
     * 50 ms and skipped if the activity is finishing by then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receive(bean: MarketNewsImageH5Bean) = x.task().postDelayed({
        if (!isFinishing)
            TransfereeUtils.getInstance().showMultipleImage(
                this@AnalysisNewsDetailActivity,
                bean.imgList,
                bean.index
            )
    }, 50)
}
