package com.lormenia.mm;

public final class R {

    public static final class drawable {

        public static final int splash_mm = 0x7f02004c;
    }

    public static final class layout {
        public static final int splash = 0x7f030001;

    }

}
