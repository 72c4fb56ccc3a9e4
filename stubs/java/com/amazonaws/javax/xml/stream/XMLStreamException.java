/*
 * Stand-in for the XMLStreamException of the AWS SDK's repackaged StAX API, which no served
 * package holds.
 */
package com.amazonaws.javax.xml.stream;

public class XMLStreamException extends Exception {

    public XMLStreamException(String message) {
        super(message);
    }

    public XMLStreamException(Throwable cause) {
        super(cause);
    }
}
