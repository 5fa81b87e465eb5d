/*
 * A settings row inflated from a layout that pairs a title with a slide switch. The click overlay
 * and the explanation icon become visible only once their handlers are set. setData fills in the
 * title and switch state and forwards switch changes to the callback, while isChecked reads and
 * writes the switch directly.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.uilib.databinding.UilibViewSlideSettingBinding

class SlideSettingView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr){
    private val binding = UilibViewSlideSettingBinding.inflate(LayoutInflater.from(context), this)

    fun setData(title:String,isChecked:Boolean, onChecked: ((Boolean)->Unit)?){
        binding.tvSlideName.text = title
        binding.slideButton.isChecked = isChecked

        // Each setData call replaces the earlier switch listener. When onChecked is null, the new
        // listener does nothing.
        binding.slideButton.setOnCheckedListener { isChecked ->
            run {
                onChecked?.invoke(isChecked)

            }
        }
    }

    var isChecked: Boolean
        get() = binding.slideButton.isChecked()
        set(isCheck) {
            binding.slideButton.isChecked = isCheck
        }

    fun setOnClickCheck(onClick:()->Unit){
        binding.vClickCheck.visibility = View.VISIBLE
        binding.vClickCheck.setOnClickListener {
            onClick()
        }
    }

    fun setOnClickExplain(onClick: () -> Unit){
        binding.ivSlideExplain.visibility = View.VISIBLE
        // The title text and the icon call the same handler, so tapping the row name also triggers
        // the explanation.
        binding.tvSlideName.setOnClickListener {
            onClick()
        }
        binding.ivSlideExplain.setOnClickListener {
            onClick()
        }
    }

}
