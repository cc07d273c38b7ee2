/*
 * Bridges ApiClient's timestamp reply to LoginActivity, so the login step in postLogin runs only
 * once a timestamp has arrived.
 */
package com.melvitix.whsmzx_company.activity.login;

import com.melvitix.whsmzx_company.network.ApiClient;

class LoginCallback implements ApiClient.TimestampListener {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String timestamp) {
        activity.postLogin(timestamp);
    }
}
