package com.calbevel.pubchase;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
