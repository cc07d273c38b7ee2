/*
 * Handles the ZYRegister.do reply. Success shows the third-step image, stores the returned Seq and
 * user info, marks the session logged in and broadcasts ACTION_LOGIN. It then opens MainActivity
 * and calls ActivityManager.finishAll. Failure requests a new token so the next submit carries it.
 */
package com.melvitix.whsmzx_company.activity.register;

import android.content.Intent;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.helper.AccountHelper;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.session.SessionManager;
import com.melvitix.whsmzx_company.network.ApiClient;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.network.ResponseCallback;
import com.melvitix.whsmzx_company.util.ActivityManager;
import com.melvitix.whsmzx_company.util.ActivityNavigator;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import org.json.JSONObject;

/**
 * 注册成功回调
 */
class RegisterSuccessCallback implements ResponseCallback {
    final RegisterHaveNoPhoneBankActivity activity;

    RegisterSuccessCallback(RegisterHaveNoPhoneBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // 注册成功，保存登录信息并进入主页
        CommonUtil.setImage(activity, R.drawable.regit_3, activity.stepImage); // 成功完成，显示第三步图片
        PreferenceHelper.saveString(activity, "Seq", JsonUtils.getString(response, "Seq")); // 保存返回的seq
        SessionManager.loggedIn = true;
        AccountHelper.saveUserInfo(activity, response);
        PreferenceHelper.saveString(activity, "LoginId", SessionManager.getInstance().getLoginId());
        // 广播登录成功的状态
        Intent intent = new Intent(); // 创建Intent对象
        // Receivers of ACTION_LOGIN get loginstatus 0 in the extras.
        intent.putExtra("loginstatus", 0);
        intent.setAction(MainActivity.ACTION_LOGIN);
        activity.sendBroadcast(intent);
        ActivityNavigator.startActivity(activity, MainActivity.class);
        // Called after startActivity, so the MainActivity launch is already requested when the
        // tracked screens are closed.
        ActivityManager.getInstance().finishAll();
    }

    /**
     * On failure only the token is refreshed, through InnerTokenCallback; the password fields were
     * already cleared in submitRegister.
     */
    @Override
    public void onError(String code, String message) {
        // 失败后重新获取token
        ApiClient.fetchToken(activity, new InnerTokenCallback(this));
    }
}
