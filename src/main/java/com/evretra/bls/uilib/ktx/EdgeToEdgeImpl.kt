package com.evretra.bls.uilib.ktx

import android.view.View
import android.view.Window

/** EdgeToEdge implementation interface. */
internal interface EdgeToEdgeImpl {

    /** Setup the Window for edge-to-edge using the desired [statusBarStyle] and [navigationBarStyle]. */
    fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    )
}
