/*
 * Holds shared constants used as preference keys and request parameter names, plus the analytics
 * tracking code and default text sizes. Callers read the values directly because the class is
 * abstract and holds no state.
 */
package com.calbevel.pubchase;

/**
 * Utility class that stores several common keys and configuration values for
 * the application code to work.
 */
public abstract class Config {

    public static final String SYNC_TIME_KEY = "prefs_sync_time";
    /**
     * These three values are short keys used as they stand, unlike the descriptive names of the
     * keys around them.
     */
    public static final String TIME_FRAME_KEY = "dcs";
    public static final String SOCIAL_CLUSTER_KEY = "pcs";
    public static final String OCCUPATION_KEY = "pos";
    public static final String LOGGED_IN_PREFS_KEY = "logged_in";
    public static final String EMAIL_KEY = "login";
    public static final String FULLNAME_KEY = "full_name";
    public static final String PASSWORD_KEY = "password";
    public static final String SCIENCE_FIELD_1_KEY = "science_field_1";
    public static final String SCIENCE_FIELD_2_KEY = "science_field_2";

    public static final String GAN_TRACKING_CODE = "UA-00000000-0";

    /**
     * The sizes are stored as Strings, so callers must parse them before use.
     */
    public static final String TEXT_SIZE_TITLE = "22";
    public static final String TEXT_SIZE_ABSTRACT = "20";
    public static final String TEXT_SIZE_CHANGE_TITLE = "false_1";
    public static final String TEXT_SIZE_CHANGE_ABSTRACT = "false_2";

}
