/*
 * A digit keyboard that keeps the entered digits in a buffer. Each of the ten keys appends its own
 * label text, and the delete button removes the last character. After every change that takes
 * effect, the callback registered by startEditNumber receives the whole current string. Before
 * that registration, keys still fill the buffer up to 6 characters but nobody is notified.
 */
package com.evretra.bls.wallet.password.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.wallet.databinding.WalletViewNumberKeyboardBinding

/**
 * Des:   数字键盘
 *
 **/
class NumberKeyboardView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(ctx, attrs, defStyleAttr) {

    //最大长度
    private var maxLength = 6

    //每次编辑文本回调
    private var mAfterEditText: ((String) -> Unit)? = null

    //装载输入的内容
    private val build = StringBuilder()

    private val binding = WalletViewNumberKeyboardBinding.inflate(LayoutInflater.from(ctx), null, false)

    //在键盘中所有的GoogleTextView数字，固定大小
    private val tvNumbers = ArrayList<GoogleTextView>()


    init {
        //添加页面
        removeAllViews()
        addView(binding.root)
        //数字添加，固定十个
        tvNumbers.clear()
        tvNumbers.add(binding.tvNumber0)
        tvNumbers.add(binding.tvNumber1)
        tvNumbers.add(binding.tvNumber2)
        tvNumbers.add(binding.tvNumber3)
        tvNumbers.add(binding.tvNumber4)
        tvNumbers.add(binding.tvNumber5)
        tvNumbers.add(binding.tvNumber6)
        tvNumbers.add(binding.tvNumber7)
        tvNumbers.add(binding.tvNumber8)
        tvNumbers.add(binding.tvNumber9)
        binding.tvNumber3.text
        //数字键确定点击
        tvNumbers.forEach { number ->
            number.setOnClickListener {
                // Once the buffer holds maxLength characters, further key presses are ignored and
                // do not trigger the callback.
                if (build.length != maxLength) {
                    build.append(number.text)
                    mAfterEditText?.invoke(build.toString())
                }
            }
        }
        //退格
        binding.flDelete.setOnClickListener {
            //如果没有数字直接返回
            if (build.isEmpty()) return@setOnClickListener
            //删除最后一个数字
            build.deleteCharAt(build.length - 1)
            // The callback runs only after a real deletion. Pressing delete on an empty buffer
            // reports nothing.
            mAfterEditText?.invoke(build.toString())
        }
    }

    /**
     * 开始编辑内容
     * @param max  最大长度
     * @param afterEditText  结果回调
     */
    fun startEditNumber(max: Int, afterEditText: ((String) -> Unit)) {
        // A new call replaces the earlier callback and limit. It does not trim text that is
        // already past the new maximum.
        maxLength = max
        mAfterEditText = afterEditText
    }

    /**
     * 重置
     */
    fun reset() {
        // Clears the buffer without calling the callback, so the caller must clear its own display
        // as well.
        build.clear()
    }
}
