/*
 * Package-private holder of one content string, with no accessors.
 */
package com.evretra.bls.data.organization.cme.entity;

class ReportTable {
    private String content;
}
