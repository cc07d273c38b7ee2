/*
 * Holds the settings for a secure text field and its soft keyboard as public, mutable fields. The
 * short constants name the allowed codes for keyboard layout, sub-layout, view, key-down
 * behaviour, work mode and content type. The constructor gives every field a default, so a caller
 * can build an instance and overwrite only the fields it needs.
 */
package com.sa.isecurity.plugin;

import android.graphics.Color;

public class SAEditTextAttrSet {

	/**
	 * Codes for softkbdView. The constructor starts with SOFT_KBD_NO_EDITTEXT.
	 */
	public static final short SOFT_KBD_NO_EDITTEXT = 0;
	public static final short SOFT_KBD_WITH_EDITTEXT = 1;
	/**
	 * Work-mode codes. No field of this class stores them.
	 */
	public static final short WORK_MODE_FOR_DEVELOPMENT = 0;
	public static final short WORK_MODE_FOR_PRODUCT = 1;
	public static final short WORK_MODE_FOR_PRODUCT_ADVANCE = 2;
	public static final short WORK_MODE_FOR_PRODUCT_SM2 = 3;
	public static final short WORK_MODE_FOR_TEST = 4;
	public static final short SOFT_KBD_QWERTY = 0;
	public static final short SOFT_KBD_MONEY = 1;
	public static final short SOFT_KBD_NUMBER = 2;
	/**
	 * Codes for softkbdStype. They reuse 0 to 2 from the layout codes above, so a value has
	 * meaning only together with its field.
	 */
	public static final short SOFT_KBD_QWERTY_ALPHA_LOWER = 0;
	public static final short SOFT_KBD_QWERTY_ALPHA_UPPER = 1;
	public static final short SOFT_KBD_QWERTY_SYMBOL_1 = 2;
	public static final short SOFT_KBD_QWERTY_SYMBOL_2 = 3;
	public static final short SOFT_KBD_MODE_KDOWN_CHANGE = 0;
	public static final short SOFT_KBD_MODE_KDOWN_NOCHANGE = 1;
	public static final short CONTENT_TYPE_INPUT_NUM = 1;
	public static final short CONTENT_TYPE_INPUT_LETTER = 2;
	public static final short CONTENT_TYPE_INPUT_ANY = 0;
	public static final short CONTENT_TYPE_INPUT_PUNCT = 4;
	
	public String name;
	public int textColor;
	public short softkbdType;
	public short softkbdStype;
	public short softkbdMode;
	public String accepts;
	public short maxLength;
	public short minLength;
	public char maskChar;
	public boolean kbdRandom;
	public boolean kbdVibrator;
	public boolean adjustTime;
	public short softkbdView;
	public boolean clearWhenOpenKbd;
	public short contentType;
	

	public SAEditTextAttrSet() {
		this.name = "SA-iSecurity plugin";
		this.textColor = Color.BLACK;
		this.softkbdType = SOFT_KBD_QWERTY;
		this.softkbdStype = SOFT_KBD_QWERTY_ALPHA_LOWER;
		this.softkbdView = SOFT_KBD_NO_EDITTEXT;
		this.softkbdMode = SOFT_KBD_MODE_KDOWN_CHANGE;
		this.maskChar = '*';
		this.accepts = "[:print:]+";
		// These defaults bound the input length to between 6 and 12 characters.
		this.maxLength = 12;
		this.minLength = 6;
		this.kbdRandom = true;
		this.kbdVibrator = false;
		this.adjustTime = false;
		this.clearWhenOpenKbd = true;
		this.contentType = CONTENT_TYPE_INPUT_ANY;

	}
}
