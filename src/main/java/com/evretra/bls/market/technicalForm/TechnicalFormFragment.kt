/*
 * Shows a technical reference table for one instrument. It has a summary verdict, oscillator and
 * moving-average indicator lists, and a pivot grid of support and resistance levels. bindView sets
 * up the title bars, the recyclers and the fixed label and header cells. onLazyLoad reads the
 * arguments and asks the presenter for the indicator form and the pivot levels. The presenter
 * answers through the IView callbacks, which fill the adapters and show or hide each section.
 * Those callbacks all use the lateinit binding, so bindView must have run before any of them
 * arrives.
 */
package com.evretra.bls.market.technicalForm

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentTechnicalFormBinding
import com.evretra.bls.market.detail.indicator.bean.IndicatorSignalDetailBean
import com.evretra.bls.market.detail.indicator.bean.MarketTechniqueDataBean
import com.evretra.bls.market.detail.indicator.bean.OscillatorInfoBean
import com.evretra.bls.market.detail.indicator_more.IndexAdapter
import com.evretra.bls.market.technicalForm.bean.SupportResistanceModel
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.adapter.DivideItemDecoration
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.ktx.showValidData
import com.evretra.bls.uilib.ktx.technicalFormDirection
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

/**
 * 技术参考表
 */
class TechnicalFormFragment : StatisticsBaseLazyFragment(), TechnicalFormMVP.IView {

    /**
     * The presenter is built with this fragment as its view, so its results come back through the
     * IView overrides below.
     */
    private val presenter = TechnicalFormPresenter(this)
    lateinit var binding: MarketFragmentTechnicalFormBinding

    /**
     * Oscillator rows, filled by setRecyclerData with a blank first row added.
     */
    private val technicalAdapter = IndexAdapter()

    /**
     * Moving-average rows, filled the same way as technicalAdapter.
     */
    private val averageAdapter = IndexAdapter()

    /**
     * Left column of the pivot table: one title cell followed by the seven level labels.
     */
    private val leftAdapter = TableAdapter()

    private val rightAdapter = TableAdapter(true)

    /**
     * Holds the header cells from the string array first; getSupportResistanceCalcSuccess then
     * appends the pivot values after them.
     */
    private val rightTableData = ArrayList<String>()

    private val leftData = ArrayList<String>()

    private var symbol = ""
    /**
     * Comes from the instrument's data bean and is passed to getMovingAverageInfo and
     * getOscillatorInfo; it stays 1 when no bean is found for the id.
     */
    private var precision = 1

    override fun getLayoutId() = R.layout.market_fragment_technical_form

    override fun attachPresenter(): IBasePresenter = presenter

    override fun onLazyLoad() {
        // Bundle.getInt returns 0 for a missing key, so 60 is used only when arguments itself is
        // null; a bundle without "period" sends 0.
        val period = arguments?.getInt("period")?:60
        symbol = arguments?.getString("symbol") ?: ""
        val id = arguments?.getString("stockId") ?: ""
        // The lookup uses stockId, which becomes an empty string when the argument is absent.
        val data = MarketHelper.getInstance().getDataBean(id)
        precision = data?.precision?:1
        // The two requests are independent. The form result feeds the summary and both indicator
        // lists; the support/resistance result feeds only the pivot grid.
        presenter.getIndicatorForm(id, symbol, period)
        presenter.getSupportResistanceCalc(period, id)
    }

