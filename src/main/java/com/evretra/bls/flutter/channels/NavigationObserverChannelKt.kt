/*
 * String constants for the push and pop method names, private to this file.
 */
package com.evretra.bls.flutter.channels

private const val METHOD_DID_PUSH = "didPush"
private const val METHOD_DID_POP = "didPop"
