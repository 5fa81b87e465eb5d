/*
 * Integer constants for client platforms, held in an annotation type, with the values 1, 2 and 4.
 */
package com.evretra.bls.uilib.module.common.entity;

public @interface ClientType {
    int IOS = 1;
    int ANDROID = 2;
    int WEB = 4;
}
