/*
 * A ConstraintLayout row for building an indicator filter out of two conditions, each with two
 * dependent sub-value pickers, plus a position picker. Each picker opens a ConditionDialog over
 * lists from the cached Value or from the chosen condition. Each pick writes the chosen object
 * into the shared wrapper and its title into the matching text view. setData must run first: name
 * and position taps do nothing while cache is null, and sub-value taps do nothing until their
 * parent condition is chosen. getCondition hands out the wrapper only once both conditions are
 * set.
 */
package com.evretra.bls.market.filter.selectindicators.view.condition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.evretra.bls.market.databinding.MarketViewIndicatorMultiConditionBinding
import com.evretra.bls.market.filter.selectindicators.entity.SonCondition
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.commonlib.utils.ScreenUtil
import androidx.constraintlayout.widget.ConstraintLayout

class MarketIndicatorMultiConditionView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    // Passing this as the parent attaches the inflated layout directly under this view.
    private val binding = MarketViewIndicatorMultiConditionBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Horizontal padding of 20 and vertical padding of 12, each converted through
        // ScreenUtil.dp2px.
        setPadding(ScreenUtil.dp2px(20f), ScreenUtil.dp2px(12f), ScreenUtil.dp2px(20f), ScreenUtil.dp2px(12f))
        binding.conditionName1.setOnClickListener {
            cache?.let {
                // Each item carries the Condition itself as ext, so the callback gets it back by a
                // safe cast; an ext of any other type stores null.
                ConditionDialog(context).setData(it.conditions.map { ConditionDialog.ConditionItem(it.name, it) })
                    .setOnItemClickListener { _, data ->
                        wrapper.condition1 = data.ext as? StockIndicatorChildBean.Condition
                        binding.conditionName1.text = data.title
                        // The label is always blanked and the stored pick is dropped, since it
                        // belongs to the previously chosen condition.
                        binding.conditionValue11.isEnabled = !wrapper.condition1?.sonCondition.isNullOrEmpty()
                        binding.conditionValue11.text = ""
                        wrapper.conditionValue11 = null
                        if (!binding.conditionValue11.isEnabled) {
                            wrapper.conditionValue11 = null
                        }
                        // An empty or null sonCondition2 disables the second sub-picker. For
                        // example, a condition with sonCondition [a, b] and no sonCondition2
                        // leaves only conditionValue11 tappable.
                        binding.conditionValue12.isEnabled = !wrapper.condition1?.sonCondition2.isNullOrEmpty()
                        binding.conditionValue12.text = ""
                        wrapper.conditionValue12 = null
                        if (!binding.conditionValue12.isEnabled) {
                            wrapper.conditionValue12 = null
                        }
                    }
                    .show()
            }
        }
        binding.conditionValue11.setOnClickListener {
            // Options come from the condition currently stored in condition1, not from cache, so
            // the list follows the latest pick on conditionName1.
            wrapper.condition1?.let {
                ConditionDialog(context).setData(it.sonCondition.map { ConditionDialog.ConditionItem(it.name, it) })
                    .setOnItemClickListener { _, data ->
                        wrapper.conditionValue11 = data.ext as? SonCondition
                        binding.conditionValue11.text = data.title
                    }
                    .show()
            }
        }
        binding.conditionValue12.setOnClickListener {
            wrapper.condition1?.let {
                ConditionDialog(context).setData(it.sonCondition2.map { ConditionDialog.ConditionItem(it.name, it) })
                    .setOnItemClickListener { _, data ->
                        wrapper.conditionValue12 = data.ext as? SonCondition
                        binding.conditionValue12.text = data.title
                    }
                    .show()
            }
        }
        // The second slot works like the first: picking a condition re-enables or disables its two
        // sub-pickers by their lists and blanks both sub-values.
        binding.conditionName2.setOnClickListener {
            cache?.let {
                ConditionDialog(context).setData(it.conditions.map { ConditionDialog.ConditionItem(it.name, it) })
                    .setOnItemClickListener { _, data ->
                        wrapper.condition2 = data.ext as? StockIndicatorChildBean.Condition
                        binding.conditionName2.text = data.title
                        binding.conditionValue21.isEnabled = !wrapper.condition2?.sonCondition.isNullOrEmpty()
                        binding.conditionValue22.isEnabled = !wrapper.condition2?.sonCondition2.isNullOrEmpty()
                        binding.conditionValue21.text = ""
                        wrapper.conditionValue21 = null
                        if (!binding.conditionValue21.isEnabled) {
                            wrapper.conditionValue21 = null
                        }
                        binding.conditionValue22.text = ""
                        wrapper.conditionValue22 = null
                        if (!binding.conditionValue22.isEnabled) {
                            wrapper.conditionValue22 = null
                        }
                    }
                    .show()
            }
        }
        binding.conditionValue21.setOnClickListener {
            wrapper.condition2?.let {
                ConditionDialog(context).setData(it.sonCondition.map { ConditionDialog.ConditionItem(it.name, it) })
                    .setOnItemClickListener { _, data ->
                        wrapper.conditionValue21 = data.ext as? SonCondition
                        binding.conditionValue21.text = data.title
                    }
                    .show()
            }
        }
        binding.conditionValue22.setOnClickListener {
            wrapper.condition2?.let {
                ConditionDialog(context).setData(it.sonCondition2.map { ConditionDialog.ConditionItem(it.name, it) })
                    .setOnItemClickListener { _, data ->
                        wrapper.conditionValue22 = data.ext as? SonCondition
                        binding.conditionValue22.text = data.title
                    }
                    .show()
            }
        }

        // Forwards taps on the triangle icon to the position label, so both open the same picker.
        binding.triangle.setOnClickListener {
            binding.position.performClick()
        }
        binding.position.setOnClickListener {
            cache?.let {
                // Positions come from the cached Value, and the chosen Position object is stored
                // in the wrapper.
                ConditionDialog(context).setData(it.positions.map { ConditionDialog.ConditionItem(it.name, it) })
                    .setOnItemClickListener { _, data ->
                        wrapper.position = data.ext as? StockIndicatorChildBean.Position
                        binding.position.text = data.title
                    }
                    .show()
            }
        }
    }

    // Setting a new click listener on ivDelete replaces any earlier one, so only the latest delete
    // handler receives this row.
    fun setDeleteOnClickListener(listener: (MarketIndicatorMultiConditionView) -> Unit) {
        binding.ivDelete.setOnClickListener {
            listener.invoke(this)
        }
    }

    // Source of the condition and position lists for the pickers; it stays null until one of the
    // setData overloads runs.
    private var cache: StockIndicatorChildBean.Value? = null
    fun setData(value: StockIndicatorChildBean.Value) {
        this.cache = value
        // Only the label is set here. wrapper.position stays null until the user picks, so
        // getCondition can return a wrapper with no position even though a name is shown.
        if (value.positions.isNotEmpty())
            binding.position.text = value.positions.first().name
        else
            binding.position.text = "- -"
    }

    // A single mutable instance: getCondition returns this same object, so later picks in the row
    // keep changing what a caller already holds.
    private var wrapper = ConditionMultiWrapper()

    // Restores the selections whose codes match the saved valueX.
    fun setData(value: StockIndicatorChildBean.Value, valueX: StockIndicatorChildBean.ValueX) {
        this.cache = value
        // Each lookup matches by code, and an unmatched code leaves that slot null.
        wrapper.condition1 = value.conditions.find { it.code == valueX.firstOption }
        wrapper.condition2 = value.conditions.find { it.code == valueX.secondOption }
        // Sub-values are searched only inside the matched condition. If firstOption matches
        // nothing, firstParam and firstWay are ignored and both stay null.
        wrapper.conditionValue11 = wrapper.condition1?.sonCondition?.find { it.code == valueX.firstParam }
        wrapper.conditionValue12 = wrapper.condition1?.sonCondition2?.find { it.code == valueX.firstWay }
        wrapper.conditionValue21 = wrapper.condition2?.sonCondition?.find { it.code == valueX.secondParam }
        wrapper.conditionValue22 = wrapper.condition2?.sonCondition2?.find { it.code == valueX.secondWay }
        wrapper.position = value.positions.find { it.code == valueX.position }
        // Run after all slots are filled, so the enabled states derive from the restored
        // conditions.
        resetUI()
    }

    // Only non-null slots are pushed to the views. A null slot leaves that view's earlier text and
    // enabled state as they were. For example, restoring a valueX whose position code matches
    // nothing keeps the label showing what was there before.
    private fun resetUI() {
        wrapper.condition1?.let {
            binding.conditionName1.text = wrapper.condition1?.name
            binding.conditionValue11.isEnabled = !wrapper.condition1?.sonCondition.isNullOrEmpty()
            binding.conditionValue12.isEnabled = !wrapper.condition1?.sonCondition2.isNullOrEmpty()
        }
        wrapper.conditionValue11?.let {
            binding.conditionValue11.text = wrapper.conditionValue11?.name
        }
        wrapper.conditionValue12?.let {
            binding.conditionValue12.text = wrapper.conditionValue12?.name
        }
        wrapper.condition2?.let {
            binding.conditionName2.text = wrapper.condition2?.name
            binding.conditionValue21.isEnabled = !wrapper.condition2?.sonCondition.isNullOrEmpty()
            binding.conditionValue22.isEnabled = !wrapper.condition2?.sonCondition2.isNullOrEmpty()
        }
        wrapper.conditionValue21?.let {
            binding.conditionValue21.text = wrapper.conditionValue21?.name
        }
        wrapper.conditionValue22?.let {
            binding.conditionValue22.text = wrapper.conditionValue22?.name
        }
        wrapper.position?.let {
            binding.position.text = wrapper.position?.name
        }
    }

    // Both top-level conditions are required, but the sub-values and position may still be null in
    // the returned wrapper.
    fun getCondition(): ConditionMultiWrapper? {
        return if (wrapper.condition1 != null && wrapper.condition2 != null) {
            wrapper
        } else {
            null
        }
    }

    // The digits in the field names mark the condition slot and the sub-list. The first digit
    // picks condition1 or condition2, and the second picks sonCondition (1) or sonCondition2 (2).
    // For example, conditionValue12 comes from condition1.sonCondition2.
    class ConditionMultiWrapper(
        var condition1: StockIndicatorChildBean.Condition? = null,
        var conditionValue11: SonCondition? = null,
        var conditionValue12: SonCondition? = null,
        var position: StockIndicatorChildBean.Position? = null,
        var condition2: StockIndicatorChildBean.Condition? = null,
        var conditionValue21: SonCondition? = null,
        var conditionValue22: SonCondition? = null
    )
}
