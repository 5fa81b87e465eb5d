/*
 * Carries no fields or methods, so only its type conveys anything.
 */
package com.evretra.bls.uilib.module.vip.event

class VipPayStatusEvent
