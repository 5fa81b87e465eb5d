/*
 * Builds the general settings screen. In bindView it reads each stored value into its row once,
 * and it writes changes back when a row is tapped. Switch rows save their new isChecked inside the
 * click handler. The color row opens SelectKColorModeDialog and pushes the chosen mode to the
 * native market UI and to the Flutter side. The language and theme rows open other screens and
 * refresh their labels when the matching EventBus event arrives. Every helper uses the binding
 * field, so bindView has to run before any of them.
 */
package com.evretra.bls.mine.mineset.common

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineActivityCommonSettingBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.chat.db.dao.FXSystemSessionDao
import com.evretra.bls.uilib.chat.helper.FXSystemSessionHelper
import com.evretra.bls.uilib.event.UpdateThemeEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.module.mine.event.LanguageChangeEvent
import com.evretra.bls.uilib.module.mine.util.AppSetUtil
import com.evretra.bls.uilib.utils.DataCleanManagerUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 通用设置页面
 */
class CommonSettingActivity : BaseSwipeBackActivity() {
    /**
     * Assigned in bindView; showColorUi, setCurrentTheme, setCurrentLanguage and both event
     * handlers read it, so any of them running earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MineActivityCommonSettingBinding

    override fun getLayoutId(): Int = R.layout.mine_activity_common_setting

    override fun bindView(extra: Any?, rootView: View) {
        // bind assumes rootView is the root of mine_activity_common_setting, the layout returned
        // by getLayoutId.
        binding = MineActivityCommonSettingBinding.bind(rootView)

        binding.run {
            ivBack.setOnClickListener {
                finish()
            }
            sbEarphone.isChecked = AppSetUtil.getReceiverModel()
            sbEarphone.setOnClickListener {
                // By the time the click listener runs, the switch has already toggled, so
                // isChecked is the new value and is saved as is.
                AppSetUtil.setReceiverModel(sbEarphone.isChecked)
            }
            // A missing session gives null, and null != true is true, so the switch starts on; it
            // is off only when the stored session has isDelete set to true. The same id is used to
            // delete it below.
            sbGroup.isChecked = FXSystemSessionDao.findSystemSession("1001")?.isDelete != true
            sbGroup.setOnClickListener {
                if (sbGroup.isChecked) {
                    FXSystemSessionHelper.addFindGroupSystemSession()
                } else {
                    FXSystemSessionHelper.deleteSystemSession("1001")
                }
            }
            sbFriends.isChecked = FXSystemSessionDao.findSystemSession("1002")?.isDelete != true
            sbFriends.setOnClickListener {
                if (sbFriends.isChecked) {
                    FXSystemSessionHelper.addRecommendFriendSystemSession()
                } else {
                    FXSystemSessionHelper.deleteSystemSession("1002")
                }
            }
            // This local var is captured by the click listener and updated in the callback, so
            // each new dialog opens with the last chosen mode rather than the one read at startup.
            var isRedUpGreenDownMode = AppSetUtil.isRedUpGreenDownMode()
            showColorUi(isRedUpGreenDownMode)
            clColor.setOnClickListener {
                SelectKColorModeDialog(this@CommonSettingActivity, isRedUpGreenDownMode) { isRed ->
                    if (isRed) {
                        p2vShowMessage(getString(R.string.fxchat_mine_setting_switch_red_rose_toast))
                    } else {
                        p2vShowMessage(getString(R.string.fxchat_mine_setting_switch_green_rose_toast))
                    }
                    isRedUpGreenDownMode = isRed
                    showColorUi(isRed)
                    // The market helper and the Flutter channel take the inverse flag: picking
                    // red-up gives isRed = true and sends false to both.
                    MarketUiHelper.getInstance().changeUpDownColor(!isRed)
                    AppSetUtil.isUseRemoteUpDownConfig(false)
                    BlsFlutter.getFlutterBoostBinding().settingChannel.changeFlutterUpsAndDownsColor(!isRed)
                }.show()
            }
            setCurrentLanguage()
            clLanguage.setOnClickListener {
                BlsFlutter.openFlutterActivity("/mine/MySettingLanguageChangePage")
            }
            setCurrentTheme()
            clTheme.setOnClickListener {
                PageJumpUtil.startShiftTheme()
            }
            // 清除缓存
            tvCurrentCache.text = DataCleanManagerUtils.getTotalCacheSize(this@CommonSettingActivity)
            // The size label is filled once in bindView; after clearing, it is set to the fixed
            // text 0.00MB instead of being measured again.
            clClean.setOnClickListener {
                BlsAlertDialog(this@CommonSettingActivity, 2).builder().setTitle(ContextCompat.getString(this@CommonSettingActivity, R.string.mine_dialog_clear_cache))
                    .setMsg(
                        String.format(
                            ContextCompat.getString(this@CommonSettingActivity, R.string.mine_dialog_sure),
                            ContextCompat.getString(this@CommonSettingActivity, R.string.mine_dialog_clear_cache)
                        )
                    )
                    .setNegativeButton(ContextCompat.getString(this@CommonSettingActivity, R.string.common_cancel), null)
                    .setPositiveButton(ContextCompat.getString(this@CommonSettingActivity, R.string.common_ok)) {
                        DataCleanManagerUtils.clearAllCache(this@CommonSettingActivity)
                        tvCurrentCache.text = "0.00MB"
                    }.show()
            }
        }
    }

    private fun showColorUi(isRed: Boolean) {
        binding.run {
            if (isRed) {
                ivColor.setImageResource(R.drawable.uilib_ic_red_rising_green_falling)
                tvColorTip.text = ContextCompat.getString(this@CommonSettingActivity, R.string.fxchat_mine_setting_switch_up_and_down_colors_red_rose_tips)
            } else {
                ivColor.setImageResource(R.drawable.uilib_ic_green_rising_red_falling)
                tvColorTip.text = ContextCompat.getString(this@CommonSettingActivity, R.string.fxchat_mine_setting_switch_up_and_down_colors_green_rose_tips)
            }
        }
    }

    private fun setCurrentTheme() {
        // Modes 1 and 2 each get their own label; any other value falls through to the follow
        // label.
        when (ThemeHelper.getThemeMode()) {
            1 -> binding.tvCurrentTheme.text = ContextCompat.getString(this, R.string.fxchat_mine_setting_theme_light)
            2 -> binding.tvCurrentTheme.text = ContextCompat.getString(this, R.string.fxchat_mine_setting_theme_dark)
            else -> {
                binding.tvCurrentTheme.text = ContextCompat.getString(this, R.string.fxchat_mine_setting_theme_follow)
            }
        }
    }

    private fun setCurrentLanguage() {
        binding.tvCurrentLanguage.text = LanguageUtil.getLanguageName()
    }

    /**
     * EventBus delivers these on the main thread, so the label views can be set directly; each
     * handler just rereads the current value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTheme(event: UpdateThemeEvent) {
        setCurrentTheme()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLanguage(event: LanguageChangeEvent) {
        setCurrentLanguage()
    }

    /**
     * No presenter is used; the screen calls the helpers directly.
     */
    override fun attachPresenter(): IBasePresenter? = null

    companion object {
        /**
         * JvmStatic lets Java call openSelf on the class; the Intent carries no extras or flags.
         */
        @JvmStatic
        fun openSelf(ctx: Context) {
            ctx.startActivity(Intent(ctx, CommonSettingActivity::class.java))
        }
    }
}
