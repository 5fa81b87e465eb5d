/*
 * Hosts a three-destination navigation graph for choosing the main navigation layout and saves the
 * user's choice. The settings type from the launching intent and the stored navigation option are
 * handed to NavSettingViewModel, whose LiveData then toggles the action bar's back icon and
 * right-hand text. That single right-hand text acts as "return to step one" on navigation_two and
 * navigation_three, and as confirm on navigation_one. A destination listener added in onResume and
 * removed in onPause relabels that text on each navigation.
 */
package com.evretra.bls.maincontainer.nav

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.evretra.bls.maincontainer.R
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.helper.Tab
import com.evretra.bls.uilib.helper.TabConfigManager
import com.evretra.bls.uilib.module.common.event.HomeOpenDrawerEvent
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil

@SimpleRouterClassRegister(key = "NAV_SETTING_ACTIVITY", type = 0)
class NavSettingActivity : BaseActivity() {
    private lateinit var actionBar: ActionBar

    private val vm: NavSettingViewModel by viewModels()
    private var first = true
    private var destinationListener: NavController.OnDestinationChangedListener? = null

    override fun getLayoutId(): Int {
        // Falls back to NAV_SETTING when the intent carries no action_tag extra; the type reaches
        // the view model before the layout id is returned.
        val type = intent.getIntExtra("action_tag", NAV_SETTING)
        vm.setSettingType(type)
        return R.layout.main_activity_nav_setting
    }
    override fun attachPresenter(): IBasePresenter? {
        return null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBar = ActionBar.Builder(this, findViewById(R.id.actionBar))
            .setRightTxt1(R.string.mine_set_notification_no_disturbing_adjust.getString()) {
                // A null current destination matches no branch, so the click does nothing.
                when (findNavController(R.id.fragment_container).currentDestination?.id) {
                    R.id.navigation_two -> {
                        findNavController(R.id.fragment_container).navigate(R.id.action_two_to_one)
                    }

                    R.id.navigation_three -> {
                        findNavController(R.id.fragment_container).navigate(R.id.action_three_to_one)
                    }

                    R.id.navigation_one -> {
                        // 确认按钮
                        TabConfigManager.saveNavOptional(vm.navOptionalTmp)
                        // The stored option picks the tab set: 1 gives the tool tabs; 2 gives the
                        // view model's custom tabs, or the standard tabs if navTabs holds null;
                        // any other value gives the standard tabs.
                        val tabs = when (vm.navOptionalTmp) {
                            1 -> Tab.toolMainTab()
                            2 -> vm.navTabs.value ?: Tab.standardMainTab()
                            else -> {
                                Tab.standardMainTab()
                            }
                        }
                        TabConfigManager.saveMainTabConfig(tabs)
                        // Posts the drawer event with a false flag to any EventBus subscribers
                        // before the screen closes.
                        EventBusUtil.post(HomeOpenDrawerEvent(false))
                        // 首次设置完成提示用户显示
                        if (vm.isFirstSetting()) {
                            // On first setup, finish waits until the dialog's positive button is
                            // pressed instead of closing immediately.
                            BlsAlertDialog(this, 0).builder()
                                .setMsg(R.string.nav_setting_change_hint.getString())
                                .setPositiveButton(getString(R.string.common_probability_known)) {
                                    finish()
                                }
                                .show()
                        } else {
                            ToastUtil.show(R.string.mine_set_password_success.getString())
                            finish()
                        }
                    }
                }

            }
            .setTitle(R.string.mine_set_nav_set)
            .create()
        // First-time setup starts with the back icon hidden; backLiveData can show it again later.
        if (vm.isFirstSetting()) {
            actionBar.ivLeft.visibility = View.GONE
        }
        // The right-hand text stays hidden until editNavVisible emits true.
        actionBar.tvRight1.visibility = View.GONE
        // Seeds the view model with the persisted option so the fragments start from the saved
        // choice.
        vm.setNavOptional(TabConfigManager.getNavOptional())
        vm.editNavVisible.observe(this) {
            actionBar.tvRight1.visibility = if (it) View.VISIBLE else View.GONE
        }
        vm.backLiveData.observe(this) {
            actionBar.ivLeft.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    //自行实现
    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false when already at the graph's start destination.
        return findNavController(R.id.fragment_container).navigateUp()
    }


    override fun onResume() {
        super.onResume()
        // A new listener is built on each resume and kept in destinationListener, so onPause can
        // remove that exact instance and listeners do not pile up across resume cycles.
        val listener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {
                R.id.navigation_one -> {
                    // 设置导航初始化 如果是首次设置 显示跳过 否则为空
                    actionBar.tvRight1.text =
                        if (vm.isFirstSetting()) R.string.news_skip.getString() else ""
                }

                R.id.navigation_two -> {
                    actionBar.tvRight1.text =
                        ""

                }

                R.id.navigation_three -> {
                    actionBar.tvRight1.text = ""
                }

            }
            first = false
        }
        destinationListener = listener
        findNavController(R.id.fragment_container).addOnDestinationChangedListener(listener)
    }

    override fun onPause() {
        super.onPause()
        // Runs only if onResume registered a listener; the field is then cleared so a later pause
        // does not remove it twice.
        destinationListener?.let { findNavController(R.id.fragment_container).removeOnDestinationChangedListener(it) }
        destinationListener = null
    }
}
