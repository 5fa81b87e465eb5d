/*
 * Shows a stock's company tab: company info, executives, insider trades, dividends, distribution
 * shareholders, and the top institutional and fund holders, all in one scroll view that can be
 * pulled to refresh. The root layout is bound in bindView, but most of the content sits in a stub
 * that is inflated only in onLazyLoad. Until then binding does not exist, and initView and every
 * p2v callback depend on it. After inflating, onLazyLoad sets up the tables and anchor tabs and
 * asks CompanyPresenter to load data for stockId. The presenter replies through paired success and
 * error callbacks that fill or clear one section each and stop the refresh animation. Arrow clicks
 * open detail screens through PageJumpUtil, keyed by stockId.
 */
package com.evretra.bls.market.detail.main.tab.company

import android.content.Context
import android.view.View

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketCompanyStubBinding
import com.evretra.bls.market.databinding.MarketFragmentCompanyBinding
import com.evretra.bls.market.detail.main.v2.bean.CompanyShareBonusBean
import com.evretra.bls.market.detail.main.v2.bean.InsiderActivityBean
import com.evretra.bls.market.detail.main.v2.bean.TopHolderBean
import com.evretra.bls.market.detail.main.v2.view.company.CompanyDistShareholderBean
import com.evretra.bls.market.detail.main.v2.view.company.CompanyDistShareholdersView
import com.evretra.bls.market.detail.main.v2.view.company.CompanyExecutiveBean
import com.evretra.bls.market.detail.main.v2.view.company.CompanyExecutiveView
import com.evretra.bls.market.detail.main.v2.view.company.CompanyInfoBean
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.indicatoradapter.TextTabNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.TextTabTitleView
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.ktx.scrollToView
import com.evretra.bls.uilib.report.ITableItemStyle
import com.evretra.bls.uilib.report.ItemStyle
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.widget.TableHeaderTitle
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@SimpleRouterClassRegister(key = "MARKET_DETAIL_COMPANY_FRAGMENT", type = 1)
class CompanyFragment : StatisticsBaseLazyFragment(), CompanyMVP.IView,
    CompanyExecutiveView.OnClickArrowListener,
    CompanyDistShareholdersView.OnClickArrowListener{

    /**
     * Binding of the inflated stub; lateinit and assigned only in onLazyLoad, so touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MarketCompanyStubBinding
    /**
     * Binding of the fragment root, holding the anchor indicator and the async stub; set in
     * bindView, before onLazyLoad runs.
     */
    private lateinit var bindingRoot: MarketFragmentCompanyBinding
    /**
     * Empty until initView reads the fragment arguments; passed to every presenter load and
     * detail-screen jump.
     */
    private var stockId = ""
    private var stockName = ""
    /**
     * Created with the fragment as its view and handed to the base class through attachPresenter.
     */
    private val presenter = CompanyPresenter(this)

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId() = R.layout.market_fragment_company

    override fun bindView(o: Any, rootView: View) {
        super.bindView(o, rootView)
        bindingRoot = MarketFragmentCompanyBinding.bind(rootView)
    }

    private fun initView() {
        initAnchor()

        // toString() on a missing argument gives the text "null" rather than an empty string, and
        // that text is what gets sent on.
        stockId = arguments?.getString("action_data").toString()
        stockName = arguments?.getString("key_stock_name").toString()

        // Neither holder table gets an arrow listener, so their arrows are hidden outright instead
        // of by row count.
        binding.institutionalTable.setArrowHide()
        binding.institutionalTable.setTitle(BLResUtils.getString(R.string.market_company_top_ten_institutional_holders))
        // The first label heads the leading column, and the list supplies the remaining column
        // headers in order.
        binding.institutionalTable.setTabTitle(
            BLResUtils.getString(R.string.market_company_shareholders),
            mutableListOf(
                BLResUtils.getString(R.string.market_company_number_of_shares_held),
                BLResUtils.getString(R.string.market_company_shareholding_ratio),
                BLResUtils.getString(R.string.market_table_value),
                BLResUtils.getString(R.string.market_company_position_date)
            )
        )

        binding.mutualFundTable.setArrowHide()
        binding.mutualFundTable.setTitle(BLResUtils.getString(R.string.market_company_top_ten_fund_holders))
        binding.mutualFundTable.setTabTitle(
            BLResUtils.getString(R.string.market_company_shareholders),
            mutableListOf(
                BLResUtils.getString(R.string.market_company_number_of_shares_held),
                BLResUtils.getString(R.string.market_company_shareholding_ratio),
                BLResUtils.getString(R.string.market_table_value),
                getString(R.string.market_company_position_date)
            )
        )

        binding.insiderActivityTable.setTitle(BLResUtils.getString(R.string.market_table_movement))
        binding.insiderActivityTable.setTabTitle(
            BLResUtils.getString(R.string.market_table_collect_unit),
            mutableListOf(
                BLResUtils.getString(R.string.market_table_trading_type),
                BLResUtils.getString(R.string.market_table_hold_type),
                BLResUtils.getString(R.string.market_table_trading_stocks),
                BLResUtils.getString(R.string.market_table_trading_price),
                BLResUtils.getString(R.string.market_table_changed_holds),
                BLResUtils.getString(R.string.news_tab_time)
            )
        )

        binding.shareBonusTable.setTitle(BLResUtils.getString(R.string.market_company_dividends_and_dividends))
        binding.shareBonusTable.setTabTitle(
            BLResUtils.getString(R.string.dividends_announcementDate),
            mutableListOf(
                BLResUtils.getString(R.string.market_company_dividends_distributionScheme),
                BLResUtils.getString(R.string.market_company_dividends_equityRegistrationDate),
                BLResUtils.getString(R.string.ex_dividend_date),
                BLResUtils.getString(R.string.market_company_dividends_dividendDate),
                BLResUtils.getString(R.string.dividends_frequency)
            )
        )

        // Whether this arrow stays visible is decided later in p2vInsiderActivityData from the row
        // count.
        binding.insiderActivityTable.setOnClickArrowListener {
            PageJumpUtil.startInsiderActivityDetailActivity(stockId)
        }

        binding.shareBonusTable.setOnClickArrowListener {
            // Opens the profile detail screen with 0; onClickDistShareholdersArrow opens the same
            // screen with 1.
            PageJumpUtil.startProfileDetailActivity(stockId, 0)
        }

        // The header at position 1 among the right-hand titles gets a 100dp minimum width, and the
        // other positions keep the default style.
        binding.insiderActivityTable.setTableHeaderStyle(object :
                TableHeaderTitle.DefHeaderTitleStyle() {
                val style = ItemStyle(minWidth = ScreenUtil.dp2px(100f))

                override fun getRightStyle(position: Int): ItemStyle? {
                    return when (position) {
                        1 -> style
                        else -> super.getRightStyle(position)
                    }
                }
            })

        // The trading type column is coloured by buy/sell direction
        binding.insiderActivityTable.setItemStyle(object : ITableItemStyle {
            // The styles are built once per style object and reused for every cell instead of
            // being allocated on each getStyle call.
            val itemStyle = ItemStyle(textSize = 14f)
            val itemBSStyle = ItemStyle(textSize = 14f, minWidth = ScreenUtil.dp2px(100f))
            val itemBuyStyle = ItemStyle(textSize = 14f, minWidth = ScreenUtil.dp2px(100f), textColor = MarketUiHelper.getInstance().upColor)
            val itemSellStyle = ItemStyle(textSize = 14f, minWidth = ScreenUtil.dp2px(100f), textColor = MarketUiHelper.getInstance().downColor)

            // Column 1 casts the row's data to InsiderActivityBean, so the table must hold only
            // the list set in p2vInsiderActivityData. A buy row takes upColor, a sell row takes
            // downColor, and a row that is neither stays uncoloured at the same 100dp width.
            override fun getStyle(row: Int, column: Int): ItemStyle {
                if (column == 1) {
                    val data = binding.insiderActivityTable.data[row] as InsiderActivityBean
                    return when {
                        data.isBuy() -> itemBuyStyle
                        data.isSell() -> itemSellStyle
                        else -> itemBSStyle
                    }
                }
                // Every other column uses 14sp text with no minimum width.
                return itemStyle
            }
        })
    }

    private fun initAnchor() {
        // The fragment itself handles both arrow clicks through onClickExecutiveArrow and
        // onClickDistShareholdersArrow.
        binding.companyExecutiveView.setOnClickArrowListener(this)
        binding.companyDistShareholdersView.setOnClickArrowListener(this)

        val indicator: CommonNavigator = CommonNavigator(requireContext()).apply {
            isSkimOver = true
        }

        // These four titles are indexed 0 to 3, and the click lambda maps each index to a scroll
        // target. Reordering them means reordering that when as well.
        val list = mutableListOf(IndicatorTypeBean(getString(R.string.market_company_basic_info)),
            IndicatorTypeBean(getString(R.string.market_company_executive)),
            IndicatorTypeBean(getString(R.string.market_company_action)),
            IndicatorTypeBean(getString(R.string.market_company_shareholder_equity)))
        // Selecting an anchor tab scrolls to the matching section
        val adapter =
            object : TextTabNavigationAdapter(list, { i: Int ->
                bindingRoot.indicator.onPageSelected(i)
                // No pager drives this indicator, so the lambda calls onPageSelected itself and
                // then scrolls. For example, tapping index 3 (shareholder equity) scrolls to the
                // institutional holders table. With four titles the else branch is not reached.
                when (i) {
                    0 -> binding.nestsScrollView.scrollToView(R.id.company_info_view, 0)
                    1 -> binding.nestsScrollView.scrollToView(R.id.company_executive_view, 0)
                    2 -> binding.nestsScrollView.scrollToView(R.id.insiderActivity_table, 0)
                    3 -> binding.nestsScrollView.scrollToView(R.id.institutional_table, 0)
                    else -> {}
                }
            }) {
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    // Only the first tab gets a 20dp start padding; it keeps its end padding and
                    // has zero top and bottom padding.
                    if (index == 0) {
                        return (super.getTitleView(context, index) as TextTabTitleView).apply {
                            setPaddingRelative(20.dp, 0, paddingEnd, 0)
                        }
                    }
                    return super.getTitleView(context, index)
                }
            }
        indicator.adapter = adapter

        // The indicator lives in the root layout, outside the stub, so it uses bindingRoot.
        bindingRoot.indicator.navigator = indicator
    }

    override fun onLazyLoad() {
        // Must come first: initView and everything after it use binding, which exists only once
        // the stub is inflated.
        binding = MarketCompanyStubBinding.bind(bindingRoot.asyncStub.inflate())

        initView()

        // initView has already filled stockId from the arguments at this point, so the first load
        // uses the real id.
        presenter.v2pInitData(stockId)

        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        // Pulling down reloads every section with the same stockId.
        binding.smartRefresh.setOnRefreshListener {
            presenter.v2pInitData(stockId)
        }
    }

    /**
     * Every success and error callback calls finishRefresh, so the refresh animation ends once any
     * single section reports, not after all of them have.
     */
    override fun p2vShowTopHolderData(data: TopHolderBean) {
        binding.institutionalTable.setData(data.institutional)
        binding.mutualFundTable.setData(data.mutualFund)

        binding.smartRefresh.finishRefresh()
    }

    override fun p2vShowTopHolderError(isServerError: Boolean) {
        // On failure both holder tables are emptied, and isServerError is not read here or in any
        // of the other error callbacks.
        binding.institutionalTable.setData(emptyList())
        binding.mutualFundTable.setData(emptyList())

        binding.smartRefresh.finishRefresh()
    }

    override fun p2vInsiderActivityData(data: List<InsiderActivityBean>) {
        binding.insiderActivityTable.setData(data)
        // The "more" arrow is kept only when there are at least five rows. Four rows hide it; five
        // keep it.
        if (data.size < 5) {
            binding.insiderActivityTable.setArrowHide()
        }

        binding.smartRefresh.finishRefresh()
    }

    override fun p2vInsiderActivityError(isServerError: Boolean) {
        binding.insiderActivityTable.setData(emptyList())
        // An empty or failed section never shows the arrow.
        binding.insiderActivityTable.setArrowHide()

        binding.smartRefresh.finishRefresh()
    }

    override fun p2vShowShareBonusData(dataList: List<CompanyShareBonusBean>) {
        binding.shareBonusTable.setData(dataList)
        // The threshold here is two, so a single dividend row hides the arrow.
        if (dataList.size < 2) {
            binding.shareBonusTable.setArrowHide()
        }

        binding.smartRefresh.finishRefresh()
    }

    override fun p2vShowShareBonusError(isServerError: Boolean) {
        binding.shareBonusTable.setData(emptyList())
        binding.shareBonusTable.setArrowHide()

        binding.smartRefresh.finishRefresh()
    }

    override fun p2vShowDistShareholdersData(dataList: List<CompanyDistShareholderBean>) {
        binding.companyDistShareholdersView.setData(dataList)
        // The same two-row threshold applies to the distribution shareholders list.
        if (dataList.size < 2) {
            binding.companyDistShareholdersView.setArrowHide()
        }

        binding.smartRefresh.finishRefresh()
    }

    override fun p2vShowDistShareholdersError(isServerError: Boolean) {
        binding.companyDistShareholdersView.setData(emptyList())
        binding.companyDistShareholdersView.setArrowHide()

        binding.smartRefresh.finishRefresh()
    }

    override fun onClickDistShareholdersArrow() {
        // Uses the profile detail screen with 1; the dividends arrow uses 0.
        PageJumpUtil.startProfileDetailActivity(stockId, 1)
    }

    override fun p2vShowCompanyInfoData(data: CompanyInfoBean) {
        binding.smartRefresh.finishRefresh()

        // This one section is filled with a bean, not a list.
        binding.companyInfoView.setData(data)

        binding.smartRefresh.finishRefresh()
    }

    override fun p2vShowCompanyInfoError(isServerError: Boolean) {
        binding.smartRefresh.finishRefresh()

        // The info view has its own empty state instead of taking an empty list.
        binding.companyInfoView.setDataEmpty()

        binding.smartRefresh.finishRefresh()
    }

    override fun p2vShowExecutiveData(dataList: List<CompanyExecutiveBean>) {
        binding.companyExecutiveView.setData(dataList)
        // Executives use the same five-row threshold as insider activity.
        if (dataList.size < 5) {
            binding.companyExecutiveView.setArrowHide()
        }

        binding.smartRefresh.finishRefresh()
    }

    override fun p2vShowExecutiveError(isServerError: Boolean) {
        binding.companyExecutiveView.setData(emptyList())
        binding.companyExecutiveView.setArrowHide()

        binding.smartRefresh.finishRefresh()
    }

    override fun onClickExecutiveArrow() {
        // Opens the executive detail screen for the current stockId.
        PageJumpUtil.startExecutiveDetailActivity(stockId)
    }
}
