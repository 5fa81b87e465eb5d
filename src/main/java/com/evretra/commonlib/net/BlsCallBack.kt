package com.evretra.commonlib.net

/**
 * Adds no members; it only gives CallBack a separate type name.
 */
interface BlsCallBack :CallBack
