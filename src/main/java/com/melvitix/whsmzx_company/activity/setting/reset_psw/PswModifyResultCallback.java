/*
 * Handles the server reply to a password-change request from PswModifyActivity: success opens the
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

class PswModifyResultCallback implements ResponseCallback {
    final PswModifyActivity activity;

    PswModifyResultCallback(PswModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        ArrayList<String> tips = new ArrayList<String>();
        tips.add(activity.getString(R.string.modify_tran_pw_success));
        ActivityNavigator.showResultPage(activity.self(), R.string.login_psw_modify,
                R.string.modify_psw_success, SettingSelectActivity.class.getName(), tips);
    }

    @Override
    public void onError(String code, String message) {
        // The error code and message are ignored, so this callback shows no error text itself.
        activity.loadToken();
    }
}
