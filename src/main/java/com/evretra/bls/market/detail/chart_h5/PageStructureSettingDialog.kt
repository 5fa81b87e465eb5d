/*
 * Shows a bottom sheet where the user picks whether the chart page or the info page comes first on
 * the market screen. The choice is stored in shared preferences under a fixed key and read back
 * through the companion helpers, with the chart page as the fallback. Each option tap saves the
 * value, restyles the sheet and reports the page through onPageChange, and the sheet stays open.
 * The option highlighted at start comes from the constructor flag, not from the stored value.
 */
package com.evretra.bls.market.detail.chart_h5

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogPageStructureSettingBinding
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLResUtils

class PageStructureSettingDialog(
    context: Context,
    private val defaultIsChart: Boolean,
    private val onPageChange: (Int) -> Unit
) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {
    companion object {
        const val CHART_PAGE = 0
        const val INFO_PAGE = 1
        private const val KEY = "market_tab_page_key"

        fun defaultPage(): Int {
            // Falls back to CHART_PAGE when nothing has been saved.
            return BLSpUtils.getInstance().getDefFileInt(KEY, CHART_PAGE)
        }

        fun defaultPage(value: Int) {
            BLSpUtils.getInstance().putInt(KEY, value)

        }

        fun defaultIsChart(bean: BaseStockBean? = null): Boolean {
            // True when the stored page is CHART_PAGE, including when nothing has been stored.
            return defaultPage() == CHART_PAGE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding =
            MarketDialogPageStructureSettingBinding.inflate(LayoutInflater.from(context), null, false)
        // Example: a 2000 px tall screen gives a 1600 px sheet. peekHeight below uses the same
        // value, so the whole sheet shows when it opens.
        mBinding.root.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (0.8f * ScreenUtil.getHeight()).toInt())

        setContentView(mBinding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Not hideable, so dragging the sheet down does not dismiss it; ivClose dismisses it.
        behavior.isHideable = false
        behavior.peekHeight = (0.8f *ScreenUtil.getHeight()).toInt()

        mBinding.ivClose.setOnClickListener { dismiss() }
        // The value is saved before the callback runs, so defaultPage() already returns the new
        // page inside onPageChange.
        mBinding.llChat.setOnClickListener {
            defaultPage(CHART_PAGE)
            chartPage(mBinding)
            onPageChange.invoke(CHART_PAGE)

        }
        mBinding.llInfo.setOnClickListener {
            defaultPage(INFO_PAGE)
            infoPage(mBinding)
            onPageChange.invoke(INFO_PAGE)
        }
        // Sets the starting look. The click handlers above change it only on later taps.
        if (defaultIsChart) {
            chartPage(mBinding)
        } else {
            infoPage(mBinding)
        }
    }

    /**
     * Puts the chart label on tabOne and the info label on tabTwo to preview the order. The chart
     * option is highlighted and disabled, so only the info option can be tapped.
     */
    private fun chartPage(mBinding: MarketDialogPageStructureSettingBinding) {
        mBinding.tabOne.setTextResColor(R.color.main_c1_1)
        mBinding.tabTwo.setTextResColor(R.color.main_c1)
        mBinding.tabOne.text = BLResUtils.getString(R.string.forex_signal_chart)
        mBinding.tabTwo.text = BLResUtils.getString(R.string.market_tab_info)

        mBinding.llChat.helper.setBackgroundColorNormal(
            BLResUtils.getColor(R.color.theme_c0)
        )
        mBinding.llInfo.helper.setBackgroundColorNormal(
            BLResUtils.getColor(R.color.gray_options_2)
        )
        mBinding.llChat.isClickable = false
        mBinding.llChat.isEnabled = false
        mBinding.llInfo.isClickable = true
        mBinding.llInfo.isEnabled = true
        mBinding.llChat.setTextResColor(R.color.fixed_main_c1)
        mBinding.llInfo.setTextResColor(R.color.main_c1)
        mBinding.tvTips.text = context.getString(R.string.chart_in_first_desc)
    }

    /**
     * Mirror of chartPage: the info label goes first, the info option is highlighted and disabled,
     * and the chart option becomes tappable.
     */
    private fun infoPage(mBinding: MarketDialogPageStructureSettingBinding) {
        mBinding.tabOne.setTextResColor(R.color.main_c1_1)
        mBinding.tabTwo.setTextResColor(R.color.main_c1)
        mBinding.tabTwo.text = BLResUtils.getString(R.string.forex_signal_chart)
        mBinding.tabOne.text = BLResUtils.getString(R.string.market_tab_info)
        mBinding.llInfo.helper.setBackgroundColorNormal(
            BLResUtils.getColor(R.color.theme_c0)
        )
        mBinding.llChat.helper.setBackgroundColorNormal(
            BLResUtils.getColor(R.color.gray_options_2)
        )
        mBinding.llChat.isClickable = true
        mBinding.llChat.isEnabled = true
        mBinding.llInfo.isClickable = false
        mBinding.llInfo.isEnabled = false
        mBinding.llInfo.setTextResColor(R.color.fixed_main_c1)
        mBinding.llChat.setTextResColor(R.color.main_c1)
        // The tip text is switched with the selection so it matches the order shown in the tabs.
        mBinding.tvTips.text = context.getString(R.string.chart_in_second_desc)
    }

}
