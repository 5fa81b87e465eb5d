/*
 * Shows a bottom sheet that explains one market data source, chosen by an integer type. The get
 * factory stores the type in the fragment arguments, and onViewCreated reads it back and looks up
 * a DataInfo of string resources. It then fills the title, a tappable source line that opens the
 * link, a frequency line and four content blocks. onAttach must run before onViewCreated, because
 * mContext supplies the span colors. onCreateView and onStart both apply the same dp height, so
 * the sheet opens at a fixed size and cannot be dragged.
 */
package com.evretra.bls.data.report.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.evretra.bls.macrodata.R
import com.evretra.bls.macrodata.databinding.MacrodataActivityReportDialogBinding
import com.evretra.bls.uilib.utils.TextViewUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvenia.common.utils.BLStringUtils

import java.io.Serializable

import kotlin.annotation.AnnotationRetention

class ReportDialogFragment : BottomSheetDialogFragment() {
    companion object {
        private const val KEY_TYPE = "KEY_TYPE"

        @JvmStatic
        fun get(@TYPE type: Int): ReportDialogFragment {
            val fragment = ReportDialogFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onCreateView, so any view access before that throws for an uninitialized
     * lateinit.
     */
    private lateinit var binding: MacrodataActivityReportDialogBinding
    /**
     * Held from onAttach and used only for ContextCompat color lookups while the view is built.
     */
    private lateinit var mContext: Context

    @TYPE
    private var type = TYPE.CME

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MacrodataActivityReportDialogBinding.inflate(inflater, container, false)
        // The root gets the same 502dp height that onStart uses as peekHeight, so the visible
        // sheet and its content agree in size.
        setHeight(binding.root)
        initView()
        return binding.root
    }


    private fun initView() {
        binding.ivClose.setOnClickListener { dismiss() }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arg = arguments
        if (arg != null) {
            // Passing the current type as the default keeps CME when the key is absent.
            type = arg.getInt(KEY_TYPE, type)
        }
        // An unrecognised type reaches the else branch and yields a DataInfo whose fields are all
        // null.
        val dataInfo: DataInfo = DataInfo.getLocalDataByType(type)
        binding.tvTitle.text = dataInfo.title
        // The prefix length is the boundary between the label and value spans. For example, a
        // label "Source" gives the prefix "Source: " of length 8, so the bold and color spans
        // cover 0..8 and the value spans start at 8.
        var preText: String =
            getString(R.string.macrodata_data_cme_from_title).toString() + ": " //"数据来源:"

        var ssb = SpannableStringBuilder(preText + dataInfo.dataFrom)
        ssb.setSpan(
            StyleSpan(Typeface.BOLD), 0, preText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.font_1)), 0,
            preText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A tap opens dataLink with ACTION_VIEW. If the fragment is detached, activity is null and
        // nothing happens. Any exception from starting the activity is caught and ignored, so the
        // tap simply has no effect.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    // 用系统浏览器打开数据来源链接
                    activity?.startActivity(
                        Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(dataInfo.dataLink))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (ex: Exception) {
                }
            }

