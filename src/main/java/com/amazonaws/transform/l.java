package com.amazonaws.transform;

import com.amazonaws.javax.xml.stream.XMLStreamException;

import java.text.ParseException;
import java.util.Date;

/**
 * Parses the text of an XML element into a Date.
 */
public final class l implements k {

    private static l a;

    public static l a() {
        if (a == null) a = new l();
        return a;
    }

    /**
     * Parses an ISO 8601 date and then returns the resulting Date object.
     * 
     * @param xmlResponse
     *            The XML response being read.
     * 
     * @return The Date object created from the date in the XMl response.
     * 
     * @throws XMLStreamException
     */
    public static Date a(e xmlResponse) throws XMLStreamException {

        Date date = null;
        String temp = xmlResponse.a();
        // A null value gives a null Date without logging.
        if (temp != null) {
            // A parse failure is logged through o.b and not rethrown, so callers get null for both
            // missing and malformed dates.
            try {
                date = o.a.parseIso8601Date(temp);
            } catch (ParseException e) {
                String message = "Unable to parse date '" + temp + "':  " + e.getMessage();
                o.b.error(message, e);
            }
        }
        return date;
    }

    @Override
    public final Object unmarshall(Object in) throws XMLStreamException {
        return a((e) in);
    }

}
