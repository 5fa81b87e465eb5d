/*
 * Builds one indicator condition from two condition pickers, each with a dependent value picker,
 * plus a position picker, all chosen from ConditionDialog lists. setData stores the indicator
 * Value in cache, which the name and position clicks need before they open a dialog. The
 * two-argument overload also restores saved choices by matching codes, then redraws through
 * resetUI. Every choice lands in a single ConditionSingleWrapper, and getCondition hands it out
 * only once both conditions are set.
 */
package com.evretra.bls.market.filter.selectindicators.view.condition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.databinding.MarketViewIndicatorSignalConditionBinding
import com.evretra.bls.market.filter.selectindicators.entity.SonCondition
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.commonlib.utils.ScreenUtil

class MarketIndicatorSingleConditionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = MarketViewIndicatorSignalConditionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until setData runs, so until then taps on the condition names and the position do
     * nothing.
     */
    private var cache: StockIndicatorChildBean.Value? = null
    /**
     * getCondition returns this same instance, so any later picks in the view change the object
     * the caller already holds.
     */
    private var wrapper = ConditionSingleWrapper()

    init {
        setPadding(ScreenUtil.dp2px(20f), ScreenUtil.dp2px(12f), ScreenUtil.dp2px(20f), ScreenUtil.dp2px(12f))
        binding.conditionName1.setOnClickListener {
            val value = cache ?: return@setOnClickListener

            // Each dialog item carries its Condition in ext, and the safe cast below turns it back
            // into the typed object.
            ConditionDialog(context)
                    .setData(value.conditions.map { ConditionDialog.ConditionItem(it.name, it) })
                    .setOnItemClickListener { _, any ->
                        wrapper.condition1 = any.ext as? StockIndicatorChildBean.Condition

                        binding.conditionName1.text = any.title
                        binding.conditionValue1.text = ""
                        // The old value came from the previous condition's sonCondition list. For
                        // example, pick condition A, then value X, then switch to B: X is cleared
                        // because it does not belong to B.
                        wrapper.conditionValue1 = null

                        // A condition with no son conditions leaves its value picker disabled.
                        binding.conditionValue1.isEnabled = !wrapper.condition1?.sonCondition.isNullOrEmpty()
                        if (!binding.conditionValue1.isEnabled) {
                            wrapper.conditionValue1 = null
                        }
                    }.show()

        }

        binding.conditionValue1.setOnClickListener {
            // The value dialog opens only after condition1 is picked, and it lists that
            // condition's sonCondition entries.
            val value = wrapper.condition1 ?: return@setOnClickListener

            ConditionDialog(context)
                    .setData(value.sonCondition.map { ConditionDialog.ConditionItem(it.name, it) })
                    .setOnItemClickListener { _, any ->
                        wrapper.conditionValue1 = any.ext as? SonCondition
                        binding.conditionValue1.text = any.title
                    }.show()
        }

        binding.conditionName2.setOnClickListener {
            val value = cache ?: return@setOnClickListener

            ConditionDialog(context)
                    .setData(value.conditions.map { ConditionDialog.ConditionItem(it.name, it) })
                    .setOnItemClickListener { _, any ->
                        wrapper.condition2 = any.ext as? StockIndicatorChildBean.Condition
                        binding.conditionName2.text = any.title
                        // Same flow as the first pair, except that the enabled state is set before
                        // the text and value are cleared.
                        binding.conditionValue2.isEnabled = !wrapper.condition2?.sonCondition.isNullOrEmpty()
                        binding.conditionValue2.text = ""
                        wrapper.conditionValue2 = null
                        if (!binding.conditionValue2.isEnabled) {
                            wrapper.conditionValue2 = null
                        }
                    }.show()

        }

        binding.conditionValue2.setOnClickListener {
            val value = wrapper.condition2 ?: return@setOnClickListener

            ConditionDialog(context)
                    .setData(value.sonCondition.map { ConditionDialog.ConditionItem(it.name, it) })
                    .setOnItemClickListener { _, any ->
                        wrapper.conditionValue2 = any.ext as? SonCondition
                        binding.conditionValue2.text = any.title
                    }.show()
        }

        binding.triangle.setOnClickListener {
            // Forwards the tap so the triangle opens the same position dialog.
            binding.position.performClick()
        }

        binding.position.setOnClickListener {
            val value = cache ?: return@setOnClickListener

            ConditionDialog(context)
                    .setData(value.positions.map { ConditionDialog.ConditionItem(it.name, it) })
                    .setOnItemClickListener { _, any ->
                        wrapper.position = any.ext as? StockIndicatorChildBean.Position
                        binding.position.text = any.title
                    }.show()
        }
    }

    /**
     * The listener gets this view, so the parent can tell which row to remove.
     */
    fun setDeleteOnClickListener(listener: (MarketIndicatorSingleConditionView) -> Unit) {
        binding.ivDelete.setOnClickListener {
            listener(this)
        }
    }

    fun setData(value: StockIndicatorChildBean.Value) {
        cache = value

        // Defaults to the first position. If the list is empty, a placeholder is shown and
        // wrapper.position keeps its earlier value.
        if (value.positions.isNotEmpty()) {
            binding.position.text = value.positions.first().name
            wrapper.position = value.positions.first()
        } else {
            binding.position.text = "- -"
        }

    }

    /**
     * 根据已保存的选项回填条件
     */
    fun setData(value: StockIndicatorChildBean.Value, valueX: StockIndicatorChildBean.ValueX) {
        this.cache = value

        // Matching is by code. A code with no match gives null, which leaves that slot unselected.
        wrapper.condition1 = value.conditions.firstOrNull { it.code == valueX.firstOption }
        wrapper.condition2 = value.conditions.firstOrNull { it.code == valueX.secondOption }

        // The saved param is looked up only in the matched condition's sonCondition list, so a
        // missing condition also gives a null value.
        wrapper.conditionValue1 = wrapper.condition1?.sonCondition?.firstOrNull { it.code == valueX.firstParam }
        wrapper.conditionValue2 = wrapper.condition2?.sonCondition?.firstOrNull { it.code == valueX.secondParam }

        wrapper.position = value.positions.firstOrNull { it.code == valueX.position }

        resetUI()
    }

    /**
     * Only the non-null entries are written. A null entry leaves that widget's text and enabled
     * state as they were.
     */
    private fun resetUI() {
        wrapper.condition1?.let {
            binding.conditionName1.text = it.name

            binding.conditionValue1.isEnabled = !it.sonCondition.isNullOrEmpty()
        }

        wrapper.condition2?.let {
            binding.conditionName2.text = it.name

            binding.conditionValue2.isEnabled = !it.sonCondition.isNullOrEmpty()
        }

        wrapper.conditionValue1?.let {
            binding.conditionValue1.text = it.name
        }

        wrapper.conditionValue2?.let {
            binding.conditionValue2.text = it.name
        }

        wrapper.position?.let {
            binding.position.text = it.name
        }
    }

    fun getCondition(): ConditionSingleWrapper? {
        // Both conditions must be chosen. The values and the position may still be null in the
        // returned wrapper.
        if (wrapper.condition1 == null || wrapper.condition2 == null) return null
        return wrapper

    }

    /**
     * A mutable holder of the current selections. Every field starts null and is filled by the
     * dialogs or by setData.
     */
    class ConditionSingleWrapper(
            var condition1: StockIndicatorChildBean.Condition? = null,
            var conditionValue1: SonCondition? = null,
            var position: StockIndicatorChildBean.Position? = null,
            var condition2: StockIndicatorChildBean.Condition? = null,
            var conditionValue2: SonCondition? = null)
}
