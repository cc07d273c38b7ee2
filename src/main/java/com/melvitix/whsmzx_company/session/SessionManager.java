package com.melvitix.whsmzx_company.session;

import android.content.Context;

public class SessionManager {

	public static boolean loggedIn = false;

	private static SessionManager instance;

	private static UserData userData;
	
	public static SessionManager getInstance() {
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}
	
	public static void setUserData(UserData u) {
		userData = u;
		loggedIn = true;
	}
	
	public static UserData getUserData() {
		return loggedIn ? userData : null;
	}

	public static boolean isLoggedIn() {
		return loggedIn;
	}
	
	public static void logout(Context c) {
		if (userData != null) {
			userData.clearBindCards(c);
			userData.clearBindAccount(c);
		}
		userData = null;
		loggedIn = false;
	}
}
