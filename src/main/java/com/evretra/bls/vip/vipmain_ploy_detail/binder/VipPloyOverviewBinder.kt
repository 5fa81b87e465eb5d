/*
 * Binds the overview card of a strategy detail list: trade model and style labels, percentage
 * metrics, a risk line, five chart tips and a star chart, and opens the map screen from two
 * tappable children. onCreateViewHolder inflates the layout, and onConvertView re-binds it through
 * view binding on every call. Each metric goes through adaptData, which applies a caller-supplied
 * formatter and handles null values and Arabic layout. The host should set strategyId before any
 * click and may set onAnchorViewInflated to receive the introduction view on each bind.
 */
package com.evretra.bls.vip.vipmain_ploy_detail.binder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.evretra.bls.uilib.entity.vip.VipPloyDetailBean
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityPloyDetailOverviewBinding
import com.evretra.bls.vip.vipmain_ploy_map.VipPloyMapActivity
import com.evretra.commonlib.utils.ScreenUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

class VipPloyOverviewBinder : VipBaseItemBinder<VipPloyDetailBean.Overview, BaseViewHolder>() {

    /**
     * Read only by onChildClick; when it is null, both clicks do nothing.
     */
    var strategyId: String? = ""
    /**
     * Called on every bind with the strategy introduction view; the default does nothing.
     */
    var onAnchorViewInflated: (View) -> Unit = {}

    init {
        // Only views registered here reach onChildClick.
        addChildClickViewIds(R.id.tv_add_ploy, R.id.tv_strategy_introduction)
    }

