/*
 * Holds the method name that postMessage parses from script JSON.
 */
package com.evretra.bls.uilib.h5

class MethodInfo(
    val method: String
)
/**
 * h5和app之间的信息通信
 */
