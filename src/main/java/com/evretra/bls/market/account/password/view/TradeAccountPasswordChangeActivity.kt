/*
 * Lets the user set a new trade password or a new read-only password for one trade account, chosen
 * through two tabs. bindView wires the tab, eye-icon and finish listeners, and reads the account
 * id and old trade password from the launching intent. newPasswordType is the shared state: it
 * decides which pair of fields is shown, which pair is read on submit, and which success toast
 * appears. The finish click passes through a lazily built join point into the validating method.
 * Only input that passes every check reaches presenter.v2pChange, and the presenter reports back
 * through p2vChangeSuccess, which closes the screen.
 */
package com.evretra.bls.market.account.password.view

import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.evretra.bls.market.R
import com.evretra.bls.market.account.password.presenter.TradeAccountPasswordChangeMVP
import com.evretra.bls.market.account.password.presenter.TradeAccountPasswordChangePresenter
import com.evretra.bls.market.databinding.MarketActivityTradeAccountPasswordChangeBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.DrawableUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.GoogleEditText
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLKeyboardUtils
import com.galvenia.common.utils.BLResUtils

@SimpleRouterClassRegister(key = "TRADE_ACCOUNT_PASSWORD_CHANGE_ACTIVITY", type = 0)
class TradeAccountPasswordChangeActivity : BaseSwipeBackActivity(), TradeAccountPasswordChangeMVP.IView {

    /**
     * Hands the base class the presenter that was created with this activity as its view.
     */
    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    private val presenter = TradeAccountPasswordChangePresenter(this)

    private lateinit var binding: MarketActivityTradeAccountPasswordChangeBinding
    /**
     * Account whose password is changed; read from the "action_tag" extra in bindView and left at
     * 0 when that extra is missing.
     */
    private var accountId = 0L
    /**
     * Sent unchanged to the presenter along with the new password; empty when the "action_flag"
     * extra is absent.
     */
    private var oldTradePassword = ""

    // 1 trade, 2 read-only
    private var newPasswordType = 1

    // Lazily built join point that routes the finish click through the fast-click limit
    @Volatile
    private var onClickFinishButtonJoinPoint: AndroidAopJoinPoint? = null

