package com.amazonaws.transform;

import com.amazonaws.javax.xml.stream.XMLStreamException;

public final class p implements k {

    private static p a;

    public static p a() {
        if (a == null) a = new p();
        return a;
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
    public static Double a(e xmlResponse) throws XMLStreamException {

        String temp = xmlResponse.a();

        // Null passes through; Double.parseDouble accepts forms like "1e3" or "NaN" and throws
        // NumberFormatException on empty or non-numeric text.
        if (temp == null) return null;
        return Double.parseDouble(temp);
    }

    @Override
    public final Object unmarshall(Object in) throws XMLStreamException {
        return a((e) in);
    }
}
