/*
 * Declares a type that holds no fields and has no behavior.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.entity

/**
 * As a plain class, two instances are equal only when identical.
 */
class UnSubscribeLockBean()
