/*
 * Holds file-private method-name strings for the push channel; @file:JvmName fixes the generated
 * JVM class name as PushChannelKt.
 */
@file:JvmName("PushChannelKt")

package com.evretra.bls.uilib.flutter.channels

//===================== dart 侧方法 ============
private const val METHOD_ON_NOTIFY_MESSAGE_OPEN = "onNotifyMessageOpened"

private const val METHOD_ON_COMMAND_RESULT = "onCommandResult"

private const val METHOD_ON_MESSAGE = "onMessage"

private const val METHOD_ON_REGISTER = "onRegister"

private const val METHOD_ON_NOTIFY_MESSAGE_ARRIVED = "onNotifyMessageArrived"

/**
 * Each value must match the Dart-side method name character for character, because channel calls
 * are dispatched by string.
 */
private const val METHOD_GET_USER_TAGS = "getUserTags"

private const val METHOD_DELETE_TAGS = "deleteTags"

private const val METHOD_ADD_TAGS = "addTags"

private const val METHOD_GET_REGISTRATION_ID = "getRegistrationID"
