/*
 * Wraps a method channel result, replying success with no value.
 */
package com.galvenia.flutter_stl_oss.protocol

import io.flutter.plugin.common.MethodChannel

class STLMethodChannelResult(private var result: MethodChannel.Result) {

    fun success() {
        result.success(null)
    }
}
