/*
 * Input panel for asking a question about a strategy, built on the shared chat-input base. create
 * packs a bean into the arguments, and initViewData reads them back to set the strategy id,
 * editability and prefilled text. Typing shows or hides the send button, and clicking it hands the
 * trimmed text to the presenter. The presenter then calls back with success or failure, and both
 * outcomes show a toast.
 */
package com.evretra.bls.vip.vipmain_ploy_ask.send

import android.os.Bundle
import android.text.Editable
import android.view.View

import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.expression.chatinput.view.BaseInputFragment
import com.evretra.bls.uilib.widget.expression.util.BlExpressionUtil
import com.evretra.bls.vip.R
import com.evretra.bls.vip.vipmain_ploy_ask.entity.VipPloyDetailAskInputBean
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils

/**
 *  策略提问输入框
 */
class VipPloyDetailAskInputFragment : BaseInputFragment(), VipPloyDetailAskInputContract.View {
    /**
     * Stays empty until initViewData finds a bean under "action_tag"; a fragment built without
     * create posts with an empty id.
     */
    private var strategyId = ""
    private val presenter: VipPloyDetailAskInputPresenter =
        VipPloyDetailAskInputPresenter(this)


    override fun getLayoutId() = R.layout.vip_fragment_ploy_ask_input

    override fun attachPresenter() = presenter

    override fun initViewData() {
        // Null when there are no arguments; the check below treats null like false and hides the
        // expression icon.
        val isOnline = arguments?.getBoolean("isOnline")

        setLimitTips(BLResUtils.getString(R.string.vip_strategy_question_max_word_tip))
        // Hidden at start; afterEdit reveals it once the text has non-blank content.
        btSure.visibility = View.GONE
        ivExpression.visibility = if (isOnline == true) View.VISIBLE else View.GONE


        arguments?.run {
            (getSerializable("action_tag") as? VipPloyDetailAskInputBean)?.let {
                strategyId = it.id
                showEdit(it)
            }
        }
        // Assigned only after showEdit has already placed any prefilled content.
        LIMIT = 1000
        isOnlySmall = true
    }

    private fun setSendEnable(enable0: Boolean) {
        if (enable0) {
            btSure.visibility = View.VISIBLE
        } else {
            btSure.visibility = View.GONE
        }
    }

    override fun afterEdit(s: Editable) {
        val draft = s.toString()
        // Blank drafts count as empty: "   " trims to "" and keeps the button hidden, while " a "
        // shows it.
        setSendEnable(!StringUtil.isEmpty(draft.trim()))
    }


    @CheckLogin
    @BLFastClickLimit
    override fun clickSure() {
        // The trimmed text is sent, while p2vGetLocalData returns the untrimmed text.
        val draft = etInput.text.toString().trim()
        presenter.v2pSendAskContent(strategyId,draft)
    }


    override fun p2vGetLocalData(): String {
        return etInput.text.toString()
    }


    private fun showEdit(editBean: VipPloyDetailAskInputBean) {
        // Online beans get an editable field with their own hint; otherwise the ask time becomes
        // the hint and both the field and the expression icon are locked.
        if (editBean.onLine) {
            etInput.setHint(editBean.editHint)
            etInput.isEnabled = true //可以编辑
            ivExpression.isClickable = true
        } else {
            etInput.hint = "${editBean.askTime}"
            etInput.isEnabled = false
            ivExpression.isClickable = false
        }

        val contentStr = editBean.content
        if (!StringUtil.isEmpty(contentStr)) {
            etInput.setText(contentStr)
            // Replaces the plain text with expression-converted content, sized at the line height
            // divided by 1.3; for example, a 52px line gives 40.
            etInput.setText(
                BlExpressionUtil.getInstance().getContentView(
                    contentStr,
                    (etInput.lineHeight / 1.3).toInt()
                )
            )
            // setSelection throws when the index lies past the end of the displayed text; the
            // catch only prints the trace and leaves the caret where it was.
            try {
                etInput.setSelection(contentStr.length)
            } catch (ie: Exception) {
                ie.printStackTrace()
            }
        } else {
            // No prefilled content clears the field.
            etInput.setText(null)
        }
    }


    override fun p2vPostAskSuccess(message: String) {
        ToastUtil.show(message)
        // After the toast the panel goes back, then the field is emptied and unfocused.
        onBackPressed()
        etInput.setText(null)
        etInput.clearFocus()
    }

    override fun p2vPostAskFailure(message: String) {
        // On failure the draft stays in the field.
        ToastUtil.show(message)
    }





    /**
     * 是否需要自动弹出输入框
     */
    override fun autoFocus(): Boolean = false

    companion object {
        @JvmStatic
        fun create(editBean: VipPloyDetailAskInputBean): VipPloyDetailAskInputFragment {
            val frg = VipPloyDetailAskInputFragment()
            val bundle = Bundle()
            // Only "isOnline" and "action_tag" are read back in initViewData: the first drives the
            // expression icon and the second carries the bean itself.
            bundle.putBoolean("isClickExpression", editBean.isClickExpression)
            bundle.putBoolean("isOnline", editBean.onLine)
            bundle.putSerializable("action_tag", editBean)
            frg.arguments = bundle
            return frg
        }
    }


}
