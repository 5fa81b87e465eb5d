/*
 * A LinearLayout that builds a phone-number row from a region-code label, a text field and a clear
 * icon. Once the host lifecycle is resumed it asks the server for the current location, and if a
 * country comes back it stores that country and shows its dialing code. A country the user picks
 * goes through changeSelectCountry along the same path. The clear icon shows or hides with the
 * text, through a watcher that is registered only while the view is attached to a window. Callers
 * read the current country with getSelectCountry.
 */
package com.evretra.bls.chat.common.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.lifecycleScope
import com.evretra.bls.chat.databinding.ChatLayoutPhoneEditTextBinding
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.module.mine.db.AreaDao
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BaseAfterTextWatcher

/**
 * 手机输入框。
 */
class PhoneEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Inflated with this view as parent, so the row's label, field and icon are reached through
     * this binding.
     */
    private val binding: ChatLayoutPhoneEditTextBinding =
        ChatLayoutPhoneEditTextBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until a located or picked country arrives through changeSelectCountry.
     */
    private var selected: CountryModel? = null
    /**
     * Extra callback that runs only after the clear icon has emptied the field.
     */
    private var onClearClickListener: OnClickListener? = null
    /**
     * Built in init but registered and removed in the attach and detach callbacks.
     */
    private val onTextChanged: BaseAfterTextWatcher

    init {
        setBackgroundResource(R.drawable.chat_shape_phone_edit_bg)
        //Resumed时获取地理位置并展示对应区号。
        lifecycleScope?.launchWhenResumed { getLocation() }
        // Setting empty text also fires the watcher when it is attached, so the icon hides before
        // the caller's listener runs.
        binding.ivClear.setOnClickListener {
            binding.etPhone.setText("")
            onClearClickListener?.onClick(it)
        }
        onTextChanged = object : BaseAfterTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text such as "  " counts as blank, so the icon stays hidden.
                binding.ivClear.visibility = if (!s.isNullOrBlank()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Unlike the clear icon, this never calls onClearClickListener.
     */
    fun clearText() {
        binding.etPhone.setText("")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal on detach, so detaching and re-attaching does not register the
        // same watcher twice.
        binding.etPhone.addTextChangedListener(onTextChanged)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.etPhone.removeTextChangedListener(onTextChanged)
    }

    /**
     * The label only starts the picking, and the caller must pass the result to
     * changeSelectCountry.
     */
    fun setCountryClickListener(l: OnClickListener) {
        binding.tvRegionCode.setOnClickListener(l)
    }

    fun setOnEditorActionListener(l: TextView.OnEditorActionListener) {
        binding.etPhone.setOnEditorActionListener(l)
    }

    fun setOnClearClickListener(l: OnClickListener) {
        this.onClearClickListener = l
    }

    /**
     * The country is stored even when its regionCode is blank, and in that case the label keeps
     * its old text.
     */
    fun changeSelectCountry(country: CountryModel) {
        this.selected = country
        showSelectCountry(country)
    }

    fun getSelectCountry(): CountryModel {
        // The located country, or the one picked, is stored by changeSelectCountry; until either
        // is there this falls back to the default.
        return selected ?: AreaDao.getDefaultCountry()
    }

    /**
     * A failed request leaves the selection and the label unchanged.
     */
    private fun getLocation() {
        CommonApi.getCurrentLocation(object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // The body is parsed only when subCode matches this literal, and only the first
                // element of the list is used.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val body = returnModel.bodyMessage
                    // 获得当前地理位置的国家
                    val country = BLJsonUtils.fromJsonToList(body, CountryModel::class.java)
                        ?.firstOrNull()
                    // This writes through changeSelectCountry, so a location that arrives after a
                    // user pick replaces that pick.
                    country?.let { changeSelectCountry(it) }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {}
        })
    }

    private fun showSelectCountry(country: CountryModel) {
        val regionCode: String? = country.regionCode
        if (!regionCode.isNullOrBlank()) {
            // A leading "00" is dropped before the plus sign is added, e.g. "0086" is shown as "+86".
            binding.tvRegionCode.text = String.format("+%s", regionCode.removePrefix("00"))
        }
    }
}
