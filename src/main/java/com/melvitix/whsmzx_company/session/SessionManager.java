/*
 * Keeps the login state in static fields. setUserData marks the session as logged in, and
 * getUserData returns null while logged out. logout clears the user's cached bind cards and bind
 * account before dropping the data.
 */
package com.melvitix.whsmzx_company.session;

import android.content.Context;

public class SessionManager {

	public static boolean loggedIn = false;

	private static SessionManager instance;

	private static UserData userData;

	// 当前用户的登录名（登录/注册返回的 LoginId）
	private static String loginId;
	
	public static SessionManager getInstance() {
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}
	
	public static void setUserData(UserData data) {
		userData = data;
		loggedIn = true;
	}
	
	public static UserData getUserData() {
		return loggedIn ? userData : null;
	}

	public static void setLoginId(String id) {
		loginId = id;
	}

	/**
	 * An instance method reading a static field, so callers reach it through getInstance().
	 */
	public String getLoginId() {
		return loginId;
	}

	public static boolean isLoggedIn() {
		return loggedIn;
	}
	
	public static void logout(Context context) {
		if (userData != null) {
			userData.clearBindCards(context);
			userData.clearBindAccount(context);
		}
		userData = null;
		loggedIn = false;
	}
}