    override fun onConvertView(holder: BaseViewHolder, data: VipPloyDetailBean.Overview) {
        val binding = VipActivityPloyDetailOverviewBinding.bind(holder.itemView)
        onAnchorViewInflated.invoke(binding.tvStrategyIntroduction)
        // Four cases on whether model and style are empty; a single present value is always shown
        // in tvTradeModel, so the lone label takes the first slot.
        if (StringUtil.isEmpty(data.model) && StringUtil.isEmpty(data.style)) {
            //始终都为空的话，都不显示
            binding.tvTradeModel.visibility = View.GONE
            binding.tvTradeStyle.visibility = View.GONE
        } else if (StringUtil.isEmpty(data.model) && !StringUtil.isEmpty(data.style)) {
            //交易模式始终为空，交易风格会显示
            binding.tvTradeModel.visibility = View.VISIBLE
            binding.tvTradeStyle.visibility = View.GONE
            // The style string goes into the model view here, formatted with the trade style
            // template.
            binding.tvTradeModel.text = BlsFormat.format(
                BLStringUtils.getString(R.string.vip_strategy_trade_style),
                data.style
            )
        } else if (!StringUtil.isEmpty(data.model) && StringUtil.isEmpty(data.style)) {
            //交易风格为空，只显示交易模式
            binding.tvTradeModel.visibility = View.VISIBLE
            binding.tvTradeStyle.visibility = View.GONE
            binding.tvTradeModel.text = BlsFormat.format(
                BLStringUtils.getString(R.string.vip_strategy_trade_model),
                data.model
            )
        } else {
            binding.tvTradeModel.visibility = View.VISIBLE
            binding.tvTradeStyle.visibility = View.VISIBLE
            binding.tvTradeModel.text = BlsFormat.format(
                BLStringUtils.getString(R.string.vip_strategy_trade_model),
                data.model
            )
            binding.tvTradeStyle.text = BlsFormat.format(
                BLStringUtils.getString(R.string.vip_strategy_trade_style),
                data.style
            )
        }

        //总收益
        binding.tvTipTotalYield.also {
            adaptData(it, R.string.vip_strategy_overview_total, data.yield) {
                // The yield arrives as a fraction and is scaled by 100; for example, 0.1234
                // becomes about 12.34 before StringUtil.tailingAndSign with 2, and adaptData then
                // adds the title and percent sign.
                StringUtil.tailingAndSign((it * 100).toString(), 2)
            }
        }

        //年化率
        binding.tvAnnual.also {
            adaptData(it, R.string.vip_strategy_yield, data.annual) {
                StringUtil.tailingAndSign((it * 100).toString(), 2)
            }
        }

        // Strips every "risk" substring from the bean in place, so later reads of data.riskLevel
        // see the stripped value; for example, "riskHigh" becomes "High". The next statement falls
        // back to the default placeholder when riskAssessment is null.
        if (data.riskLevel.contains("risk")) {
            data.riskLevel = data.riskLevel.replace("risk", "")
        }

        //风险评级;
        binding.tvRisk.text =
            BLStringUtils.getString(R.string.vip_strategy_overview_risk_assessment) + "：" + data.riskLevel + "(" + (data.riskAssessment ?: BLResUtils.getString(R.string.market_value_default)) + ")"

        //胜率，乘以100
        binding.tvWinRate.also {
            adaptData(it, R.string.vip_strategy_overview_win_rate, data.winRate) {
                // Win rate is scaled by 100 like yield, but goes through StringUtil.tailing, the
                // variant without "AndSign".
                StringUtil.tailing((it * 100).toString(), 2)
            }
        }

        //最大回撤
        binding.tvMaxRevoke.also {
            adaptData(it, R.string.vip_strategy_max_draw_down, data.drawdown){
                // Drawdown is passed unscaled to NumberUtils.formatPercent instead of the ×100
                // path, and adaptData still wraps the result with title and percent.
                NumberUtils.formatPercent(it, 2, false)
            }
        }

        binding.tvStability.also {
            adaptData(it, R.string.vip_strategy_overview_stability, data.stability) {
                StringUtil.tailing((it * 100).toString(), 2)
            }
        }


        //阿语或风险文案过宽时，左右两列改为上下排列

        binding.tvRisk.also {
            // An UNSPECIFIED spec measures the risk text at its natural single-pass width, which
            // the layout has not yet constrained.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            it.measure(widthSpec, widthSpec)



            // The threshold is half the screen width minus 76dp; on a 360dp-wide screen, text
            // wider than (360 − 76) / 2 = 142dp, or any Arabic locale, switches the two columns to
            // a stacked layout.
            if (LanguageUtil.isAr() || it.measuredWidth > (ScreenUtil.getWidth() - ScreenUtil.dp2px(
                    76f
                )) / 2
            ) {
                // Animates the constraint change that applyTo performs below.
                TransitionManager.beginDelayedTransition(binding.clRadarDes as ViewGroup)
                ConstraintSet().also { set ->
                    set.clone(binding.clRadarDes)
                    // Clearing both columns first removes their side-by-side constraints, so only
                    // the connections added below apply.
                    set.clear(binding.llRight.id)
                    set.clear(binding.llLeft.id)
                    set.constrainWidth(binding.llLeft.id, ConstraintSet.WRAP_CONTENT)
                    set.constrainHeight(binding.llLeft.id, ConstraintSet.WRAP_CONTENT)

                    set.constrainWidth(binding.llRight.id, ConstraintSet.WRAP_CONTENT)
                    set.constrainHeight(binding.llRight.id, ConstraintSet.WRAP_CONTENT)

                    set.connect(
                        binding.llLeft.id,
                        ConstraintSet.START,
                        binding.clRadarDes.id,
                        ConstraintSet.START,
                        ScreenUtil.dp2px(12f)
                    )
                    set.connect(
                        binding.llLeft.id,
                        ConstraintSet.TOP,
                        binding.clRadarDes.id,
                        ConstraintSet.TOP,
                        ScreenUtil.dp2px(12f)
                    )

                    set.connect(
                        binding.llRight.id,
                        ConstraintSet.START,
                        binding.clRadarDes.id,
                        ConstraintSet.START,
                        ScreenUtil.dp2px(12f)
                    )
                    // The right column's top hangs 4dp under the left column's bottom, and both
                    // starts sit 12dp from the container, which stacks them vertically.
                    set.connect(
                        binding.llRight.id,
                        ConstraintSet.TOP,
                        binding.llLeft.id,
                        ConstraintSet.BOTTOM,
                        ScreenUtil.dp2px(4f)
                    )
                }.applyTo(binding.clRadarDes)
            }
        }

        // Chart tips receive the overview scores truncated toward zero, so 45.9 shows as 45.
        binding.tipTotalYield.setChartTip(
            data.overviewModel.yield.toInt(),
            BLStringUtils.getString(R.string.vip_strategy_yield)
        )

        binding.tipWinRate.setChartTip(
            data.overviewModel.winRate.toInt(),
            BLStringUtils.getString(R.string.vip_strategy_overview_win_rate)
        )

        binding.tipMaxRevoke.setChartTip(
            data.overviewModel.drawdown.toInt(),
            BLStringUtils.getString(R.string.vip_strategy_max_draw_down)
        )
        binding.tipStability.setChartTip(
            data.overviewModel.stability.toInt(),
            BLStringUtils.getString(R.string.vip_strategy_overview_stability)
        )
        binding.tipRisk.setChartTip(
            data.overviewModel.riskAssessment.toInt(),
            BLStringUtils.getString(R.string.vip_strategy_overview_risk_assessment)
        )
        // Each entry pairs a score with 100f; the order here is yield, win rate, drawdown, risk,
        // stability, which differs from the tip order above.
        val datas = ArrayList<FloatArray>().apply {
            add(floatArrayOf(data.overviewModel.yield.toFloat(), 100f))
            add(floatArrayOf(data.overviewModel.winRate.toFloat(), 100f))
            add(floatArrayOf(data.overviewModel.drawdown.toFloat(), 100f))
            add(floatArrayOf(data.overviewModel.riskAssessment.toFloat(), 100f))
            add(floatArrayOf(data.overviewModel.stability.toFloat(), 100f))
        }
        binding.vStar.setData(datas)

        // Score is truncated before conversion to text, so 87.9 becomes "87".
        binding.vStar.centerLevel = data.overviewModel.score.toInt().toString()

    }

