/*
 * Shows announcements as a horizontal-style pager with one item per page, driven by
 * AnnounceDetailPresenter, which loads pages, favorites and translations and reports back through
 * the IView callbacks. The toolbar buttons for share, translate and favorite all act on the first
 * completely visible item, which is treated as the current page. Each loaded batch takes its
 * translation flag from the shared translate field. Its stock ids are merged into cache and
 * subscribed. EventBus registration, made in onCreate and removed in onDestroy, lets market quotes
 * patch the stock models in loaded items and lets a market reconnect resubscribe the cache.
 */
package com.evretra.bls.market.detail.main.tab.information.announce.detail

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityAnnounceDetailBinding
import com.evretra.bls.market.detail.main.tab.information.announce.AnnounceBean
import com.evretra.bls.market.event.MarketReceiveDataEvent
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.helper.NewsTranslationBean
import com.evretra.bls.uilib.ktx.mapReduceList
import com.evretra.bls.uilib.push.event.ZmqEvent
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "MARKET_ANNOUNCE_DETAIL_ACTIVITY", type = 0)
class AnnounceDetailActivity : BaseSwipeBackActivity(), AnnounceDetailContract.IView {

	/**
	 * The presenter is built with this view at construction, and the adapter receives the same
	 * presenter instance.
	 */
	private val presenter = AnnounceDetailPresenter(this)
	private val mAdapter = AnnounceDetailAdapter(presenter)
	private var stateLayout: StateLayout? = null
	private lateinit var binding: MarketActivityAnnounceDetailBinding

	override fun attachPresenter(): IBasePresenter {
		return presenter
	}

	override fun getLayoutId(): Int {
		return R.layout.market_activity_announce_detail
	}

