/*
 * Wraps the group notice info DAO, which GroupNoticeActivity takes from its chat database and
 * passes to the presenter.
 */
package com.evretra.bls.maincontainer.notice.groupnotice.data.repository

import com.evretra.bls.maincontainer.notice.groupnotice.data.db.dao.FxGroupNoticeInfoDao

class FxGroupNoticeRepository(private val dao: FxGroupNoticeInfoDao)
