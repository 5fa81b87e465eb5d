/*
 * Shows the stocks that match a set of indicator conditions, with a sort bar, a paged list, a
 * multi-select mode for adding stocks to the watchlist, and saving the filter. openSelf packs the
 * market, filter and condition JSON into extras, and bindView reads them back and wires every
 * listener. The presenter fetches pages and calls the p2v methods, which fill the list and the
 * title count. selectCount and isSelectAll are shared by the adapter callback, the select-all
 * button and the paging callbacks, so updateSelectCount must run after every change to keep the
 * counter, the select-all text and the add button in step.
 */
package com.evretra.bls.market.filter.selectstock.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivitySelectStockBinding
import com.evretra.bls.market.event.MarketReceiveDataEvent
import com.evretra.bls.market.filter.model.StockFilterEditType
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.market.filter.selectindicators.view.SelectIndicatorsActivity
import com.evretra.bls.market.filter.selectstock.interfaces.ISelectStockView
import com.evretra.bls.market.filter.selectstock.model.StockListBean
import com.evretra.bls.market.filter.selectstock.presenter.ImpSelectStockPresenter
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.module.common.api.H5Api
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.json.BLJsonUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 筛选结果页面
 */
class SelectStockActivity : BaseSwipeBackActivity(), ISelectStockView {

    private lateinit var binding: MarketActivitySelectStockBinding

    override fun getLayoutId() = R.layout.market_activity_select_stock

    /**
     * In detail mode the title uses the saved filter name, otherwise the generic result label; for
     * example a filterName of "A" and a count of 12 gives "A(12)".
     */
    override fun p2vSowTotalCount(totalCount: Int) {
        if (editType == StockFilterEditType.TYPE_DETAIL) {
            binding.tvTitle.text = filterName + "($totalCount)"
        } else {
            binding.tvTitle.text = getString(R.string.market_stock_filter_filter_result) + "($totalCount)"
        }
    }

    /**
     * Handles a first page replacing the list; when select-all is on, the new rows are marked
     * selected so the choice survives a refresh or re-sort.
     */
    override fun p2vGetStockSuccess(dates: List<StockListBean.StockBean>) {
        if (isSelectAll) {
            dates.forEach {
                it.isSelect = true
            }
        }
        if (dates.isEmpty()) {
            showEmptyView()
        } else {
            binding.sortTitleBar.visibility = View.VISIBLE
            binding.clEmpty.visibility = View.GONE
            binding.lvList.visibility = View.VISIBLE
            binding.tvAddSelect.isEnabled = true
            binding.tvAddSelect.setTextColor(ContextCompat.getColor(this, R.color.font_2))
            binding.lvList.setFirstData(dates)
        }
        // With select-all on, the count becomes the size of the new page; otherwise any old count
        // is cleared, because the rows it counted were replaced.
        if (isSelectAll) {
            selectCount = dates.size
            updateSelectCount()
        } else if (selectCount != 0) {
            selectCount = 0
            updateSelectCount()
        }
    }

    /**
     * With no results the sort bar is hidden and the add button is disabled and greyed.
     */
    private fun showEmptyView() {
        binding.sortTitleBar.visibility = View.GONE
        binding.clEmpty.visibility = View.VISIBLE
        binding.lvList.visibility = View.GONE
        binding.tvAddSelect.isEnabled = false
        binding.tvAddSelect.setTextColor(ContextCompat.getColor(this, R.color.color_c2c5cc))
    }

    /**
     * Appends a further page; with select-all on, the appended rows are also selected and the
     * count grows, e.g. 20 + 20 = 40.
     */
    override fun p2vGetMoreStockSuccess(dates: List<StockListBean.StockBean>) {
        if (isSelectAll) {
            dates.forEach {
                it.isSelect = true
            }
        }
        binding.lvList.addMoreData(dates)
        if (isSelectAll) {
            selectCount += dates.size
            updateSelectCount()
        }
    }

