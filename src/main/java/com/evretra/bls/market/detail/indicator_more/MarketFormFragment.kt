/*
 * Shows a filterable list of chart-pattern signals for one instrument and hands loading and
 * filtering to MarketFormPresenter. onLazyLoad reads the fragment arguments, sets up the list
 * view, adapter and three filters, then calls initData. In CHART_SIGNAL mode initData makes no
 * request: it shows a "Coming Soon" empty state and gives the presenter a fixed list of type ids.
 * Otherwise it asks the presenter for the patterns and the type list. The presenter answers
 * through showTechnicalForm, showTypeList and showError, and each filter change goes through
 * filterData.
 */
package com.evretra.bls.market.detail.indicator_more

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentFormDetailBinding
import com.evretra.bls.market.detail.indicator.IndicatorTypeEnum
import com.evretra.bls.market.detail.indicator.adapter.MarketIndicatorSignalAdapter
import com.evretra.bls.market.detail.indicator.bean.IndicatorPeriod
import com.evretra.bls.market.detail.indicator.bean.MorphologyBean
import com.evretra.bls.market.detail.indicator.dialog.FormDetailDialog
import com.evretra.bls.market.detail.indicator_more.bean.FormType
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.widget.dialog.BottomSelectBean
import com.evretra.bls.uilib.widget.dialog.BottomSelectDialog
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.utils.BLResUtils

@SimpleRouterClassRegister(key = "MARKET_FORM_FRAGMENT", type = 1)
class MarketFormFragment : StatisticsBaseLazyFragment(), MarketFormMVP.IView {

    /**
     * Built with this fragment as its view at construction time, and handed to the base class
     * through attachPresenter.
     */
    private val presenter = MarketFormPresenter(this)
    lateinit var binding: MarketFragmentFormDetailBinding

