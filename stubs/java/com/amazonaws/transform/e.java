/*
 * Stand-in for the AWS SDK's internal XML element reader, under the name the transform classes
 * use: readText() returns the text of the element the parser stands on, read through Android's
 * XmlPullParser.
 */
package com.amazonaws.transform;

import com.amazonaws.javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class e {

    private final XmlPullParser parser;

    /**
     * The parser must stand on the start tag of the element to read.
     */
    public e(XmlPullParser parser) {
        this.parser = parser;
    }

    /**
     * The element's text, "" for an empty element, or null when the element is marked
     * xsi:nil="true".
     */
    public String readText() throws XMLStreamException {
        try {
            if ("true".equals(parser.getAttributeValue(
                    "http://www.w3.org/2001/XMLSchema-instance", "nil"))) {
                parser.nextText();
                return null;
            }
            return parser.nextText();
        } catch (XmlPullParserException ex) {
            throw new XMLStreamException(ex);
        } catch (IOException ex) {
            throw new XMLStreamException(ex);
        }
    }
}
