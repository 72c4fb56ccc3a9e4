/*
 * Event pairing a setting name with an integer value; MenuFragment posts it with the name "dcs".
 */
package com.calbevel.pubchase.events;

public class SettingsValueChanged {
    public String fieldName;
    public int fieldValue;

    public SettingsValueChanged(String fieldName, int fieldValue) {
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
    }
}
