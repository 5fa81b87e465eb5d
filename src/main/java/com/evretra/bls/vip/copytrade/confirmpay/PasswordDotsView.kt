/*
 * Shows one dot per typed character, up to six, without revealing the characters. All dots start
 * hidden. showPassword makes one visible for each character, and clearPassword hides them all.
 */
package com.evretra.bls.vip.copytrade.confirmpay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.evretra.bls.vip.R

class PasswordDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kept in order iv1 to iv6, so list index matches character position.
     */
    private val passwordDots: List<ImageView>

    init {
        orientation = HORIZONTAL
        
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.vip_view_password_dots, this, true)
        
        // 获取所有点视图
        passwordDots = listOf(
            findViewById(R.id.iv1),
            findViewById(R.id.iv2),
            findViewById(R.id.iv3),
            findViewById(R.id.iv4),
            findViewById(R.id.iv5),
            findViewById(R.id.iv6)
        )
        
        // 初始状态全部隐藏
        passwordDots.forEach { it.visibility = GONE }
    }

    fun showPassword(input: String) {
        passwordDots.forEachIndexed { index, view ->
            // 根据输入长度设置点的显示状态
            view.visibility = if (index < input.length) VISIBLE else GONE
        }
    }

    fun clearPassword() {
        showPassword("")
    }
}
