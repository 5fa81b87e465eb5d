/*
 * Shows rating items as a paged list, one item per page, with data supplied by a presenter through
 * the contract's view callbacks. bindView wires the action bar, adapter, state layout, scroll
 * listener and pull-to-refresh, then asks the presenter to load from the intent. showRatingDetail
 * replaces the list and showRatingDetailMore appends to it; each batch subscribes its stock ids to
 * market pushes. The subscribed ids are kept in cache so they can be sent again when the market
 * connection reports success. Pushed prices are written into the adapter's items and redrawn
 * through a payload, and the action-bar favorites icon follows the fully visible page.
 */
package com.evretra.bls.market.detailf10.page.analysis.ratingtw

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityRatingDetailBinding
import com.evretra.bls.market.detail.main.tab.information.rating.RatingBean
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.market.MarketF10NewsDetailParamsBean
import com.evretra.bls.uilib.event.MarketReceiveDataEvent
import com.evretra.bls.uilib.ktx.mapReduceList
import com.evretra.bls.uilib.push.event.ZmqEvent
import com.evretra.bls.uilib.push.market.MarketHelper
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.share.FxShareCommonHelper
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.bls.uilib.widget.statelayout.XStateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(
    key = "MARKET_RATING_DETAIL_F10_ACTIVITY",
    type = 0
)
class RatingDetailF10Activity : BaseSwipeBackActivity(), RatingDetailF10Contract.IView {

    /**
     * Declared before mAdapter, which receives it during construction; if the order were swapped,
     * the adapter would get a null presenter.
     */
    val presenter = RatingDetailPresenter(this)

    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId(): Int = R.layout.market_activity_rating_detail

    private lateinit var binding: MarketActivityRatingDetailBinding

    /**
     * Created in bindView; the ?. calls below do nothing if a callback arrives before it exists.
     */
    private var stateLayout: XStateLayout? = null

    private lateinit var action: ActionBar

    /**
     * The item's share button and the toolbar share icon both go through presenter.doShare and end
     * in share().
     */
    val mAdapter: RatingDetailF10Adapter = RatingDetailF10Adapter(presenter) {
        presenter.doShare()
    }

