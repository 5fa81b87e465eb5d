/*
 * Serializable payload pairing a registration id with tag names to add and tags to remove; it has
 * setters only and no getters.
 */
package com.evretra.bls.uilib.module.news.entity;

import java.io.Serializable;
import java.util.List;

public class PostUpdateDevice implements Serializable {

    List<String> addTags;

    String registrationId;

    List<String> removeTags;

    public void setAddTags(List<String> addTags) {
        this.addTags = addTags;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setRemoveTags(List<String> removeTags) {
        this.removeTags = removeTags;
    }
}
