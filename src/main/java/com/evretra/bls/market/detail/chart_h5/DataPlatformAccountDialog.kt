/*
 * Shows a bottom-sheet dialog about the user's account status for one data platform. It offers
 * either switching to the account the user already holds there or opening one. onCreate gathers
 * three records: the user's own account on `dataPlatform` from `AccountOrderManager.accountList`,
 * and two broker entries from `BrokerDetailHelper.brokerList`, one for `dataPlatform` and one for
 * the currently selected account. It then fills one of two layouts, taking colors from the broker
 * data alongside fallbacks from `getDefaultColor`. Every button dismisses the sheet, and the
 * switch button then runs the caller's `switchAction`. onStart forces the sheet fully expanded.
 */
package com.evretra.bls.market.detail.chart_h5

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.evretra.bls.market.databinding.MarketDialogDataPlatformAccountBinding
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.helper.BrokerDetailHelper
import com.evretra.bls.uilib.ktx.openUrlInBrowser
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.utils.FBColorUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * `switchSymbol` only allows the switch row to show, and `switchAction` runs after the sheet is
 * dismissed from that row's button.
 */
class DataPlatformAccountDialog(context: Context, private val dataPlatform: String, private val switchSymbol: Boolean, private val switchAction: () -> Unit) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {
    /**
     * Inflated with no parent, so the root has no layout params until onCreate assigns them before
     * setContentView.
     */
    private val binding = MarketDialogDataPlatformAccountBinding.inflate(LayoutInflater.from(context), null, false)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This visibility can still be overridden below when no broker entry matches the active
        // account.
        binding.llSwitch.isVisible = switchSymbol
        // Full width with height wrapping content, needed because the parentless inflation left
        // the root without params.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
        // -1 is MATCH_PARENT for both width and height of the dialog window.
        window?.setLayout(-1, -1)
        // With hiding disabled, dragging cannot dismiss the sheet, so only the buttons close it.
        behavior.isHideable = false
        val userAccounts = AccountOrderManager.accountList
        // The user's own account on the requested platform, used only to choose the branch below.
        val userKycAccount = userAccounts?.find { it.dataPlatform == dataPlatform }
        // Broker configuration for the requested platform, giving its name, colors, button text
        // and links.
        val currentUserKycAccount = BrokerDetailHelper.brokerList.value?.find { it.dataPlatform == dataPlatform }
        // Broker configuration for the account currently selected in AccountOrderManager.
        val currentAccount = BrokerDetailHelper.brokerList.value?.find { it.dataPlatform == AccountOrderManager.currentAccount?.dataPlatform }
        // Each Triple holds (row background, button fill, button text) color ints.
        val defaultColor = getDefaultColor(currentUserKycAccount?.dataPlatform)
        val activeDefaultColor = getDefaultColor(currentAccount?.dataPlatform)
        // Without a broker entry for the active account, the switch row has no name or colors to
        // show, so it stays hidden even when switchSymbol is true.
        if (currentAccount == null) {
            binding.llSwitch.isVisible = false
        }
        when {
            // When the user holds an account on this platform, the sheet prompts a switch,
            // otherwise it prompts opening one.
            userKycAccount != null -> {
                //已有账号，但不支持当前交易品种
                binding.tvAction.text = context.getString(R.string.market_account_not_support_tip, currentAccount?.name.toString(), currentUserKycAccount?.name.toString())
                binding.llAction.helper.setBackgroundColorNormal(FBColorUtils.safeGetColor(currentAccount?.backgroundColor, activeDefaultColor.first))
                // An outlined button style: transparent fill with a main_c1 border, unlike the
                // filled button in the other branch.
                binding.rtvAction.helper.setBackgroundColorNormal(Color.TRANSPARENT)
                binding.rtvAction.helper.setBorderColorNormal(context.getColor(R.color.main_c1))
                binding.rtvAction.helper.setTextColorNormal(FBColorUtils.safeGetColor(currentAccount?.buttonMsgColor, activeDefaultColor.third))
                binding.rtvAction.text = context.getString(R.string.market_switch_account)
                // Opens account selection first and closes the sheet afterwards.
                binding.rtvAction.singleOnClick {
                    AccountOrderManager.selectAccount(context)
                    dismiss()
                }
                binding.tvSwitch.text = context.getString(R.string.market_account_use_tip, currentAccount?.name.toString())
                binding.llSwitch.helper.setBackgroundColorNormal(FBColorUtils.safeGetColor(currentAccount?.backgroundColor, activeDefaultColor.first))
            }

            else -> {
                //还没有注册kyc
                binding.tvAction.text = context.getString(R.string.market_account_no_tip, currentUserKycAccount?.name.toString())
                binding.llAction.helper.setBackgroundColorNormal(FBColorUtils.safeGetColor(currentUserKycAccount?.backgroundColor, defaultColor.first))
                binding.rtvAction.helper.setBackgroundColorNormal(FBColorUtils.safeGetColor(currentUserKycAccount?.buttonColor, defaultColor.second))
                binding.rtvAction.helper.setTextColorNormal(FBColorUtils.safeGetColor(currentUserKycAccount?.buttonMsgColor, defaultColor.third))
                binding.rtvAction.helper.setBorderColorNormal(Color.TRANSPARENT)
                // An empty buttonDescription falls back to the generic open-account label.
                binding.rtvAction.text = if (StringUtil.isEmpty(currentUserKycAccount?.buttonDescription)) getString(R.string.market_open_account_now) else currentUserKycAccount?.buttonDescription
                binding.rtvAction.singleOnClick {
                    // An external link opens in the browser; otherwise the in-app trade server
                    // page is opened by brokerId, and a missing brokerId shows an operate-fail
                    // toast.
                    if (currentUserKycAccount?.enableJumpOutLink() == true) {
                        openUrlInBrowser(context, currentUserKycAccount.accountOpenLink)
                    } else {
                        val brokerId = currentUserKycAccount?.brokerId
                        brokerId?.let {
                            PageJumpUtil.startTradeServerOperateActivity(it)
                        } ?: let {
                            ToastUtil.show(context.getString(R.string.uilib_operate_fail))
                        }
                    }
                    // Dismissed whichever of the three outcomes above occurred.
                    dismiss()
                }
                binding.tvSwitch.text = context.getString(R.string.market_account_use_tip, currentAccount?.name.toString())
                binding.llSwitch.helper.setBackgroundColorNormal(FBColorUtils.safeGetColor(currentAccount?.backgroundColor, activeDefaultColor.first))
            }
        }
        binding.ivClose.singleOnClick {
            dismiss()
        }
        binding.rtvSwitch.singleOnClick {
            // Dismissed before switchAction runs, so the callback starts while the sheet is
            // closing.
            dismiss()
            this.switchAction.invoke()
        }

    }

    /**
     * Maps a platform code to resolved color ints used as (row background, button fill, button
     * text). "BM" gives (theme_bm_T_10, theme_bm, main_c1_1). "FB", null and any other code share
     * the theme_c0 set.
     */
    private fun getDefaultColor(dataPlatform: String?): Triple<Int, Int, Int> {
        var buttonColor: Int
        var buttonBgColor: Int
        var buttonMsgColor: Int
        when (dataPlatform) {
            "FB" -> {
                buttonColor = R.color.theme_c0_T_10
                buttonBgColor = R.color.theme_c0
                buttonMsgColor = R.color.main_c1_1
            }

            "BM" -> {
                buttonColor = R.color.theme_bm_T_10
                buttonBgColor = R.color.theme_bm
                buttonMsgColor = R.color.main_c1_1
            }

            else -> {
                buttonColor = R.color.theme_c0_T_10
                buttonBgColor = R.color.theme_c0
                buttonMsgColor = R.color.main_c1_1
            }
        }

        return Triple(getColor(buttonColor), getColor(buttonBgColor), getColor(buttonMsgColor))
    }

    override fun onStart() {
        super.onStart()
        // Without this the sheet could first appear at its collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
