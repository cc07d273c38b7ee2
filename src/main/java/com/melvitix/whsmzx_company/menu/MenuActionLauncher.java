/*
 * Opens the screen for a menu item by its type. TYPE_GYY opens GYYActivity with an empty bundle,
 * and every other type opens WebViewActivity with the item's name as the title and its target as
 * the url.
 */
package com.melvitix.whsmzx_company.menu;

import android.app.Activity;
import android.os.Bundle;

import com.melvitix.whsmzx_company.activity.common.GYYActivity;
import com.melvitix.whsmzx_company.activity.main.WebViewActivity;
import com.melvitix.whsmzx_company.bean.MenuItem;
import com.melvitix.whsmzx_company.util.ActivityNavigator;

public class MenuActionLauncher extends MenuConstants {
	public static void launch(Activity activity, int type, MenuItem item) {
		Bundle bundle = new Bundle();
		switch (type) {
		case TYPE_GYY:
			ActivityNavigator.startActivity(activity, GYYActivity.class, bundle);
			break;
		default:
			// item is read only in this branch, so for TYPE_GYY it is never used.
			bundle.putString("title", item.getName());
			bundle.putString("url", item.getTarget());
			ActivityNavigator.startActivity(activity, WebViewActivity.class, bundle);
			break;
		}
	}
}
