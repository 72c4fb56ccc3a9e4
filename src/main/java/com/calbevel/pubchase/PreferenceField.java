/*
 * ORMLite table of preference options. Each row holds an id, a description, and a fieldType equal
 * to one of the three type constants, which groups rows into occupation, science-field or
 * social-cluster lists.
 */
package com.calbevel.pubchase;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "preference_fields")
public class PreferenceField {

    public static final int OCCUPATION_FIELD_TYPE = 1;
    public static final int SCIENCE_FIELD_FIELD_TYPE = 2;
    public static final int SOCIAL_CLUSTER_FIELD_TYPE = 3;

    /**
     * Primary key generated by the database on insert, separate from fieldID.
     */
    @DatabaseField(generatedId = true)
    public int _id;

    @DatabaseField(columnName = "field_id")
    public int fieldID;

    @DatabaseField(columnName = "field_type")
    public int fieldType;

    @DatabaseField(columnName = "description")
    public String description;

}