    override fun bindView(mainView: Any?, rootView: View) {
        binding = MarketActivityRatingDetailBinding.bind(rootView)
        action = ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.market_news_rating_detail))
            .setRightImg1(R.drawable.uilib_ic_top_share) {
                presenter.doShare()
            }
            .create()

        binding.recycleView.adapter = mAdapter
        // Snapping makes each fling settle on one item, so findFirstCompletelyVisibleItemPosition
        // is treated as the current page by share and the favorites code.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recycleView)

        stateLayout = XStateLayout.default(binding.smartRefresh) {
            presenter.init(intent)
        }


        presenter.init(intent)


        // Assumes the RecyclerView's layout manager is a LinearLayoutManager; any other type
        // throws here.
        val manager = binding.recycleView.layoutManager as LinearLayoutManager
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Preloads near the end. With 20 items, the condition is last visible > 14, so
                // loadMore fires once position 15 is visible, and again on every scroll callback
                // while in that window.
                if (manager.findLastVisibleItemPosition() > mAdapter.itemCount - 1 - 5) {
                    presenter.loadMore()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The settled page is only known once scrolling stops, so the icon is refreshed
                // here.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    resetFavoritesIcon()
                }
            }
        })

        // The toolbar icon toggles favorites for the current page; the index is -1 when no item is
        // fully visible, which the range check skips.
        action.ivRight2.setOnClickListener {
            val index =
                (binding.recycleView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            if (index >= 0 && index < mAdapter.items.size) {
                if (mAdapter.items[index].isFavorites) {
                    presenter.delCollect(mAdapter.items[index].id)
                } else {
                    presenter.addCollect(mAdapter.items[index].id)
                }
            }
        }


        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.smartRefresh.setOnRefreshListener { presenter.init(intent) }
    }

    /**
     * On an empty result, the favorites icon is left untouched and nothing is subscribed.
     */
    override fun showRatingDetail(bean: List<RatingBean>) {
        binding.smartRefresh.finishRefresh()
        if (bean.isEmpty()) {
            stateLayout?.showEmpty()
        } else {
            stateLayout?.showContent()
            resetFavoritesIcon(bean.first())
        }

        mAdapter.submitData(bean)

        if (bean.isNotEmpty()) {
            // Subscribes to the stock ids collected from every bean by initStockIds.
            subMarket(bean.mapReduceList { it.initStockIds() })
        }
    }

    override fun showRatingDetailMore(bean: List<RatingBean>) {
        binding.smartRefresh.finishRefresh()
        mAdapter.addAll(bean)

        if (bean.isNotEmpty()) {
            // Prepends earlier ids so stocks from earlier pages stay in cache; subMarket removes
            // duplicates. For example, cache [A,B] plus new [B,C] gives [A,B,B,C], and cache
            // becomes [A,B,C].
            subMarket(cache + bean.mapReduceList { it.initStockIds() })
        }
    }

    override fun showError(isServerError: Boolean) {
        binding.smartRefresh.finishRefresh()
        // A failed refresh or load-more keeps the items already shown; the error view appears only
        // when the list is empty.
        if (mAdapter.items.isEmpty()) {
            stateLayout?.showNetError(isServerError)
        }
    }

    override fun addCollectSuccess(id: String) {
        // Looks up the item by id rather than by position; an id no longer in the list produces no
        // message and no change.
        val index = mAdapter.items.indexOfFirst { it.id == id }
        if (index != -1) {
            p2vShowMessage(getString(com.evretra.bls.market.R.string.favorites_added))
            mAdapter.items[index].favourStatus = 1
            // The payload makes the adapter redraw only the favorites icon instead of rebinding
            // the whole page.
            mAdapter.notifyItemChanged(index, "PAYLOAD_COLLECT")
            resetFavoritesIcon()
        }
    }

    override fun deleteCollectSuccess(id: String) {
        val index = mAdapter.items.indexOfFirst { it.id == id }
        if (index != -1) {
            p2vShowMessage(getString(R.string.vedio_cancel_favorites))
            mAdapter.items[index].favourStatus = 0
            mAdapter.notifyItemChanged(index, "PAYLOAD_COLLECT")
            resetFavoritesIcon()
        }
    }

    override fun share(paramsBean: MarketF10NewsDetailParamsBean?) {
        val index =
            (binding.recycleView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

        // getOrNull also covers the -1 returned mid-scroll, so nothing is shared then.
        mAdapter.items.getOrNull(index)?.let { item ->
            val createRatingShare = ShareHelper.createRatingShare(item.title, item.id)!!
            AndroidShareUtils.nativeShare(
                1,
                createRatingShare,
                FxShareCommonHelper.createRatingShare(createRatingShare, paramsBean)
            )
        }
    }

    override fun canShowSmallWindow(): Boolean = true
    /**
     * Public entry used after scrolling and favorites changes; the private overload below sets
     * visibility and picks the drawable.
     */
    fun resetFavoritesIcon() {
        val index =
            (binding.recycleView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        if (index >= 0 && index < mAdapter.items.size) {
            resetFavoritesIcon(mAdapter.items[index])
        }
    }

    private fun resetFavoritesIcon(bean: RatingBean) {
        action.ivRight2.run {
            visibility = View.VISIBLE
            setImageResource(if (bean.isFavorites) R.drawable.ic_favorites_sel else R.drawable.ic_favorites_def)
        }
    }

    /**
     * Holds the deduplicated ids from the last subMarket call; read by showRatingDetailMore and
     * onZeroEvent.
     */
    private var cache: List<String> = listOf()
    private fun subMarket(list: List<String>) {
        // toSet keeps first-occurrence order. An empty list clears cache without calling
        // subMarket.
        cache = list.toSet().toList()
        if (cache.isNotEmpty()) {
            MarketHelper.getInstance().subMarket(list)
        }
    }

    //接收行情推送推送
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(event: MarketReceiveDataEvent) {
        // Only the first bean of each push is applied.
        val beans = event.beans
        if (!beans.isNullOrEmpty()) {
            val bean = beans[0]
            if (bean != null) {
                var init = false
                val newPrice = bean.curPrice
                val newChange = bean.changeRate

                // One stock can appear in several items, so every matching stock model in every
                // item is updated; a changeRate that cannot be parsed becomes null.
                mAdapter.items.filter { it.stockIds.contains(bean.stockId) }.forEach {
                    it.stockModelList.filter { it.stockId == bean.stockId }.forEach {
                        it.close = newPrice
                        it.changeRate = newChange?.toDoubleOrNull()
                        init = true
                    }
                }
                // Refreshes every row with PAYLOAD_STOCK, which only calls notifyChangePrice in
                // each holder.
                if (init) {
                    mAdapter.notifyItemRangeChanged(
                        0,
                        mAdapter.itemCount,
                        "PAYLOAD_STOCK"
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZeroEvent(event: ZmqEvent) {
        // Replays the cached ids once the market push connection reports success.
        if (event.type == "TYPE_MARKET"
            && event.connType == "CONNECTION_SUCCESS") {
            subMarket(cache)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate and unregistered before super.onDestroy, so push
        // handlers only run while the activity exists.
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        EventBusUtil.unregister(this)
        super.onDestroy()
    }

    override fun isInitSwipeBack(): Boolean {
        // Swipe-back is turned off while the activity is in free-form state.
        return if (this.isShowFreeFormState()) false else super.isInitSwipeBack()
    }
}
