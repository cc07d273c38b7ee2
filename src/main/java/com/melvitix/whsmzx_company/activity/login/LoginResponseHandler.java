/*
 * Handles the login.do response and keeps the showImgToken preference in step with it. Success
 * passes the response and the activity's extras to LoginResultHandler and clears the flag. Any
 * error sets the flag, shows the captcha row and loads a fresh image.
 */
package com.melvitix.whsmzx_company.activity.login;

import android.view.View;

import com.melvitix.whsmzx_company.network.ResponseCallback;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import org.json.JSONObject;

/**
 * 登录响应回调：成功处理登录结果，失败刷新并展示图形验证码
 */
class LoginResponseHandler implements ResponseCallback {
    final LoginActivity activity;

    LoginResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        LoginResultHandler.handle(response, activity, activity.extras);
        // Cleared after the result is handled, so the next launch hides the captcha.
        PreferenceHelper.saveBoolean(activity, "showImgToken", false);
    }

    @Override
    public void onError(String code, String msg) {
        // Persisted because initData reads it on the next launch to show the captcha at once.
        PreferenceHelper.saveBoolean(activity, "showImgToken", true);
        activity.tokenLayout.setVisibility(View.VISIBLE);
        activity.loadImgToken();
    }
}
