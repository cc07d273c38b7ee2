/*
 * Declares three public static integer constants (100, 200, 1) shared across classes.
 */
package com.melvitix.whsmzx_company.menu;

public class MenuConstants {
	
	public static final int REQUEST_CODE = 100;
	public static final int RESULT_CODE = 200;
	public static final int TYPE_GYY = 1;

}
