/*
 * Builds a vertical list of editable two-value condition rows for one indicator, with an add
 * control inflated as the last child. setData stores the indicator value in cache and builds rows
 * from it. The add control and reset can only add rows once cache is set. getCondition reads each
 * row back into ValueX records that carry the cached optionId and valueType, and every row added
 * also calls onAddClick.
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

class MarketIndicatorMultiConditionSettingView @JvmOverloads constructor(
    context: Context,
    private val onAddClick: () -> Unit,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConditionView {
    /**
     * Holds the value from the last setData call. While it is null, the add control and reset add
     * no rows.
     */
    private var cache: StockIndicatorChildBean.Value? = null

    init {
        this.orientation = VERTICAL
        addCustomConditionView()
    }

    private fun addConditionView(): MarketIndicatorMultiConditionView {
        val view = MarketIndicatorMultiConditionView(context).apply {
            setDeleteOnClickListener {
                this@MarketIndicatorMultiConditionSettingView.removeView(it)
            }
        }
        // Inserting at childCount - 1 places each new row above the add control, so the control
        // stays the last child.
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
                    // childCount includes the add control. With 9 rows (10 children) one more row
                    // is allowed; with 10 rows (11 children) the toast is shown instead, so the
                    // list holds at most 10 rows.
                    if (this@MarketIndicatorMultiConditionSettingView.childCount <= 10)
                        this@MarketIndicatorMultiConditionSettingView.addConditionView()
                            .setData(it)
                    else
                        ToastUtil.show(this@MarketIndicatorMultiConditionSettingView.getString(R.string.market_stock_filter_condition_max_count))
                }
            }
        }
    }

    override fun setData(data: StockIndicatorChildBean.Value) {
        cache = data
        // An empty valueList gives one blank row; otherwise each saved entry gets its own
        // prefilled row.
        if (data.valueList.isEmpty())
            addConditionView().setData(data)
        else
            data.valueList.forEach {
                addConditionView().setData(data, it)
            }
    }

    override fun getCondition(): List<StockIndicatorChildBean.ValueX> =
        this.children.toList().filter {
            // This skips children that are not rows, such as the add control, and rows whose own
            // getCondition is null.
            it is MarketIndicatorMultiConditionView && it.getCondition() != null
        }.map {
            it as MarketIndicatorMultiConditionView
            val condition = it.getCondition()!!
            // Codes that are absent become 0. cache is non-null here because rows are only created
            // after cache is set. Both value slots of each of the two conditions are filled from
            // the row.
            StockIndicatorChildBean.ValueX(
                null,
                null,
                null,
                cache!!.optionId,
                condition.condition1?.code ?: 0,
                condition.conditionValue11?.code ?: 0,
                condition.conditionValue12?.code ?: 0,
                0,
                condition.position?.code ?: 0,
                0,
                condition.condition2?.code ?: 0,
                condition.conditionValue21?.code ?: 0,
                condition.conditionValue22?.code ?: 0,
                cache!!.valueType
            )
        }.toList()

    override fun reset() {
        // Removes all rows but keeps the add control, then adds one blank row once setData has
        // supplied cache.
        if (this.childCount > 1) {
            this.removeViews(0, this.childCount - 1)
        }
        cache?.let { addConditionView().setData(it) }
    }
}
