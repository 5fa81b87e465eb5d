/*
 * Builds a vertical list of single-value condition rows for one indicator, followed by an add
 * control inflated as the last child. setData caches the indicator value and creates rows from it.
 * The add control and reset create further rows only when that cache exists. getCondition converts
 * each row into a ValueX that uses the cached optionId and valueType, and each added row triggers
 * onAddClick.
 */
package com.evretra.bls.market.filter.selectindicators.view.condition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.children

import com.evretra.bls.market.R
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil

class MarketIndicatorSingleConditionSettingView @JvmOverloads constructor(
    context: Context,
    private val onAddClick: () -> Unit,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConditionView {
    /**
     * Set by setData; while it is null, clicks on the add control and calls to reset add no rows.
     */
    private var cache: StockIndicatorChildBean.Value? = null

    init {
        this.orientation = VERTICAL
        addCustomConditionView()
    }

    private fun addConditionView(): MarketIndicatorSingleConditionView {
        val view = MarketIndicatorSingleConditionView(context).apply {
            setDeleteOnClickListener {
                this@MarketIndicatorSingleConditionSettingView.removeView(it)
            }
        }
        // Rows go in at childCount - 1 so the add control always remains the final child.
        this.addView(view, this.childCount - 1)
        onAddClick.invoke()
        return view
    }

    fun addCustomConditionView() {
        LayoutInflater.from(this.context)
            .inflate(R.layout.market_indicator_custom_condition, this, true)

        findViewById<LinearLayout>(R.id.ll_add).apply {
            this.setOnClickListener {
                cache?.let {
                    // The add control is counted in childCount, so a tenth row may still be added
                    // at 10 children, while 11 children (10 rows) shows the limit toast.
                    if (this@MarketIndicatorSingleConditionSettingView.childCount <= 10)
                        this@MarketIndicatorSingleConditionSettingView.addConditionView()
                            .setData(it)
                    else
                        ToastUtil.show(this@MarketIndicatorSingleConditionSettingView.getString(R.string.market_stock_filter_condition_max_count))
                }
            }
        }
    }

    override fun setData(data: StockIndicatorChildBean.Value) {
        cache = data
        // With no saved values one blank row is shown; otherwise there is one prefilled row per
        // saved entry.
        if (data.valueList.isEmpty())
            addConditionView().setData(data)
        else
            data.valueList.forEach {
                addConditionView().setData(data, it)
            }
    }

    override fun getCondition(): List<StockIndicatorChildBean.ValueX> =
        this.children.toList().filter {
            // Only rows whose getCondition is non-null produce a record; the add control is
            // filtered out.
            it is MarketIndicatorSingleConditionView && it.getCondition() != null
        }.map {
            it as MarketIndicatorSingleConditionView
            val condition = it.getCondition()!!
            // Each condition here has only one value, so the second value slots are passed as 0,
            // and missing codes also become 0.
            StockIndicatorChildBean.ValueX(
                null,
                null,
                null,
                cache!!.optionId,
                condition.condition1?.code ?: 0,
                condition.conditionValue1?.code ?: 0,
                0,
                0,
                condition.position?.code ?: 0,
                0,
                condition.condition2?.code ?: 0,
                condition.conditionValue2?.code ?: 0,
                0,
                cache!!.valueType
            )
        }.toList()

    override fun reset() {
        // This keeps the last child, the add control, and drops every row above it before adding
        // one fresh row.
        if (this.childCount > 1) {
            this.removeViews(0, this.childCount - 1)
        }
        cache?.let { addConditionView().setData(it) }
    }
}
