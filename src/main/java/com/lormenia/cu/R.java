package com.lormenia.cu;

public final class R {

	public static final class style {
		public static final int Theme_billing_dialog = 0x7f050000;
	}

}
