/*
 * Builds a vertical list of editable condition rows for one indicator option, with an inflated add
 * row that always stays as the last child. setData must run first, because it caches the option
 * that getCondition and the add button depend on, and it creates one row for each stored entry or
 * a single blank row. getCondition turns every filled-in row into a ValueX carrying the option's
 * id and valueType. reset clears the rows and leaves one blank row.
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

class MarketIndicatorConditionSettingView @JvmOverloads constructor(
    context: Context,
    private var onAddClick: () -> Unit,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConditionView {

    /**
     * Stays null until setData runs; before that the add button does nothing and getCondition
     * would throw.
     */
    private var cache: StockIndicatorChildBean.Value? = null

    init {
        orientation = VERTICAL
        addCustomConditionView()
    }

    /**
     * 增加条件
     */
    private fun addConditionView(): MarketIndicatorNonConditionView {
        return MarketIndicatorNonConditionView(context).apply {
            setDeleteOnClickListener {
                this@MarketIndicatorConditionSettingView.removeView(it)
            }
        }.also {
            // Inserting at childCount - 1 puts each new row just above the add row.
            addView(it, childCount - 1)
            // onAddClick runs for every row created, including the rows made by setData and reset.
            onAddClick()
        }
    }

    /**
     * 添加按钮
     */
    fun addCustomConditionView() {
        LayoutInflater.from(context).inflate(R.layout.market_indicator_custom_condition, this, true)
        findViewById<LinearLayout>(R.id.ll_add).setOnClickListener {
            val cache = cache ?: return@setOnClickListener
            //最大可以添加10个条件
            if (childCount <= 10) {
                addConditionView().setData(cache)
            } else ToastUtil.show(getString(R.string.market_stock_filter_condition_max_count))
        }
    }

    /**
     * 传递数据
     */
    override fun setData(data: StockIndicatorChildBean.Value) {
        // Earlier rows are not removed, so calling setData twice appends a second set of rows.
        this.cache = data
        //增加内容
        if (data.valueList.isEmpty()) {
            //什么都没有
            addConditionView().setData(data)
        } else data.valueList.forEach {
            addConditionView().setData(cache!!, it)
        }
    }

    /**
     * 获取数据
     */
    override fun getCondition(): List<StockIndicatorChildBean.ValueX> {
        // Rows whose getCondition returns null are skipped, and any missing code becomes 0 in the
        // ValueX.
        return children.filter { it is MarketIndicatorNonConditionView && it.getCondition() != null }.map {
            (it as MarketIndicatorNonConditionView).getCondition()!!.let { cdi ->
                StockIndicatorChildBean.ValueX(
                    null,
                    null,
                    null,
                    cache!!.optionId,
                    cdi.condition1?.code ?: 0,
                    cdi.conditionValue1?.code ?: 0,
                    0,
                    0,
                    cdi.position?.code ?: 0,
                    0,
                    cdi.condition2?.code ?: 0,
                    cdi.conditionValue2?.code ?: 0,
                    0,
                    cache!!.valueType
                )
            }
        }.toList()
    }

    /**
     * 重置
     */
    override fun reset() {
        // Removes every condition row but keeps the add row, then adds one blank row.
        if (childCount > 1) {
            removeViews(0, childCount - 1)
        }
        // With no cached option, no blank row is added and only the add row remains.
        cache?.let { addConditionView().setData(it) }
    }
}
