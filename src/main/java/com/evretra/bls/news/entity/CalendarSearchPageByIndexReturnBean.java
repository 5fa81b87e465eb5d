/*
 * Binds the index-paged result type to CalendarSearchModelBean items, adding no members.
 */
package com.evretra.bls.news.entity;

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

public class CalendarSearchPageByIndexReturnBean extends PageByIndexReturnBean<CalendarSearchModelBean> {
}
