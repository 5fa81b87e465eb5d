/*
 * Bottom-sheet dialog that shows the detail of one chart pattern. builder() inflates and binds the
 * layout, then wires the title bar close button and the dismiss callback. setData() fills the
 * title, description, type and time zone label and passes the bean on to the chart view, and
 * show() sizes the window and displays it. Calls must go builder() first, then setData() and
 * show(), because binding is lateinit and mDialog stays null until builder() runs.
 */
package com.evretra.bls.market.detail.indicator.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketIndicatorDialogFromDetailBinding
import com.evretra.bls.market.detail.indicator.IndicatorTypeEnum
import com.evretra.bls.market.detail.indicator.bean.MorphologyBean
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

/**
 * 形态的详情的弹窗
 */
class FormDetailDialog(
    private val mContext: Context,
    private val onDismissListener: (() -> Unit)? = null
) {
    /**
     * Set only in builder(); reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MarketIndicatorDialogFromDetailBinding
    private var mDialog: Dialog? = null

    @SuppressLint("InflateParams")
    fun builder(): FormDetailDialog {
        val inflate = View.inflate(mContext, R.layout.market_indicator_dialog_from_detail, null)
        binding = MarketIndicatorDialogFromDetailBinding.bind(inflate)
        // 定义Dialog布局和参数
        mDialog = Dialog(mContext, R.style.ActionSheetDialogStyle)
        mDialog!!.setContentView(inflate)
        binding.vTitlebar.setCloseListener {
            mDialog!!.dismiss()
        }
        // Default title; setData() replaces it for the CANDLE and CHART_SIGNAL types and keeps it
        // for any other type.
        binding.vTitlebar.setTitle(BLResUtils.getString(R.string.vip_forex_form))
        binding.vTitlebar.setDividerStyle(
            ScreenUtil.dp2px(0.5f),
            ContextCompat.getColor(mContext, R.color.grey_3)
        )
        // Every way of closing (back key, outside touch or the close button) reaches
        // onDismissListener, since cancel also ends in dismiss().
        mDialog?.setOnDismissListener {
            onDismissListener?.invoke()
        }
        return this
    }

    fun setData(
        bean: MorphologyBean, indicatorType: IndicatorTypeEnum, stockId: String = ""
    ): FormDetailDialog {
        if (indicatorType == IndicatorTypeEnum.CANDLE) {
            binding.vTitlebar.setTitle(BLResUtils.getString(R.string.forex_signal_candle_form))
        } else if (indicatorType == IndicatorTypeEnum.CHART_SIGNAL) {
            binding.vTitlebar.setTitle(BLResUtils.getString(R.string.forex_signal_chart_form))
        }
        binding.tvIntroduce.text = bean.description
        binding.tvType.text = bean.typeName
        //时区处理
        val valueBean = MarketHelper.getInstance().getValueBean(stockId)
        if (valueBean != null) {
            binding.tvZone.text = "${BLResUtils.getString(R.string.vip_k_fromat_zone)}UTC${valueBean.utcShowStr}"
        } else {
            binding.tvZone.text = "${BLResUtils.getString(R.string.vip_k_fromat_zone)}- -"
        }
        // The chart is filled through the same public method that callers can use to refresh only
        // the chart.
        setSignalData(bean, stockId)
        return this
    }

    fun setSignalData(bean: MorphologyBean, stockId: String): FormDetailDialog {
        binding.mView.setData(bean, stockId)
        return this
    }

    fun show(): FormDetailDialog {
        // Window params are applied just before showing, so the sheet sits at the bottom of the
        // screen.
        setLayout()
        mDialog!!.show()
        return this
    }

    /**
     * 调整Dialog的布局参数
     */
    private fun setLayout() {
        val window: Window = mDialog!!.window!!
        // 获取Window窗口的参数
        val params: WindowManager.LayoutParams = window.attributes
        params.gravity = Gravity.BOTTOM
        // The width is the screen width in pixels from ScreenUtil; the height is left to the style
        // and layout.
        params.width = ScreenUtil.getWidth()
        window.attributes = params
    }
}
