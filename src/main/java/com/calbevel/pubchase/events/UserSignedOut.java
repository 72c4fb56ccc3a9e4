/*
 * Field-less event; menu fragments refresh their social menu on receiving it.
 */
package com.calbevel.pubchase.events;

public class UserSignedOut {
}
