/*
 * Lets the user pick stock-screening indicators, either from one flat common list (type 1) or from
 * pro indicators grouped by category (type 2), and then save the filter or view matching stocks.
 * bindView reads the launch extras, wires the views and calls initDate. The presenter loads the
 * fields for the current type and answers through the p2v callbacks, which fill a category column
 * (type 2 only) and a child list that scroll in step. Tapping a child row asks the presenter which
 * setting dialog to open; each dialog callback refreshes both adapters and has the presenter
 * recount the selection. A search overlay filters the presenter's data locally, and result counts
 * are also posted on EventBus.
 */
package com.evretra.bls.market.filter.selectindicators.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivitySelectIndicatorsBinding
import com.evretra.bls.market.filter.model.StockFilterEditType
import com.evretra.bls.market.filter.selectindicators.entity.IndicatorChildItemBean
import com.evretra.bls.market.filter.selectindicators.entity.IndicatorSelectBean
import com.evretra.bls.market.filter.selectindicators.entity.ResultCountEvent
import com.evretra.bls.market.filter.selectindicators.entity.SearchResultBean
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorParentBean
import com.evretra.bls.market.filter.selectindicators.interfaces.ISelectIndicatorsView
import com.evretra.bls.market.filter.selectindicators.presenter.ImpSelectIndicatorsPresenter
import com.evretra.bls.market.filter.selectindicators.view.condition.IndicatorConditionSettingDialog
import com.evretra.bls.market.filter.selectindicators.view.setting.DoubleAndCustomDialog
import com.evretra.bls.market.filter.selectindicators.view.setting.DoubleAndEditDialog
import com.evretra.bls.market.filter.selectindicators.view.setting.FixedSingleMoreDialog
import com.evretra.bls.market.filter.selectindicators.view.setting.FixedSingleOneDialog
import com.evretra.bls.market.filter.selectindicators.view.setting.OnIndicatorSettingListener
import com.evretra.bls.market.filter.selectindicators.view.setting.RiseAndFallRangeDialog
import com.evretra.bls.market.filter.selectindicators.view.setting.SingleAndEditDialog
import com.evretra.bls.market.filter.selectstock.model.AddSizerSuccessEvent
import com.evretra.bls.market.filter.selectstock.view.SelectStockActivity
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.guideview.NoviceGuideHelper
import com.evretra.bls.uilib.module.common.api.H5Api
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.sp.BLSpUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ISelectIndicatorsView, so every p2v method is called by the presenter, and every v2p
 * call goes out to it.
 */
class SelectIndicatorsActivity : BaseSwipeBackActivity(), ISelectIndicatorsView {

    /**
     * Assigned in bindView; every view access in this class goes through it.
     */
    private lateinit var binding: MarketActivitySelectIndicatorsBinding

    /**
     * Created with this activity as its view, and handed to the base class through
     * attachPresenter.
     */
    internal val presenter = ImpSelectIndicatorsPresenter(this)
    /**
     * filterId and filterName are empty in create mode, because openCreate passes "". They are
     * only forwarded, to v2pSaveFilter and to SelectStockActivity.
     */
    private var filterId: String = ""
    private var filterName: String = ""

    // 1: common indicators, 2: pro indicators grouped by category
    private var type = 1
    /**
     * Compared with StockFilterEditType.TYPE_CREATE to decide whether tvType switches the mode or
     * saves the filter.
     */
    private var editType = 0

    /**
     * Last total reported by the presenter; it starts at 0 and is handed to SelectIndicatorDialog
     * when that dialog opens.
     */
    private var resultCount = 0
    internal val parentAdapter = IndicatorParentAdapter(this)
    internal val childAdapter = IndicatorChildAdapter(this)
    private val searchResultAdapter = SearchResultAdapter(this)

    override fun getLayoutId(): Int {
        return R.layout.market_activity_select_indicators
    }

    /**
     * Built in bindView around clContent; its retry click shows loading and reloads through
     * initDate.
     */
    private lateinit var stateLayout: StateLayout

    override fun p2vShowError(serverError: Boolean) {
        stateLayout.showNoNetwork(serverError)
    }

    /**
     * In common mode the category column and its spacer are hidden, so only the child list built
     * from all beans is visible.
     */
    override fun p2vGetCommonSizerFieldSuccess(beans: List<StockIndicatorParentBean>) {
        stateLayout.showContent()
        binding.rvParentList.visibility = View.GONE
        binding.ivSpace.visibility = View.GONE
        presenter.v2pBuildChildDates(beans)
        presenter.v2pUpdateSelectIndicator()
    }

