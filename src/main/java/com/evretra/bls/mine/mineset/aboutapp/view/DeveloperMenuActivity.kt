/*
 * Developer screen with a debug switch, a gray switch and an environment picker. The debug switch
 * writes the flag to BaseApplication, reapplies log and SSL settings, then restarts the app. The
 * gray switch and the picker both go through resetEnv. resetEnv logs the user out, resets
 * CurLocales, saves the environment, tells the Flutter side and relaunches the app after one
 * second.
 */
package com.evretra.bls.mine.mineset.aboutapp.view

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineActivityDeveloperBinding
import com.evretra.bls.uilib.base.BaseApplication
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.locales.type.EnvironmentEnum
import com.evretra.bls.uilib.module.mine.util.AppSetUtil
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLAppUtils

/**
 * 开发者菜单
 */
class DeveloperMenuActivity : AboutAppActivity() {

    private lateinit var binding: MineActivityDeveloperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MineActivityDeveloperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActionBar.Builder(this, findViewById<FrameLayout>(R.id.fl_actionbar))
            .setTitle("开发者选项")
            .create()

        // Both switches get their states before their listeners are attached, so this initial
        // setup does not fire a restart.
        binding.btnSw.isChecked = BaseApplication.debugEnable
        binding.btnGray.isChecked = CurLocales.instance().isGray

        binding.btnSw.setOnCheckedChangeListener { buttonView, isChecked ->
            BaseApplication.debugEnable = isChecked
            (BLAndroidUtils.app() as BaseApplication).setLogAndSSL()
            PageJumpUtil.restartApp(this)
        }
        // The gray switch keeps the current environment but still runs the full reset, so the user
        // is logged out and the app relaunches.
        binding.btnGray.setOnCheckedChangeListener { buttonView, isChecked ->
            CurLocales.instance().setGray(isChecked)
            val curEnvironment = CurLocales.instance().curEnvironment
            resetEnv(curEnvironment)
        }
        initEnv()
    }

    private fun initEnv() {
        //环境
        val curEnvironment = CurLocales.instance().curEnvironment
        // The labels must stay in the same order as ees below, because the dialog's index selects
        // from both arrays.
        val ss = arrayOf("测试环境", "预发布环境", "正式环境")

        // Any environment other than PRE_RELEASE or RELEASE is shown with the test label.
        binding.tvEnv.text = when (curEnvironment) {
            EnvironmentEnum.PRE_RELEASE -> ss[1]
            EnvironmentEnum.RELEASE -> ss[2]
            else -> ss[0]
        }

        binding.tvEnv.setOnClickListener {
            val ees = arrayOf(
                EnvironmentEnum.TEST,
                EnvironmentEnum.PRE_RELEASE,
                EnvironmentEnum.RELEASE
            )
            AlertDialog.Builder(this)
                .setTitle("切换环境")
                .setItems(ss) { dialog, which ->
                    binding.tvEnv.text = ss[which]
                    // Picking the environment already in use still runs the full reset.
                    resetEnv(ees[which])
                }
                .create()
                .show()
        }
    }

    /**
     * The logout runs while CurLocales still holds the old environment. The synchronous save
     * finishes before the delayed relaunch is posted.
     */
    private fun resetEnv(environmentEnum: EnvironmentEnum) {
        LoginUtil.logOut()
        CurLocales.instance().reset(environmentEnum)
        AppSetUtil.saveAppEnvironmentSync(environmentEnum.toString())
        BlsFlutter.getFlutterBoostBinding().settingChannel.devSwitchEnvironment(environmentEnum)
        ToastUtil.show("应用即将重启")
        // The relaunch is posted to the main looper 1000 ms later, after the toast has been shown.
        Handler(Looper.getMainLooper()).postDelayed({
            BLAppUtils.relaunchApp(true)
        }, 1000)
    }

}
