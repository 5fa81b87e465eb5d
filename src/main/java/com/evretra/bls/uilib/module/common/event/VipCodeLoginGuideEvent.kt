/*
 * Empty class; an instance carries no data beyond its type.
 */
package com.evretra.bls.uilib.module.common.event

class VipCodeLoginGuideEvent{

}
