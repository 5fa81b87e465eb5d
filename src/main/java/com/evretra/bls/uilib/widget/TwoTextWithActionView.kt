/*
 * Inflates its layout binding into this ConstraintLayout and shows a left title with a clickable
 * right text and icon. setTextAndClickListener fills both texts and the separator line, stores the
 * right text as the fallback, and stores the click callback. setRightText can then change the
 * right text later and falls back to the stored default on null or empty input. The callback is
 * read at click time, so each new setup call takes effect without re-registering listeners.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.ViewTwoTextWithActionBinding
import com.evretra.bls.uilib.utils.expendTouchArea
import com.evretra.bls.uilib.utils.ext.getColor

/**
 * 标题 - 内容 | 可点击
 */
class TwoTextWithActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTwoTextWithActionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null means taps on the right text or icon do nothing.
     */
    private var onRightTextClick: (() -> Unit)? = null

    /**
     * Starts empty, so calling setRightText before setTextAndClickListener falls back to an empty
     * text.
     */
    private var defaultText = ""

    init {
        // The right text and the icon share this one listener, so both trigger the same callback.
        val listener = View.OnClickListener {
            onRightTextClick?.invoke()
        }
        binding.tvRight.setOnClickListener(listener)
        binding.ivRight.setOnClickListener(listener)
        binding.ivRight.expendTouchArea()
    }

    fun setTextAndClickListener(
        leftText: String,
        rightText: String,
        showLine: Boolean = true,
        listener: (() -> Unit)? = null
    ) {
        defaultText = rightText
        binding.tvLeft.text = leftText
        binding.tvRight.text = rightText
        // GONE also removes the line's space from the layout, not just its drawing.
        binding.viewLine.visibility = if (showLine) View.VISIBLE else View.GONE
        onRightTextClick = listener
    }

    /**
     * 动态设置右边显示文本，为空时显示默认文本
     */
    fun setRightText(rightText: String?) {
        val viewColor: Int
        // The fallback text is shown in main_c2 and a real value in main_c1.
        // setTextAndClickListener sets no colour, so the layout's own colour applies until this
        // method runs.
        if (rightText.isNullOrEmpty()) {
            viewColor = getColor(R.color.main_c2)
            binding.tvRight.text = defaultText
        } else {
            viewColor = getColor(R.color.main_c1)
            binding.tvRight.text = rightText
        }
        binding.tvRight.setTextColor(viewColor)
    }
}
