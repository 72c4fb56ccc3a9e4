/*
 * Field-less marker event, counterpart of NetworkFinish, carrying no data.
 */
package com.calbevel.pubchase.events;

public class NetworkStart {
}
