/*
 * Handles the reply to MobilePhoneModifyPre.do: success opens ChangePhoneConfirmActivity, and
 * errors are ignored here.
 */
package com.melvitix.whsmzx_company.activity.setting.change_phone;

import com.melvitix.whsmzx_company.network.ResponseCallback;
import com.melvitix.whsmzx_company.util.ActivityNavigator;

import org.json.JSONObject;

class RecResultCallback implements ResponseCallback {
    final ChangePhoneRecActivity activity;

    RecResultCallback(ChangePhoneRecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Nothing here finishes ChangePhoneRecActivity when moving to the next step.
        ActivityNavigator.startActivity(activity,
                ChangePhoneConfirmActivity.class);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {

    }
}
