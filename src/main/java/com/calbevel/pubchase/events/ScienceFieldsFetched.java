/*
 * Event carrying a list of ScienceField objects; MenuTopTenDetailFragment reads it to fill its
 * category menu.
 */
package com.calbevel.pubchase.events;

import com.calbevel.pubchase.ScienceField;

import java.util.ArrayList;

public class ScienceFieldsFetched {

    public final ArrayList<ScienceField> scienceFields;

    public ScienceFieldsFetched(ArrayList<ScienceField> scienceFields) {
        this.scienceFields = scienceFields;
    }
}
