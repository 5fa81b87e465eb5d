/*
 * Typed page of announcements; AnnounceModel passes its pageDatas to the presenter.
 */
package com.evretra.bls.market.detail.main.tab.information.announce

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean

class AnnouncePageBean : PageByIndexReturnBean<AnnounceBean>()
