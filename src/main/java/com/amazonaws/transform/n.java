package com.amazonaws.transform;

import com.amazonaws.javax.xml.stream.XMLStreamException;

public final class n implements Unmarshaller<Object, Object> {

    private static n instance;

    public static n getInstance() {
        if (instance == null) instance = new n();
        return instance;
    }

    /**
     * Parses an XML response and returns the text value.
     * 
     * @param in
     *            The XML response being read.
     * 
     * @return The String value from the XML response.
     */
    @Override
    public final Object unmarshall(Object in) throws XMLStreamException {
        // The value is returned as read, with no conversion or null check, so a null value stays
        // null.
        return ((e) in).readText();
    }
}
