/*
 * An edit text that swaps every typeface request for a Google Sans asset font chosen by style.
 * Under an Arabic locale it can also switch text direction on content, so entered text reads left
 * to right and an empty field right to left. setArabicNotMirror applies the direction once, and
 * setNotMirrorWithWatcher attaches a watcher that reapplies it after every edit.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.evretra.bls.uilib.utils.LanguageUtil
import com.galvenia.common.utils.BaseAfterTextWatcher
import com.galvenia.common.utils.BLAndroidUtils

open class GoogleEditText : AppCompatEditText {

    @JvmOverloads
    constructor(context: Context) : super(context)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, style: Int) : super(context, attrs, style)

    /**
     * Only the style counts: exactly BOLD picks the bold file, and any other value, BOLD_ITALIC
     * included, picks the regular one. In edit mode nothing is set.
     */
    override fun setTypeface(tf: Typeface?, style: Int) {
        if (isInEditMode) {
            return
        }
        if (style == Typeface.BOLD) {
            super.setTypeface(
                Typeface.createFromAsset(
                    BLAndroidUtils.app().assets,
                    "GoogleSans-Bold.ttf"
                )
            )
        } else {
            super.setTypeface(
                Typeface.createFromAsset(
                    BLAndroidUtils.app().assets,
                    "GoogleSans-Regular.ttf"
                )
            )
        }
    }

    /**
     * The locale is checked once, at call time, so nothing is attached outside Arabic. Every call
     * adds a further watcher, and each watcher reruns the direction update after every edit.
     */
    fun setNotMirrorWithWatcher() {
        if (LanguageUtil.isAr()) {
            this.addTextChangedListener(object : BaseAfterTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    setArabicNotMirror()
                }
            })
        }
    }

    /**
     * Outside Arabic the direction is left untouched. Inside it, any non-empty text gives LTR and
     * empty text gives RTL.
     */
    fun setArabicNotMirror() {
        if (LanguageUtil.isAr()) {
            if (!TextUtils.isEmpty(this.text.toString())) {
                textDirection = View.TEXT_DIRECTION_LTR
            } else {
                textDirection = View.TEXT_DIRECTION_RTL
            }
        }
    }
}