    override fun bindView(
        o: Any,
        rootView: View
    ) {
        super.bindView(o, rootView)
        // Every presenter callback below dereferences binding, so this assignment must come before
        // any of them.
        binding = MarketFragmentTechnicalFormBinding.bind(rootView)

        binding.technicalIndexTitle.setTitle(BLResUtils.getString(R.string.forex_signal_technical_indicator))
        binding.technicalIndexTitle.hideArrow()

        binding.averageIndexTitle.setTitle(BLResUtils.getString(R.string.forex_signal_moving_average_index))
        binding.averageIndexTitle.hideArrow()

        binding.pivotTitle.setTitle(BLResUtils.getString(R.string.forex_signal_pivoting))
        binding.pivotTitle.hideArrow()

        binding.technicalIndexRecycler.layoutManager = LinearLayoutManager(context)
        binding.technicalIndexRecycler.adapter = technicalAdapter
        // Both indicator lists get the same 0.5dp grey divider decoration.
        binding.technicalIndexRecycler.addItemDecoration(
            DivideItemDecoration(ScreenUtil.dp2px(0.5f), BLResUtils.getColor(R.color.grey_3), ScreenUtil.dp2px(20f), ScreenUtil.dp2px(20f), true, true, true)
        )

        binding.averageIndexRecycler.layoutManager = LinearLayoutManager(context)
        binding.averageIndexRecycler.adapter = averageAdapter
        binding.averageIndexRecycler.addItemDecoration(
            DivideItemDecoration(ScreenUtil.dp2px(0.5f), BLResUtils.getColor(R.color.grey_3), ScreenUtil.dp2px(20f), ScreenUtil.dp2px(20f), true, true, true)
        )
        binding.tabLeftRecycler.layoutManager = LinearLayoutManager(context)
        binding.tabLeftRecycler.adapter = leftAdapter
        // Clearing first keeps a repeated bindView from duplicating labels. The title cell plus
        // S3, S2, S1, P, R1, R2 and R3 give eight rows, matching one header row and seven value
        // rows in the right grid.
        leftData.clear()
        leftData.add(BLResUtils.getString(R.string.forex_signal_pivoting))
        leftData.add("S3")
        leftData.add("S2")
        leftData.add("S1")
        leftData.add("P")
        leftData.add("R1")
        leftData.add("R2")
        leftData.add("R3")
        leftAdapter.setDatas(leftData)
        leftAdapter.notifyDataSetChanged()
        binding.tabLeftRecycler.addItemDecoration(
            DivideItemDecoration(ScreenUtil.dp2px(0.5f), BLResUtils.getColor(R.color.grey_3), 0, 0, false)
        )
        // Cleared and refilled with the header cells, so the pivot values appended later always
        // follow the headers.
        rightTableData.clear()
        BLResUtils.getStringArray(R.array.macro_data_support_items).forEach{
            rightTableData.add(it)
        }
        // Five columns, one per pivot method, in the order the values are appended: standard,
        // fibonacci, deMark, camarilla, woodie.
        binding.tabRightRecycler.layoutManager = GridLayoutManager(context, 5)
        binding.tabRightRecycler.adapter = rightAdapter
        rightAdapter.setDatas(rightTableData)
        rightAdapter.notifyDataSetChanged()
        binding.tabRightRecycler.addItemDecoration(
            DivideItemDecoration(ScreenUtil.dp2px(0.5f), BLResUtils.getColor(R.color.grey_3), 0, 0, false)
        )
    }

    override fun getIndicatorSignalDetailSuccess(resultBean: IndicatorSignalDetailBean?) {
        setRecyclerData(resultBean)
    }

