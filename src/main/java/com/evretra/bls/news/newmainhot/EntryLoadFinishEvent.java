/*
 * Empty marker event posted once the entry list has been parsed and stored in the helper.
 */
package com.evretra.bls.news.newmainhot;

public class EntryLoadFinishEvent {
}
