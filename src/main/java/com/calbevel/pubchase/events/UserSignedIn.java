package com.calbevel.pubchase.events;

/**
 * The class UserSignedIn is the event that will be broadcasted when a user has logged in.
 */
public class UserSignedIn {
}
