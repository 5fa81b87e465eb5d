/*
 * Shows and edits a trading account's subscription settings: a subscribe switch, a monthly price
 * row, a push switch with three delay chips and an agreement link. The host calls setInitData for
 * the activity, fragment manager and price launcher, then setPermissionData with the loaded
 * setting. Taps become presenter requests, and the presenter answers through the p2v methods,
 * which redraw switches, show dialogs, call subscribeCallback and notify the Flutter channel. Each
 * click entry lazily builds an AndroidAOP join point once, and that point calls the matching
 * $$AndroidAOP method, which holds the real logic, through a small Invoke class.
 */
package com.evretra.bls.market.account.settingprovider.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.evretra.bls.market.R
import com.evretra.bls.market.account.price.view.TradeAccountPriceActivity
import com.evretra.bls.market.account.setting.model.TradeAccountPermissionParamBean
import com.evretra.bls.market.account.setting.model.TradeAccountPermissionSettingBean
import com.evretra.bls.market.account.setting.view.TradeAccountCloseDialog
import com.evretra.bls.market.account.setting.view.TradeAccountCloseSelectDialog
import com.evretra.bls.market.account.settingprovider.presenter.TradeAccountSettingProviderViewPresenter
import com.evretra.bls.market.databinding.MarketViewTradeAccountSettingProviderBinding
import com.evretra.bls.uilib.account.TradeAccountOpenConditionBean
import com.evretra.bls.uilib.account.TradeAccountOpenDialog
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.helper.CustomerServiceHelper
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.GoogleRTextView
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.textlink.TextHighLight
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint
import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils

/**
 * 订阅设置
 */
class TradeAccountSettingProviderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with this view as parent and attaches at once, so the binding's children are
     * already in the view tree when init runs.
     */
    private val binding =
        MarketViewTradeAccountSettingProviderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * activity, fragmentManager and priceLauncher stay null until setInitData. Until then the
     * explain dialog, the price page, both close dialogs and the open dialog silently do nothing.
     */
    private var activity: Activity? = null
    private var fragmentManager: FragmentManager? = null
    private var priceLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * accountNum and accountName are used only as text in the close confirmation dialog, where
     * null becomes an empty string.
     */
    private var accountNum: String? = null
    private var accountName: String? = null

    /**
     * Created with this view, so the protocol request in init already goes through it during
     * construction.
     */
    private var presenter = TradeAccountSettingProviderViewPresenter(this)
    /**
     * The last setting passed to setPermissionData. While it or its accountId is null,
     * onClickSubscribe ignores taps.
     */
    private var permissionBean: TradeAccountPermissionSettingBean? = null
    /**
     * This is one reused request object. setPermissionData copies into it, push and delay clicks
     * and setPrice edit it in place, and it is sent whole each time. The settings page hands in
     * its own bean, so its switches send these values too.
     */
    var permissionParamBean = TradeAccountPermissionParamBean()
    private var textList: List<String> = listOf()

    /**
     * Receives the operate value from p2vUpdateSubPermissionSuccess, for example 1 after the
     * switch has been turned on.
     */
    var subscribeCallback: ((permission: Int) -> Unit)? = null

    /**
     * Each join point field is volatile so the double-checked creation in the click wrappers hands
     * a fully built point to other threads. Null means the point is not built yet.
     */
    @Volatile
    private var onClickAgreementJoinPoint: AndroidAopJoinPoint? = null
    @Volatile
    private var onClickPushJoinPoint: AndroidAopJoinPoint? = null
    @Volatile
    private var onClickPushTimeJoinPoint: AndroidAopJoinPoint? = null
    @Volatile
    private var onClickSubscribeJoinPoint: AndroidAopJoinPoint? = null

    init {
        binding.ssvSubscribe.setData(
            BLResUtils.getString(R.string.fxchat_niu_subscribe_authority),
            true,
            null
        )
        // The explain icon opens the open-condition dialog only once setInitData has supplied an
        // activity.
        binding.ssvSubscribe.setOnClickExplain {
            activity?.let {
                TradeAccountOpenDialog(it).show()
            }
        }
        // Taps on the overlay view go through onClickSubscribe. In this class the switch's checked
        // state is set only by setPermissionData and p2vUpdateSubPermissionSuccess.
        binding.vClickSubscribe.setOnClickListener { onClickSubscribe() }

        binding.clPrice.setOnClickListener {
            val intent = Intent(activity, TradeAccountPriceActivity::class.java)
            // The price page sends the current push and delay with the price. When no setting is
            // loaded, "action_tag" (paid subscriber count) is 0.
            intent.putExtra("action_data", permissionParamBean.toJson())
            intent.putExtra("action_tag", permissionBean?.paidSubCnt ?: 0)
            intent.putExtra("action_type", 1)
            // Nothing opens before setInitData. The result returns to the host's launcher, not to
            // this view, and setPrice is the entry that takes a price in.
            priceLauncher?.launch(intent)
        }
        binding.tvPriceUnit.text = "/${BLResUtils.getString(R.string.market_period_month)}"

        binding.ssvPush.setData(
            BLResUtils.getString(R.string.fx_niu_subscribe_signal_push),
            true,
            null
        )
        binding.vClickPush.setOnClickListener { onClickPush() }
        // The three chips map 10, 20 and 30 minutes to signalDelay 1, 2 and 3. refreshPermission
        // uses the same numbers to choose the highlighted chip.
        binding.rtvPushTime10.text = "10" + BLResUtils.getString(R.string.fx_common_time_unit_minute)
        binding.rtvPushTime10.setOnClickListener { onClickPushTime(1) }
        binding.rtvPushTime20.text = "20" + BLResUtils.getString(R.string.fx_common_time_unit_minute)
        binding.rtvPushTime20.setOnClickListener { onClickPushTime(2) }
        binding.rtvPushTime30.text = "30" + BLResUtils.getString(R.string.fx_common_time_unit_minute)
        binding.rtvPushTime30.setOnClickListener { onClickPushTime(3) }

        val s1 = BLResUtils.getString(R.string.fxchat_niu_accountSetting_subscribe_agree)
        val s2 = BLResUtils.getString(R.string.fxchat_niu_subscribe_protocol)
        // In Chinese the two strings are joined directly, and in other languages with a space.
        // Only s2 is passed as the text to highlight in theme_c3.
        val s3 = if (LanguageUtil.isZh()) s1 + s2 else s1 + " " + s2
        binding.tvPriceAgreement.text =
            TextHighLight.matcherSearchContent(s3, arrayOf(s2), R.color.theme_c3)
        binding.tvPriceAgreement.setOnClickListener { onClickAgreement() }

        // Fetches the protocol text at construction. The result arrives in p2vGetProtocolSuccess.
        presenter.v2pGetProtocol()
    }

    /**
     * Must run before any tap that needs a host, since it supplies what the dialogs and the price
     * page use. Calling it again replaces all five values.
     */
    fun setInitData(
        activity: Activity,
        fragmentManager: FragmentManager,
        priceLauncher: ActivityResultLauncher<Intent>,
        accountNum: String?,
        accountName: String?
    ) {
        this.activity = activity
        this.fragmentManager = fragmentManager
        this.priceLauncher = priceLauncher
        this.accountNum = accountNum
        this.accountName = accountName
    }

    /**
     * 设置权限
     */
    fun setPermissionData(permissionBean: TradeAccountPermissionSettingBean) {
        this.permissionBean = permissionBean
        // Copies the setting into the shared request bean. refreshPermission below draws the push
        // switch and delay chips from that bean, not from permissionBean.
        permissionParamBean.fromSetting(permissionBean)
        binding.ssvSubscribe.isChecked = permissionBean.subscribePermission == 1
        // The price row shows only when subscribePermission is 1 and the source is 0. For example,
        // permission 1 with source 1 hides it.
        binding.clPrice.visibility =
            if (binding.ssvSubscribe.isChecked && permissionBean.subPermissionUpdateSource == 0) View.VISIBLE else View.GONE//0-用户操作，1-官方操作
        // Permission 3 leaves the switch unchecked, because it isn't 1, but shows the expire tip.
        binding.clExpireTip.visibility =
            if (permissionBean.subscribePermission == 3) View.VISIBLE else View.GONE//3-该账号处于到期不续的过期期间
        binding.tvPriceNum.text = permissionBean.subscribePrice.toString()
        refreshPermission()
    }

    fun setPrice(price: String?) {
        // For example, "25" stores 25 and shows "25", while null or "" stores 0 and shows "0".
        // Nothing is sent from here, and the price goes out with the next push or delay request.
        permissionParamBean.subscribePrice = price?.toIntOrNull() ?: 0
        if (price.isNullOrEmpty()) {
            binding.tvPriceNum.text = "0"
        } else {
            binding.tvPriceNum.text = price
        }
    }

    private fun refreshPermission() {
        // Push counts as on only for value 1; onClickPush writes 2 for off. A signalDelay outside
        // 1 to 3 leaves all three chips gray.
        binding.ssvPush.isChecked = permissionParamBean.signalPushPermission == 1
        refreshTimeTextView(binding.rtvPushTime10, permissionParamBean.signalDelay == 1)
        refreshTimeTextView(binding.rtvPushTime20, permissionParamBean.signalDelay == 2)
        refreshTimeTextView(binding.rtvPushTime30, permissionParamBean.signalDelay == 3)
    }

    private fun refreshTimeTextView(rTV: GoogleRTextView, select: Boolean) {
        // A selected chip gets a theme_c3 border and text. The others get a gray border and
        // main_c1 text.
        if (select) {
            rTV.helper.setBorderColorNormal(BLResUtils.getColor(R.color.theme_c3))
            rTV.setTextColor(BLResUtils.getColor(R.color.theme_c3))
        } else {
            rTV.helper.setBorderColorNormal(BLResUtils.getColor(R.color.gray_button_pre))
            rTV.setTextColor(BLResUtils.getColor(R.color.main_c1))
        }
    }

    @AopKeep
    fun `onClickAgreement$$d2935703994abcbcb8f8c757e19556ef$$AndroidAOP`() {
        // The agreement click's join point runs this body, which opens the subscription agreement
        // web page.
        PageJumpUtil.startSubscribeAgreementWeb()
    }

    //点击订阅开关
    @AopKeep
    fun `onClickSubscribe$$d2935703994abcbcb8f8c757e19556ef$$AndroidAOP`() {
        // The whole flow needs a loaded setting with an accountId; without one the tap is ignored.
        if (permissionBean?.accountId != null) {
            //禁止订阅
            permissionBean?.forbiddenSubscribeEndTime?.apply {
                if(this.isNotEmpty()){
                    // The end time must match yyyy-MM-dd HH:mm:ss. A ban ending now or in the past
                    // is not after the current date, so it falls through to the normal logic.
                    val date = DateUtils.defaultDateFormat("yyyy-MM-dd HH:mm:ss").parse(permissionBean?.forbiddenSubscribeEndTime!!)
                    val nowDate = DateUtils.getDate()
                    if (date != null && date.after(nowDate)) {
                        //您被禁止订阅
                        ToastUtil.show(R.string.fxchat_niu_subscribe_forbid)
                        return
                    }
                }
            }

            // Branches on the switch as drawn, not on permissionBean. A checked switch leads to
            // the closing paths below.
            if (binding.ssvSubscribe.isChecked) {
                //用户主动关闭
                if (permissionBean?.subPermissionUpdateSource == 1) {
                    //官方则引导再联系客服
                    BlsAlertDialog(activity, 0).builder()
                        .setMsg(BLResUtils.getString(R.string.fx_niu_subscribe_close_official_alert))
                        .setNegativeButton(BLResUtils.getString(R.string.fxchat_chat_contact_service)) {
                            //拉起客服
                            CustomerServiceHelper.chatWithCustomService()
                        }
                        .setPositiveButton(BLResUtils.getString(R.string.fxchat_niu_get)) {
                        }
                        .show()
                    // For source 1 neither button sends a request, so the switch stays on.
                    return
                }
                val paidSubCnt = permissionBean?.paidSubCnt ?: 0
                val noPaidSubCnt = permissionBean?.noPaidSubCnt ?: 0
                // For example, 0 paid and 0 unpaid subscribers give a sum of 0, so no dialog is
                // shown and (false, 2) is sent at once.
                if(paidSubCnt + noPaidSubCnt<=0){
                    presenter.v2pUpdateSubPermission(permissionBean?.accountId!!, false, 2)
                    return
                }
                // The select dialog needs a fragment manager, so before setInitData the tap does
                // nothing here.
                if (fragmentManager == null) return
                // The all-close choice sends (false, 3). The other choice sends (true, 2) at once
                // when paidSubCnt is 0, for example with 0 paid and 4 unpaid. With paid
                // subscribers it opens the close confirmation 800 ms later, carrying that count.
                val closeSelectDialog = TradeAccountCloseSelectDialog(
                    onClickAllClose = {
                        presenter.v2pUpdateSubPermission(permissionBean?.accountId!!, false, 3)
                    },
                    onClickExClose = {
                        if (paidSubCnt > 0) {
                            BLThreadUtils.runOnUiThreadDelayed(
                                {
                                    p2vShowCloseSubscribeAlert("$paidSubCnt")
                                },
                                800
                            )
                        } else {
                            presenter.v2pUpdateSubPermission(permissionBean?.accountId!!, true, 2)
                        }
                    }
                )
                closeSelectDialog.show(fragmentManager!!, "closeSelect")
            } else {
                // An unchecked switch sends (false, 1) with no dialog.
                presenter.v2pUpdateSubPermission(permissionBean?.accountId!!, false, 1)
            }

        }
    }

    @AopKeep
    fun `onClickPush$$d2935703994abcbcb8f8c757e19556ef$$AndroidAOP`() {
        if (binding.ssvPush.isChecked) {
            // Flips from the drawn switch: checked writes 2 and unchecked writes 1. The switch
            // redraws only when p2vUpdateSettingSuccess calls refreshPermission.
            permissionParamBean.signalPushPermission = 2
        } else {
            permissionParamBean.signalPushPermission = 1
        }
        presenter.v2pUpdatePermissionSetting(permissionParamBean)
    }

    @AopKeep
    fun `onClickPushTime$$51c5bb449851f5299af7aa5c162e8d50$$AndroidAOP`(value: Int) {
        // Tapping the chip that is already selected sends nothing. For example, with delay 2, a
        // tap on 20 minutes returns here.
        if(permissionParamBean.signalDelay == value) return
        permissionParamBean.signalDelay = value
        presenter.v2pUpdatePermissionSetting(permissionParamBean)
    }
    ///////////////////////////////////////////////////////////////////////////
    //  P2V
    ///////////////////////////////////////////////////////////////////////////

    fun p2vGetProtocolSuccess(textList: List<String>) {
        this.textList = textList
    }

    fun p2vUpdateSubPermissionSuccess(operate: Int) {
        // Operate 1 checks the switch and shows the price row whatever the update source, unlike
        // setPermissionData. Operate 3 shows the expire tip, and any other value unchecks the
        // switch and hides the price row and the tip.
        binding.ssvSubscribe.isChecked = operate == 1
        binding.clPrice.visibility = if (binding.ssvSubscribe.isChecked) View.VISIBLE else View.GONE
        binding.clExpireTip.visibility = if (operate == 3) View.VISIBLE else View.GONE
        //回调
        subscribeCallback?.invoke(operate)
        // Notifies the Flutter side after every successful subscription change.
        // p2vUpdateSettingSuccess does the same after push or delay changes.
        BlsFlutter.flutterBoostBinding.apiChannel.tradeAccountAdd()
    }

    fun p2vShowCloseSubscribeAlert(subscribeCount: String) {
        // Returns without a dialog if setInitData has supplied no fragment manager or if no
        // setting with an accountId is loaded.
        if (fragmentManager == null || permissionBean?.accountId == null) return
        val closeDialog =
            TradeAccountCloseDialog(accountNum.orEmpty(), accountName.orEmpty(), subscribeCount) {
                presenter.v2pUpdateSubPermission(permissionBean?.accountId!!, true, 2)
            }
        closeDialog.show(fragmentManager!!, "close")
    }

    fun p2vShowOpenSubscribeAlert(bean: TradeAccountOpenConditionBean) {
        if (fragmentManager == null || activity == null) return
        // Shows the open-condition dialog with the presenter's bean, but only when setInitData has
        // supplied both host values checked above.
        TradeAccountOpenDialog(activity!!, bean).show()
    }

    fun p2vShowSubscribingAlert(message: String) {

        // The left button only dismisses. The right one opens the current user's personal home
        // page with phaseType 2, using uid 0 when no login model is found.
        BlsAlertDialog(activity, 0).builder()
            .setMsg(message)
            .setNegativeButton(BLResUtils.getString(R.string.fxchat_niu_get)) {
            }
            .setPositiveButton(BLResUtils.getString(R.string.fxchat_niu_go_setting)) {
                PageJumpUtil.openPersonalHomeActivity(
                    OpenPersonalHomeParamBean(
                        LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0,
                        phaseType = 2
                    )
                )
            }
            .show()
    }

    fun p2vUpdateSettingSuccess() {
        // Redraws push and delay from the request bean, which already holds the values that were
        // sent.
        refreshPermission()
        BlsFlutter.flutterBoostBinding.apiChannel.tradeAccountAdd()
    }

    //防重复点击：经 AndroidAOP 切面执行对应的 $$AndroidAOP 方法
    @AopKeep
    @BLFastClickLimit
    private fun onClickAgreement() {
        // Builds the join point on the first click only. The outer null check skips the lock
        // afterwards, and the inner check stops a second build when two callers race. The point
        // names this method and its $$AndroidAOP body, takes no arguments, returns void and calls
        // the body through its Invoke object.
        if (onClickAgreementJoinPoint == null) {
            synchronized(this) {
                if (onClickAgreementJoinPoint == null) {
                    val point = AndroidAopJoinPoint(
                        "com_evretra_bls_market_account_settingprovider_view_TradeAccountSettingProviderView\$Invoke78a91e5a4bf61c8f7e82349f71a2b2b7",
                        TradeAccountSettingProviderView::class.java,
                        "onClickAgreement",
                        "onClickAgreement\$\$d2935703994abcbcb8f8c757e19556ef\$\$AndroidAOP",
                        false,
                        this
                    )
                    point.setCutMatchClassNames(arrayOf<String>())
                    point.setArgClasses(arrayOf<Class<*>>())
                    point.setParamNames(arrayOf<String>())
                    point.setReturnClass(Void.TYPE)
                    point.setInvokeMethod(`TradeAccountSettingProviderView$Invoke78a91e5a4bf61c8f7e82349f71a2b2b7`(), false)
                    onClickAgreementJoinPoint = point
                }
            }
        }
        // Execution goes through the join point rather than calling the body directly, so the
        // annotations on this method apply to the click.
        onClickAgreementJoinPoint!!.joinPointExecute(null, null)
    }

    @AopKeep
    @BLFastClickLimit
    fun onClickPush() {
        // Same lazy build as onClickAgreement. It is public, so the overlay listener and any
        // outside caller share one join point.
        if (onClickPushJoinPoint == null) {
            synchronized(this) {
                if (onClickPushJoinPoint == null) {
                    val point = AndroidAopJoinPoint(
                        "com_evretra_bls_market_account_settingprovider_view_TradeAccountSettingProviderView\$Invoke845d2eb43ede4a42114f5a7119fc3ef1",
                        TradeAccountSettingProviderView::class.java,
                        "onClickPush",
                        "onClickPush\$\$d2935703994abcbcb8f8c757e19556ef\$\$AndroidAOP",
                        false,
                        this
                    )
                    point.setCutMatchClassNames(arrayOf<String>())
                    point.setArgClasses(arrayOf<Class<*>>())
                    point.setParamNames(arrayOf<String>())
                    point.setReturnClass(Void.TYPE)
                    point.setInvokeMethod(`TradeAccountSettingProviderView$Invoke845d2eb43ede4a42114f5a7119fc3ef1`(), false)
                    onClickPushJoinPoint = point
                }
            }
        }
        onClickPushJoinPoint!!.joinPointExecute(null, null)
    }

    @AopKeep
    @BLFastClickLimit
    fun onClickPushTime(value: Int) {
        if (onClickPushTimeJoinPoint == null) {
            synchronized(this) {
                if (onClickPushTimeJoinPoint == null) {
                    val point = AndroidAopJoinPoint(
                        "com_evretra_bls_market_account_settingprovider_view_TradeAccountSettingProviderView\$Invoke04d096c29a150cc1a9add1be6f0cd462",
                        TradeAccountSettingProviderView::class.java,
                        "onClickPushTime",
                        "onClickPushTime\$\$51c5bb449851f5299af7aa5c162e8d50\$\$AndroidAOP",
                        false,
                        this
                    )
                    point.setCutMatchClassNames(arrayOf<String>())
                    // The argument classes and parameter names must match the single Int value,
                    // because the Invoke object reads args[0] as an Int.
                    point.setArgClasses(arrayOf<Class<*>>(Int::class.java))
                    point.setParamNames(arrayOf("value"))
                    point.setReturnClass(Void.TYPE)
                    point.setInvokeMethod(`TradeAccountSettingProviderView$Invoke04d096c29a150cc1a9add1be6f0cd462`(), false)
                    onClickPushTimeJoinPoint = point
                }
            }
        }
        // value is boxed into the argument array, and the Invoke object unboxes it with
        // Conversions.intValue.
        onClickPushTimeJoinPoint!!.joinPointExecute(arrayOf<Any?>(Conversions.intObject(value)), null)
    }

    @AopKeep
    @BLFastClickLimit
    fun onClickSubscribe() {
        // Same lazy build as the other wrappers, pointing at the subscribe body, which has no
        // arguments.
        if (onClickSubscribeJoinPoint == null) {
            synchronized(this) {
                if (onClickSubscribeJoinPoint == null) {
                    val point = AndroidAopJoinPoint(
                        "com_evretra_bls_market_account_settingprovider_view_TradeAccountSettingProviderView\$Invoke991185206a01ffb1dadd3eded047bfa8",
                        TradeAccountSettingProviderView::class.java,
                        "onClickSubscribe",
                        "onClickSubscribe\$\$d2935703994abcbcb8f8c757e19556ef\$\$AndroidAOP",
                        false,
                        this
                    )
                    point.setCutMatchClassNames(arrayOf<String>())
                    point.setArgClasses(arrayOf<Class<*>>())
                    point.setParamNames(arrayOf<String>())
                    point.setReturnClass(Void.TYPE)
                    point.setInvokeMethod(`TradeAccountSettingProviderView$Invoke991185206a01ffb1dadd3eded047bfa8`(), false)
                    onClickSubscribeJoinPoint = point
                }
            }
        }
        onClickSubscribeJoinPoint!!.joinPointExecute(null, null)
    }
}
