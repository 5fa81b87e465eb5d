/*
 * A LinearLayout cell for the finance overview table that inflates a title/subtitle layout and
 * restyles it as a column header, a row title or a data cell. Direction codes tint text and tags:
 * 0 uses the unchanged color, 1 the up color and 2 the down color. Each setter writes only the
 * properties it needs, so a reused cell keeps whatever earlier calls left elsewhere. No setter
 * sets a view back to VISIBLE after another has set it to GONE. The three tint colors are read
 * from MarketUiHelper once, when the cell is built.
 */
package com.evretra.bls.market.detailf10.page.finance.overview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketOverviewCellViewBinding
import com.evretra.bls.market.utils.parseMarketLocalizedPercent
import com.evretra.bls.uilib.utils.FBColorUtils
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.market.MarketUiHelper

class OverviewCellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the layout a child of this cell. Its layoutRoot is
     * the container whose gravity each setter changes to align the two text lines.
     */
    private val binding: MarketOverviewCellViewBinding =
        MarketOverviewCellViewBinding.inflate(LayoutInflater.from(context), this, true);

    init {
        // This centers the inflated layout vertically inside the outer LinearLayout. Horizontal
        // alignment of the text is chosen per setter on layoutRoot instead.
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * These colors are copied into vals at construction, so later changes in MarketUiHelper do not
     * reach a cell that already exists.
     */
    private val unChangeBgColor: Int = MarketUiHelper.getInstance().unchangeBgColor
    private val upColor: Int = MarketUiHelper.getInstance().upColor
    private val downColor: Int = MarketUiHelper.getInstance().downColor

    /**
     * When isGravityStart is false, the header uses absolute RIGHT rather than END, so it stays on
     * the right in right-to-left layouts.
     */
    fun setColumnSingleHeader(title: String, isGravityStart: Boolean = true) {
        binding.titleTextView.apply {
            setTextColor(getColor(R.color.main_c3))
            setTextSize(12f)
            text = title
        }
        if (isGravityStart) {
            binding.layoutRoot.gravity = Gravity.CENTER_VERTICAL or Gravity.START
        } else {
            binding.layoutRoot.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        }

        binding.subtitleTextView.visibility = View.GONE
    }

    /**
     * Padding is cleared because setRowTitles pads the subtitle as a tag, and a reused cell would
     * otherwise keep that padding.
     */
    fun setColumnHeaders(title: String, subtitle: String) {
        binding.titleTextView.apply {
            setTextColor(getColor(R.color.main_c3))
            setTextSize(12f)
            text = title
        }
        binding.subtitleTextView.apply {
            setTextColor(getColor(R.color.main_c3))
            setTextSize(12f)
            text = subtitle
            setPadding(0, 0, 0, 0)
        }
        binding.layoutRoot.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
    }

    /**
     * Row titles are bold at 14sp and start-aligned, unlike the right-aligned header and data
     * cells.
     */
    fun setRowTitles(title: String, des: String? = null, direct: Int? = null) {
        binding.titleTextView.apply {
            setTextColor(getColor(R.color.main_c1))
            text = title
            textSize = 14f
            setBold(true)

        }
        if (des != null) {
            // Tag-style subtitle tinted by direction: 0 unchanged, 1 up, 2 down
            binding.subtitleTextView.apply {
                textSize = 12f
                text = des
                setPadding(dp(4), dp(1), dp(4), dp(1))
                helper.cornerRadius = dp(4)
                // If direct is null or not 0, 1 or 2, no branch runs, and the tag keeps its
                // previous text and background colors.
                when (direct) {
                    0 -> {
                        // The background is the text color at 0.08 alpha. For example, a tag with
                        // direct 1 shows upColor text on a faint upColor fill.
                        helper.setBackgroundColorNormal(
                            FBColorUtils.getColorWithAlpha(
                                0.08f, unChangeBgColor
                            )
                        )
                        setTextColor(unChangeBgColor)
                    }

                    1 -> {
                        helper.setBackgroundColorNormal(
                            FBColorUtils.getColorWithAlpha(
                                0.08f, upColor
                            )
                        )
                        setTextColor(upColor)
                    }

                    2 -> {
                        helper.setBackgroundColorNormal(
                            FBColorUtils.getColorWithAlpha(
                                0.08f, downColor
                            )
                        )
                        setTextColor(downColor)
                    }
                }
            }
        } else {
            // With no des, the tag is hidden and nothing else in the subtitle is touched.
            binding.subtitleTextView.visibility = View.GONE
        }
        binding.layoutRoot.gravity = Gravity.CENTER_VERTICAL or Gravity.START

    }

    /**
     * The value sits on the first line and the formatted percentage on the second. Only the
     * subtitle is tinted by direct, while the value keeps the neutral main_c1 color.
     */
    fun setTableData(data: String, percentage: Double?, direct: Int?) {
        binding.titleTextView.apply {
            setTextColor(getColor(R.color.main_c1))
            textSize = 14f
            text = data
        }
        binding.subtitleTextView.apply {

            when (direct) {
                0 -> {
                    setTextColor(unChangeBgColor)
                }

                1 -> {
                    setTextColor(upColor)
                }

                2 -> {
                    setTextColor(downColor)
                }
            }
            textSize = 12f
            text = parseMarketLocalizedPercent(percentage)
            setPadding(0, 0, 0, 0)
        }

        binding.layoutRoot.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
    }

    /**
     * The two lines are tinted separately, so a value can be colored up while its percentage is
     * colored down. An unmatched code leaves that line's previous color in place.
     */
    fun setTableDirectData(
        data: String, dataDirect: Int?, percentage: Double?, percentageDirect: Int?
    ) {
        binding.titleTextView.apply {
            when (dataDirect) {
                0 -> {
                    setTextColor(unChangeBgColor)
                }

                1 -> {
                    setTextColor(upColor)
                }

                2 -> {
                    setTextColor(downColor)
                }
            }
            setBold(true)
            textSize = 14f
            text = data
        }
        binding.subtitleTextView.apply {
            when (percentageDirect) {
                0 -> {
                    setTextColor(unChangeBgColor)
                }

                1 -> {
                    setTextColor(upColor)
                }

                2 -> {
                    setTextColor(downColor)
                }
            }
            textSize = 12f
            text = parseMarketLocalizedPercent(percentage)
            setPadding(0, 0, 0, 0)
        }

        binding.layoutRoot.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
    }

    /**
     * A text-only cell at 12sp with the subtitle hidden, aligned right like the other data cells.
     */
    fun setTableData(data: String) {
        binding.titleTextView.apply {
            setTextColor(getColor(R.color.main_c1))
            textSize = 12f
            text = data
        }
        binding.subtitleTextView.visibility = View.GONE

        binding.layoutRoot.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
    }

    /**
     * The title is hidden, so the percentage on the subtitle line is the only visible text and is
     * shown bold at 14sp.
     */
    fun setTableData(percentage: Double?, direct: Int?) {
        binding.titleTextView.apply {
            visibility = View.GONE
        }
        binding.subtitleTextView.apply {

            when (direct) {
                0 -> {
                    setTextColor(unChangeBgColor)
                }

                1 -> {
                    setTextColor(upColor)
                }

                2 -> {
                    setTextColor(downColor)
                }
            }
            textSize = 14f
            // The null check runs after the when, so a null percentage shows the "- -" placeholder
            // in main_c1 whatever direct is.
            if (percentage == null) {
                text = "- -"
                setTextColor(getColor(R.color.main_c1))
            } else {
                text = parseMarketLocalizedPercent(percentage)
            }
            setPadding(0, 0, 0, 0)
            setBold(true)
        }

        binding.layoutRoot.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
    }
}
