/*
 * Checks what the getInstance() objects of l, m, n and p return from unmarshall when given a
 * one-element document wrapped in e. The cases cover well-formed text, an element marked nil, and
 * malformed text that is expected to give null for l and a NumberFormatException for m and p.
 */
package com.amazonaws.transform;

import android.util.Xml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.Date;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ValueReadersTest {

    /**
     * An empty element whose xsi:nil attribute, in the XML Schema instance namespace, is true;
     * every instance is expected to return null for it rather than parse the empty text.
     */
    private static final String NIL = "<v xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:nil=\"true\"/>";

    /** A reader standing on the start tag of the document's only element. */
    private static e element(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // With namespace processing on, the parser reports xsi:nil by its namespace and local name
        // instead of as a raw prefixed attribute.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(xml));
        parser.nextTag();
        return new e(parser);
    }

    @Test
    public void readersTurnElementTextIntoValues() throws Exception {
        assertEquals(new Date(1700000000000L), l.getInstance().unmarshall(element("<v>2023-11-14T22:13:20.000Z</v>")));
        assertEquals(42L, m.getInstance().unmarshall(element("<v>42</v>")));
        assertEquals("plain text", n.getInstance().unmarshall(element("<v>plain text</v>")));
        // 2.5 is exact in binary floating point, so a delta of 0 is enough once the result is
        // unboxed.
        assertEquals(2.5, (Double) p.getInstance().unmarshall(element("<v>2.5</v>")), 0);
    }

    @Test
    public void nullStaysNull() throws Exception {
        assertNull(l.getInstance().unmarshall(element(NIL)));
        assertNull(m.getInstance().unmarshall(element(NIL)));
        assertNull(n.getInstance().unmarshall(element(NIL)));
        assertNull(p.getInstance().unmarshall(element(NIL)));
    }

    @Test
    public void malformedTextGivesNoDateAndFailsForNumbers() throws Exception {
        assertNull(l.getInstance().unmarshall(element("<v>14 November 2023</v>")));
        try {
            m.getInstance().unmarshall(element("<v>12.5</v>"));
            fail();
        } catch (NumberFormatException expected) {
        }
        try {
            p.getInstance().unmarshall(element("<v>many</v>"));
            fail();
        } catch (NumberFormatException expected) {
        }
    }
}
