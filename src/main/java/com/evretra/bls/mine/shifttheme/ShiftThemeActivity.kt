/*
 * A settings screen lets the user pick one of three theme modes and shows a check mark beside the
 * chosen one. bindView binds the views, marks the mode read from ThemeHelper, then wires each row
 * so that a tap sends the new mode over the Flutter settings channel and redraws the marks through
 * showSelect. The visible check mark serves as the record of the current selection, so binding
 * must be assigned before showSelect runs.
 */
package com.evretra.bls.mine.shifttheme

import android.view.View

import androidx.core.view.isVisible

import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineActivityShiftThemeBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

/**
 * ***************************************************************
 * <p>
 * Description : 切换主题风格页面
 *
 * ***************************************************************
 */
@SimpleRouterClassRegister(key = "shift_theme_activity", type = 0)
class ShiftThemeActivity : BaseSwipeBackActivity() {

    /**
     * Assigned in bindView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MineActivityShiftThemeBinding

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_shift_theme
    }

    override fun attachPresenter(): Nothing? {
        return null
    }

    override fun bindView(savedInstanceState: Any?, rootView: View) {
        binding = MineActivityShiftThemeBinding.bind(rootView)
        binding.ivBack.setOnClickListener { finish() }
        // Marks the stored mode before any click handler exists, so the first tap compares against
        // the real current selection.
        showSelect(ThemeHelper.getThemeMode())

        // theme modes: -1 follow system, 1 light, 2 dark
        binding.clSystem.setOnClickListener {
            // Ignores rapid repeat taps and taps on the row already checked, so the channel is
            // called only when the mode actually changes.
            if (CheckButtonUtil.isCheckFast() || binding.ivSelectSystem.isVisible) {
                return@setOnClickListener
            }
            // The mode goes to the channel first; showSelect then updates the marks locally
            // without reading ThemeHelper again.
            BlsFlutter.getFlutterBoostBinding().settingChannel.switchThemeMode(-1)
            showSelect(-1)
        }
        binding.clLight.setOnClickListener {
            if (CheckButtonUtil.isCheckFast() || binding.ivSelectLight.isVisible) {
                return@setOnClickListener
            }
            BlsFlutter.getFlutterBoostBinding().settingChannel.switchThemeMode(1)
            showSelect(1)
        }
        binding.clDark.setOnClickListener {
            if (CheckButtonUtil.isCheckFast() || binding.ivSelectDark.isVisible) {
                return@setOnClickListener
            }
            BlsFlutter.getFlutterBoostBinding().settingChannel.switchThemeMode(2)
            showSelect(2)
        }
    }

    /**
     * Hides all three marks, then shows exactly one; any value other than 1 or 2, such as 0 or -1,
     * shows the follow-system mark.
     */
    private fun showSelect(themeMode: Int) {
        binding.ivSelectSystem.isVisible = false
        binding.ivSelectLight.isVisible = false
        binding.ivSelectDark.isVisible = false
        if (themeMode == 1) {
            binding.ivSelectLight.isVisible = true
        } else if (themeMode == 2) {
            binding.ivSelectDark.isVisible = true
        } else {
            binding.ivSelectSystem.isVisible = true
        }
    }
}
