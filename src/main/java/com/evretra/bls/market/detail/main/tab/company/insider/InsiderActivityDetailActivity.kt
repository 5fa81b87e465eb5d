/*
 * Shows a paged, styled table of insider trades for one stock and drives it from the presenter's
 * callbacks. bindView sets up the action bar, a state layout whose retry reloads page one,
 * pull-to-refresh and load-more on the refresh container, and the table's titles and cell styles.
 * It then reads the stock id from the intent and starts the first load. The presenter answers
 * through the p2v methods: page one replaces the table and decides whether load-more is on, later
 * pages are appended, and errors stop both refresh and load-more before showing the error state.
 */
package com.evretra.bls.market.detail.main.tab.company.insider

import android.view.View

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityInsiderActivityDetailBinding
import com.evretra.bls.market.detail.main.v2.bean.InsiderActivityBean
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.report.ITableItemStyle
import com.evretra.bls.uilib.report.ItemStyle
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.TableHeaderTitle
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.XStateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

@SimpleRouterClassRegister(key = "MARKET_INSIDER_ACTIVITY_DETAIL_ACTIVITY", type = 0)
class InsiderActivityDetailActivity : BaseActivity(), InsiderActivityDetailMVP.IView {

    /**
     * Bound in bindView before the first request is sent, so every p2v callback finds it set.
     */
    private lateinit var binding: MarketActivityInsiderActivityDetailBinding
    /**
     * Built at construction with this activity as its view; the same instance goes to the base
     * class through attachPresenter.
     */
    private val presenter = InsiderActivityDetailPresenter(this)
    override fun attachPresenter(): IBasePresenter = presenter
    override fun getLayoutId(): Int = R.layout.market_activity_insider_activity_detail

    override fun canShowSmallWindow(): Boolean = true

    /**
     * Empty until bindView reads the intent. The retry and refresh lambdas read this field when
     * they run, so they see the value set after they were registered.
     */
    private var stockId: String = ""

    /**
     * Created inside bindView, so the callbacks reach it with safe calls.
     */
    private var stateLayout: XStateLayout? = null

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityInsiderActivityDetailBinding.bind(rootView)
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(BLResUtils.getString(R.string.market_table_movement))
            .create()

        // Retry handler: shows loading again and reloads from page one for the current stockId.
        stateLayout = XStateLayout.default(binding.smartRefresh) {
            stateLayout?.showLoading()
            presenter.v2pInitData(stockId)
        }

        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(this))
        binding.smartRefresh.setOnRefreshListener {
            presenter.v2pInitData(stockId)
        }
        // The activity keeps no page number; the presenter advances its own counter on each
        // load-more.
        binding.smartRefresh.setOnLoadMoreListener {
            presenter.v2pGetDataMore()
        }
        binding.tableView.setTitleBarHide()
        // One left-hand title plus six right-hand column titles; the header and cell styles below
        // are indexed by these column positions.
        binding.tableView.setTabTitle(
            BLResUtils.getString(R.string.market_table_collect_unit), mutableListOf(
                BLResUtils.getString(R.string.market_table_trading_type)
                , BLResUtils.getString(R.string.market_table_hold_type)
                , BLResUtils.getString(R.string.market_table_trading_stocks)
                , BLResUtils.getString(R.string.market_table_trading_price)
                , BLResUtils.getString(R.string.market_table_changed_holds)
                , BLResUtils.getString(R.string.news_tab_time)
            )
        )

        // A missing "action_data" extra leaves an empty id, which is still sent as the stockId
        // query.
        stockId = intent.getStringExtra("action_data") ?: ""
        // Header widths follow the cell widths: position 1 is 100dp like the coloured cell column,
        // other non-zero positions are 92dp, and position 0 gets no style.
        binding.tableView.setTableHeaderStyle(object : TableHeaderTitle.DefHeaderTitleStyle() {
            val style = ItemStyle(width = ScreenUtil.dp2px(100f))
            val normalStyle = ItemStyle(width = ScreenUtil.dp2px(92f))
            override fun getRightStyle(position: Int): ItemStyle? {
                return when (position) {
                    0 -> {
                        null
                    }

                    1 -> {
                        style
                    }
                    else -> {
                        normalStyle
                    }
                }

            }
        })

        binding.tableView.setItemStyle(object : ITableItemStyle {
            val itemStyle = ItemStyle(
                textSize = 14f,
                textColor = BLResUtils.getColor(R.color.main_c1),
                width = ScreenUtil.dp2px(92f)
            )
            val itemBSStyle = ItemStyle(
                textSize = 14f,
                textColor = BLResUtils.getColor(R.color.main_c1),
                width = ScreenUtil.dp2px(100f)
            )
            val itemBuyStyle = ItemStyle(
                textSize = 14f,
                textColor = MarketUiHelper.getInstance().getUpColor(),
                width = ScreenUtil.dp2px(100f)
            )
            val itemSellStyle = ItemStyle(
                textSize = 14f,
                textColor = MarketUiHelper.getInstance().getDownColor(),
                width = ScreenUtil.dp2px(100f)
            )

            // Column 0 gets no style. Column 1 is coloured by trade direction: a row whose bean
            // reports isSell gets the down colour, isBuy the up colour, and neither the main text
            // colour, all at 100dp. Other columns use the main colour at 92dp. The cast holds
            // because setData and addAll here only put InsiderActivityBean rows in the table.
            override fun getStyle(row: Int, column: Int): ItemStyle? {
                if (column == 0) return null
                if (column == 1) {
                    return binding.tableView.data[row].let {
                        if ((it as InsiderActivityBean).isBuy()) {
                            itemBuyStyle
                        } else if (it.isSell()) {
                            itemSellStyle
                        } else {
                            itemBSStyle
                        }
                    }
                }
                return itemStyle
            }
        })

        // First load comes last, once stockId is read and the table is configured.
        stateLayout?.showLoading()
        presenter.v2pInitData(stockId)
    }

    /**
     * Called for a page-one result; an empty list switches off load-more and shows the empty
     * state, otherwise load-more is enabled whatever the row count.
     */
    override fun p2vShowData(dataList: MutableList<InsiderActivityBean>) {
        binding.smartRefresh.finishRefresh()
        binding.tableView.setData(dataList)
        if (dataList.isEmpty()) {
            binding.smartRefresh.setEnableLoadMore(false)
            stateLayout?.showEmpty()
        } else {
            binding.smartRefresh.setEnableLoadMore(true)
            stateLayout?.showContent()
        }
    }

    /**
     * Appends a later page; enableMore is the presenter's full-page check, so a short page ends
     * paging.
     */
    override fun p2vShowDataMore(dataList: MutableList<InsiderActivityBean>, enableMore: Boolean) {
        binding.smartRefresh.finishLoadMore()
        binding.smartRefresh.setEnableLoadMore(enableMore)
        binding.tableView.addAll(dataList)
    }

    /**
     * Both finish calls are made because the view does not know whether a refresh or a load-more
     * failed.
     */
    override fun p2vShowError(isServerError: Boolean) {
        binding.smartRefresh.finishRefresh(false)
        binding.smartRefresh.finishLoadMore(false)
        stateLayout?.showNetError(isServerError)
    }

    override fun p2vShowEmpty() {
        stateLayout?.showEmpty()
    }
}