    override fun getLayoutId(): Int {
        return R.layout.market_activity_trade_account_password_change
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityTradeAccountPasswordChangeBinding.bind(rootView)

        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.mine_trade_account_updatePsw)).create()

        binding.buttonCard.background = DrawableUtils.createSolidDrawable(BLResUtils.getColor(R.color.grey_1), 8f)
        // Applies the initial tab state before any listener fires, so the screen opens with the
        // trade fields shown and the read-only fields hidden.
        onClickTypeButton()
        binding.tradeButton.setOnClickListener {
            newPasswordType = 1
            onClickTypeButton()
        }
        binding.readButton.setOnClickListener {
            newPasswordType = 2
            onClickTypeButton()
        }
        binding.finishButton.setOnClickListener {
            onClickFinishButton()
        }
        // Each eye icon flips its own flag first, then onClickShowPassword reapplies the icon and
        // masking for that one field.
        binding.ivTradeNew.setOnClickListener {
            isShowTradeNew = !isShowTradeNew
            onClickShowPassword(isShowTradeNew, binding.ivTradeNew, binding.etTradeNew)
        }
        binding.ivTradeAgain.setOnClickListener {
            isShowTradeAgain = !isShowTradeAgain
            onClickShowPassword(isShowTradeAgain, binding.ivTradeAgain, binding.etTradeAgain)
        }
        binding.ivLookNew.setOnClickListener {
            isShowLookNew = !isShowLookNew
            onClickShowPassword(isShowLookNew, binding.ivLookNew, binding.etLookNew)
        }
        binding.ivLookAgain.setOnClickListener {
            isShowLookAgain = !isShowLookAgain
            onClickShowPassword(isShowLookAgain, binding.ivLookAgain, binding.etLookAgain)
        }
        accountId = intent.getLongExtra("action_tag", 0L)
        oldTradePassword = intent.getStringExtra("action_flag") ?: ""
        // Blocks spaces in all four fields; the format regex would reject them anyway, since it
        // allows only characters 0x21 to 0x7E.
        notSpace(binding.etTradeNew)
        notSpace(binding.etTradeAgain)
        notSpace(binding.etLookNew)
        notSpace(binding.etLookAgain)
    }

    /**
     * Runs after the presenter reports success; newPasswordType still holds the submitted choice,
     * so the toast names the changed password even though finish() is called first.
     */
    override fun p2vChangeSuccess() {
        finish()
        if (newPasswordType == 1) {
            ToastUtil.show(getString(R.string.mine_trade_account_changePsw_updatePsw_tradeSuccess))
        } else {
            ToastUtil.show(getString(R.string.mine_trade_account_changePsw_updatePsw_modeSuccess))
        }
    }

    /**
     * Renders the current newPasswordType: the selected tab gets bold text and the rounded
     * highlight, and the other tab gets a flat grey background. Only the matching pair of fields
     * and eye icons stays visible, and GONE also removes the hidden pair from layout.
     */
    private fun onClickTypeButton() {
        val bg = DrawableUtils.createSolidDrawable(BLResUtils.getColor(R.color.main_c5), 6f)
        if (newPasswordType == 1) {
            binding.tradeButton.setBold(true)
            binding.tradeButton.background = bg
            binding.readButton.setBold(false)
            binding.readButton.setBackgroundColor(BLResUtils.getColor(R.color.grey_1))

            binding.etTradeNew.visibility = View.VISIBLE
            binding.ivTradeNew.visibility = View.VISIBLE
            binding.etTradeAgain.visibility = View.VISIBLE
            binding.ivTradeAgain.visibility = View.VISIBLE

            binding.etLookNew.visibility = View.GONE
            binding.ivLookNew.visibility = View.GONE
            binding.etLookAgain.visibility = View.GONE
            binding.ivLookAgain.visibility = View.GONE
        } else {
            binding.tradeButton.setBold(false)
            binding.tradeButton.setBackgroundColor(BLResUtils.getColor(R.color.grey_1))
            binding.readButton.setBold(true)
            binding.readButton.background = bg

            binding.etTradeNew.visibility = View.GONE
            binding.ivTradeNew.visibility = View.GONE
            binding.etTradeAgain.visibility = View.GONE
            binding.ivTradeAgain.visibility = View.GONE

            binding.etLookNew.visibility = View.VISIBLE
            binding.ivLookNew.visibility = View.VISIBLE
            binding.etLookAgain.visibility = View.VISIBLE
            binding.ivLookAgain.visibility = View.VISIBLE
        }
    }

    // Actual finish-button logic, invoked through the join point
    @AopKeep
    fun `onClickFinishButton$$ad187165e52afdc255bd87cf52b07ff1$$AndroidAOP`() {
        // Hides the keyboard through each of the four fields, whichever tab is open.
        BLKeyboardUtils.hideKeyboard(binding.etTradeNew)
        BLKeyboardUtils.hideKeyboard(binding.etTradeAgain)
        BLKeyboardUtils.hideKeyboard(binding.etLookNew)
        BLKeyboardUtils.hideKeyboard(binding.etLookAgain)
        val newPassword: String
        val newPasswordAgain: String
        // Reads only the pair that matches the selected tab; text left in the hidden pair is
        // ignored.
        if (newPasswordType == 1) {
            newPassword = binding.etTradeNew.text.toString()
            newPasswordAgain = binding.etTradeAgain.text.toString()
        } else {
            newPassword = binding.etLookNew.text.toString()
            newPasswordAgain = binding.etLookAgain.text.toString()
        }
        // Checks run in order and stop at the first failure, each with its own toast: empty new
        // password, empty confirmation, mismatch, then format.
        if (newPassword.isEmpty()) {
            ToastUtil.show(getString(R.string.mine_login_hint_require_6_char))
            return
        }
        if (newPasswordAgain.isEmpty()) {
            ToastUtil.show(getString(R.string.mine_trade_account_input_errorPsw))
            return
        }
        if (newPassword != newPasswordAgain) {
            ToastUtil.show(getString(R.string.mine_toast_twice_password_unify))
            return
        }
        // Requires at least one letter and one digit, and 8 to 16 characters, all printable ASCII
        // without space. For example, "abc12345" passes, "abcdefgh" fails for lacking a digit, and
        // "a1b2" fails on length.
        val regex = Regex("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{8,16}\$")
        if (!regex.matches(newPassword)) {
            ToastUtil.show(getString(R.string.mine_trade_account_changePsw_error_tip))
            return
        }
        // Reached only when every check passes; sends the type, 1 or 2, together with the new
        // password and the old trade password from the intent.
        presenter.v2pChange(accountId, newPasswordType, newPassword, oldTradePassword)
    }

    @AopKeep
    @BLFastClickLimit
    private fun onClickFinishButton() {
        // Double-checked locking on the activity, with the @Volatile field, builds the join point
        // once; later clicks reuse it.
        if (onClickFinishButtonJoinPoint == null) {
            synchronized(this) {
                if (onClickFinishButtonJoinPoint == null) {
                    // Describes the target: this class, the public name onClickFinishButton, the
                    // method holding the checks, and this activity as receiver.
                    val point = AndroidAopJoinPoint(
                        "com_evretra_bls_market_account_password_view_TradeAccountPasswordChangeActivity\$Invoke75f3c8cd1c14857246882267c43440b5",
                        TradeAccountPasswordChangeActivity::class.java,
                        "onClickFinishButton",
                        "onClickFinishButton\$\$ad187165e52afdc255bd87cf52b07ff1\$\$AndroidAOP",
                        false,
                        this
                    )
                    // No arguments and a void return, matching the target's signature.
                    point.setCutMatchClassNames(emptyArray<String>())
                    point.setArgClasses(emptyArray<Class<*>>())
                    point.setParamNames(emptyArray<String>())
                    point.setReturnClass(Void.TYPE)
                    // Supplies the adapter that calls the validating method on this activity when
                    // the join point proceeds.
                    point.setInvokeMethod(TradeAccountPasswordChangeActivityInvoke75f3c8cd1c14857246882267c43440b5(), false)
                    onClickFinishButtonJoinPoint = point
                }
            }
        }
        // Runs the click through the join point with no arguments; the validating method is
        // reached from there, not called directly.
        onClickFinishButtonJoinPoint!!.joinPointExecute(null, null)
    }

    /**
     * Per-field flags, all starting masked; each is toggled only by its own eye icon, so switching
     * tabs keeps each field's state.
     */
    private var isShowTradeNew = false
    private var isShowTradeAgain = false
    private var isShowLookNew = false
    private var isShowLookAgain = false
    private fun onClickShowPassword(isShow: Boolean, iv: AppCompatImageView, et: GoogleEditText) {
        if (isShow) {
            iv.setImageResource(R.drawable.mine_icon_password_login_password_show)
            et.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            iv.setImageResource(R.drawable.mine_icon_password_login_password_hide)
            et.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Moves the cursor back to the end of the text after the masking change.
        et.setSelection(et.text.toString().length)
    }

    /**
     * Replaces any filters already on the field. When an inserted chunk contains a space, the
     * whole chunk is dropped, so pasting "ab c" inserts nothing; returning null keeps input
     * without spaces as typed.
     */
    private fun notSpace(et: GoogleEditText) {
        et.filters =
            arrayOf<InputFilter>(InputFilter { source, _, _, _, _, _ -> if (source.toString().contains(" ")) "" else null })
    }
}
