/*
 * Handles the reply to MobilePhoneModify.do. On success it records the new number in preferences
 * and in the session, then shows a result page; on error it requests a new token.
 */
package com.melvitix.whsmzx_company.activity.setting.change_phone;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.setting.SettingSelectActivity;
import com.melvitix.whsmzx_company.network.ResponseCallback;
import com.melvitix.whsmzx_company.session.SessionManager;
import com.melvitix.whsmzx_company.util.ActivityNavigator;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import java.util.ArrayList;

import org.json.JSONObject;

class ConfirmResultCallback implements ResponseCallback {
    final ChangePhoneConfirmActivity activity;
    private final String phone;

    ConfirmResultCallback(ChangePhoneConfirmActivity activity,
                          String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Both preferences are written before the session update and the result page;
        // "MobilePhone" is the key the change screens read to show the current number.
        PreferenceHelper.saveString(activity
                .self(), "patternFlag", "1");
        PreferenceHelper.saveString(activity
                .self(), "MobilePhone", phone);


        SessionManager.getUserData().setUserPhone(phone);

        ArrayList<String> strList = new ArrayList<String>();
        // A single line: the phone_change_result text followed by the new number, sent along with
        // SettingSelectActivity's class name.
        strList.add(activity.getString(R.string.phone_change_result) + phone);
        ActivityNavigator.showResultPage(activity,
                R.string.phone_change,
                R.string.phone_change_result_success,
                SettingSelectActivity.class.getName(),
                strList);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        activity.requestToken();
    }
}
