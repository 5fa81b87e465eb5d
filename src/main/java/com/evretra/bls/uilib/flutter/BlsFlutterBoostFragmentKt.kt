/*
 * Declares one public compile-time string constant, inlined wherever it is referenced.
 */
package com.evretra.bls.uilib.flutter

const val TAG_UPDATE_SYSTEM_UI = "tag_update_system_ui"
