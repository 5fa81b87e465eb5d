/*
 * Fixes the item type of the paged response to CollectVideoBean, so the body can be parsed
 * straight into it.
 */
package com.evretra.bls.video.collectvideolist.entity;

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

public class CollectVideoReturnBean extends PageByIndexReturnBean<CollectVideoBean> {
}
