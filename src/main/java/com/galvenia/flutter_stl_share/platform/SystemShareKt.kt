/*
 * Defines the intent extra key that SystemShare uses to pass the caller's extra value.
 */
package com.galvenia.flutter_stl_share.platform

const val EXTRA_SHARE = "stl_share_extra"
