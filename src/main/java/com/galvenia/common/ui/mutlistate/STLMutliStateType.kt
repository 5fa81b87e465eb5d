/*
 * Integer codes returned by getType; the layout uses them to skip repeated switches and to handle
 * dialogs.
 */
package com.galvenia.common.ui.mutlistate

const val MULTI_STATE_TYPE_TARGET_UI = 1

const val MULTI_STATE_TYPE_CUSTOM_UI = 2
const val MULTI_STATE_TYPE_CUSTOM_DIALOG = 3
const val MULTI_STATE_TYPE_CUSTOM_SINGLE_UI = 4

/**
 * Custom StateView Type
 * 1 TargetStateView
 * 2 CustomStateViewWithUI
 * 3 CustomStateViewWithDialog
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.TYPE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class STLMutliStateType
