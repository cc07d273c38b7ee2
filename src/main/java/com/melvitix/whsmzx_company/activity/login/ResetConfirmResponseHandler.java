/*
 * Handles the ResetLoginPwd.do response on the confirm page. Success opens the shared result page
 * with one info line, the reset title and success text, and LoginActivity's class name as the page
 * to go to next. Failure asks ApiClient for a new token through a ConfirmTokenCallback that wraps
 * this handler.
 */
package com.melvitix.whsmzx_company.activity.login;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.network.ApiClient;
import com.melvitix.whsmzx_company.network.ResponseCallback;
import com.melvitix.whsmzx_company.util.ActivityNavigator;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 重置登录密码成功
 */
class ResetConfirmResponseHandler implements ResponseCallback {

    final ResetLoginPswConfirmActivity activity;
    ResetConfirmResponseHandler(ResetLoginPswConfirmActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The list holds a single localized success line for the result page.
        ArrayList<String> infoList = new ArrayList<>();
        infoList.add(activity.getString(R.string.result_resetLogin_pw_success));
        ActivityNavigator.showResultPage(
                activity, R.string.reset_login_psw,
                R.string.resetlogin_pw_success, LoginActivity.class.getName(), infoList);
    }

    @Override
    public void onError(String code, String msg) {
        // No message is shown here; the error only triggers a new token request.
        ApiClient.fetchToken(activity, new ConfirmTokenCallback(this));
    }
}
