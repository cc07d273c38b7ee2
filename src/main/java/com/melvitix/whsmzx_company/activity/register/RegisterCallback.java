/*
 * Handles the ZYRegisterConfirm.do reply. Success passes the submitted registerData to the second
 * step as a JSON string under "json"; failure resets the SMS countdown on the first screen.
 */
package com.melvitix.whsmzx_company.activity.register;

import android.os.Bundle;

import com.melvitix.whsmzx_company.network.ResponseCallback;
import com.melvitix.whsmzx_company.util.ActivityNavigator;

import org.json.JSONObject;

/**
 * 注册确认请求回调
 * 成功后提交数据到下一页，下一页获取token再提交请求
 */
class RegisterCallback implements ResponseCallback {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // 提交到下一页，下一页再取token提交
        Bundle data = new Bundle();
        // The server response is not forwarded, only the data RegisterActivity built before
        // sending.
        data.putString("json", activity.registerData.toString());
        ActivityNavigator.startActivity(activity, RegisterHaveNoPhoneBankActivity.class, data);
    }

    @Override
    public void onError(String code, String message) {
        activity.smsAuthCode.resetCountdown();
    }
}