    /**
     * Period options: an ALL entry first, then one entry per IndicatorPeriod.getAllPeriod value.
     * initFilter selects index 0, so the default is ALL.
     */
    private val periodFilterData: List<FormType> by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf<FormType>().apply {
            add(FormType(IndicatorPeriod.ALL, BLResUtils.getString(R.string.vip_table_all_period)))
            IndicatorPeriod.getAllPeriod().forEach {
                add(FormType(it, IndicatorPeriod.getAbName(it)))
            }
        }
    }

    /**
     * Trend options with ids 0 (all), 1 (up) and -1 (down). filterData passes the selected id on
     * as the trend.
     */
    private val upDownFilterData: List<FormType> by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf(
            FormType(0, BLResUtils.getString(R.string.forex_signal_all_statu)),
            FormType(1, BLResUtils.getString(R.string.vip_forex_forecast_up)),
            FormType(-1, BLResUtils.getString(R.string.vip_forex_forecast_down))
        )
    }

    /**
     * Filled only by showTypeList. While it is empty, the form dialog opens with no rows.
     */
    var formFilterData: List<FormType> = listOf()
    /**
     * The id -1 is what filterData sends as the type until the user picks a form.
     */
    var formFilterSelectItem: FormType = FormType(-1)


    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId(): Int = R.layout.market_fragment_form_detail

    private lateinit var adapter: MarketIndicatorSignalAdapter

    private var formType: IndicatorTypeEnum = IndicatorTypeEnum.CANDLE
    private var symbol = ""
    private var stockId = ""

    override fun bindView(o: Any, rootView: View) {
        binding = MarketFragmentFormDetailBinding.bind(rootView)
    }

    private fun initData() {
        // No network request in this mode: refresh and load-more are turned off, and the type list
        // is fed directly with fixed ids.
        if (notOpen()) {
            binding.blsList.finishRefresh()
            binding.blsList.finishLoadMore()
            binding.blsList.setEnableRefresh(false)
            binding.blsList.setEnableLoadMore(false)
            binding.blsList.config.setAutoEnableRefresh(false)
            binding.blsList.showEmpty()
            binding.blsList.setEmpty(getString(R.string.Coming_Soon))
            presenter.getTypeListCallback(mutableListOf(14, 15, 16, 17, 18, 19, 20, 21, 22))
        } else {
            // Two separate requests; their results arrive through showTechnicalForm and
            // showTypeList.
            presenter.getTechnicalForm(stockId, symbol, formType)
            presenter.getTypeList(stockId, formType)
        }
    }

    override fun onLazyLoad() {
        binding.blsList.initConfig(p2vGetContext())
        binding.blsList.config.setAutoShowBottom(true)
        binding.blsList.config.setAutoEnableLoadMore(false)
        binding.blsList.setListener(object : OnListDataViewEventListener {
            override fun onRetry() {
                binding.blsList.showLoading()
                initData()
            }

            override fun onRefresh() {
                initData()
            }

            override fun onLoadMore() {
            }

        })
        // Calling toString on a null result gives the text "null", not an empty string.
        symbol = arguments?.getString("symbol").toString()
        stockId = arguments?.getString("stockId").toString()
        // This is null when there are no arguments. Null, like any value other than CANDLE.value,
        // selects CHART_SIGNAL below.
        val inPageType = arguments?.getInt("action_data", 1)

        formType =
            if (inPageType != IndicatorTypeEnum.CANDLE.value) IndicatorTypeEnum.CHART_SIGNAL else IndicatorTypeEnum.CANDLE

        val valueBean = MarketHelper.getInstance().getValueBean(stockId)

        // The adapter gets the instrument's UTC display text, or an empty string if MarketHelper
        // has no value bean for stockId.
        adapter = MarketIndicatorSignalAdapter(valueBean?.getUtcShowStr() ?: "")
        adapter.setOnItemClickListener { position, item ->
            item ?: return@setOnItemClickListener
            // The dialog receives the tapped item together with the current mode and instrument.
            FormDetailDialog(requireContext()).builder().setData(item, formType, stockId).show()
        }
        binding.blsList.setAdapter(adapter)
        binding.blsList.setLayoutManager(LinearLayoutManager(requireContext()))
        // The adapter and filters are set up before initData, so that results and filterData calls
        // have somewhere to go.
        initFilter()
        initData()
    }


    /**
     * 是否未开放
     */
    private fun notOpen(): Boolean {
        return formType == IndicatorTypeEnum.CHART_SIGNAL
    }

    private fun initFilter() {
        binding.formFilter.tvFilter.text = BLResUtils.getString(R.string.vip_table_all_form)

        // Both dropdowns start at index 0. Each selection updates the label and re-runs
        // filterData.
        binding.upDownFilter.setItemShowNum(upDownFilterData.size)
            .setFilter(upDownFilterData, 0) {
                binding.upDownFilter.setText(upDownFilterData[it].name)
                filterData()
            }
        binding.periodFilter.setItemShowNum(periodFilterData.size)
            .setFilter(periodFilterData, 0) {
                binding.periodFilter.setText(periodFilterData[it].name)
                filterData()
            }

        binding.formFilter.root.setOnClickListener {
            // The dialog rows come from formFilterData in the same order, so the selected position
            // indexes straight back into that list.
            val bean = arrayListOf<BottomSelectBean>().apply {
                formFilterData.forEach {
                    add(BottomSelectBean(it.name, 0))
                }
            }
            BottomSelectDialog(mActivity, bean, object : BottomSelectDialog.OnSelectListener {
                override fun onSelect(position: Int) {
                    formFilterSelectItem = formFilterData[position]
                    binding.formFilter.tvFilter.text = formFilterSelectItem.name
                    filterData()
                }

            }).show()
        }

    }

    internal fun filterData() {
        if (notOpen()) {
            // Only simulates a refresh: it shows loading, then the empty state after 300 ms,
            // without calling the presenter.
            binding.blsList.showLoading()
            SimpleTask.postDelayed2MainUIThread({ binding.blsList.showEmpty() }, 300)
        } else {
            // Null ids fall back to ALL, 0 and -1. For example, picking "down" with all periods
            // and no form sends (ALL, -1, -1).
            val period = (binding.periodFilter.selectItem as FormType).id ?: IndicatorPeriod.ALL
            val trend = (binding.upDownFilter.selectItem as FormType).id ?: 0
            val type = formFilterSelectItem.id ?: -1
            presenter.filterData(period, trend, type)
        }
    }

    override fun showTypeList(list: List<FormType>) {
        // Only stored here; it is read the next time the form dialog opens.
        formFilterData = list
    }

    override fun showError(isServerError: Boolean, msg: String?) {
        // The message is not shown; only the server-error flag reaches the list view.
        binding.blsList.showError(isServerError)
    }

    override fun showTechnicalForm(list: List<MorphologyBean>) {
        // Replaces the list contents with this data as the first page.
        binding.blsList.setFirstData(list)
    }
}
