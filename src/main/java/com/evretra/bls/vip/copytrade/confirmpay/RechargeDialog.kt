/*
 * Shows a bottom-sheet recharge dialog with six price options, one selected at a time, plus a pay
 * button and an agreement line with two tappable links. The constructor inflates the layout, wires
 * the views and the selection state, then sizes and animates the window and applies the immersive
 * bar settings. The dialog appears only when show() is called. selectLayout keeps
 * selectedLayoutPrice and selectedTvPrice in step with the index-aligned priceLayouts and priceTvs
 * lists.
 */
package com.evretra.bls.vip.copytrade.confirmpay

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.evretra.bls.uilib.chat.utils.SpannableUtil
import com.evretra.bls.uilib.ktx.addPadding
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.expendTouchArea
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.GoogleRTextView
import com.evretra.bls.vip.R
import com.evretra.bls.vip.copytrade.CopyTradeUtil
import com.evretra.bls.vip.databinding.VipDialogRechargeBinding
import com.gyf.immersionbar.ImmersionBar
import com.ruffian.library.widget.RLinearLayout

/**
 * ClassName: RechargeDialog
 */
class RechargeDialog constructor(private val activity: Activity) {

    private val mDialog : Dialog
    private val binding : VipDialogRechargeBinding
    /**
     * Index-aligned with priceTvs: the layout at position i pairs with the text at position i, and
     * selectLayout relies on this.
     */
    private lateinit var priceLayouts: List<RLinearLayout> // 价格布局列表
    private lateinit var priceTvs: List<GoogleRTextView> // 价格列表
    private lateinit var selectedLayoutPrice: RLinearLayout
    private lateinit var selectedTvPrice: GoogleRTextView

    init {
        mDialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        val rootView = LayoutInflater.from(activity).inflate(R.layout.vip_dialog_recharge, null)
        binding = VipDialogRechargeBinding.bind(rootView)
        // setupViews assigns every lateinit field and must run before anything reads them;
        // configureDialog then puts the same root view into the dialog window.
        setupViews(rootView)
        configureDialog(rootView)
        ImmersionBar.with(activity, mDialog)
            .transparentStatusBar()
            .transparentNavigationBar()
            .init()
    }

    private fun setupViews(rootView: View) {
        // 设置根布局和关闭按钮的点击事件，以及内容区域的点击事件
        binding.llRoot.setOnClickListener { mDialog.dismiss()}
        binding.ivClose.expendTouchArea()
        binding.ivClose.setOnClickListener { mDialog.dismiss() }
        // An empty listener makes the content area clickable, so taps inside it are consumed there
        // instead of reaching llRoot and dismissing the dialog.
        binding.clContent.setOnClickListener { }
        // 设置底部的导航栏高度
        binding.clContent.addPadding(bottom = ImmersionBar.getNavigationBarHeight(activity))
        priceLayouts = listOf(
            binding.llPrice1, binding.llPrice2, binding.llPrice3, binding.llPrice4, binding.llPrice5, binding.llPrice6
        ) // 价格布局列表
        priceTvs = listOf(
            binding.tvPrice1, binding.tvPrice2, binding.tvPrice3, binding.tvPrice4, binding.tvPrice5, binding.tvPrice6
        ) // 价格列表
        // 给每个价格布局设置点击监听器
        priceLayouts.forEach { priceLayout ->
            priceLayout.setOnClickListener {
                selectLayout(priceLayout)
            }
        }
        CopyTradeUtil.adjustItemSizes(priceLayouts)
        // 默认选中第一个，选中文本和布局
        selectedTvPrice = binding.tvPrice1
        selectedTvPrice.isSelected = true
        selectLayout(binding.llPrice1)
        binding.tvPayNow.setOnClickListener {
            // Shows the 1-based position of the chosen option: with llPrice3 selected, indexOf
            // gives 2 and the toast reads 3.
            ToastUtil.show(priceLayouts.indexOf(selectedLayoutPrice).plus(1).toString())
        }
        setAgreement()
    }

    private fun setAgreement() {
        val message = getString(R.string.fx_niu_agree_bull_coin_user_agreement)
        //对特定文案设置点击事件和颜色
        val clickText1 = getString(R.string.fx_niu_bull_coin_agreement)
        // Both spans only recolour their text and open the same agreement page; SpannableUtil
        // attaches each one to its matched text inside message.
        val clickSpan1 = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.primary_p5)
            }

            override fun onClick(widget: View) {
                PageJumpUtil.startSubscribeAgreementWeb()
            }
        }
        val clickText2 = getString(R.string.mine_login_user_agreement)
        val clickSpan2 = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.primary_p5)
            }

            override fun onClick(widget: View) {
                PageJumpUtil.startSubscribeAgreementWeb()
            }
        }
        val matchList = ArrayList<SpannableUtil.SpannableInfo>()
        matchList.add(SpannableUtil.SpannableInfo(clickText1, clickSpan1))
        matchList.add(SpannableUtil.SpannableInfo(clickText2, clickSpan2))
        binding.tvAgreement.text = SpannableUtil.matcherContent(
            message, matchList
        )
        // A transparent highlight stops the tapped link text from being painted with a background
        // colour on press.
        binding.tvAgreement.highlightColor = Color.TRANSPARENT

        // 使文本中的链接可点击
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    // 选择布局，设置选中状态和切换文本
    private fun selectLayout(layout: RLinearLayout) {
        priceLayouts.forEach { it.isSelected = false } // 清除所有布局的选中状态
        layout.isSelected = true // 选中当前布局
        selectedLayoutPrice = layout
        // The layout comes from priceLayouts, so the index is 0..5 and picks the paired text; a
        // layout outside the list would give -1 and make priceTvs throw.
        val index = priceLayouts.indexOf(layout)
        // Skips the swap when the paired text is already the selected one, as on the first call
        // from setupViews.
        if (selectedTvPrice != priceTvs[index]) {
            selectedTvPrice.isSelected = false
            priceTvs[index].isSelected = true
            selectedTvPrice = priceTvs[index]
        }
    }

    private fun configureDialog(rootView: View) {
        mDialog.apply {
            setContentView(rootView)
            window?.apply {
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                setGravity(Gravity.BOTTOM)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                // A zero-colour drawable makes the window background transparent, so only the
                // inflated layout shows across the full-screen window.
                setBackgroundDrawable(ColorDrawable(0))
                // 定义动画
                setWindowAnimations(R.style.BottomDialogSlideAnim)
            }
        }
    }

    // 显示对话框
    fun show() {
        mDialog.show()
    }
}