    /**
     * In pro mode an empty list shows the empty state, and the child list is left unchanged.
     * Otherwise the first category is preselected through setDates(beans, 0) before the child rows
     * are built.
     */
    override fun p2vGetMajorSizerFieldSuccess(beans: List<StockIndicatorParentBean>) {
        stateLayout.showContent()
        binding.rvParentList.visibility = View.VISIBLE
        binding.ivSpace.visibility = View.VISIBLE
        if (beans.isEmpty()) {
            stateLayout.showEmptyData()
        } else {
            parentAdapter.setDates(beans, 0)
            presenter.v2pBuildChildDates(beans)
            presenter.v2pUpdateSelectIndicator()
        }
    }

    /**
     * In type 2 this sizes a trailing blank area so that the last itemType-0 row can still be
     * scrolled to the top. Example: list height 1200px at 3px per dp, with three rows after that
     * row, gives 1200 − 120 − 3×108 = 756px. The result can be negative when those rows are taller
     * than the list, and it is passed on as is. The 50ms delay lets the RecyclerView measure
     * before its height is read.
     */
    override fun p2vShowChildList(dates: List<IndicatorChildItemBean>) {
        childAdapter.setDates(dates, type)
        if (type == 2) {
            binding.rvChildList.postDelayed({
                val index = dates.indexOfLast { it.itemType == 0 }
                if (index != -1) {
                    var emptyHeight = binding.rvChildList.height - ScreenUtil.dp2px(40f)
                    for (i in (index + 1) until dates.size) {
                        emptyHeight -= ScreenUtil.dp2px(36f)
                    }
                    childAdapter.updateEmptyHeight(emptyHeight)
                }
            }, 50)
        }
    }

