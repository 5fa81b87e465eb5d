/*
 * Declares the private log tag "BlsFlutter" for this file.
 */
package com.evretra.bls.uilib.flutter

private const val TAG = "BlsFlutter"
