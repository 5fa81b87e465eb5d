/*
 * Shows a full-screen notice with a title and an HTML body whose links open a web page inside the
 * app. The secondary constructor stores title and content, and onCreate copies them into the
 * inflated binding. Before display, the content passes through getContentText, which swaps every
 * URLSpan for a UrlClickSpan that carries the link color and a callback. Tapping the backdrop or
 * the confirm button closes the dialog, as does each link's callback, while taps on the content
 * panel are caught.
 */
package com.evretra.bls.uilib.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.text.HtmlCompat
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.CommonDialogNoticeBinding
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.UrlClickSpan
import com.galvenia.common.utils.BLResUtils

class NoticeDialog(context: Context) : AppCompatDialog(context,R.style.MyDialog) {
    private var title: String = ""

    private var content:String = ""

    /**
     * Inflated once at construction with no parent; the root is attached only when setContentView
     * runs in onCreate.
     */
    private val binding = CommonDialogNoticeBinding.inflate(LayoutInflater.from(context), null, false)

    /**
     * 构造函数，接受三个参数：上下文、标题和内容
     * @param context 上下文，用于创建 Dialog
     * @param title 标题文本
     * @param content 内容文本
     */
    constructor(context: Context, title: String, content: String) : this(context) {
        // 初始化类级别的属性
        this.title = title
        this.content = content
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Because the window fills the screen, the root acts as the backdrop, so its click
        // listener covers every tap outside the content panel.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        binding.tvTitle.text = title
        // The click spans built by getContentText react to taps only when this movement method is
        // set.
        binding.tvContent.movementMethod =LinkMovementMethod.getInstance()
        binding.tvContent.text =getContentText(content)
        binding.root.setOnClickListener {
            dismiss()
        }
        // 拦截内容区域点击，避免触发外层的关闭
        binding.llContent.setOnClickListener{

        }
        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The span array is read before the loop, so removing spans inside it does not change what is
     * visited. For example, an anchor tag around "here" gives the text "here" with its 0..4 range
     * moved from the URLSpan to a UrlClickSpan.
     */
    private fun getContentText(text: String): SpannableStringBuilder {
        // 将 HTML 格式的文本转换为带样式的文本
        val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        
        // 创建一个可修改的字符串构建器，基于转换后的文本
        val spannableStringBuilder = SpannableStringBuilder(spanned)
        
        // 获取文本长度
        val length = spanned.length
        
        // 获取文本中所有的 URLSpan（链接标签）
        val spans = spannableStringBuilder.getSpans(0, length, URLSpan::class.java)
        
        // 遍历所有链接标签
        spans.forEach { span ->
            // 获取链接地址
            val url = span.url
            // The callback passes the string it receives to PageJumpUtil.startCommonWeb with true,
            // then dismisses the notice.
            val color =BLResUtils.getColor(R.color.status_link)
            val clickCallback: (String) -> Unit={
                PageJumpUtil.startCommonWeb(it, true)
                dismiss()
            }
            // 创建自定义的可点击 Span
            val clickableSpan = UrlClickSpan(url,color, clickCallback)
            // 将自定义 Span 应用到原始 Span 的位置
            spannableStringBuilder.setSpan(
                clickableSpan,
                spannableStringBuilder.getSpanStart(span),  // 获取原始 Span 的起始位置
                spannableStringBuilder.getSpanEnd(span),    // 获取原始 Span 的结束位置
                spannableStringBuilder.getSpanFlags(span)  // 获取原始 Span 的标志
            )
            // 移除原始的链接 Span
            spannableStringBuilder.removeSpan(span)
        }
        return spannableStringBuilder
    }
}
