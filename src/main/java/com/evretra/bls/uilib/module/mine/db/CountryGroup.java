/*
 * Holds a group label and the countries under it; a null or empty label reads as "*", and when no
 * list is set getCountries returns a new empty list, so adding to that list stores nothing.
 */
package com.evretra.bls.uilib.module.mine.db;

import java.util.ArrayList;
import java.util.List;

public class CountryGroup {
    private List<CountryModel> countries;
    private String group;
    public String getGroup(){
        return (group==null||group.isEmpty()) ? "*" : group;
    }
    public void setGroup(String group){
        this.group = group;
    }

    public List<CountryModel> getCountries(){
        return countries==null ? new ArrayList<>() : countries;
    }
    public void setCountries(List<CountryModel> countrys){
        this.countries = countrys;
    }

    /**
     * Overwrites each country's pinYin with the group label, so compareTo then orders countries by
     * group; a "*" label does not start with A to Z.
     */
    public void setPinyin(){
        if (countries != null && !countries.isEmpty()) {
            for (CountryModel item : countries) {
                item.setPinYin(getGroup());
            }
        }
    }

}
