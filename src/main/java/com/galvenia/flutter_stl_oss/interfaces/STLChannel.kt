/*
 * Abstract base holding the application Context; messenger and channel name are plain constructor
 * parameters.
 */
package com.galvenia.flutter_stl_oss.interfaces

import android.content.Context

import io.flutter.plugin.common.BinaryMessenger

abstract class STLChannel(val applicationContext: Context, messenger: BinaryMessenger, methodChannelName: String)
