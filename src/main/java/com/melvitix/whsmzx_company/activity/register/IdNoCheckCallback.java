/*
 * Handles the queryIdNoInfo.do reply sent by RegisterActivity.checkIdNo. When the server flags the
 * ID as already opened, it stores the returned phone and shows a countdown dialog. Any other reply
 * leaves the registration form as it is.
 */
package com.melvitix.whsmzx_company.activity.register;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.network.DialogHelper;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.network.ResponseCallback;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import org.json.JSONObject;

/**
 * 检查身份证（证件）是否可注册
 */
class IdNoCheckCallback implements ResponseCallback {
    final RegisterActivity activity;

    IdNoCheckCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // 任一标志为“1”表示已开通
        String check = JsonUtils.getString(response, "Check");
        String pibsCheck = JsonUtils.getString(response, "PibsCheck");
        // Either flag is enough: Check "0" with PibsCheck "1" still enters here, while both "0"
        // skips everything.
        if (check.equals("1") || "1".equals(pibsCheck)) {
            // 已开通的，保存手机号与登录号并提示
            PreferenceHelper.saveString(activity, "MobilePhone", JsonUtils.getString(response, "MobilePhone"));
            // LoginId is filled from the same MobilePhone field, not from a separate id.
            PreferenceHelper.saveString(activity, "LoginId", JsonUtils.getString(response, "MobilePhone"));
            DialogHelper.showCountdownDialog(activity, R.string.register_alreadyopen, R.string.register_alreadyopen_countdownmsg, new AlreadyOpenDismissListener(this));
        }
    }

    @Override
    public void onError(String code, String message) {

    }
}
