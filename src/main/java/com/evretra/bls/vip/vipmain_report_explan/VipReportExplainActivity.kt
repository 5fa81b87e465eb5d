/*
 * Shows a read-only list explaining a strategy's risk assessment in three sections: volatility
 * error, value at risk and risk-adjusted return. start() puts the assessment object into the
 * launching Intent under "action_tag", and initIntentData reads it back into riskBean. initView
 * registers one item binder per section data class on the list view and turns off pull-to-refresh
 * and load-more. onPresenterCreate then adds the three sections and shows either the content or
 * the empty view. It relies on riskBean having been read and the binders registered before it
 * runs.
 */
package com.evretra.bls.vip.vipmain_report_explan

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.vip.VipPloyDetailBean
import com.evretra.bls.vip.databinding.VipActivityReportExplainBinding
import com.evretra.bls.vip.vipmain_report_explan.binder.VipReportExplainRiskAdjustedBinder
import com.evretra.bls.vip.vipmain_report_explan.binder.VipReportExplainRiskVarBinder
import com.evretra.bls.vip.vipmain_report_explan.binder.VipReportExplainVolatilityErrorBinder

/**
 * 开通会员-策略报告_overview页面-public类:   VipReportExplainActivity
 */
class VipReportExplainActivity :
    BaseBindingActivity<VipActivityReportExplainBinding>(), VipReportExplainContract.View {


    /** 业务数据 */
    private var riskBean: VipPloyDetailBean.RiskAssessment? = null


    /** presenter */
    private val presenter = VipReportExplainPresenter(this)

    /**
     * Each binder draws one section type and keeps its computed table cells in its own fields, so
     * it lives as long as the activity.
     */
    private val fluctuationBinder = VipReportExplainVolatilityErrorBinder()
    private val riskResponseBinder = VipReportExplainRiskAdjustedBinder()
    private val riskVarBinder = VipReportExplainRiskVarBinder()


    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun inflateViewBinding(inflater: LayoutInflater): VipActivityReportExplainBinding {
        return VipActivityReportExplainBinding.inflate(inflater)
    }


    override fun initIntentData(intent: Intent, newIntent: Boolean) {
        // The safe cast leaves riskBean null when the extra is missing or of another type, which
        // leads to the empty view. The key must match the one used in start().
        riskBean = intent.getSerializableExtra("action_tag") as? VipPloyDetailBean.RiskAssessment
    }

    /**
     * Change animations are off so that a binder's notifyItemChanged, fired after its background
     * fill, redraws the row without a change animation.
     */
    override fun initView() {
        (binding.rvContent.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.rvContent.apply {
            // The list routes each added item to the binder registered for its runtime class. A
            // section whose class has no binder here could not be drawn.
            addItemBinder(VipPloyDetailBean.VolatilityError::class.java, fluctuationBinder)
            addItemBinder(VipPloyDetailBean.RiskAdjusted::class.java, riskResponseBinder)
            addItemBinder(VipPloyDetailBean.RiskVar::class.java, riskVarBinder)
            canRefresh = false
            canLoadMore = false
        }
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onPresenterCreate() {
        riskBean?.let {
            binding.rvContent.apply {
                // The sections appear in the order they are added: volatility, VaR, then
                // risk-adjusted. One notifyDataSetChanged after the three adds refreshes the list.
                addDataOnly(it.volatilityError)
                addDataOnly(it.riskVar)
                addDataOnly(it.riskAdjusted)

                adapter.notifyDataSetChanged()
                showContentView()
            }
        } ?: binding.rvContent.apply {
            showEmptyView()
        }
    }

    companion object {


        /**
         * 跳转到当前页面
         *
         */
        @JvmStatic
        fun start(context: Context, riskAssessment: VipPloyDetailBean.RiskAssessment) {
            val intent = Intent(context, VipReportExplainActivity::class.java)
            intent.apply {
                // The assessment travels as a Serializable extra, so it must be serializable for
                // initIntentData to read it back.
                putExtra("action_tag", riskAssessment)
            }
            context.startActivity(intent)
        }

    }
}
