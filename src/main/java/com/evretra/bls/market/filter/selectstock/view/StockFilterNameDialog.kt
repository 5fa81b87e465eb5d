/*
 * Shows a centered dialog, 280dp wide, where the user types a name, prefilled with preName, and
 * saves it through OnSaveListener. All setup runs in init. The layout is inflated once into
 * binding and the window is sized. After layout, the field takes focus and the soft keyboard is
 * shown, and the clear icon follows whether the text is empty. Save trims the input. If nothing
 * remains, it shows a toast and keeps the dialog open. Otherwise it calls onSave and then
 * dismisses.
 */
package com.evretra.bls.market.filter.selectstock.view

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogStockFilterNameBinding
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.utils.ScreenUtil

/**
 * 编辑股票筛选条件名称的弹窗
 */

class StockFilterNameDialog @JvmOverloads constructor(
    private var ctx: Context,
    private var preName: String,
    private var onSaveListener: OnSaveListener,
    themeResId: Int = R.style.uilib_NoTitleDialog2
) : Dialog(ctx, themeResId) {

    private val binding: MarketDialogStockFilterNameBinding =
        MarketDialogStockFilterNameBinding.inflate(LayoutInflater.from(ctx), null, false)

    init {
        setContentView(binding.root)
        //设置可以取消，可以手动取消
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        //设置位置
        val params = window?.attributes as WindowManager.LayoutParams
        params.gravity = Gravity.CENTER
        //宽度
        params.width = ScreenUtil.dp2px(280.0f)
        //高度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params

        // Posted so the focus request and the keyboard run after the field is laid out. The
        // keyboard is shown only when ctx is a BaseActivity.
        binding.etName.post {
            if (binding.etName != null) {
                binding.etName.requestFocus()

                if (ctx is BaseActivity) {
                    (ctx as BaseActivity).showSoftInput(binding.etName)
                }
            }
        }
        // The cursor goes to the end of the prefilled name and the clear icon is shown here. The
        // text watcher is added only after this setText, so it does not fire for it.
        if (preName.isNotEmpty()) {
            binding.etName.setText(preName)
            binding.etName.setSelection(preName.length)
            binding.ivClear.visibility = View.VISIBLE
        }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Hides the clear icon whenever the field becomes empty and shows it as soon as any
            // text is present.
            override fun afterTextChanged(s: Editable) {
                binding.ivClear.visibility =
                    if (TextUtils.isEmpty(s.toString()))
                        View.GONE
                    else View.VISIBLE
            }

        })
        binding.tvCancel.setOnClickListener { this.dismiss() }
        binding.ivClear.setOnClickListener {
            binding.etName.setText("")
            binding.ivClear.visibility = View.GONE
        }
        binding.tvSave.setOnClickListener {
            // Because of trimming, input made only of spaces, such as "   ", counts as empty: the
            // toast is shown and the dialog stays open.
            val name = binding.etName.text.toString().trim()
            when {
                TextUtils.isEmpty(name) -> {
                    ToastUtil.show(ctx.getString(R.string.market_stock_filter_name_empty))
                }
                else -> {
                    onSaveListener.onSave(name)
                    this.dismiss()
                }
            }
        }
    }


    /**
     * Receives the trimmed, non-empty name. It is called before the dialog dismisses.
     */
    interface OnSaveListener {
        fun onSave(name: String)
    }
}
