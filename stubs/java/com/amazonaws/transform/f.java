/*
 * Stand-in for the AWS SDK's internal unmarshaller context type that r takes; nothing is called on
 * it.
 */
package com.amazonaws.transform;

public class f {
}
