/*
 * Lays out one editable filter row where the user picks two conditions, an optional sub-value for
 * each, and a position, all drawn from a StockIndicatorChildBean.Value. Each tappable label opens
 * a ConditionDialog built from the cached value's lists. The chosen item is written into one
 * shared ConditionNonWrapper and its name is shown on the label. setData has to run first, because
 * the condition-name and position pickers do nothing while cacheData is null. The two-argument
 * setData restores a saved selection by matching codes and then repaints through resetUI, and
 * getCondition hands out the wrapper only when both conditions are set.
 */
package com.evretra.bls.market.filter.selectindicators.view.condition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewIndicatorNonConditionBinding
import com.evretra.bls.market.filter.selectindicators.entity.SonCondition
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean.Condition
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean.Position
import com.evretra.bls.uilib.ktx.getString
import com.evretra.commonlib.utils.ScreenUtil

class MarketIndicatorNonConditionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    /**
     * The two-argument generated inflate adds the layout's views directly into this
     * ConstraintLayout, so no extra wrapper view sits between them.
     */
    private val binding =
        MarketViewIndicatorNonConditionBinding.inflate(LayoutInflater.from(context), this)
    
    init {
        setPadding(ScreenUtil.dp2px(20f), ScreenUtil.dp2px(12f), ScreenUtil.dp2px(20f), ScreenUtil.dp2px(12f))
        
        // Both headings use the same format string, filled with "1" and "2" to tell the two
        // condition slots apart.
        binding.tvCondition1.text =
            String.format(getString(R.string.market_stock_filter_condition), "1")
        binding.tvCondition2.text =
            String.format(getString(R.string.market_stock_filter_condition), "2")
        
        binding.conditionName1.setOnClickListener {
            // Without cached data there are no conditions to list, so the tap is ignored.
            val values = cacheData ?: return@setOnClickListener
            
            ConditionDialog(context)
                .setData(values.conditions.map {
                    ConditionDialog.ConditionItem(it.name, it)
                })
                .setOnItemClickListener { v, data ->
                    val picked = data.ext as? Condition
                    // Sub-values belong to a specific condition, so switching to a different
                    // condition (compared with equals) clears the old value and its label, while
                    // re-picking the same condition keeps it.
                    if (picked != wrapper.condition1) {
                        wrapper.conditionValue1 = null
                        binding.conditionValue1.text = null
                    }
                    wrapper.condition1 = picked
                    binding.conditionName1.text = data.title
                    // The value picker is enabled only when the new condition has at least one
                    // sub-condition; a null pick counts as empty and disables it.
                    binding.conditionValue1.isEnabled =
                        !(wrapper.condition1?.sonCondition.isNullOrEmpty())
                }
                .show()
        }
        
        binding.conditionValue1.setOnClickListener {
            // Sub-values are listed from the condition currently held in slot 1, so this does
            // nothing until a first condition has been chosen.
            val values = wrapper.condition1 ?: return@setOnClickListener
            
            ConditionDialog(context)
                .setData(values.sonCondition!!.map {
                    ConditionDialog.ConditionItem(it.name, it)
                })
                .setOnItemClickListener { v, data ->
                    wrapper.conditionValue1 = data.ext as? SonCondition
                    binding.conditionValue1.text = data.title
                }
                .show()
        }
        
        // Slot 2 mirrors slot 1 but reads and writes only the condition2 and conditionValue2
        // fields.
        binding.conditionName2.setOnClickListener {
            val values = cacheData ?: return@setOnClickListener
            
            ConditionDialog(context)
                .setData(values.conditions.map {
                    ConditionDialog.ConditionItem(it.name, it)
                })
                .setOnItemClickListener { v, data ->
                    val picked = data.ext as? Condition
                    if (picked != wrapper.condition2) {
                        wrapper.conditionValue2 = null
                        binding.conditionValue2.text = null
                    }
                    wrapper.condition2 = picked
                    binding.conditionName2.text = data.title
                    binding.conditionValue2.isEnabled =
                        !(wrapper.condition2?.sonCondition.isNullOrEmpty())
                }
                .show()
        }
        
        binding.conditionValue2.setOnClickListener {
            val values = wrapper.condition2 ?: return@setOnClickListener
            
            ConditionDialog(context)
                .setData(values.sonCondition!!.map {
                    ConditionDialog.ConditionItem(it.name, it)
                })
                .setOnItemClickListener { v, data ->
                    wrapper.conditionValue2 = data.ext as? SonCondition
                    binding.conditionValue2.text = data.title
                }
                .show()
        }
        // The triangle icon forwards its taps to the position label, so both open the same
        // position picker.
        binding.triangle.setOnClickListener { binding.position.performClick() }
        binding.position.setOnClickListener {
            val values = cacheData ?: return@setOnClickListener
            
            ConditionDialog(context)
                .setData(values.positions.map {
                    ConditionDialog.ConditionItem(it.name, it)
                })
                .setOnItemClickListener { _, data ->
                    wrapper.position = data.ext as? Position
                    binding.position.text = data.title
                }
                .show()
        }
    }
    
    /**
     * The listener receives this row itself, so a parent can tell which of several rows to remove.
     */
    fun setDeleteOnClickListener(listener: (MarketIndicatorNonConditionView) -> Unit) {
        binding.ivDelete.setOnClickListener { listener(this) }
    }
    
    private var cacheData: StockIndicatorChildBean.Value? = null
    /**
     * Starting a fresh row selects the first position by default, or shows a "- -" placeholder
     * when none exist; conditions stay unset.
     */
    fun setData(value: StockIndicatorChildBean.Value) {
        cacheData = value
        if (value.positions.isNotEmpty()) {
            wrapper.position = value.positions.first()
            binding.position.text = value.positions.first().name
        } else {
            binding.position.text = "- -"
        }
    }
    
    /**
     * Restores a saved row by code. Any code with no match leaves that field null. A sub-value is
     * searched only inside its matched condition, so if firstOption matches nothing,
     * conditionValue1 is null whatever firstParam holds.
     */
    fun setData(value: StockIndicatorChildBean.Value, valueX: StockIndicatorChildBean.ValueX) {
        cacheData = value
        wrapper.condition1 = value.conditions.find { it.code == valueX.firstOption }
        wrapper.conditionValue1 =
            wrapper.condition1?.sonCondition?.find { it.code == valueX.firstParam }
        wrapper.condition2 = value.conditions.find { it.code == valueX.secondOption }
        wrapper.conditionValue2 =
            wrapper.condition2?.sonCondition?.find { it.code == valueX.secondParam }
        wrapper.position = value.positions.find { it.code == valueX.position }
        
        resetUI()
    }
    
    /**
     * All pickers and both setData overloads mutate this single instance, and getCondition returns
     * it by reference.
     */
    private val wrapper = ConditionNonWrapper()
    
    /**
     * Returns null unless both conditions are chosen. The sub-values and position may still be
     * null in a returned wrapper.
     */
    fun getCondition(): ConditionNonWrapper? {
        return wrapper.takeIf {
            wrapper.condition1 != null &&
                wrapper.condition2 != null
        }
    }
    
    /**
     * Only non-null fields overwrite their labels, so a field left null by a failed code match
     * keeps whatever text the view already shows.
     */
    private fun resetUI() {
        if (wrapper.condition1 != null) {
            binding.conditionName1.text = wrapper.condition1?.name
            // Treats a null sub-condition list like an empty one: the picker is enabled only for a
            // non-null, non-empty list.
            binding.conditionValue1.isEnabled = !(wrapper.condition1?.sonCondition?.isEmpty() ?: true)
        }
        if (wrapper.conditionValue1 != null) {
            binding.conditionValue1.text = wrapper.conditionValue1?.name
        }
        if (wrapper.condition2 != null) {
            binding.conditionName2.text = wrapper.condition2?.name
            binding.conditionValue2.isEnabled = !(wrapper.condition2?.sonCondition?.isEmpty() ?: true)
        }
        if (wrapper.conditionValue2 != null) {
            binding.conditionValue2.text = wrapper.conditionValue2?.name
        }
        if (wrapper.position != null) {
            binding.position.text = wrapper.position?.name
        }
    }
    
    /**
     * Mutable holder for one row's selections. Because the same object is returned, later picks
     * change what an earlier caller of getCondition holds.
     */
    class ConditionNonWrapper(
        var condition1: Condition? = null,
        var conditionValue1: SonCondition? = null,
        var position: Position? = null,
        var condition2: Condition? = null,
        var conditionValue2: SonCondition? = null,
    )
}
