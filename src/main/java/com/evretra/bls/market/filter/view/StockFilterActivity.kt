/*
 * Shows the user's saved stock filters for one market in a pull-to-refresh list, with loading,
 * empty and error states. bindView wires the state layout, refresh header, adapter and add
 * buttons, then calls initDate to ask the presenter for the list. The presenter answers through
 * the p2v callbacks, which switch between the list, empty and error views. Rename, delete and
 * indicator edits start from each item's popup. Their results come back as p2v success callbacks
 * or EventBus events that patch adapter.dates in place. The subscriber methods only receive events
 * between EventBus registration in onCreate and removal in onDestroy.
 */
package com.evretra.bls.market.filter.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityStockFilterBinding
import com.evretra.bls.market.filter.interfaces.IStockFilterView
import com.evretra.bls.market.filter.model.FilerStockBean
import com.evretra.bls.market.filter.model.StockFilterEditType
import com.evretra.bls.market.filter.presenter.ImpStockFilterPresenter
import com.evretra.bls.market.filter.selectindicators.view.SelectIndicatorsActivity
import com.evretra.bls.market.filter.selectstock.model.AddSizerInfo
import com.evretra.bls.market.filter.selectstock.model.AddSizerSuccessEvent
import com.evretra.bls.market.filter.selectstock.view.SelectStockActivity
import com.evretra.bls.market.filter.selectstock.view.StockFilterNameDialog
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.login.LoginEvent
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 选股过滤器首页.
 */

@SimpleRouterClassRegister(key = "MARKET_STOCK_FILTER_ACTIVITY", type = 0)
class StockFilterActivity : BaseSwipeBackActivity(), IStockFilterView

{

    // Hands the base class the same presenter instance that every v2p call in this screen uses.
    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId(): Int =  R.layout.market_activity_stock_filter

    val presenter = ImpStockFilterPresenter(this)
    private val adapter = StockFilterAdapter(this)

    private lateinit var binding: MarketActivityStockFilterBinding //布局

    private lateinit var stateLayout: StateLayout //加载状态布局
    // Used only when creating a new filter. Existing items carry their own bean.marketId. It keeps
    // "106" when the intent has no "action_id" extra.
    private var marketId: String =  "106"

