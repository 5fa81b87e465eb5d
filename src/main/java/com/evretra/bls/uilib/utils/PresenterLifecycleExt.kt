package com.evretra.bls.uilib.utils

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

/**
 * The coroutine scope of the presenter's view (an activity or fragment), or null when the view is
 * detached or has no lifecycle.
 */
fun ImpBasePresenter2<*>.getLifecycleScope(): LifecycleCoroutineScope? = (view as? LifecycleOwner)?.lifecycleScope
