/*
 * Describes one emoticon entry entirely as strings: an identifier, a base tag, fifteen
 * language-suffixed tag variants and a file name. Each field has only a plain getter and setter,
 * so no value is checked, defaulted or derived, and a field never set stays null.
 */
package com.evretra.bls.uilib.widget.expression.entity;

public class Emoticon {

    /**
     * These fields have package-private access, so code in this package can read or write them
     * directly without the accessors. The identifier is held as text, not as an int like the id in
     * BlExpressionBean.
     */
    String ID;
    /**
     * The base tag is kept apart from the language variants, and nothing in this class picks a
     * variant for the current language, so callers must choose which getter to use.
     */
    String tag;
    String zh_hant_tag;
    String en_tag;
    String ar_tag;
    String th_tag;
    String vi_tag;
    String ms_tag;
    String in_tag;
    String es_tag;
    String ja_tag;
    String pt_tag;
    String it_tag;
    String ko_tag;
    String fr_tag;
    String ru_tag;
    String tr_tag;
    /**
     * Capitalised field names such as ID and File are used exactly as written, so anything that
     * reads fields by reflection sees these names, while the accessors are getID and getFile.
     */
    String File;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getZh_hant_tag() {
        return zh_hant_tag;
    }

    public void setZh_hant_tag(String zh_hant_tag) {
        this.zh_hant_tag = zh_hant_tag;
    }

    public String getEn_tag() {
        return en_tag;
    }

    public String getAr_tag() {
        return ar_tag;
    }

    public void setAr_tag(String ar_tag) {
        this.ar_tag = ar_tag;
    }

    public String getTh_tag() {
        return th_tag;
    }

    public void setTh_tag(String th_tag) {
        this.th_tag = th_tag;
    }

    public String getVi_tag() {
        return vi_tag;
    }

    public void setVi_tag(String vi_tag) {
        this.vi_tag = vi_tag;
    }

    public String getMs_tag() {
        return ms_tag;
    }

    public void setMs_tag(String ms_tag) {
        this.ms_tag = ms_tag;
    }

    public String getIn_tag() {
        return in_tag;
    }

    public void setIn_tag(String in_tag) {
        this.in_tag = in_tag;
    }

    public void setEn_tag(String en_tag) {
        this.en_tag = en_tag;
    }

    public String getEs_tag() {
        return es_tag;
    }

    public void setEs_tag(String es_tag) {
        this.es_tag = es_tag;
    }

    public String getJa_tag() {
        return ja_tag;
    }

    public void setJa_tag(String ja_tag) {
        this.ja_tag = ja_tag;
    }

    public String getPt_tag() {
        return pt_tag;
    }

    public void setPt_tag(String pt_tag) {
        this.pt_tag = pt_tag;
    }

    public String getIt_tag() {
        return it_tag;
    }

    public void setIt_tag(String it_tag) {
        this.it_tag = it_tag;
    }

    public String getKo_tag() {
        return ko_tag;
    }

    public void setKo_tag(String ko_tag) {
        this.ko_tag = ko_tag;
    }

    public String getFr_tag() {
        return fr_tag;
    }

    public void setFr_tag(String fr_tag) {
        this.fr_tag = fr_tag;
    }

    public String getRu_tag() {
        return ru_tag;
    }

    public void setRu_tag(String ru_tag) {
        this.ru_tag = ru_tag;
    }

    public String getTr_tag() {
        return tr_tag;
    }

    public void setTr_tag(String tr_tag) {
        this.tr_tag = tr_tag;
    }

    public String getFile() {
        return File;
    }

    public void setFile(String File) {
        this.File = File;
    }
}
