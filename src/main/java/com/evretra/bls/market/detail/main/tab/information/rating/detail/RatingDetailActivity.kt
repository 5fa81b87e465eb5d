/*
 * Displays rating detail items one full page at a time, loaded through the presenter and updated
 * with live stock prices. presenter.init(intent) starts a load at bind time, on retry and on
 * pull-to-refresh. The presenter answers through showRatingDetail, showRatingDetailMore or
 * showError, and scrolling near the end calls loadMore. Stock ids of loaded items are subscribed
 * via MarketHelper, and price events arriving over EventBus patch matching stock models before a
 * payload rebind. The share button and the action bar favourite button act on the first completely
 * visible item, and favourite results come back through the success callbacks.
 */
package com.evretra.bls.market.detail.main.tab.information.rating.detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityRatingDetailBinding
import com.evretra.bls.market.detail.main.tab.information.rating.RatingBean
import com.evretra.bls.market.detail.main.tab.information.rating.RatingDetailBean
import com.evretra.bls.market.event.MarketReceiveDataEvent
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.ktx.mapReduceList
import com.evretra.bls.uilib.push.event.ZmqEvent
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "MARKET_RATING_DETAIL_ACTIVITY", type = 0)
class RatingDetailActivity : BaseSwipeBackActivity(), RatingDetailContract.IView {

