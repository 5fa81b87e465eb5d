/*
 * Carries the three list selections that the picker reports when it closes. The fragment posts one
 * through EventBus after its hide animation finishes, with -1 in every slot when the dim area is
 * tapped.
 */
package com.evretra.bls.data.organization.type.entity;

public class OrganizationTypeCloseEvent {

    private int select1;
    private int select2;
    private int select3;

    public OrganizationTypeCloseEvent(int select1, int select2, int select3) {
        this.select1 = select1;
        this.select2 = select2;
        this.select3 = select3;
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
}
