/*
 * Renders a user's interests as three tag groups: market, category and style. Each group is a
 * container of one-line hashtag labels. initData fills the groups from AllInterestInfo and hides
 * any group whose list is empty, and getTextView builds each label. Labels are only appended, so
 * each result needs a fresh view to avoid duplicate tags.
 */
package com.evretra.bls.chat.personal.about.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.databinding.ChatItemPersonalAboutBottomBinding
import com.evretra.bls.chat.personal.about.bean.AllInterestInfo
import com.evretra.bls.uilib.widget.GoogleTextView
import com.galvenia.common.utils.BLResUtils

class ChatItemPersonalAboutBottomView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    def: Int = 0
) : LinearLayout(context, attr, def) {


    /**
     * attachToRoot is true, so the inflated views become children of this LinearLayout.
     */
    val binding: ChatItemPersonalAboutBottomBinding =
        ChatItemPersonalAboutBottomBinding.inflate(LayoutInflater.from(context), this, true)

    fun initData(resultList: AllInterestInfo) {
        // For example, a marketList of two names adds two labels to flMarket and shows llMarket.
        // An empty list adds no labels and hides llMarket.
        resultList.marketList.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    binding.flMarket.addView(getTextView(it))
                    binding.llMarket.visibility = View.VISIBLE
                }
            } else {
                binding.llMarket.visibility = View.GONE
            }
        }
        resultList.typeList.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    binding.flCategory.addView(getTextView(it))
                    binding.llCategory.visibility = View.VISIBLE
                }
            } else {
                binding.llCategory.visibility = View.GONE
            }
        }
        resultList.styleList.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    binding.flStyle.addView(getTextView(it))
                    binding.llStyle.visibility = View.VISIBLE
                }
            } else {
                binding.llStyle.visibility = View.GONE
            }
        }
    }

    private fun getTextView(title: String?): GoogleTextView {
        return GoogleTextView(context).apply {
            // Example: the title "Crypto" becomes "#Crypto ". Only the leading # (span 0 to 1) is
            // in main_c2, and the rest is in main_c1. A null title yields "#null ".
            val spannable = SpannableStringBuilder("#$title ")
            setTextColor(getColor(R.color.main_c1))
            spannable.setSpan(
                ForegroundColorSpan(BLResUtils.getColor(R.color.main_c2)),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setBold(true)
            textSize = 14f
            text = spannable
            // Long titles stay on one line and end with an ellipsis.
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }

}
