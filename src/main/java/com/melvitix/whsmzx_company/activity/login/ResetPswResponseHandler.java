/*
 * After the identity check succeeds, opens the confirm page and passes the first page's request
 * JSON as the string extra json, which that page parses again for the final request; errors do
 * nothing here.
 */
package com.melvitix.whsmzx_company.activity.login;

import android.os.Bundle;

import com.melvitix.whsmzx_company.network.ResponseCallback;
import com.melvitix.whsmzx_company.util.ActivityNavigator;

import org.json.JSONObject;

/**
 * 验证身份请求结果回调
 */
class ResetPswResponseHandler implements ResponseCallback {

    final ResetLoginPswActivity activity;
    ResetPswResponseHandler(ResetLoginPswActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Bundle bundle = new Bundle();
        bundle.putString("json", activity.requestJson.toString());
        ActivityNavigator.startActivity(activity, ResetLoginPswConfirmActivity.class, bundle);
    }

    @Override
    public void onError(String code, String msg) {
    }
}