    /**
     * The error view replaces the list only when nothing is shown yet, so a failed later page
     * keeps the rows already loaded.
     */
    override fun p2vShowError(isServerError: Boolean) {
        if (binding.lvList.adapter.datas.isEmpty()) {
            binding.lvList.showError(isServerError)
        }
    }

    /**
     * Ends both the refresh and the load-more indicators, since this callback does not say which
     * one was running.
     */
    override fun p2vShowCompleted() {
        binding.lvList.finishRefresh()
        binding.lvList.finishLoadMore()
    }

    override fun p2vAddStockSuccess() {
        p2vShowMessage(getString(R.string.market_add_my_success))
        // Leaves select mode through the cancel button's own handler, which resets the count and
        // swaps the bottom bars back.
        binding.tvCancel.performClick()
    }

    override fun p2vAddSizerSuccess() {
        p2vShowMessage(getString(R.string.uilib_toast_save_success))
        finish()
    }

    /**
     * Created when the field is initialised, with this activity as its view.
     */
    val presenter = ImpSelectStockPresenter(this)
    override fun attachPresenter() = presenter

    //默认市场ID
    private var marketId = "106"
    private var filterId: String = ""
    private var filterName: String = ""
    /**
     * Stays 0 when no extras are given; it is compared against the StockFilterEditType constants
     * throughout.
     */
    private var editType: Int = 0

    /**
     * Filter type passed on unchanged to the save calls and to the indicator editor.
     */
    var type = 1

    /**
     * Selected conditions decoded from the JSON extra; they are the query for every fetch and the
     * body of every save.
     */
    val selectIndicator = ArrayList<StockIndicatorChildBean.ValueX>()

