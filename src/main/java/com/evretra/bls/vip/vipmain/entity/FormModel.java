package com.evretra.bls.vip.vipmain.entity;

import java.util.List;

/**
 * The K-line pattern filter lists sent with the VIP categories: pattern types, currency pairs and
 * periods. Cached as JSON by VipSpUtils.
 */
public class FormModel {

    private List<FormTypesBean> formTypes;
    private List<String> pairs;
    private List<String> periods;

    public List<FormTypesBean> getFormTypes() {
        return formTypes;
    }

    public void setFormTypes(List<FormTypesBean> formTypes) {
        this.formTypes = formTypes;
    }

    public List<String> getPairs() {
        return pairs;
    }

    public void setPairs(List<String> pairs) {
        this.pairs = pairs;
    }

    public List<String> getPeriods() {
        return periods;
    }

    public void setPeriods(List<String> periods) {
        this.periods = periods;
    }

    /** One K-line pattern type: its id (-1 for "all") and display name. */
    public static class FormTypesBean {
        private int id;
        private String name;

        public FormTypesBean() {
        }

        public FormTypesBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
