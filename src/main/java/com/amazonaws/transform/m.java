package com.amazonaws.transform;

import com.amazonaws.javax.xml.stream.XMLStreamException;

public final class m implements Unmarshaller<Object, Object> {

    private static m instance;

    public static m getInstance() {
        if (instance == null) instance = new m();
        return instance;
    }

    /**
     * Parses a long value and returns the resulting Long object.
     * 
     * @param xmlResponse
     *            The XML response being read.
     * @return The Long value parsed from the XML response.
     * 
     * @throws XMLStreamException
     */
    public static Long parse(e xmlResponse) throws XMLStreamException {

        String temp = xmlResponse.readText();

        // Null passes through as null; Long.parseLong throws an unchecked NumberFormatException on
        // empty or non-integer text such as "12.5".
        if (temp == null) return null;
        return Long.parseLong(temp);
    }

    @Override
    public final Object unmarshall(Object in) throws XMLStreamException {
        return parse((e) in);
    }

}
