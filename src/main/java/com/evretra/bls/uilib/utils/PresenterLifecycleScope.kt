package com.evretra.bls.uilib.utils

import androidx.lifecycle.LifecycleCoroutineScope

// The call form getLifecycleScope(presenter); kept apart from the extension form because both
// take the same JVM name and parameter.

fun getLifecycleScope(presenter: com.evretra.bls.uilib.base.mvp.ImpBasePresenter2<*>): LifecycleCoroutineScope? =
    presenter.getLifecycleScope()
