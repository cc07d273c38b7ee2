/*
 * Does the same job for ChangePhoneRecActivity: when the code widget asks for an SMS and
 * checkPhone passes, the number is read from phoneTv rather than an edit field.
 */
package com.melvitix.whsmzx_company.activity.setting.change_phone;

import com.melvitix.whsmzx_company.network.ApiClient;
import com.melvitix.whsmzx_company.widget.SMSAuthCode;

class RecSmsListener implements SMSAuthCode.OnGetSms {
    final ChangePhoneRecActivity activity;

    RecSmsListener(ChangePhoneRecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetSms() {
        if (activity.checkPhone()) {
            ApiClient.sendSmsToken(activity.self(), activity.phoneTv
                            .getText().toString(), activity.smsAuthCode,
                    "sms.ChangePhoneNo.P");

        }

    }
}
