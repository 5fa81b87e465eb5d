/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.evretra.bls.vip.becomemember.entity;

public class VipPaySuccessEvent {
}