    override fun getSupportResistanceCalcSuccess(resultBean: SupportResistanceModel?) {
        // A non-null model shows the pivot title and table. A null model hides both, and the grid
        // keeps only its header cells.
        if (resultBean != null) {
            binding.pivotTitle.visibility = View.VISIBLE
            binding.pivotConstraint.visibility = View.VISIBLE
            // Values are appended level by level, S3, S2, S1, pp, R1, R2, R3, with five cells per
            // level in method order, giving 35 cells. For example, the sixth appended cell is
            // standard.s2. Each level fills one grid row under its left label only when the header
            // array fills whole rows of five.
            rightTableData.add(resultBean.standard.s3.showValidData())
            rightTableData.add(resultBean.fibonacci.s3.showValidData())
            rightTableData.add(resultBean.deMark.s3.showValidData())
            rightTableData.add(resultBean.camarilla.s3.showValidData())
            rightTableData.add(resultBean.woodie.s3.showValidData())
            rightTableData.add(resultBean.standard.s2.showValidData())
            rightTableData.add(resultBean.fibonacci.s2.showValidData())
            rightTableData.add(resultBean.deMark.s2.showValidData())
            rightTableData.add(resultBean.camarilla.s2.showValidData())
            rightTableData.add(resultBean.woodie.s2.showValidData())
            rightTableData.add(resultBean.standard.s1.showValidData())
            rightTableData.add(resultBean.fibonacci.s1.showValidData())
            rightTableData.add(resultBean.deMark.s1.showValidData())
            rightTableData.add(resultBean.camarilla.s1.showValidData())
            rightTableData.add(resultBean.woodie.s1.showValidData())

            rightTableData.add(resultBean.standard.pp.showValidData())
            rightTableData.add(resultBean.fibonacci.pp.showValidData())
            rightTableData.add(resultBean.deMark.pp.showValidData())
            rightTableData.add(resultBean.camarilla.pp.showValidData())
            rightTableData.add(resultBean.woodie.pp.showValidData())

            rightTableData.add(resultBean.standard.r1.showValidData())
            rightTableData.add(resultBean.fibonacci.r1.showValidData())
            rightTableData.add(resultBean.deMark.r1.showValidData())
            rightTableData.add(resultBean.camarilla.r1.showValidData())
            rightTableData.add(resultBean.woodie.r1.showValidData())
            rightTableData.add(resultBean.standard.r2.showValidData())
            rightTableData.add(resultBean.fibonacci.r2.showValidData())
            rightTableData.add(resultBean.deMark.r2.showValidData())
            rightTableData.add(resultBean.camarilla.r2.showValidData())
            rightTableData.add(resultBean.woodie.r2.showValidData())
            rightTableData.add(resultBean.standard.r3.showValidData())
            rightTableData.add(resultBean.fibonacci.r3.showValidData())
            rightTableData.add(resultBean.deMark.r3.showValidData())
            rightTableData.add(resultBean.camarilla.r3.showValidData())
            rightTableData.add(resultBean.woodie.r3.showValidData())
            // Only a change notification follows. The appended list is the same object that was
            // passed to rightAdapter.setDatas in bindView.
            rightAdapter.notifyDataSetChanged()
        } else {
            binding.pivotTitle.visibility = View.GONE
            binding.pivotConstraint.visibility = View.GONE
        }
    }

