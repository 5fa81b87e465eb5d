/*
 * Builds a four-column table of price items at runtime. Each row shows a colored square with the
 * item name, the price scaled with a unit suffix, the ratio as a percentage, and the year-on-year
 * text as given. bindData clears the TableLayout and rebuilds every row, so each call replaces
 * what was shown before. Cells come from two factory methods: one for the name cell, with a
 * rounded color block as its left drawable, and one for right-aligned value cells. Row colors are
 * taken from the caller's palette by index and wrap around.
 */
package com.evretra.bls.market.detail.main.v2.view.colunm

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewColumnInfoBinding
import com.evretra.bls.market.detail.main.v2.bean.PriceItemItem
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.widget.GoogleTextView
import com.galvenia.common.utils.BLResUtils
import photo.utils.DensityUtil

class ColumnInfoView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // TableLayout 的列数
    private val mColumnCount = 4


    // 字段排列的顺序
    private var NAME = 0
    /**
     * These indexes fix which field goes into which column; the inner loop over mColumnCount
     * compares j against them.
     */
    private val INCOMES = 1
    private val PROPORTION = 2
    private val CYCLICAL = 3
    private var mBinding: MarketViewColumnInfoBinding =
        MarketViewColumnInfoBinding.inflate(LayoutInflater.from(context), this, true)


    // 画出数据表格的第二层及以下的数据
    // 顺便把数据画出来
    fun bindData(dateList: List<PriceItemItem>, yearIndex: Int, colors: IntArray) {
        // Clearing first keeps repeated calls from adding rows below the old ones.
        mBinding.tabLayout.removeAllViews()
        mBinding.tabLayout.isStretchAllColumns = true
        for (i in dateList.indices) {
            val tableRow = TableRow(getContext())
            tableRow.setBackgroundColor(BLResUtils.getColor(R.color.main_c5))
            for (j in 0 until mColumnCount) {
                var realItem: View? = null
                if (j == NAME) {
                    // With a single row the color comes from yearIndex, so that lone item keeps
                    // its year's color. With several rows, row i uses color i.
                    realItem = generateColorRectView(dateList[i].name,
                        getColor(if (dateList.size == 1) yearIndex else i, colors),
                        DensityUtil.dip2px(context, 10f));
                } else if (j == INCOMES) {
                    realItem = generateTextView()
                    realItem.text =
                        getVolStr(dateList[i].price.toDouble())
                } else if (j == PROPORTION) {
                    realItem = generateTextView()
                    // The ratio is treated as a fraction and multiplied by 100, so 0.1234 is shown
                    // as "12.34%".
                    realItem.text = doubleToPercentage(
                        dateList[i].ratio.toDouble())
                } else if (j == CYCLICAL) {
                    realItem = generateTextView()
                    realItem.text = dateList[i].yearOnYearRatio
                }


                // Width 0 with weight 1 splits each row's width equally among the four cells.
                val params = TableRow.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                )
                params.bottomMargin = DensityUtil.dip2px(context, 8f);
                params.topMargin = DensityUtil.dip2px(context, 8f);
                params.gravity = Gravity.CENTER
                // realItem stays null only for a j outside the four column indexes, which the loop
                // bound of 4 does not produce.
                realItem?.layoutParams = params
                tableRow.addView(realItem)
            }
            val params = TableLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mBinding.tabLayout.addView(tableRow, params);
        }
    }

    private fun getColor(index: Int, colors: IntArray): Int {
        // The modulo wraps the index, so with 3 colors row 4 uses colors[1]. An empty array makes
        // % throw ArithmeticException.
        return colors[index % colors.size]
    }

    /**
     * 创建指定颜色的圆角方块 Drawable
     *
     * @param color  指定的颜色
     * @param radius 指定的圆角半径
     * @param size   生成的 Drawable 尺寸
     */
    private fun createRoundedCornerDrawable(
        color: Int,
        radius: Float,
        size: Int
    ): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        // 设置矩形填充颜色
        drawable.setColor(color)
        drawable.setSize(size, size)
        // 设置圆角半径
        drawable.cornerRadius = radius
        return drawable
    }

    private fun generateColorRectView(
        text: String,
        leftColor: Int, blockSize: Int
    ): GoogleTextView {
        // The corner radius of 6 and the compound padding of 4 are raw pixels. The block size is
        // 10dp, converted by the caller.
        val leftBackground = this.createRoundedCornerDrawable(leftColor, 6.0f, blockSize)
        // 左边颜色方块
        val colorTextView = GoogleTextView(context)
        // 文字大小
        colorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // [方块]文字
        colorTextView.setCompoundDrawablesWithIntrinsicBounds(leftBackground, null, null, null)
        colorTextView.setCompoundDrawablePadding(4)
        colorTextView.text = text
        // 设置为三行
        colorTextView.setMaxLines(3)
        colorTextView.setEllipsize(TextUtils.TruncateAt.END)
        return colorTextView
    }

    private fun generateTextView(): TextView {
        val colorTextView: TextView = GoogleTextView(context)
        // 文字大小
        colorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // Value cells align to the end and center vertically, unlike the name cell, which keeps
        // the default gravity.
        colorTextView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        return colorTextView
    }

    private fun doubleToPercentage(value: Double): String {
        return String.format("%.2f%%", value * 100)
    }

    /**
     * UnitUtil picks the scale from the raw number, getFormat divides and formats with two
     * decimals, and the scale's unit text is appended to the result.
     */
    private fun getVolStr(
        number: Double
    ): String {
        //计算数值对应的单位
        val scale = UnitUtil.getScale(number)
        //获取单位除后的结果
        var value = getFormat(number, scale)
        //获取单位字符串
        val unit = UnitUtil.getUnitByScale(scale)
        value += unit
        return value
    }

    /**
     * The quotient goes to BlsFormat.format as the single argument for the "%.2f" pattern. For
     * example, 12345.0 with division 1000.0 formats the value 12.345.
     */
    private fun getFormat(number: Double, division: Double): String {
        var format = "%.2f"
        //算出结果
        val value = number / division
        //格式化参数
        val data = arrayOfNulls<Any>(1)
        //精确到小数点后两位
        data[0] = value
        format = BlsFormat.format(format, *data)
        return format
    }

    /**
     * Lets callers pass only a context; it delegates to the primary constructor with null
     * attributes.
     */
    constructor(context: Context) : this(context, null)
}
