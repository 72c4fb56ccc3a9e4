package com.amazonaws.transform;

import com.amazonaws.javax.xml.stream.XMLStreamException;

public final class p implements Unmarshaller<Object, Object> {

    private static p instance;

    public static p getInstance() {
        if (instance == null) instance = new p();
        return instance;
    }

    /**
     * Parses a double value and returns the resulting Double object.
     * 
     * @param xmlResponse
     *            The XML response being read.
     * @return The Double value parsed from the XML response.
     * 
     * @throws XMLStreamException
     */
    public static Double parse(e xmlResponse) throws XMLStreamException {

        String temp = xmlResponse.readText();

        // Null passes through; Double.parseDouble accepts forms like "1e3" or "NaN" and throws
        // NumberFormatException on empty or non-numeric text.
        if (temp == null) return null;
        return Double.parseDouble(temp);
    }

    @Override
    public final Object unmarshall(Object in) throws XMLStreamException {
        return parse((e) in);
    }
}