    /**
     * An offset of 0 puts the target row at the very top of the list, and updateBgColors then
     * highlights that position.
     */
    override fun p2vScrollChildToPosition(position: Int) {
        (binding.rvChildList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        childAdapter.updateBgColors(position)
    }

    override fun p2vSelectParentPosition(position: Int) {
        parentAdapter.updateSelectPosition(position)
    }

    /**
     * Unlike the other dialogs, only onSetting acts here. It also passes the edited bean to
     * v2pUpdateChildShow before the recount, and onComplete does nothing.
     */
    override fun p2vShowFixedSingleOneDialog(bean: StockIndicatorChildBean) {
        FixedSingleOneDialog(this, bean, object : OnIndicatorSettingListener {
            override fun onSetting(position: Int, bean: StockIndicatorChildBean) {
                parentAdapter.notifyDataSetChanged()
                childAdapter.notifyDataSetChanged()
                presenter.v2pUpdateChildShow(bean)
                presenter.v2pUpdateSelectIndicator()
            }

            override fun onComplete() {

            }
        }).show()
    }

    /**
     * Both callbacks do the same refresh: notify both adapters, then have the presenter recount
     * the selection, so the count reflects the edit whether it arrives per setting or on
     * completion.
     */
    override fun p2vShowFixedSingleMoreDialog(bean: StockIndicatorChildBean) {
        FixedSingleMoreDialog(this, bean, object : OnIndicatorSettingListener {
            override fun onSetting(position: Int, bean: StockIndicatorChildBean) {
                parentAdapter.notifyDataSetChanged()
                childAdapter.notifyDataSetChanged()
                presenter.v2pUpdateSelectIndicator()
            }

            override fun onComplete() {
                parentAdapter.notifyDataSetChanged()
                childAdapter.notifyDataSetChanged()
                presenter.v2pUpdateSelectIndicator()
            }
        }).show()
    }

    override fun p2vShowSingleAndEditDialog(bean: StockIndicatorChildBean) {
        SingleAndEditDialog(this, bean, object : OnIndicatorSettingListener {
            override fun onSetting(position: Int, bean: StockIndicatorChildBean) {
                parentAdapter.notifyDataSetChanged()
                childAdapter.notifyDataSetChanged()
                presenter.v2pUpdateSelectIndicator()
            }

            override fun onComplete() {
                parentAdapter.notifyDataSetChanged()
                childAdapter.notifyDataSetChanged()
                presenter.v2pUpdateSelectIndicator()
            }
        }).show()
    }

    override fun p2vShowDoubleAndEditDialog(bean: StockIndicatorChildBean) {
        DoubleAndEditDialog(this, bean, object : OnIndicatorSettingListener {
            override fun onSetting(position: Int, bean: StockIndicatorChildBean) {
                parentAdapter.notifyDataSetChanged()
                childAdapter.notifyDataSetChanged()
                presenter.v2pUpdateSelectIndicator()
            }

            override fun onComplete() {
                parentAdapter.notifyDataSetChanged()
                childAdapter.notifyDataSetChanged()
                presenter.v2pUpdateSelectIndicator()
            }
        }).show()
    }

    /**
     * Industry selection happens in a separate screen rather than a dialog. It gets the bean's
     * name and its current values as JSON, and the reply is handled by industryLauncher.
     */
    override fun p2vShowIndustry(bean: StockIndicatorChildBean) {
        industryLauncher.launch(
            PageJumpUtil.getIndustryFiltering(
                bean.name,
                bean.values.toJson()
            )
        )
    }

    override fun p2vShowSingleAndCustom(bean: StockIndicatorChildBean) {
        IndicatorConditionSettingDialog(this, bean, object : OnIndicatorSettingListener {
            override fun onSetting(position: Int, bean: StockIndicatorChildBean) {
                parentAdapter.notifyDataSetChanged()
                childAdapter.notifyDataSetChanged()
                presenter.v2pUpdateSelectIndicator()
            }

            override fun onComplete() {
                parentAdapter.notifyDataSetChanged()
                childAdapter.notifyDataSetChanged()
                presenter.v2pUpdateSelectIndicator()
            }
        }).show()
    }

    override fun p2vShowDoubleAndCustom(bean: StockIndicatorChildBean) {
        DoubleAndCustomDialog(this, bean, object : OnIndicatorSettingListener {
            override fun onSetting(position: Int, bean: StockIndicatorChildBean) {
                parentAdapter.notifyDataSetChanged()
                childAdapter.notifyDataSetChanged()
                presenter.v2pUpdateSelectIndicator()
            }

            override fun onComplete() {
                parentAdapter.notifyDataSetChanged()
                childAdapter.notifyDataSetChanged()
                presenter.v2pUpdateSelectIndicator()
            }
        }).show()
    }

    /**
     * Only onComplete refreshes here, so the adapters and the count change once, when the dialog
     * finishes.
     */
    override fun p2vShowRiseAndFallRangeDialog(bean: StockIndicatorChildBean) {
        RiseAndFallRangeDialog(this, bean, object : OnIndicatorSettingListener {
            override fun onSetting(position: Int, bean: StockIndicatorChildBean) {

            }

            override fun onComplete() {
                parentAdapter.notifyDataSetChanged()
                childAdapter.notifyDataSetChanged()
                presenter.v2pUpdateSelectIndicator()
            }
        }).show()
    }

    /**
     * A positive count is appended in parentheses, for example 3 gives the label text followed by
     * "(3)". Zero or a negative count shows the bare label.
     */
    override fun p2vUpdateSelectCount(count: Int) {
        if (count > 0) {
            binding.tvSelectCount.text = getString(R.string.market_tab_selected) + "(" + count + ")"
        } else {
            binding.tvSelectCount.text = getString(R.string.market_tab_selected)
        }
    }

    /**
     * The label always shows the number, even 0. The same total is also posted as a
     * ResultCountEvent for any EventBus subscriber.
     */
    override fun p2vUpdateResultCount(totalCount: Int) {
        resultCount = totalCount
        binding.tvResultCount.text =
            getString(R.string.market_stock_filter_check_result) + "(" + resultCount + ")"
        EventBusUtil.post(ResultCountEvent(totalCount))
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    /**
     * Order matters here: the extras must be read before the first load, because type and the
     * market id decide what initDate fetches.
     */
    override fun bindView(bundle: Any?, view: View) {
        super.bindView(bundle, view)

        binding = MarketActivitySelectIndicatorsBinding.bind(view)

        binding.llTitle.setOnClickListener {
            PageJumpUtil.startCommonWeb(
                H5Api.getIndicatorExplain(),
                getString(R.string.market_filter_indicator_explain),
                true
            )
        }

        // Without extras the method returns here, so nothing below is wired: no stateLayout, no
        // listeners and no data load.
        val arguments = intent.extras ?: return
        // A missing market id falls back to the fixed default shown.
        presenter.v2pInitMarketId(arguments.getString("market_id", "106"))
        filterId = arguments.getString("filter_id", "")
        filterName = arguments.getString("filter_name", "")
        // getInt returns 0 for missing keys, so a launch without these extras gets type 0 and edit
        // type 0.
        type = arguments.getInt("filter_type")
        editType = arguments.getInt("edit_type")

        // Create mode shows the mode toggle and posts the novice guide so it runs after layout.
        // Modify mode turns the button into Save and preloads the previous selection from the JSON
        // extra.
        if (editType == StockFilterEditType.TYPE_CREATE) {
            showTypeTitle()
            binding.tvTitle.post {
                NoviceGuideHelper.showSelectIndicator(
                    binding.tvType,
                    this,
                    isShowFreeFormState
                )
            }
        } else {
            binding.tvType.setText(R.string.common_save)
            presenter.v2pSetPreSelectIndicator(arguments.getString("select_indicator_info", ""))
        }
        // Must run after tvType's text is set, because the title width is derived from measuring
        // that text.
        updateTitleSize()

        stateLayout = StateLayout.Builder(binding.clContent)
            .setLoadingLayout(R.layout.uilib_layout_state_loading)
            .setOnRetryClick {
                stateLayout.showLoadingData()
                initDate()
            }
            .create()
        stateLayout.showLoadingData()

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.clSearch.setOnClickListener {
            showSearch(true)
        }
        // In create mode the button flips type between 1 and 2 and stores it under FILTER_TYPE, so
        // the next openCreate starts in that mode. It then relabels, re-measures the title and
        // reloads the fields.
        binding.tvType.setOnClickListener {
            if (editType == StockFilterEditType.TYPE_CREATE) {
                type = if (type == 1) {
                    2
                } else {
                    1
                }
                BLSpUtils.getInstance().putInt(FILTER_TYPE, type)
                showTypeTitle()
                updateTitleSize()
                initDate()
            } else {
                // 保存筛选项
                presenter.v2pSaveFilter(
                    filterId,
                    filterName,
                    type,
                    presenter.v2pBuildSelectIndicatorInfo()
                )
            }
        }

        // The null checks keep the adapter and listener from being attached twice if bindView runs
        // again on the same views.
        if (binding.rvParentList.layoutManager == null) {
            binding.rvParentList.layoutManager = LinearLayoutManager(this)
            binding.rvParentList.adapter = parentAdapter
            parentAdapter.setOnIndicatorParentSelectListener(object :
                IndicatorParentAdapter.OnIndicatorParentSelectListener {
                override fun onSelect(index: Int, bean: StockIndicatorParentBean?) {
                    // The presenter gets the tapped category index plus the current child rows, so
                    // it can find where that category starts in the child list.
                    presenter.v2pGetChildPosition(index, childAdapter.dates)
                }
            })
        }
        if (binding.rvChildList.layoutManager == null) {
            binding.rvChildList.layoutManager = LinearLayoutManager(this)
            binding.rvChildList.adapter = childAdapter
            childAdapter.setOnIndicatorChildSelectListener(object :
                IndicatorChildAdapter.OnIndicatorChildSelectListener {
                override fun onSelect(bean: StockIndicatorChildBean) {
                    presenter.v2pShowSettingDialog(bean)
                }
            })
        }
        // The dialog gets a mutable copy of the current selection. Its clear and delete actions
        // change the presenter's state, then refresh both adapters and recount.
        binding.tvSelectCount.setOnClickListener {
            val dialog = SelectIndicatorDialog(
                this,
                presenter.v2pBuildSelectIndicator().toMutableList(),
                resultCount,
                object : SelectIndicatorDialog.SelectIndicatorListener {
                    override fun onClearAll() {
                        presenter.v2pClearSelectIndicator()
                        parentAdapter.notifyDataSetChanged()
                        childAdapter.notifyDataSetChanged()
                        presenter.v2pUpdateSelectIndicator()
                    }

                    override fun onResultClick() {
                        jumpToResult()
                    }

                    override fun onDelete(bean: IndicatorSelectBean) {
                        presenter.v2pDeleteIndicator(bean)
                        parentAdapter.notifyDataSetChanged()
                        childAdapter.notifyDataSetChanged()
                        presenter.v2pUpdateSelectIndicator()
                    }
                })
            dialog.show()
        }
        // Sets the result label to "(0)" before any data arrives; this also posts a
        // ResultCountEvent with 0.
        p2vUpdateResultCount(0)
        binding.tvResultCount.setOnClickListener {
            jumpToResult()
        }

        binding.tvCancel.setOnClickListener { showSearch(false) }
        // Every edit reruns the search on the trimmed text, so clearing the field also empties the
        // results.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                doSearch(s.toString().trim())
            }
        })
        // Setting empty text fires afterTextChanged, so doSearch("") hides this button and clears
        // the result list.
        binding.ivClear.setOnClickListener {
            binding.etSearch.setText("")
        }
        if (binding.rvResult.layoutManager == null) {
            binding.rvResult.layoutManager = LinearLayoutManager(this)
            binding.rvResult.adapter = searchResultAdapter
            // Picking a result clears and closes the search first. In type 2 the category column
            // is moved, and then the child list is positioned on the chosen item.
            searchResultAdapter.setOnSelectListener(object : SearchResultAdapter.OnSelectListener {
                override fun onSelect(bean: SearchResultBean) {
                    binding.etSearch.setText("")
                    showSearch(false)
                    if (type == 2) {
                        presenter.v2pCalculateParentPosition(bean, parentAdapter.dates)
                    }
                    presenter.v2pCalculateChildPosition(bean, childAdapter.dates)
                }
            })
        }

