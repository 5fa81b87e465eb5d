/*
 * Base for state views built on the small empty-state binding, which is available to subclasses
 * once createView has run.
 */
package com.evretra.bls.uilib.widget.statelayout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evretra.bls.uilib.databinding.UilibLayoutStateEmptySmallBinding

open class DefaultStateView : BaseStateView() {

    protected lateinit var binding : UilibLayoutStateEmptySmallBinding

    override fun createView(context: Context): View {

        binding = UilibLayoutStateEmptySmallBinding.inflate(LayoutInflater.from(context), null, false)

        return binding.root
    }

    /**
     * Call this only after the first show, because the binding exists only after createView and
     * the params are FrameLayout ones only after addView.
     */
    fun setGravity(gravity: Int) {

        binding.root.layoutParams = (binding.root.layoutParams as FrameLayout.LayoutParams).apply {
            this.gravity = gravity
        }

    }
}
