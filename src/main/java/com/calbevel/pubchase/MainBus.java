/*
 * Holds the single Otto Bus that the application and its activities register with and post events
 * to.
 */
package com.calbevel.pubchase;

import com.squareup.otto.Bus;

/**
 * Singleton holder for the app-wide otto Bus. This singleton can be referenced
 * statically.
 *
 */
public class MainBus {
	public static final Bus bus = new Bus();

	private MainBus() {
	}
}
