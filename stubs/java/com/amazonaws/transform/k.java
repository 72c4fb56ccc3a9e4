/*
 * Stand-in for the AWS SDK's internal unmarshaller interface, under the name the transform
 * classes use: turns a reader's current element into a value.
 */
package com.amazonaws.transform;

import com.amazonaws.javax.xml.stream.XMLStreamException;

public interface k {
    Object unmarshall(Object in) throws XMLStreamException;
}
