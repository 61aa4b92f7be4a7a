package com.priderio.racing;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