  private lateinit var binding: MarketActivityRatingDetailBinding
  override fun attachPresenter(): IBasePresenter = presenter
  override fun getLayoutId() = R.layout.market_activity_rating_detail
  override fun canShowSmallWindow() = true
  private var stateLayout: StateLayout? = null
  private lateinit var action: ActionBar
  /**
   * Declared before mAdapter so that it is already initialized when the adapter is constructed.
   * The adapter's item buttons and this activity then call the same presenter instance.
   */
  private val presenter = RatingDetailPresenter(this)
  private val mAdapter = RatingDetailAdapter(presenter)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Pairs with the unregister in onDestroy; both @Subscribe handlers receive events only between
    // these two calls.
    EventBusUtil.register(this)
  }

  override fun onDestroy() {
    EventBusUtil.unregister(this)
    super.onDestroy()
  }

  override fun isInitSwipeBack(): Boolean {
    // Swipe-back is switched off while the activity is in free-form window state.
    if (isShowFreeFormState()) {
      return false
    }
    return super.isInitSwipeBack()
  }

  override fun bindView(savedInstanceState: Any?, rootView: View) {
    binding = MarketActivityRatingDetailBinding.bind(rootView)
    action = ActionBar.Builder(this, binding.actionBar)
      .setTitle(getString(R.string.market_news_rating_detail))
      .setRightImg1(R.drawable.uilib_ic_top_share) {
        val manager = binding.recycleView.layoutManager as LinearLayoutManager
        // Returns -1 when no item is fully visible, for example mid-swipe, and getOrNull then
        // yields null so nothing is shared.
        val visibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
        mAdapter.items.getOrNull(visibleItemPosition)?.apply {
          AndroidShareUtils.Share(
            1,
            ShareHelper.createRatingShare(title, id)
          )
        }
      }.create()
    binding.recycleView.adapter = mAdapter
    val snapHelper = PagerSnapHelper()
    // Snapping settles exactly one item per page, so the first completely visible item is the one
    // the user is looking at.
    snapHelper.attachToRecyclerView(binding.recycleView)
    stateLayout = StateLayout.Builder(binding.smartRefresh)
      .setOnRetryClick {
        presenter.init(intent)
      }
      .create()
    presenter.init(intent)
    val manager = binding.recycleView.layoutManager as LinearLayoutManager
    binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Prefetch threshold: with 20 items, loadMore fires once the last visible position reaches
        // 15. It fires on every scroll callback past that point, so repeated calls reach the
        // presenter.
        if (manager.findLastVisibleItemPosition() > mAdapter.itemCount - 6) {
          presenter.loadMore()
        }
      }

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // The icon is refreshed only when scrolling stops, which is when the snap has landed on
          // a page.
          resetFavoritesIcon()
        }
      }
    })
    action.ivRight2.setOnClickListener {
      val manager = binding.recycleView.layoutManager as LinearLayoutManager
      val visibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
      // The range check skips the -1 that is returned when no item is fully visible.
      if (visibleItemPosition in mAdapter.items.indices) {
        if (mAdapter.items[visibleItemPosition].isFavorites) {
          // Only the request is sent here; the item and the icon change later, in
          // deleteCollectSuccess or addCollectSuccess.
          presenter.delCollect(mAdapter.items[visibleItemPosition].id)
        } else {
          presenter.addCollect(mAdapter.items[visibleItemPosition].id)
        }
      }
    }
    binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
    binding.smartRefresh.setOnRefreshListener {
      presenter.init(intent)
    }
  }

  override fun showRatingDetail(bean: RatingDetailBean) {
    binding.smartRefresh.finishRefresh()
    // A fresh load replaces the list, so ids from earlier pages are dropped from the
    // resubscription list.
    cache = listOf()
    if (bean.ratingDetailModelList.isEmpty()) {
      stateLayout?.showEmptyData()
      // The empty list is still submitted so that stale items from an earlier load are cleared.
      mAdapter.submitData(bean.ratingDetailModelList)
    } else {
      stateLayout?.showContent()
      // After a fresh load the first item is the page shown, so it sets the icon.
      resetFavoritesIcon(bean.ratingDetailModelList.first())
      mAdapter.submitData(bean.ratingDetailModelList)
      subMarket(bean.ratingDetailModelList.mapReduceList { it.initStockIds() })
    }
  }

  override fun showRatingDetailMore(bean: RatingDetailBean) {
    binding.smartRefresh.finishRefresh()
    mAdapter.addAll(bean.ratingDetailModelList)
    // An empty page appends nothing and subscribes nothing.
    if (bean.ratingDetailModelList.isNotEmpty()) {
      subMarket(bean.ratingDetailModelList.mapReduceList { it.initStockIds() })
    }
  }

  override fun showError(isServerError: Boolean) {
    binding.smartRefresh.finishRefresh()
    // The error state is shown only when nothing is loaded; otherwise the loaded content stays
    // visible.
    if (mAdapter.items.isEmpty()) {
      stateLayout?.showNoNetwork(isServerError)
    }
  }

  override fun addCollectSuccess(id: String) {
    // Matched by id, because the list may have changed since the request was made. If the id is
    // gone, for example after a refresh, the result is ignored.
    val index = mAdapter.items.indexOfFirst { it.id == id }
    if (index != -1) {
      p2vShowMessage(getString(R.string.favorites_added))
      mAdapter.items[index].favourStatus = 1
      // This payload makes the adapter swap only the collect icon and skip the full rebind.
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

  private fun resetFavoritesIcon() {
    val manager = binding.recycleView.layoutManager as LinearLayoutManager
    val visibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
    if (visibleItemPosition in mAdapter.items.indices) {
      resetFavoritesIcon(mAdapter.items[visibleItemPosition])
    }
  }

  /**
   * This also makes the favourite button visible, since nothing else in this activity sets its
   * visibility.
   */
  private fun resetFavoritesIcon(bean: RatingBean) {
    action.ivRight2.run {
      visibility = View.VISIBLE
      setImageResource(if (bean.isFavorites) R.drawable.ic_favorites_sel else R.drawable.ic_favorites_def)
    }
  }

  private var cache = listOf<String>()

  private fun subMarket(stockIds: List<String>) {
    // Merged with earlier batches, so it holds the distinct ids of every loaded page. Those are
    // what get resubscribed after a reconnect.
    cache = (cache + stockIds).toSet().toList()
    if (cache.isNotEmpty()) {
      // Only the ids passed in are sent, while the check looks at the merged cache. From
      // onZeroEvent the two lists are the same.
      MarketHelper.getInstance().subMarket(stockIds)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMarketReceiveDataEvent(event: MarketReceiveDataEvent) {
    val beans = event.beans ?: return
    if (beans.isNotEmpty().not()) return
    // Only the first quote in the event is applied.
    val stockValue = beans[0] ?: return
    val stockPrice = stockValue.curPrice
    val changeRate = stockValue.changeRate
    var flag = false
    // If the event carries stock "A", each item whose stockIds contain "A" has its matching
    // stockModelList entries updated. changeRate is a string, and a value that is not numeric
    // becomes null.
    mAdapter.items.filter { stockValue.stockId in it.stockIds }.forEach { bean ->
      bean.stockModelList.filter { it.stockId == stockValue.stockId }.forEach {
        it.close = stockPrice
        it.changeRate = changeRate?.toDoubleOrNull()
        flag = true
      }
    }
    if (flag) {
      // One rebind of every row with PAYLOAD_STOCK, and only if at least one entry changed.
      mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount, "PAYLOAD_STOCK")
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onZeroEvent(event: ZmqEvent) {
    // 市场连接成功后再订阅相关股票
    if (event.type == "TYPE_MARKET" && event.connType == "CONNECTION_SUCCESS") {
      // Resubscribes the ids from every loaded page once the market connection is up again.
      subMarket(cache)
    }
  }

}
