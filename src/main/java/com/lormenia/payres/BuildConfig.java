package com.lormenia.payres;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