	override fun bindView(savedInstanceState: Any?, rootView: View) {
		binding = MarketActivityAnnounceDetailBinding.bind(rootView)
		binding.ivLeft.setOnClickListener {
			finish()
		}
		binding.ivShare.setOnClickListener {
			// While a page is still settling this position can be -1, and getOrNull then skips
			// sharing. The path is only passed when presenter.isF10() is true, otherwise an empty
			// string is sent.
			val manager = binding.recycleView.layoutManager as LinearLayoutManager
			val findFirstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
			findFirstCompletelyVisibleItemPosition.let {
				mAdapter.items.getOrNull(it)?.let {
					AndroidShareUtils.Share(1,
						ShareHelper.createAnnounceShare(it.title, it.id, if (presenter.isF10()) it.path else ""))
				}
			}
		}
		binding.ivTranslate.setOnClickListener {
			val manager = binding.recycleView.layoutManager as LinearLayoutManager
			val findFirstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
			findFirstCompletelyVisibleItemPosition.let {
				if (it >= 0 && it < mAdapter.items.size) {//防止越界
					val data = mAdapter.items[it]
					// An item that wants a translation but has none triggers a fetch, which
					// showTranslation fills in later. Otherwise the global translate flag is
					// flipped for every item and the icon tint follows the current page.
					if (data.needShowTranslate && !data.hasTranslate()) {
						presenter.getTranslationById(data.id, data.langId.toString())
					} else {
						translate = !translate
						mAdapter.updateTranslate(translate)
						resetTranslate(data)
					}
				}
			}
		}
		binding.recycleView.adapter = mAdapter
		// Snapping settles every item as a full page, which is why the first completely visible
		// position is used as the current page.
		PagerSnapHelper().attachToRecyclerView(binding.recycleView)
		stateLayout = StateLayout.Builder(binding.smartRefresh)
			.setOnRetryClick {
				presenter.refresh()
			}.create()
		// The presenter is initialised from the launch intent only after the adapter and state
		// layout that its callbacks use are set up.
		presenter.init(intent)
		val manager = binding.recycleView.layoutManager as LinearLayoutManager
		binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				// 接近列表末尾时预加载下一页
				if (manager.findLastVisibleItemPosition() > mAdapter.itemCount - 6) {
					// This fires on every scroll callback while near the end. With 20 items, any
					// last visible position from 15 to 19 calls loadMore.
					presenter.loadMore()
				}
			}

			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				// Icons are refreshed only once scrolling stops, after the snap has chosen the new
				// current page.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					resetFavoritesIcon()
				}
			}
		})
		binding.ivFavorite.setOnClickListener {
			val manager = binding.recycleView.layoutManager as LinearLayoutManager
			val findFirstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
			findFirstCompletelyVisibleItemPosition.let {
				if (it >= 0 && it < mAdapter.items.size) {//防止越界
					// The choice follows the current isFavorites value. The icon and status change
					// only when addCollectSuccess or deleteCollectSuccess arrives.
					if (mAdapter.items[it].isFavorites) {
						presenter.delCollect(mAdapter.items[it].id)
					} else {
						presenter.addCollect(mAdapter.items[it].id)
					}
				}
			}
		}
		binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
		binding.smartRefresh.setOnRefreshListener {
			presenter.refresh()
		}
	}

	override fun showAnnounceDetail(beanList: List<AnnounceBean>) {
		binding.smartRefresh.finishRefresh()
		if (beanList.isEmpty()) {
			stateLayout?.showEmptyData()
			// The empty list is still submitted, so earlier items are cleared under the empty
			// state.
			mAdapter.submitData(beanList)
		} else {
			stateLayout?.showContent()
			beanList.forEach {
				// New beans inherit the current toggle, so items loaded after translation was
				// switched off show their original text.
				it.needShowTranslate = translate
			}
			resetFavoritesIcon(beanList.first())
			resetTranslate(beanList.first())
			mAdapter.submitData(beanList)
			subMarket(beanList.mapReduceList { it.initStockIds() })
		}
	}

	override fun showAnnounceDetailMore(beanList: List<AnnounceBean>) {
		binding.smartRefresh.finishRefresh()
		beanList.forEach {
			it.needShowTranslate = translate
		}
		// An empty page is still passed to addAll, but only a non-empty one reaches subMarket.
		mAdapter.addAll(beanList)
		if (beanList.isNotEmpty()) {
			subMarket(beanList.mapReduceList { it.initStockIds() })
		}
	}

	override fun showError(isServerError: Boolean) {
		binding.smartRefresh.finishRefresh()
		// The error overlay appears only when nothing is loaded. A failed refresh or loadMore
		// leaves existing pages visible.
		if (mAdapter.items.isEmpty()) {
			stateLayout?.showNoNetwork(isServerError)
		}
	}

	override fun addCollectSuccess(id: String) {
		val index = mAdapter.items.indexOfFirst {
			it.id == id
		}
		if (index != -1) {
			p2vShowMessage(getString(R.string.favorites_added))
			// Only the first item with this id is updated. The PAYLOAD_COLLECT payload asks the
			// adapter for a partial rebind.
			mAdapter.items[index].favourStatus = 1
			mAdapter.notifyItemChanged(index, "PAYLOAD_COLLECT")
			resetFavoritesIcon()
		}
	}

	override fun deleteCollectSuccess(id: String) {
		val index = mAdapter.items.indexOfFirst {
			it.id == id
		}
		if (index != -1) {
			p2vShowMessage(getString(R.string.vedio_cancel_favorites))
			mAdapter.items[index].favourStatus = 0
			mAdapter.notifyItemChanged(index, "PAYLOAD_COLLECT")
			resetFavoritesIcon()
		}
	}

	override fun p2vSetActionBarTitle(title: String?) {
		binding.tvTitle.text = title
	}

	/**
	 * Despite its name, this overload also resets the translate icon, in both cases for the
	 * current page, and ignores out-of-range positions.
	 */
	private fun resetFavoritesIcon() {
		val manager = binding.recycleView.layoutManager as LinearLayoutManager
		val findFirstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
		findFirstCompletelyVisibleItemPosition.let {
			if (it >= 0 && it < mAdapter.items.size) {//防止越界
				resetFavoritesIcon(mAdapter.items[it])
				resetTranslate(mAdapter.items[it])
			}
		}
	}

	private fun resetFavoritesIcon(item: AnnounceBean) {
		binding.ivFavorite.visibility = View.VISIBLE
		binding.ivFavorite.setImageResource(if (item.isFavorites) R.drawable.ic_favorites_sel else R.drawable.ic_favorites_def)
	}

	private fun resetTranslate(item: AnnounceBean) {
		// The highlight tint needs both the wish to translate and an existing translation.
		// Otherwise the default tint is used.
		binding.ivTranslate.imageTintList =
			ColorStateList.valueOf(getColor(if (item.needShowTranslate && item.hasTranslate()) R.color.theme_c0 else R.color.main_c1))
	}

	override fun showTranslation(bean: NewsTranslationBean) {
		val index = mAdapter.items.indexOfFirst {
			it.id == bean.id
		}
		if (index != -1) {
			// Empty fields in the response leave any earlier translated title or content in place.
			if (bean.title.isNotEmpty()) {
				mAdapter.items[index].translateTitle = bean.title
			}
			if (bean.content.isNotEmpty()) {
				mAdapter.items[index].translateContent = bean.content
			}
			mAdapter.updateTranslate(index)
			val manager = binding.recycleView.layoutManager as LinearLayoutManager
			// Other pages get their icon recoloured when they become current through
			// resetFavoritesIcon.
			if (index == manager.findFirstCompletelyVisibleItemPosition()) {
				resetTranslate(mAdapter.items[index])
			}
		}
	}

	/**
	 * Starts on, so the first batch is set to show translations.
	 */
	private var translate = true

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		EventBusUtil.register(this)
	}

	override fun onDestroy() {
		EventBusUtil.unregister(this)
		super.onDestroy()
	}

	override fun isInitSwipeBack(): Boolean {
		// Swipe-back is turned off while the activity is in free-form window state.
		if (isShowFreeFormState()) {
			return false
		}
		return super.isInitSwipeBack()
	}

	override fun canShowSmallWindow(): Boolean {
		return true
	}

	private var cache: List<String> = emptyList()

	private fun subMarket(stockIds: List<String>) {
		// The cache holds the ids of every batch so far, deduplicated, and is what gets
		// subscribed again on reconnect.
		cache = (cache + stockIds).toSet().toList()
		// Only the new batch is subscribed, not the whole cache. For example, a cache of [A,B]
		// plus a batch of [B,C] becomes [A,B,C], but only [B,C] is subscribed.
		if (cache.isNotEmpty()) {
			MarketHelper.getInstance().subMarket(stockIds)
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMarketReceiveDataEvent(event: MarketReceiveDataEvent) {
		val beans = event.beans
		if (beans.isNullOrEmpty()) {
			return
		}
		// Only the first quote in the event is used, and a null first element ends handling.
		val data = beans[0] ?: return
		val curPrice = data.curPrice
		val changeRate = data.changeRate
		val change = data.change
		// One stock can appear in several announcements, and each matching stock model in each of
		// them is updated.
		val list = mAdapter.items.filter { it.stockIds.contains(data.stockId) }
		var update = false
		for (bean in list) {
			for (stockModel in bean.stockModelList.filter { it.stockId == data.stockId }) {
				stockModel.close = curPrice
				stockModel.changeRate = changeRate!!.toDoubleOrNull()
				stockModel.change = change!!.toDoubleOrNull()
				update = true
			}
		}
		if (update) {
			// The whole range is rebound with the PAYLOAD_STOCK payload, not just the items that
			// changed.
			mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount, "PAYLOAD_STOCK")
		}
	}

	// 行情连接成功后重新订阅缓存的股票
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	fun onZeroEvent(event: ZmqEvent) {
		// Because this is delivered on a background thread, subMarket and its cache assignment run
		// off the main thread here.
		if (event.type == "TYPE_MARKET" && event.connType == "CONNECTION_SUCCESS") {
			subMarket(cache)
		}
	}
}
