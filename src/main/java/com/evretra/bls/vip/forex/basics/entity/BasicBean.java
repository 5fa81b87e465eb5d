/*
 * Empty class with no fields or methods; it holds no data.
 */
package com.evretra.bls.vip.forex.basics.entity;

public class BasicBean {
}
