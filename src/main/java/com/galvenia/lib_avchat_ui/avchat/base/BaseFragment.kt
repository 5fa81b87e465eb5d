/*
 * Fragment that forwards its lifecycle callbacks to a CustomFragmentLifecycle taken from its
 * Serializable arguments under KEY_CUSTOM_ACTIVITY. Each hook is called after the matching super
 * method.
 */
package com.galvenia.lib_avchat_ui.avchat.base

import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment

class BaseFragment : Fragment() {

    companion object {
        const val KEY_CUSTOM_ACTIVITY = "KEY_CUSTOM_ACTIVITY"
    }

    private var customFragmentLifecycle: CustomFragmentLifecycle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be set before creation, because a fragment without arguments throws here.
        // A value of another type fails the cast, which is printed and ignored.
        if (arguments!!.getSerializable(KEY_CUSTOM_ACTIVITY) != null) {
            try {
                customFragmentLifecycle = arguments!!.getSerializable(KEY_CUSTOM_ACTIVITY) as CustomFragmentLifecycle?
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        customFragmentLifecycle?.onCreate(this)
    }

    override fun onStart() {
        super.onStart()
        customFragmentLifecycle?.onStart(this)
    }

    override fun onResume() {
        super.onResume()
        customFragmentLifecycle?.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        customFragmentLifecycle?.onPause(this)
    }

    override fun onStop() {
        super.onStop()
        customFragmentLifecycle?.onStop(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        customFragmentLifecycle?.onDestroy(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        customFragmentLifecycle?.onConfigChange(this, newConfig)
    }
}
