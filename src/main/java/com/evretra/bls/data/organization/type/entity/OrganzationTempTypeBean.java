/*
 * Serializable argument that opens the picker: three starting selection indexes plus the full
 * organization tree. The fragment reads it from its arguments and hands it to the presenter before
 * any list is built.
 */
package com.evretra.bls.data.organization.type.entity;

import com.evretra.bls.data.entity.OrganzationDataBean;

import java.io.Serializable;
import java.util.List;

public class OrganzationTempTypeBean implements Serializable {

    private int select1 ;
    private int select2;
    private int select3;
    /**
     * Root of the tree; each entry's types and their commodities feed the second and third lists.
     */
    private List<OrganzationDataBean> dataBeans;

    public OrganzationTempTypeBean(int select1, int select2, int select3, List<OrganzationDataBean> dataBeans) {
        this.select1 = select1;
        this.select2 = select2;
        this.select3 = select3;
        this.dataBeans = dataBeans;
    }

    public int getSelect1() {
        return select1;
    }

    public int getSelect2() {
        return select2;
    }

    public int getSelect3() {
        return select3;
    }

    public List<OrganzationDataBean> getDataBeans() {
        return dataBeans;
    }

}
