/*
 * When the code widget asks for an SMS, runs the activity's checkPhone and, only if it passes,
 * sends the typed phoneEdt number, the activity's code widget and a fixed key string to
 * ApiClient.sendSmsToken.
 */
package com.melvitix.whsmzx_company.activity.setting.change_phone;

import com.melvitix.whsmzx_company.network.ApiClient;
import com.melvitix.whsmzx_company.widget.SMSAuthCode;

class ConfirmSmsListener implements SMSAuthCode.OnGetSms {
    final ChangePhoneConfirmActivity activity;

    ConfirmSmsListener(ChangePhoneConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetSms() {
        if (activity.checkPhone()) {
            ApiClient.sendSmsToken(activity.self(), activity.phoneEdt
                    .getText().toString(), activity.smsAuthCode,
                    "sms.ChangePhoneNo.P");

        }

    }
}
