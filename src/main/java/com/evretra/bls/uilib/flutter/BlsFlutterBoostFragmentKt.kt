package com.evretra.bls.uilib.flutter

/**
 * Tag shared by addSnapshot and removeSnapshot to find the screenshot ImageView.
 */
const val TAG_SNAPSHOT = "Snapshot"

/**
 * Fragment argument key. When it is absent, the value is treated as true.
 */
const val TAG_UPDATE_SYSTEM_UI = "tag_update_system_ui"