    override fun canShowSmallWindow(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    override fun bindView(bundle: Any?, rootView: View) {
        binding = MarketActivityStockFilterBinding.bind(rootView)
        binding.ivBack.setOnClickListener { finish() }
        val extras = intent.extras
        if (extras != null) marketId = extras.getString("action_id", "106")
        /**************************************第一步：加载状态布局*************************************/
        stateLayout = StateLayout.Builder(binding.flRoot)
            .setLoadingLayout(R.layout.uilib_layout_state_loading)
            .setOnRetryClick {
                //重试
                stateLayout.showLoadingData()
                // Retry puts the loader back before reloading, so the error view does not stay up
                // while the request runs.
                initDate()
            }.create()
        stateLayout.showLoadingData()
        /**************************************第二步：刷新布局*************************************/
        binding.stlRoot.setRefreshHeader(BlsRefreshHeader(this))
        //监听下拉刷新
        binding.stlRoot.setOnRefreshListener {
            // Pull-to-refresh reloads the whole list. The presenter ends the header animation
            // through p2vShowCompleted.
            initDate()
        }
        //关闭加载更多功能
        binding.stlRoot.setEnableLoadMore(false)
        /**************************************第三步：实现列表布局*************************************/
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = this.adapter
        adapter.setOnItemListener(object : StockFilterAdapter.OnItemListener {
            override fun onMoreClick(bean: FilerStockBean, view: ImageView) {
                val location = IntArray(2)
                binding.ivLine.getLocationOnScreen(location)
                val locations = IntArray(2)
                view.getLocationOnScreen(locations)
                // True when the vertical centre of the tapped icon is at or above the top of
                // ivLine. For example, an icon with top 800 and height 40 has its centre at 820;
                // with ivLine at 900 this gives true. The value is passed straight to window.show.
                val show = locations[1] + view.height / 2 <= location[1]
                // In Arabic the popup is shifted left by 40.5dp, converted to pixels. Otherwise
                // there is no horizontal offset.
                val xOff = if (LanguageUtil.isAr())
                    -ScreenUtil.dp2px(40.5f) else 0
                val window =
                    FilterPopupWindow(this@StockFilterActivity ,object : FilterPopupWindow.OnFilterListener {
                        override fun onEditIndicator() {
                            SelectIndicatorsActivity.openModify(
                                this@StockFilterActivity,
                                bean.marketId,
                                bean.id,
                                bean.title,
                                bean.type,
                                BLJsonUtils.toJson(bean.paramJson)
                            )
                        }

                        override fun onEditName() {
                            val dialog = StockFilterNameDialog(this@StockFilterActivity, bean.title, object : StockFilterNameDialog.OnSaveListener {
                                override fun onSave(name: String) {
                                    // An unchanged name sends no update request.
                                    if (bean.title != name) {
                                        presenter.v2pUpdateFilter(bean, bean.marketId, name)
                                    }
                                }
                            })
                            dialog.show()
                        }

                        override fun onDelete() {
                            // Deletion only reaches the presenter from the confirm button; cancel
                            // just closes the dialog. The title is padded with spaces before it is
                            // formatted into the message.
                            BlsAlertDialog(this@StockFilterActivity, 0)
                                .builder()
                                .setMsg(String.format(getString(R.string.market_stock_filter_delete_filter), " " + bean.title + " "))
                                .setPositiveButton(getString(com.evretra.bls.uilib.R.string.uilib_del)) {
                                    //点击删除之后
                                    presenter.v2pDelete(bean)
                                }
                                .setNegativeButtonTextColor(BLResUtils.getColor(R.color.color_00C89C))
                                .setNegativeButton(getString(com.evretra.bls.uilib.R.string.common_cancel)) {}
                                .show()
                        }

                    })
                window.show(view, xOff, show)

            }

            override fun onItemClick(bean: FilerStockBean) {
                // Opens the filter in detail mode and passes its parameters serialized back to
                // JSON.
                SelectStockActivity.openSelf(
                    this@StockFilterActivity,
                    bean.marketId,
                    bean.id,
                    bean.title,
                    bean.type,
                    StockFilterEditType.TYPE_DETAIL,
                    BLJsonUtils.toJson(bean.paramJson)
                )
            }
        })
        // Both add views start a new filter for this screen's marketId.
        binding.tvAddFilter.setOnClickListener { addStockFilter() }
        binding.tvAddFilter2.setOnClickListener { addStockFilter() }
        // The first load runs after all views are wired, while the loading state set above is
        // still showing.
        initDate()
    }

    private fun addStockFilter() {
        SelectIndicatorsActivity.openCreate(this@StockFilterActivity, marketId)
    }

    private fun initDate() {
        presenter.v2pGetSizerByUidList()
    }

    // The title is only set when there is data. The empty view is hidden and the adapter receives
    // the presenter's list.
    override fun p2vShowList(dates: MutableList<FilerStockBean>) {
        binding.tvTitle.text = getString(R.string.fb_nav_filter)
        stateLayout.showContent()
        binding.clNoDates.visibility = View.GONE
        binding.llDates.visibility = View.VISIBLE
        adapter.setDates(dates)
    }

    // Clears the title and swaps the list container for the empty view, without touching the
    // adapter's data.
    override fun p2vShowEmpty() {
        binding.tvTitle.text = ""
        stateLayout.showContent()
        binding.clNoDates.visibility = View.VISIBLE
        binding.llDates.visibility = View.GONE
    }

    // The flag lets the state layout tell a server failure apart from a network failure.
    override fun p2vShowError(isServerError: Boolean) {
        stateLayout.showNoNetwork(isServerError)
    }

    override fun p2vShowCompleted() {
        binding.stlRoot.finishRefresh()
    }

    /**
     * 删除过滤器成功.
     */
    override fun p2vDeleteFilterSuccess(id: String) {
        p2vShowMessage(getString(R.string.video_comment_delete_success))
        // Removes the item directly from the adapter's backing list by id, then refreshes fully.
        // If nothing is left, the screen switches to the empty view instead of showing an empty
        // list.
        adapter.dates.removeIf { it.id == id }
        if (adapter.dates.isEmpty()) {
            p2vShowEmpty()
        } else {
            //刷新页面
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 修改过滤器成功.
     */
    override fun p2vUpdateFilterSuccess(info: AddSizerInfo) {
        // indexOfFirst returns -1 when no item matches, which equals RecyclerView.NO_POSITION, so
        // an update for an id not on screen is ignored. Only the title is copied onto the existing
        // item.
        val index = adapter.dates.indexOfFirst {
            info.id == it.id
        }
        if (index != RecyclerView.NO_POSITION) {
            adapter.dates[index].title = info.title
            adapter.notifyDataSetChanged()
        }
    }

    override fun isInitSwipeBack(): Boolean {
        // Swipe-back is turned off while the screen runs in free-form small-window mode.
        if (isShowFreeFormState()) {
            //表示目前是小窗口模式
            return false
        }
        return super.isInitSwipeBack()
    }

    /**
     * 接收添加，修改事件.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAddSizerSuccessEvent(event: AddSizerSuccessEvent) {
        // A new filter goes to the top of the list. If the list was empty, it goes through
        // p2vShowList so the empty view is replaced by the list.
        if (event.isAdd) {
            val data = adapter.dates
            if (data.isEmpty()) {
                p2vShowList(mutableListOf(event.bean))
            } else {
                data.add(0, event.bean)
                adapter.notifyDataSetChanged()
            }
        } else {
            // A modified filter replaces the whole matching item. Ids not present in the list are
            // ignored.
            val index = adapter.dates.indexOfFirst {
                event.bean.id == it.id
            }
            if (index != RecyclerView.NO_POSITION) {
                adapter.dates[index] = event.bean
                adapter.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLoginEvent(event: LoginEvent) {
        // Only a login triggers a reload; logout events are ignored.
        if (event.isLogin) {
            initDate()
        }
    }

}
