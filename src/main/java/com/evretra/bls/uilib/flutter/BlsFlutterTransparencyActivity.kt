/*
 * Flutter Boost container activity whose closing animation can be switched off per launch through
 * an isAnimated URL parameter.
 */
package com.evretra.bls.uilib.flutter

import android.os.Bundle

import com.idlefish.flutterboost.containers.FlutterBoostActivity

class BlsFlutterTransparencyActivity: FlutterBoostActivity() {

    var isAnimated = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isAnimatedPrams = urlParams["isAnimated"]
        // Only a Boolean value overrides the default, so a missing or non-Boolean parameter keeps
        // the animation on.
        if (isAnimatedPrams is Boolean) {
            isAnimated = isAnimatedPrams
        }
    }

    override fun finish() {
        super.finish()
        if (!isAnimated) {
            overridePendingTransition(0, 0)
        }
    }
}
