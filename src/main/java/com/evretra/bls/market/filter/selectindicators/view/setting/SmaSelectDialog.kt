/*
 * A bottom dialog that shows an indicator's period types and period units as two three-column
 * grids. When it opens, it records the code of the first checked item in each list as the default.
 * Complete reads the checked flags on the same item lists the adapters were given and calls
 * updatePeriod only when the type or the unit differs from its default. Reset hands the defaults
 * back to both adapters and keeps the dialog open.
 */
package com.evretra.bls.market.filter.selectindicators.view.setting

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogSmaSelectBinding
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.commonlib.utils.ScreenUtil

class SmaSelectDialog
@JvmOverloads
constructor(
    private var ctx: Context,
    private val bean: StockIndicatorChildBean,
    private var updatePeriod: (type: Int, unit: Int) -> Unit,
    themeResId: Int = R.style.uilib_NoTitleDialog2
) : Dialog(ctx, themeResId) {
    private val binding = MarketDialogSmaSelectBinding.inflate(LayoutInflater.from(ctx), null, false)

    private val adapter1: PeriodSelectAdapter = PeriodSelectAdapter(ctx)
    private val adapter2: PeriodSelectAdapter = PeriodSelectAdapter(ctx)

    // Stays -1 when no item in that list is checked at open.
    private var defaultTypeId = -1
    private var defaultUnitId = -1
    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val lp = window?.attributes as WindowManager.LayoutParams
        lp.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ScreenUtil.dp2px(520f)
        window?.attributes = lp
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvComplete.setOnClickListener {
            var typeId = defaultTypeId
            // forEach does not stop, so the last checked item wins, while the defaults take the
            // first. With checked codes 5 and 7, the default is 5 and typeId is 7, so updatePeriod
            // fires even if nothing was touched.
            bean.fieldPeriod.periodTypes.forEach { item ->
                if (item.checked) {
                    typeId = item.code
                }
            }
            var unitId = defaultUnitId
            bean.fieldPeriod.periodUnits.forEach { item ->
                if (item.checked) {
                    unitId = item.code
                }
            }
            // The dialog closes whether or not the callback runs.
            if (typeId != defaultTypeId || unitId != defaultUnitId) {
                updatePeriod(typeId, unitId)
            }
            dismiss()
        }

        if (binding.rvList1.layoutManager == null) {
            binding.rvList1.layoutManager = GridLayoutManager(ctx, 3)
            binding.rvList1.adapter = adapter1
        }
        for (i in 0 until bean.fieldPeriod.periodTypes.size) {
            if (bean.fieldPeriod.periodTypes[i].checked) {
                defaultTypeId = bean.fieldPeriod.periodTypes[i].code
                break
            }
        }
        for (i in 0 until bean.fieldPeriod.periodUnits.size) {
            if (bean.fieldPeriod.periodUnits[i].checked) {
                defaultUnitId = bean.fieldPeriod.periodUnits[i].code
                break
            }
        }
        adapter1.setDates(bean.fieldPeriod.periodTypes)


        if (binding.rvList2.layoutManager == null) {
            binding.rvList2.layoutManager = GridLayoutManager(ctx, 3)
            binding.rvList2.adapter = adapter2
        }
        adapter2.setDates(bean.fieldPeriod.periodUnits)

        // Reset neither dismisses nor calls updatePeriod; the result is applied only by Complete.
        binding.tvReset.setOnClickListener {
            adapter1.resetClick(defaultTypeId)
            adapter2.resetClick(defaultUnitId)
        }
    }
}