    override fun bindView(arguments: Any?, rootView: View) {
        super.bindView(arguments, rootView)
        binding = MarketActivitySelectStockBinding.bind(rootView)
        binding.llTitle.setOnClickListener {
            PageJumpUtil.startCommonWeb(H5Api.getIndicatorExplain(), getString(R.string.market_filter_indicator_explain), true)
        }

        // Without extras the method returns here, so the back, list, selection and save listeners
        // are not installed and marketId stays "106".
        val bundle = intent.extras ?: return
        marketId = bundle.getString(SelectStockActivity.MARKET_ID, "106")
        filterId = bundle.getString(SelectStockActivity.FILTER_ID, "")
        filterName = bundle.getString(SelectStockActivity.FILTER_NAME, "")
        type = bundle.getInt(SelectStockActivity.FILTER_TYPE)
        editType = bundle.getInt(SelectStockActivity.EDIT_TYPE)
        val indicatorInfo = bundle.getString(SelectStockActivity.SELECT_INDICATOR_INFO)
        // Cleared before adding so that binding again does not duplicate conditions.
        selectIndicator.clear()
        selectIndicator.addAll(BLJsonUtils.fromJsonToList(indicatorInfo, StockIndicatorChildBean.ValueX::class.java))

        binding.ivBack.setOnClickListener { finish() }
        if (editType == StockFilterEditType.TYPE_DETAIL) {
            binding.tvTitle.text = filterName
        } else {
            binding.tvTitle.text = getString(R.string.market_stock_filter_filter_result)
        }
        updateTitleSize()
        // In detail mode this opens the indicator editor with the current conditions; in every
        // mode this screen then closes.
        binding.tvModify.setOnClickListener {
            if (editType == StockFilterEditType.TYPE_DETAIL) {
                val value = BLJsonUtils.toJson(selectIndicator)
                SelectIndicatorsActivity.openModify(this, marketId, filterId, filterName, type, value)
            }
            finish()
        }
        // A sort change stores the field and direction in the presenter, then reloads from the
        // first page.
        binding.sortTitleBar.setSortClickListener { id, sortType ->
            presenter.v2pUpdateState(sortType, id)
            initDate()
        }
        //设置默认涨跌幅排序
        binding.sortTitleBar.setDefaultChgRate()
        binding.lvList.initConfig(this)
        binding.lvList.setLayoutManager(LinearLayoutManager(this))
        // Retry and pull-to-refresh reload the first page; load-more asks the presenter for the
        // next page.
        binding.lvList.setListener(object : OnListDataViewEventListener {
            override fun onRetry() {
                initDate()
            }

            override fun onLoadMore() {
                presenter.v2pGetMoreStock()
            }

            override fun onRefresh() {
                initDate()
            }
        })
        // Each checkbox toggle moves the count by one, and the select-all state is then recomputed
        // from it.
        adapter.setOnStockListener(object : SelectStockAdapter.OnStockListener {
            override fun updateSelect(bean: StockListBean.StockBean) {
                if (bean.isSelect) {
                    selectCount++
                } else {
                    selectCount--
                }
                updateSelectCount()
            }

            override fun onItemClick(bean: StockListBean.StockBean) {
                PageJumpUtil.startMarketDetail(bean.stockId, bean.symbol, null, null)
            }
        })
        binding.lvList.adapter = adapter
        // Saving does not apply in detail mode, so the save button and its spacer are hidden.
        binding.tvSave.visibility = if (editType == StockFilterEditType.TYPE_DETAIL) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.ivSpace.visibility = if (editType == StockFilterEditType.TYPE_DETAIL) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Enters select mode: the adapter shows checkboxes, the count starts at 0, and the title
        // width is recomputed because cancel is now visible.
        binding.tvAddSelect.setOnClickListener {
            adapter.updateOperateState(true)
            selectCount = 0
            updateSelectCount()
            binding.clBottom.visibility = View.GONE
            binding.clSelect.visibility = View.VISIBLE
            binding.tvCancel.visibility = View.VISIBLE
            updateTitleSize()
        }
        // Create asks for a name in a dialog before adding, and modify saves under the existing id
        // and name; detail mode matches no branch, so nothing happens.
        binding.tvSave.setOnClickListener {
            when (editType) {
                StockFilterEditType.TYPE_CREATE -> {
                    val dialog = StockFilterNameDialog(this, "", object : StockFilterNameDialog.OnSaveListener {
                        override fun onSave(name: String) {
                            presenter.v2pAddSizer(type, name, selectIndicator)
                        }
                    })
                    dialog.show()
                }
                StockFilterEditType.TYPE_MODIFY -> {
                    presenter.v2pUpdateSizer(filterId, filterName, type, selectIndicator)
                }
            }
        }
        // Reverses select mode and restores the bottom bar and the title width.
        binding.tvCancel.setOnClickListener {
            adapter.updateOperateState(false)
            selectCount = 0
            updateSelectCount()
            binding.clBottom.visibility = View.VISIBLE
            binding.clSelect.visibility = View.GONE
            binding.tvCancel.visibility = View.GONE
            updateTitleSize()
        }
        // Sets the count to all rows or to 0 first, so the select-all text is right before the
        // adapter redraws.
        binding.tvSelectState.setOnClickListener {
            if (isSelectAll) {
                selectCount = 0
                updateSelectCount()
                adapter.updateSelectAllState(false)
            } else {
                selectCount = adapter.datas.size
                updateSelectCount()
                adapter.updateSelectAllState(true)
            }
        }
        binding.tvSelectCount.setOnClickListener {
            val datas = adapter.datas ?: return@setOnClickListener
            // The presenter receives the whole adapter list, each row carrying its isSelect flag.
            presenter.v2pPostBatchAddMyStock(datas)
        }
    }

    /**
     * 根据CANCEL的宽度重新设置TITLE的宽度，防止两边文字过长搅在一起
     */
    private fun updateTitleSize() {
        //未编辑状态的大小
        val dp = ScreenUtil.dp2px(54f)
        //编辑状态下的大小
        val cancelSize = if (binding.tvCancel.visibility == View.VISIBLE) {
            // The cancel width is the measured text in pixels plus 20dp of padding.
            val textSize = binding.tvCancel.paint.measureText(binding.tvCancel.text.toString()).toInt()
            textSize + ScreenUtil.dp2px(20f)
        } else {
            0
        }
        // The larger of 54dp and the cancel width is reserved on both sides, plus 50dp. For
        // example, at 3 px per dp on a 1080px screen: 54dp = 162, cancel = 90 + 60 = 150, so the
        // max width is 1080 - 324 - 150 = 606.
        binding.tvTitle.maxWidth = ScreenUtil.getWidth() - Math.max(dp, cancelSize) * 2 - ScreenUtil.dp2px(50f)
    }

