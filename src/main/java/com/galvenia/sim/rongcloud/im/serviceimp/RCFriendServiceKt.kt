/*
 * Holds only a file-private log tag with RCFriendService's value.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

private const val TAG = "RCFriendService"
