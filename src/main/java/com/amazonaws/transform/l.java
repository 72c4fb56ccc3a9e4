package com.amazonaws.transform;

import com.amazonaws.javax.xml.stream.XMLStreamException;

import java.text.ParseException;
import java.util.Date;

/**
 * Parses the text of an XML element into a Date.
 */
public final class l implements Unmarshaller<Object, Object> {

    private static l instance;

    public static l getInstance() {
        if (instance == null) instance = new l();
        return instance;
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
    public static Date parse(e xmlResponse) throws XMLStreamException {

        Date date = null;
        String temp = xmlResponse.readText();
        // A null value gives a null Date without logging.
        if (temp != null) {
            // A parse failure is logged through o.log and not rethrown, so callers get null for
            // both missing and malformed dates.
            try {
                date = o.dateUtils.parseIso8601Date(temp);
            } catch (ParseException e) {
                String message = "Unable to parse date '" + temp + "':  " + e.getMessage();
                o.log.error(message, e);
            }
        }
        return date;
    }

    @Override
    public final Object unmarshall(Object in) throws XMLStreamException {
        return parse((e) in);
    }

}
