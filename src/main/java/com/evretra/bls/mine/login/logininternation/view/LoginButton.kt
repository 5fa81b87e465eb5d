/*
 * Wraps an inflated login button layout in a RelativeLayout and forwards text, text colour,
 * background and icon settings to its btnLogin and ivLogo views; getIconView hands out the icon
 * view itself for changes beyond setIcon.
 */
package com.evretra.bls.mine.login.logininternation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evretra.bls.mine.databinding.MineLoginBtnBinding

class LoginButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr){

    /**
     * Inflated with this view as parent during construction, so the child views exist before any
     * setter runs.
     */
    private val binding= MineLoginBtnBinding.inflate(LayoutInflater.from(context),this)

    fun setText(@StringRes id: Int){
        binding.btnLogin.setText(id)
    }

    fun setTextColor(@ColorInt color: Int){
        binding.btnLogin.setTextColor(color)
    }

    fun setIcon(@DrawableRes id: Int){
        binding.ivLogo.setImageResource(id)
    }

    fun getIconView(): ImageView {
        return binding.ivLogo
    }

    fun setBackGround(@DrawableRes id: Int) {
        binding.btnLogin.setBackgroundResource(id)
    }

}
