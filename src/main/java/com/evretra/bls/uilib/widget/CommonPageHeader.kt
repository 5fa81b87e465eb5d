/*
 * Header view for main pages. It inflates its layout into itself, adds the status bar height to
 * its top padding once, and keeps the avatar matching the login state. A page calls initAndAdapter
 * with its LifecycleOwner; that call shows the current avatar and ties a login listener to that
 * lifecycle. updateAvatar is the one place that hides or loads the avatar, whether it is triggered
 * by that call or by a login change.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.evretra.bls.uilib.chat.bean.FXUserInfo
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.databinding.CommonPageHaderBinding
import com.evretra.commonlib.utils.ScreenUtil

/**
 * 主页面通用头部: logo, 搜索, 头像, 通知 (红点).
 * [initAndAdapter] 适配状态栏高度, 并在页面生命周期内跟随登录状态刷新头像.
 */
class CommonPageHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the layout's views directly under this
     * ConstraintLayout.
     */
    val binding: CommonPageHaderBinding = CommonPageHaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Guards the padding change, so calling initAndAdapter again does not add the status bar
     * height a second time.
     */
    private var adapted = false

    private val loginListener = object : FXUserHelper.OnLoginStatusChangeListener {
        override fun onLoginStatusChange(loginStatus: Int, user: FXUserInfo?) {
            // post runs the refresh on this view's UI-thread queue, whatever thread reports the
            // login change.
            post { updateAvatar() }
        }
    }

    init {
        binding.tvNoticeRedDot.visibility = View.GONE
    }

    /**
     * 适配状态栏, 并在 owner 的生命周期内监听登录状态以刷新头像
     */
    fun initAndAdapter(owner: LifecycleOwner) {
        if (!adapted) {
            adapted = true
            setPadding(paddingLeft, paddingTop + ScreenUtil.getStatusBarHeight(), paddingRight, paddingBottom)
        }
        updateAvatar()
        // A new observer is added on every call. An observer added after the owner is already
        // created still gets onCreate, because the lifecycle replays events up to the current
        // state, so the listener is registered either way.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                FXUserHelper.addOnLoginStatusChangeListener(loginListener)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                FXUserHelper.removeOnLoginStatusChangeListener(loginListener)
            }
        })
    }

    fun setSearchOnClickListener(listener: OnClickListener?) {
        binding.ivSearch.setOnClickListener(listener)
    }

    /**
     * If there is no user or the head URL is empty, the avatar is hidden rather than left showing
     * an old image.
     */
    private fun updateAvatar() {
        val head = FXUserHelper.getUser()?.userHeadImg
        if (head.isNullOrEmpty()) {
            binding.ivAvatar.visibility = View.GONE
        } else {
            binding.ivAvatar.visibility = View.VISIBLE
            Glide.with(binding.ivAvatar).load(head).into(binding.ivAvatar)
        }
    }
}
