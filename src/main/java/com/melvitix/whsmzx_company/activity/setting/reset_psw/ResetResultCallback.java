/*
 * Handles the server reply to a reset request from ResetPswConfirmActivity: success opens the
 * shared result page with one localized tip and SettingSelectActivity's class name, while an error
 * calls the activity's loadToken.
 */
package com.melvitix.whsmzx_company.activity.setting.reset_psw;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.setting.SettingSelectActivity;
import com.melvitix.whsmzx_company.network.ResponseCallback;
import com.melvitix.whsmzx_company.util.ActivityNavigator;

import java.util.ArrayList;

import org.json.JSONObject;

class ResetResultCallback implements ResponseCallback {
    final ResetPswConfirmActivity activity;

    ResetResultCallback(ResetPswConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        ArrayList<String> tips = new ArrayList<String>();
        tips.add(activity.getString(R.string.reset_tran_pw));
        ActivityNavigator.showResultPage(activity.self(), R.string.reset_trade_psw,
                R.string.reset_psw_success, SettingSelectActivity.class.getName(), tips);
    }

    @Override
    public void onError(String code, String message) {
        // The error code and message are ignored, so this callback shows no error text itself.
        activity.loadToken();
    }
}
