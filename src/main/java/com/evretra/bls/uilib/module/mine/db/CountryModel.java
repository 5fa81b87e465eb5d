/*
 * Maps one row of COUNTRY_TABLE through xUtils column annotations, describing a region node with
 * its code, the parentCode that links it to the node above, its names, dialling and phone-number
 * data, and a pinYin used for sorting. The public COLUMN_ constants repeat the column names, so
 * queries can name columns without literals, as AreaDao does with CODE and PARENT_CODE. compareTo
 * orders models by pinYin and places those starting with a letter first.
 */
package com.evretra.bls.uilib.module.mine.db;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "COUNTRY_TABLE")
public class CountryModel implements Comparable<CountryModel>, Serializable {

    /**
     * 65 and 90 are the ASCII codes of 'A' and 'Z'; compareTo tests the upper-cased first
     * character of pinYin against this range.
     */
    private static final int MIN_LETTER_ASCII_POSITION = 65;
    private static final int MAX_LETTER_ASCII_POSITION = 90;

    private CountryModel areaEntity;

    public CountryModel getAreaEntity() {
        return areaEntity;
    }

    public void setAreaEntity(CountryModel areaEntity) {
        this.areaEntity = areaEntity;
    }

    /**
     * ID is the primary key column; AreaDao looks rows up by CODE and PARENT_CODE, not by this id.
     */
    @Column(isId = true, name = "ID")
    private  int id;
    private static final String COLUMN_ID ="ID";
	@Column(name = "CODE")
    private int code;
	public static final String COLUMN_CODE ="CODE";
    @Column(name = "ID_CODE")
    private String idCode;
	public static final String COLUMN_ID_CODE ="ID_CODE";
	@Column(name = "NAME")
    private String name;
    public static final String COLUMN_NAME ="NAME";
	/**
	 * 0 marks a top-level row; AreaDao treats rows with parent 0 as the first level and stores
	 * code -1 under a parent that has nothing to choose.
	 */
	@Column(name = "PARENT_CODE")
    private int parentCode;
    public static final String COLUMN_PARENT_CODE ="PARENT_CODE";
	@Column(name = "ABBREVIATION")
    private String abbreviation;
    public static final String COLUMN_ABB_REVIATION ="ABBREVIATION";
    @Column(name = "REGION_CODE")
    private String regionCode;
    public static final String COLUMN_REGION_CODE="REGION_CODE";
    @Column(name = "PIN_YIN")
    private String pinYin;
    public static final String COLUMN_SPELL ="PIN_YIN";
    @Column(name = "CHILD_COUNT")
    private int childCount;
    public static final String COLUMN_CHILD_COUNT ="CHILD_COUNT";
    @Column(name = "REGULAR")
    private String regular;
    public static final String COLUMN_REGULAR ="REGULAR";
    @Column(name = "ENG_NAME")
    private String engName;
    public static final String COLUMN_ENG_NAME ="ENG_NAME";
    /**
     * Stored in column WAY even though the field is named sendSmsWay; queries should use
     * COLUMN_WAY.
     */
    @Column(name = "WAY")
    private int sendSmsWay;
    public static final String COLUMN_WAY ="WAY";
    /**
     * Flag image of the country, as the server sends it.
     */
    @Column(name = "FLAG_URL")
    private String flagUrl;
    public static final String COLUMN_FLAG_URL ="FLAG_URL";

    public String getFlagUrl() {
        return flagUrl;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentCode() {
        return parentCode;
    }

    public void setParentCode(int parentCode) {
        this.parentCode = parentCode;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public String getRegular() {
        return regular;
    }

    public void setRegular(String regular) {
        this.regular = regular;
    }

    public String getEngName() {
        return engName;
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    public int getSendSmsWay() {
        return sendSmsWay;
    }

    /**
     * How a phone of this country receives verification codes (CountryCodeAcceptWay), as the
     * server sends it; not a column of the country table.
     */
    private int codeAcceptWay;

    public int getCodeAcceptWay() {
        return codeAcceptWay;
    }

    public void setSendSmsWay(int sendSmsWay) {
        this.sendSmsWay = sendSmsWay;
    }

    /**
     * 以字母开头的排在前面，都以字母开头时按拼音比较
     */
    @Override
    public int compareTo(CountryModel o) {
        // Both pinYin values must be non-null and non-empty, because toUpperCase and charAt(0)
        // throw otherwise.
        String otherPinYin = o.getPinYin();
        // Case is folded only for the first-letter test, and the final comparisons use the
        // original strings, so "a" against "B" is positive: 'a' (97) sorts after 'B' (66).
        String upperPinYin = pinYin.toUpperCase();
        String otherUpperPinYin = otherPinYin.toUpperCase();
        char first = upperPinYin.charAt(0);
        char second = otherUpperPinYin.charAt(0);
        if (first >= MIN_LETTER_ASCII_POSITION && first <= MAX_LETTER_ASCII_POSITION) {
            if (second >= MIN_LETTER_ASCII_POSITION && second <= MAX_LETTER_ASCII_POSITION) {
                return pinYin.compareTo(otherPinYin);
            }
            return -1;
        }
        // When this pinyin does not start with A to Z, the result is 1 if o's pinyin starts with A to Z,
        // and otherwise both pinyins are compared.
        // For example, "Z" against "#" gives -1 and "#" against "Z" gives 1.
        if (second >= MIN_LETTER_ASCII_POSITION && second <= MAX_LETTER_ASCII_POSITION) {
            return 1;
        }
        return pinYin.compareTo(otherPinYin);
    }
}