            // super is not called, so ClickableSpan's default link styling is not applied. Only
            // the fixed color is set on the paint.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#4d7fd0")
            }
        }
        // The span covers only the value part after the prefix, so tapping the bold label does not
        // open the link.
        ssb.setSpan(
            clickableSpan,
            preText.length,
            preText.length + dataInfo.dataFrom!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDataFrom.text = ssb
        // A transparent highlight hides the background that LinkMovementMethod would paint on a
        // pressed span.
        binding.tvDataFrom.highlightColor = Color.TRANSPARENT
        // Without this movement method the TextView does not route touches to the ClickableSpan,
        // and the link cannot be tapped.
        binding.tvDataFrom.movementMethod = LinkMovementMethod.getInstance()

        preText = getString(R.string.macrodata_data_cme_rate_title).toString() + ": " //"更新频率:"
        ssb = SpannableStringBuilder(preText + dataInfo.dataRate)
        ssb.setSpan(
            StyleSpan(Typeface.BOLD), 0, preText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.font_1)), 0,
            preText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The value is colored font_2 and the label font_1, so the two parts differ even without
        // bold.
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.font_2)), preText.length,
            preText.length + dataInfo.dataRate!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDataFrequency.text = ssb
        binding.tvImportantContent.append("\n\n")
        // All four content views get the same 8 and 0 arguments, so the blocks share one spacing
        // setup.
        TextViewUtils.setParagraphSpacing(
            activity, binding.tvReportContentContent,
            dataInfo.dataContent, 8, 0
        )
        TextViewUtils.setParagraphSpacing(
            activity, binding.tvNameDescContent, dataInfo.dataDesc, 8,
            0
        )
        TextViewUtils.setParagraphSpacing(
            activity, binding.tvFormulaContent, dataInfo.dataFormula,
            8, 0
        )
        TextViewUtils.setParagraphSpacing(
            activity, binding.tvImportantContent, dataInfo.dataImportance,
            8, 0
        )
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog exists, and the nullable cast with the null check keeps the
        // styling from running when no dialog is present.
        @SuppressLint("RestrictedApi") val dialog = dialog as BottomSheetDialog?
        if (dialog != null) {
            // 设置透明背景
            dialog.getWindow()?.setBackgroundDrawableResource(R.color.transparent)
            // 去掉底部白色背景
            dialog.getWindow()?.findViewById<View?>(R.id.design_bottom_sheet)
                ?.setBackgroundColor(Color.TRANSPARENT)
            // 禁止拖动
            dialog.behavior.isDraggable = false
            // The same dp value as setHeight. With dragging disabled, the sheet stays at this
            // height.
            dialog.behavior.peekHeight = ScreenUtil.dp2px(502f)
        }
    }

    /**
     * This skips show when the fragment is already added, visible or being removed, or when the
     * manager already holds a fragment under the same tag, so a repeated tap cannot add a second
     * copy under the same tag.
     */
    fun show(manager: FragmentManager) {
        //判断dialog是否已经被添加过，没有则添加
        if (!this.isAdded && !this.isVisible && !this.isRemoving &&
            manager.findFragmentByTag(javaClass.simpleName) == null
        ) {
            // The tag is the class's simple name, so a manager holds at most one
            // ReportDialogFragment at a time, whatever its type.
            super.show(manager, javaClass.simpleName)
        }
    }

    /**
     * LinearLayout.LayoutParams are built for the root, with full width and a height converted
     * from 502dp to pixels by ScreenUtil.
     */
    private fun setHeight(view: View) {
        val peekHeight = ScreenUtil.dp2px(502f)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            peekHeight
        )
        view.layoutParams = params
    }

    /**
     * Holds the eight nullable strings shown in the sheet. getLocalDataByType fills them by
     * position, so the argument order there must match this constructor order.
     */
    data class DataInfo(
        var title: String? = null, var dataFrom: String? = null,
        var dataRate: String? = null, var dataContent: String? = null,
        var dataDesc: String? = null, var dataFormula: String? = null,
        var dataImportance: String? = null,
        var dataLink: String? = null
    ) :
        Serializable {
        companion object {
            @JvmStatic
            fun getLocalDataByType(@TYPE type: Int): DataInfo {
                return when (type) {
                    TYPE.CME ->
                        DataInfo(
                            BLStringUtils.getString(R.string.macrodata_data_cme_explain),
                            BLStringUtils.getString(R.string.macrodata_data_cme_from_value),
                            BLStringUtils.getString(R.string.macrodata_data_cme_rate_value),
                            BLStringUtils.getString(R.string.macrodata_data_cme_content_value),
                            BLStringUtils.getString(R.string.macrodata_data_cme_term_des),
                            BLStringUtils.getString(R.string.macrodata_data_cme_formula_value),
                            BLStringUtils.getString(R.string.macrodata_data_cme_important_value),
                            BLStringUtils.getString(R.string.macrodata_data_cme_link)
                        )
                    TYPE.CFTC ->
                        DataInfo(
                            BLStringUtils.getString(R.string.macrodata_data_CFTC_explain),
                            BLStringUtils.getString(R.string.macrodata_data_CFTC_from_value),
                            BLStringUtils.getString(R.string.macrodata_data_CFTC_rate_value),
                            BLStringUtils.getString(R.string.macrodata_data_CFTC_content_value),
                            BLStringUtils.getString(R.string.macrodata_data_CFTC_term_des),
                            BLStringUtils.getString(R.string.macrodata_data_CFTC_formula_value),
                            BLStringUtils.getString(R.string.macrodata_data_CFTC_important_value),
                            BLStringUtils.getString(R.string.macrodata_data_cftc_link)
                        )
                    TYPE.ETFS ->
                        DataInfo(
                            BLStringUtils.getString(R.string.macrodata_data_etfs_explain),
                            BLStringUtils.getString(R.string.macrodata_data_etfs_from_value),
                            BLStringUtils.getString(R.string.macrodata_data_etfs_rate_value),
                            BLStringUtils.getString(R.string.macrodata_data_etfs_content_value),
                            BLStringUtils.getString(R.string.macrodata_data_etfs_term_des),
                            BLStringUtils.getString(R.string.macrodata_data_etfs_formula_value),
                            BLStringUtils.getString(R.string.macrodata_data_etfs_important_value),
                            BLStringUtils.getString(R.string.macrodata_data_etfs_link)
                        )
                    TYPE.LME ->
                        DataInfo(
                            BLStringUtils.getString(R.string.macrodata_data_lme_explain),
                            BLStringUtils.getString(R.string.macrodata_data_lme_from_value),
                            BLStringUtils.getString(R.string.macrodata_data_lme_rate_value),
                            BLStringUtils.getString(R.string.macrodata_data_lme_content_value),
                            BLStringUtils.getString(R.string.macrodata_data_lme_term_des),
                            BLStringUtils.getString(R.string.macrodata_data_lme_formula_value),
                            BLStringUtils.getString(R.string.macrodata_data_lme_important_value),
                            BLStringUtils.getString(R.string.macrodata_data_lme_link)
                        )
                    else -> DataInfo()
                }
            }
        }
    }

    /**
     * Source retention means these constants are checked only by lint and leave no annotation at
     * runtime. The valid values run from 1 to 4.
     */
    @IntDef(TYPE.CME, TYPE.CFTC, TYPE.ETFS, TYPE.LME)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TYPE {
        companion object {
            const val CME: Int = 1
            const val CFTC: Int = 2
            const val ETFS: Int = 3
            const val LME: Int = 4
        }
    }
}
