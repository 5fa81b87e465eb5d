/*
 * A base bottom-navigation tab: a centered vertical LinearLayout whose title text, title color and
 * icon come from a Config. setConfig stores the config, applies the title and starts the tab
 * unselected, and later selected and unSelected calls read colors and icons from the stored
 * config. Subclasses swap in their own views by overriding getTitleView and getIconView. The
 * default Config holds 0 for every resource id.
 */
package com.evretra.bls.maincontainer.tab

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.evretra.bls.maincontainer.databinding.MainTabBinding
import com.evretra.bls.uilib.widget.GoogleTextView

/**
 * 首页底部tab
 */
open class MainTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy, so the base layout is inflated only when the base getTitleView or getIconView runs. A
     * subclass that overrides both, as ChatMainTab does, never adds it.
     */
    private val binding by lazy { MainTabBinding.inflate(LayoutInflater.from(context), this) }

    private var config = Config()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * Returns this so calls can be chained. The title is set only here, while color and icon are
     * reapplied from the stored config on every selected or unSelected call.
     */
    fun setConfig(config: Config): MainTab {
        this.config = config
        getTitleView().text = config.title
        unSelected()
        return this
    }

    /**
     * 选中状态
     */
    fun selected() {
        getTitleView().setTextColor(ContextCompat.getColor(context, config.selectedTextColor))
        getIconView().setImageResource(config.selectedIcon)
    }

    /**
     * 未选中状态
     */
    fun unSelected() {
        getTitleView().setTextColor(ContextCompat.getColor(context, config.normalTextColor))
        getIconView().setImageResource(config.normalIcon)
    }

    open fun getTitleView(): GoogleTextView {
        return binding.tvTitle
    }

    open fun getIconView(): AppCompatImageView {
        return binding.ivIcon
    }

    /**
     * Icons are drawable resource ids and colors are color resource ids, and both are resolved
     * through the tab's context on each state change.
     */
    class Config(
        var title: String = "",
        var normalIcon: Int = 0,
        var selectedIcon: Int = 0,
        @ColorRes var normalTextColor: Int = 0,
        @ColorRes var selectedTextColor: Int = 0,
    )
}