        binding.ivOther.setOnClickListener {
            showSearch(false)
        }


        // This listener keeps the category highlight in sync while scrolling, and onDestroy
        // removes it.
        binding.rvChildList.addOnScrollListener(rvChildScroll)

        // Get data
        initDate()
    }

    /**
     * The title is capped so it fits between two buttons, each as wide as the larger of 54dp and
     * the button text plus 20dp. Example: screen 1080px at 3px per dp with 150px of text gives
     * max(162, 210) = 210, and 1080 − 420 − 150 = 510px. In free-form state another 48px is taken
     * off, giving 462px.
     */
    private fun updateTitleSize() {
        val buttonPaddingMax = ScreenUtil.dp2px(54f)
        val paint = binding.tvType.paint
        val buttonTvIntrinsicMax =
            paint.measureText(binding.tvType.text.toString()).toInt() + ScreenUtil.dp2px(20f)

        var titleMaxWidth =
            ScreenUtil.getWidth() - (Math.max(buttonPaddingMax, buttonTvIntrinsicMax)) * 2 - ScreenUtil.dp2px(50f)
        if (isShowFreeFormState) titleMaxWidth -= ScreenUtil.dp2px(16f)
        binding.tvTitle.maxWidth = titleMaxWidth
    }

    /**
     * Active only in type 2. It asks the presenter for the first title among the visible child
     * rows and moves the category highlight only when that index is found (not −1) and differs
     * from the current one.
     */
    private val rvChildScroll = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (type == 2) {
                val selectIndex = parentAdapter.selectIndex
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                val index =
                    presenter.v2pGetFirstTitle(firstVisible, lastVisible, childAdapter.dates)
                if (index != -1 && index != selectIndex) {
                    parentAdapter.updateSelectPosition(index)
                }
            }
        }
    }

    /**
     * The button shows the mode it switches to: in type 1 it offers the pro label, and in other
     * types the normal label.
     */
    private fun showTypeTitle() {
        if (type == 1) {
            binding.tvType.text = getString(R.string.market_stock_filter_pro)
        } else {
            binding.tvType.text = getString(R.string.market_stock_filter_normal)
        }
    }

    /**
     * Serializes the current selection to JSON and opens the stock list with the same market,
     * filter ids, type and edit mode.
     */
    internal fun jumpToResult() {
        val info = BLJsonUtils.toJson(presenter.v2pBuildSelectIndicatorInfo())
        SelectStockActivity.openSelf(
            this,
            presenter.v2pGetMarketId(),
            filterId,
            filterName,
            type,
            editType,
            info
        )
    }

    /**
     * Matches only second-level items, by case-sensitive substring, and each hit records its
     * parent's name. An empty keyword yields an empty list. The spacer above the results is 4dp
     * when there are no hits and 12dp when there are.
     */
    private fun doSearch(keyWord: String) {
        binding.ivClear.visibility = if (TextUtils.isEmpty(keyWord)) View.GONE else View.VISIBLE
        val list = mutableListOf<SearchResultBean>()
        if (!TextUtils.isEmpty(keyWord)) {
            val dates = presenter.v2pGetDates()
            if (dates.isNotEmpty()) {
                for (bean in dates) {
                    if (bean.secondLevels.isNotEmpty()) {
                        for (sub in bean.secondLevels) {
                            if (sub.name.contains(keyWord)) {
                                list.add(SearchResultBean(sub.name, sub.property, bean.name))
                            }
                        }
                    }
                }
            }
        }
        val layoutParams = binding.ivSpace3.layoutParams as LinearLayout.LayoutParams
        if (list.isEmpty()) {
            layoutParams.height = ScreenUtil.dp2px(4f)
        } else {
            layoutParams.height = ScreenUtil.dp2px(12f)
        }
        searchResultAdapter.setSearchResult(list, keyWord)
    }

    /**
     * Closing the search clicks ivClear, which empties the text and, through the text watcher, the
     * results. Focus and the soft keyboard are then released.
     */
    private fun showSearch(isShow: Boolean) {
        binding.clHead.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.llSearch.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) {
            binding.etSearch.requestFocus()
            showSoftInput(binding.etSearch)
            binding.clSearch.visibility = View.INVISIBLE
        } else {
            binding.ivClear.performClick()
            binding.etSearch.clearFocus()
            hideSoftInput()
            binding.clSearch.visibility = View.VISIBLE
        }
    }

    /**
     * Registration here is paired with unregistration in onDestroy, and is needed for
     * onReceiveAddSizerSuccessEvent to be delivered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
        binding.rvChildList.removeOnScrollListener(rvChildScroll)
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires. Only RESULT_OK with data and a non-empty "action_data"
     * JSON list updates the industry selection; anything else is ignored.
     */
    private val industryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == Activity.RESULT_OK && data != null) {
                val values = data.getStringExtra("action_data")
                if (!TextUtils.isEmpty(values)) {
                    val valuesList =
                        BLJsonUtils.fromJsonToList(values, StockIndicatorChildBean.Value::class.java)
                    if (valuesList.isNotEmpty()) {
                        presenter.v2pUpdateIndustry(valuesList)
                        parentAdapter.notifyDataSetChanged()
                        childAdapter.notifyDataSetChanged()
                        presenter.v2pUpdateSelectIndicator()
                    }
                }
            }
        }

    /**
     * The presenter answers through p2vGetCommonSizerFieldSuccess, p2vGetMajorSizerFieldSuccess or
     * p2vShowError.
     */
    private fun initDate() {
        presenter.v2pGetSizerField(type)
    }

    /**
     * onReceiveAddSizerSuccessEvent bypasses this and always closes the activity, even while
     * search is open.
     */
    override fun finish() {
        /*
         * 1.搜索打开状态，点击返回/使用侧滑手势/使用物理返回键，收起搜索框
         * 2.返回/侧滑手势/物理返回键 ==> finish
         */
        if (binding.llSearch.visibility == View.VISIBLE) {
            showSearch(false)
        } else {
            super.finish()
        }
    }

    /**
     * Swipe-back is turned off in free-form state; otherwise the base class decides.
     */
    override fun isInitSwipeBack(): Boolean {
        return if (isShowFreeFormState) {
            false
        } else {
            super.isInitSwipeBack()
        }
    }

    companion object {

        /**
         * The same string serves as the shared-preferences key for the last chosen mode in create
         * flows.
         */
        private const val FILTER_TYPE = "filter_type"

        /**
         * Create mode starts in the last mode stored through the tvType toggle, or type 1 if none
         * was stored.
         */
        @JvmStatic
        fun openCreate(ctx: Context, marketId: String) {
            val type = BLSpUtils.getInstance().getDefFileInt(FILTER_TYPE, 1)
            openSelf(ctx, marketId, "", "", type, StockFilterEditType.TYPE_CREATE, "")
        }

        @JvmStatic
        fun openModify(
            ctx: Context,
            marketId: String,
            filterId: String,
            filterName: String,
            type: Int,
            info: String
        ) {
            openSelf(ctx, marketId, filterId, filterName, type, StockFilterEditType.TYPE_MODIFY, info)
        }

        /**
         * The extra keys written here must match the ones bindView reads; select_indicator_info is
         * empty for create and carries the saved selection for modify.
         */
        @JvmStatic
        private fun openSelf(
            ctx: Context,
            marketId: String,
            filterId: String,
            filterName: String,
            type: Int,
            editType: Int,
            info: String
        ) {
            val intent = Intent(ctx, SelectIndicatorsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("filter_id", filterId)
            bundle.putString("filter_name", filterName)
            bundle.putInt("filter_type", type)
            bundle.putInt("edit_type", editType)
            bundle.putString("select_indicator_info", info)
            bundle.putString("market_id", marketId)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }

    /**
     * Delivered on the main thread, so finishing the activity here runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAddSizerSuccessEvent(event: AddSizerSuccessEvent) {
        super.finish()
    }

    override fun canShowSmallWindow(): Boolean {
        return true
    }

}