    override fun showIndicatorForm(bean: MarketTechniqueDataBean) {
        val dataBean = bean.marketTechniqueBean
        // A missing marketTechniqueBean hides the summary, and setRecyclerData(null) also hides
        // both indicator sections.
        if (dataBean == null) {
            binding.summarizeConstraint.visibility = View.GONE
            setRecyclerData(null)
        } else {
            binding.summarizeConstraint.visibility = View.VISIBLE
            val summarizeBean = dataBean.summarizeBean
            binding.summarizeTab.text = summarizeBean.direction.technicalFormDirection()
            // The colour depends on the app's colour convention. Under red-up-green-down,
            // direction 1 gets rating_sell, 2 rating_buy, 3 rating_strong_sell and 4
            // rating_strong_buy. Otherwise each buy/sell pair is swapped. Any other value gets
            // rating_hold. The text from technicalFormDirection is the same in both cases.
            if (MarketUiHelper.getInstance().isRedUpGreenDown) {
                binding.summarizeTab.setSolidColor(when (summarizeBean.direction) {
                    1 -> BLResUtils.getColor(
                        R.color.rating_sell
                    )
                    2 -> BLResUtils.getColor(
                        R.color.rating_buy
                    )
                    3 -> BLResUtils.getColor(
                        R.color.rating_strong_sell
                    )
                    4 -> BLResUtils.getColor(
                        R.color.rating_strong_buy
                    )
                    else -> BLResUtils.getColor(
                        R.color.rating_hold
                    )
                })
            } else {
                binding.summarizeTab.setSolidColor(when (summarizeBean.direction) {
                    1 -> BLResUtils.getColor(
                        R.color.rating_buy
                    )
                    2 -> BLResUtils.getColor(
                        R.color.rating_sell
                    )
                    3 -> BLResUtils.getColor(
                        R.color.rating_strong_buy
                    )
                    4 -> BLResUtils.getColor(
                        R.color.rating_strong_sell
                    )
                    else -> BLResUtils.getColor(
                        R.color.rating_hold
                    )
                })
            }
            val movingAverageBean = dataBean.movingAverageBean
            binding.averageTab1.text = movingAverageBean.direction.technicalFormDirection()
            // Joins the localized label and the count. For example, a "Buy" label with buy = 3
            // shows "Buy(3)".
            binding.averageTab2.text = String.format(
                "%s%s",
                BLResUtils.getString(R.string.forex_signal_buy),
                "(" + movingAverageBean.buy + ")"
            )
            binding.averageTab3.text = String.format(
                "%s%s",
                BLResUtils.getString( R.string.forex_signal_sell),
                "(" + movingAverageBean.sell + ")"
            )

            val oscillatorBean = dataBean.oscillatorBean
            binding.technicalTab1.text = oscillatorBean.direction.technicalFormDirection()
            binding.technicalTab2.text = String.format(
                "%s%s",
                BLResUtils.getString(R.string.forex_signal_buy),
                "(" + oscillatorBean.buy + ")"
            )
            binding.technicalTab3.text = String.format(
                "%s%s",
                BLResUtils.getString(R.string.forex_signal_sell),
                "(" + oscillatorBean.sell + ")"
            )

            // The summary bean is turned into the same IndicatorSignalDetailBean type that
            // getIndicatorSignalDetailSuccess receives, using the precision read in onLazyLoad.
            // Both paths therefore render through setRecyclerData.
            val detailBean = IndicatorSignalDetailBean(movingAverageInfo = dataBean.getMovingAverageInfo(precision), oscillatorInfo = dataBean.getOscillatorInfo(precision))
            setRecyclerData(detailBean)
        }
    }

    /**
     * Only the summary block is hidden, and isServerError is not used. The indicator lists and the
     * pivot grid keep whatever they already show.
     */
    override fun getIndicatorError(isServerError: Boolean) {
        binding.summarizeConstraint.visibility = View.GONE
    }

    /**
     * Each section is hidden on its own when its list is null or empty. A null bean hides all four
     * title and recycler views.
     */
    private fun setRecyclerData(resultBean: IndicatorSignalDetailBean?) {
        if (resultBean == null) {
            binding.technicalIndexTitle.visibility = View.GONE
            binding.technicalIndexRecycler.visibility = View.GONE
            binding.averageIndexTitle.visibility = View.GONE
            binding.averageIndexRecycler.visibility = View.GONE
        } else {
            if (resultBean.oscillatorInfo.isNullOrEmpty()) {
                binding.technicalIndexTitle.visibility = View.GONE
                binding.technicalIndexRecycler.visibility = View.GONE
            } else {
                binding.technicalIndexTitle.visibility = View.VISIBLE
                binding.technicalIndexRecycler.visibility = View.VISIBLE
                // The blank row is inserted after setDatas, so the row count is the list size plus
                // one. For example, 4 oscillator entries give 5 rows.
                technicalAdapter.setDatas(resultBean.oscillatorInfo)
                // empty first row serves as the list header
                technicalAdapter.datas.add(0, OscillatorInfoBean())

                technicalAdapter.notifyDataSetChanged()
            }

            if (resultBean.movingAverageInfo.isNullOrEmpty()) {
                binding.averageIndexTitle.visibility = View.GONE
                binding.averageIndexRecycler.visibility = View.GONE
            } else {
                binding.averageIndexTitle.visibility = View.VISIBLE
                binding.averageIndexRecycler.visibility = View.VISIBLE
                averageAdapter.setDatas(resultBean.movingAverageInfo)
                // The moving-average list gets the same kind of blank OscillatorInfoBean header
                // row as the oscillator list.
                averageAdapter.datas.add(0, OscillatorInfoBean())
                averageAdapter.notifyDataSetChanged()
            }
        }
    }
}
