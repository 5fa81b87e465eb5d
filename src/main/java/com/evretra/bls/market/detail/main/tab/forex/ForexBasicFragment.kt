/*
 * Shows a forex symbol's fundamental data in up to six table sections (economic indicators, issuer
 * ratings, currency policy, policy rates, national debt and pair prices), backed by a presenter
 * that reports back through the p2v callbacks. bindView wires the click and retry handlers and
 * reads the symbol from the fragment arguments. onLazyLoad and the retry listener both show a
 * loading state and then ask the presenter for data for that symbol. The presenter then answers
 * with p2vShowData, p2vShowError or p2vShowEmpty, which switch the shared stateLayout between
 * content, error and empty views.
 */
package com.evretra.bls.market.detail.main.tab.forex

import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentForexBasicBinding
import com.evretra.bls.market.detail.main.v2.view.basic.Basic2ColumnsBean
import com.evretra.bls.market.detail.main.v2.view.basic.Basic3ColumnsBean
import com.evretra.bls.market.detail.main.v2.view.basic.Basic4ColumnsBean
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.utils.singleOnClick
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils

@SimpleRouterClassRegister(key = "MARKET_DETAIL_FOREX_BASIC_FRAGMENT", type = 1)
class ForexBasicFragment : StatisticsBaseLazyFragment(), ForexBasicMVP.IView {

    /**
     * Created once with this fragment as its view, and attachPresenter hands the same instance to
     * the base class, so the base class and the click and retry handlers all work with one
     * presenter.
     */
    private val presenter = ForexBasicPresenter(this)

    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId(): Int = R.layout.market_fragment_forex_basic

    private lateinit var binding: MarketFragmentForexBasicBinding

    /**
     * onLazyLoad and the retry listener read this when they run, not when they are registered.
     * Because bindView calls toString() on a nullable result, a missing argument becomes the text
     * "null" rather than staying empty.
     */
    private var symbol: String = ""

    override fun bindView(o: Any, rootView: View) {
        super.bindView(o, rootView)
        binding = MarketFragmentForexBasicBinding.bind(rootView)

        // 经济指标箭头点击
        binding.forexBasicIndicatorArrowClick.singleOnClick {
            presenter.v2pJumpToEconomicsCountryActivity()
        }

        // 发行方评级帮助说明
        binding.forexBasicIssuerRatingHelpClick.singleOnClick {
            showExplainDialog()
        }

        // Retry repeats the onLazyLoad steps: show loading first, then request again with the same
        // symbol.
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            presenter.v2pInitData(symbol)
        }

        symbol = arguments?.getString("action_data").toString()
    }

    override fun onLazyLoad() {
        binding.stateLayout.showLoading()
        presenter.v2pInitData(symbol)
    }

    override fun p2vShowData(
        indicatorList: List<ForexBasicIndicatorBean> ,
        issuerRatingList: List<Basic4ColumnsBean> ,
        currencyPolicyList: List<Basic2ColumnsBean> ,
        policyRateList: List<Basic3ColumnsBean> ,
        nationalDebtList: List<Basic3ColumnsBean> ,
        pairPriceList: List<Basic2ColumnsBean>
    ) {
        // The empty state is shown only when all six lists are empty. For example, if only
        // pairPriceList has two items, content is shown, five sections are hidden and the pair
        // price table gets two rows.
        if (
            indicatorList.isEmpty() &&
            issuerRatingList.isEmpty() &&
            currencyPolicyList.isEmpty() &&
            policyRateList.isEmpty() &&
            nationalDebtList.isEmpty() &&
            pairPriceList.isEmpty()
        ) {
            binding.stateLayout.showEmpty()
            return
        }

        binding.stateLayout.showContent()

        // Each empty list hides its title together with its table, so no heading is left above a
        // missing table.
        if (indicatorList.isEmpty()) {
            binding.forexBasicIndicatorTitle.visibility = View.GONE
            binding.forexBasicIndicator.visibility = View.GONE
        } else {
            binding.forexBasicIndicator.setData(indicatorList)
        }

        if (issuerRatingList.isEmpty()) {
            binding.forexBasicIssuerRatingTitle.visibility = View.GONE
            binding.forexBasicIssuerRating.visibility = View.GONE
        } else {
            // The four header strings come before the rows to match the four-column bean. The
            // currency policy and pair price tables take two headers, and the policy rate and
            // national debt tables take three.
            binding.forexBasicIssuerRating.setData(
                BLResUtils.getString(R.string.vip_table_outside_the_rating),
                BLResUtils.getString(R.string.vip_table_short_term),
                BLResUtils.getString(R.string.vip_table_long_time),
                BLResUtils.getString(R.string.vip_table_expected),
                issuerRatingList
            )
        }

        if (currencyPolicyList.isEmpty()) {
            binding.forexBasicCurrencyPolicyTitle.visibility = View.GONE
            binding.forexBasicCurrencyPolicy.visibility = View.GONE
        } else {
            binding.forexBasicCurrencyPolicy.setData(
                BLResUtils.getString(R.string.vip_table_field_name),
                BLResUtils.getString(R.string.vip_table_change),
                currencyPolicyList
            )
        }

        if (policyRateList.isEmpty()) {
            binding.forexBasicPolicyRateTitle.visibility = View.GONE
            binding.forexBasicPolicyRate.visibility = View.GONE
        } else {
            binding.forexBasicPolicyRate.setData(
                BLResUtils.getString(R.string.vip_table_field_name),
                BLResUtils.getString(R.string.vip_table_field_last),
                BLResUtils.getString(R.string.news_previous_str),
                policyRateList
            )
        }

        if (nationalDebtList.isEmpty()) {
            binding.forexBasicNationalDebtTitle.visibility = View.GONE
            binding.forexBasicNationalDebt.visibility = View.GONE
        } else {
            binding.forexBasicNationalDebt.setData(
                BLResUtils.getString(R.string.vip_table_field_name),
                BLResUtils.getString(R.string.vip_strategy_yield_detail_single_rate),
                BLResUtils.getString(R.string.vip_table_yield_rate_change),
                nationalDebtList
            )
        }

        if (pairPriceList.isEmpty()) {
            binding.forexBasicPairPriceTitle.visibility = View.GONE
            binding.forexBasicPairPrice.visibility = View.GONE
        } else {
            binding.forexBasicPairPrice.setData(
                BLResUtils.getString(R.string.vip_table_field_name),
                BLResUtils.getString(R.string.vip_table_field_last),
                pairPriceList
            )
        }
    }

    /**
     * The flag is passed through unchanged, so the state layout decides how a server error differs
     * from other failures.
     */
    override fun p2vShowError(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
    }

    override fun p2vShowEmpty() {
        binding.stateLayout.showEmpty()
    }

    @BLFastClickLimit
    private fun showExplainDialog() {
        // requireContext throws if the fragment is not attached when the click fires.
        ForexIssuerRateExplainDialog(requireContext()).builder().show()
    }
}
