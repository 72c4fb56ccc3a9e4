/*
 * Event with no data; its type alone signals a library change.
 */
package com.calbevel.pubchase.events;

public class LibraryChanged {
}