    /**
     * Writes "title :value%" into the view, with value produced by calculation from d.
     */
    private fun adaptData(textView: TextView, title: Int, d: Double?, calculation : ((d: Double) -> String)) {
        // A null metric shows only the default placeholder, without a title.
        if (d == null) {
            textView.text = BLResUtils.getString(R.string.market_value_default)
            return
        }

        val win = calculation.invoke(d)
        // A formatter that returns the placeholder string shows it bare, with no title or percent.
        if (win == BLResUtils.getString(R.string.market_value_default)) {
            textView.text = win
        } else if (LanguageUtil.isAr() && win.startsWith("+")) {
            textView.text = "%" + BLStringUtils.getString(title) + " :" + win
            textView.textDirection = View.TEXT_DIRECTION_LTR
            textView.gravity = Gravity.END
        } else {
            // The default form, such as "Title :12.34%".
            textView.text = BLStringUtils.getString(title) + " :" + win + "%"
        }
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the item view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            VipActivityPloyDetailOverviewBinding.inflate(
                LayoutInflater.from(context), parent, false
            ).root
        )
    }

    override fun onChildClick(
        holder: BaseViewHolder,
        view: View,
        data: VipPloyDetailBean.Overview,
        position: Int
    ) {
        when (view.id) {
            // Opens the map screen with the plain strategy id.
            R.id.tv_add_ploy -> strategyId?.let {
                VipPloyMapActivity.start(context, it)
            }

            R.id.tv_strategy_introduction -> strategyId?.let {
                // Opens the map screen with the same id plus the "_1" suffix.
                VipPloyMapActivity.start(context, it + "_1")
            }
        }
    }
}
