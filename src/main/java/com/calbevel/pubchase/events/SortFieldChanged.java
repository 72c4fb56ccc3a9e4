/*
 * Event carrying the newly chosen sort field name, posted by MenuFragment.
 */
package com.calbevel.pubchase.events;

public class SortFieldChanged {

    public String sortField;

    public SortFieldChanged(String newField) {
        sortField = newField;
    }
}
