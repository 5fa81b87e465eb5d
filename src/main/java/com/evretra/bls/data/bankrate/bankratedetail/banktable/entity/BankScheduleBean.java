/*
 * Serializable holder for a schedule name and its list of month strings, readable through getters
 * only, with no setters.
 */
package com.evretra.bls.data.bankrate.bankratedetail.banktable.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 银行会议表格 月份列表
 */
public class BankScheduleBean implements Serializable {
    private String scheduleName;
    private List<String> months;

    public String getScheduleName() {
        return scheduleName;
    }

    public List<String> getMonths() {
        return months;
    }
}
