/*
 * Wraps optional panel information, which may be null, as shareable content.
 */
package com.evretra.bls.market.entity

class ShareContentBean(val panelInfo: PanelInfoBean?)