    /**
     * 更新全选按钮文字
     */
    private fun updateSelectAll() {
        // The button text offers to cancel when everything is selected, and to select all
        // otherwise.
        if (isSelectAll) {
            binding.tvSelectState.text = getString(R.string.mine_remind_cancel_select_all)
        } else {
            binding.tvSelectState.text = getString(R.string.mine_remind_select_all)
        }
    }

    /**
     * 选择的文字和颜色变化
     */
    private fun updateSelectCount() {
        // Select-all is derived from the count equalling the row count, and the text changes only
        // when that state flips; with zero rows and a count of 0 the two are equal, so isSelectAll
        // becomes true.
        if (selectCount == adapter.datas.size) {
            if (!isSelectAll) {
                isSelectAll = true
                updateSelectAll()
            }
        } else {
            if (isSelectAll) {
                isSelectAll = false
                updateSelectAll()
            }
        }
        // The add button is enabled and green only when at least one stock is selected.
        if (selectCount > 0) {
            binding.tvSelectCount.isEnabled = true
            binding.tvSelectCount.setTextColor(ContextCompat.getColor(this, R.color.color_00C89C))
        } else {
            binding.tvSelectCount.isEnabled = false
            binding.tvSelectCount.setTextColor(ContextCompat.getColor(this, R.color.color_c2c5cc))
        }
        binding.tvSelectCount.text = getString(R.string.market_stock_filter_add_to) + "($selectCount)"
    }

    //当前是否已经全选
    private var isSelectAll = false
    /**
     * Number of checked rows; kept by the adapter callback, the select-all button and the paging
     * callbacks.
     */
    private var selectCount = 0

    /**
     * Always loads the first page, using the current market and conditions.
     */
    private fun initDate() {
        presenter.v2pGetStock(marketId, selectIndicator)
    }

    /**
     * Swipe-back is turned off while the screen is in the free-form window state.
     */
    override fun isInitSwipeBack(): Boolean {
        if (isShowFreeFormState()) {
            return false
        }
        return super.isInitSwipeBack()
    }

    /**
     * Initialised with the activity, so it already exists when bindView uses it.
     */
    private val adapter = SelectStockAdapter()

    /**
     * Quote pushes arrive on the main thread and are handed to the adapter to update rows; empty
     * pushes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun marketReceiveDataEvent(event: MarketReceiveDataEvent) {
        if (event.beans.isNotEmpty()) {
            adapter.fromPush(event.beans)
        }
    }

    override fun canShowSmallWindow() = true

    companion object {
        //页面参数的key
        const val MARKET_ID = "market_id"
        const val FILTER_ID = "filter_id"
        const val FILTER_NAME = "filter_name"
        const val FILTER_TYPE = "filter_type"
        const val EDIT_TYPE = "edit_type"
        const val SELECT_INDICATOR_INFO = "select_indicator_info"

        /**
         * Writes every value under the keys that bindView reads; body is the JSON list of selected
         * indicator values.
         */
        @JvmStatic
        fun openSelf(ctx: Context, marketId: String, filterId: String, filterName: String, type: Int, editType: Int, body: String) {
            val intent = Intent(ctx, SelectStockActivity::class.java)
            intent.putExtras(Bundle().apply {
                putString(MARKET_ID, marketId)
                putString(FILTER_ID, filterId)
                putString(FILTER_NAME, filterName)
                putInt(FILTER_TYPE, type)
                putInt(EDIT_TYPE, editType)
                putString(SELECT_INDICATOR_INFO, body)
            })
            ctx.startActivity(intent)
        }
    }
}
