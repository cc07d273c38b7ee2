/*
 * Runs when the SMS code button is pressed on the first step, and requests a code for the entered
 * phone only after validatePhone passes.
 */
package com.melvitix.whsmzx_company.activity.register;

import com.melvitix.whsmzx_company.network.ApiClient;
import com.melvitix.whsmzx_company.util.InputValidator;
import com.melvitix.whsmzx_company.widget.SMSAuthCode;

/**
 * 短信请求监听器
 */
class SmsRequestListener implements SMSAuthCode.OnGetSms {
    final RegisterActivity activity;

    SmsRequestListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetSms() {
        // 请求获取短信验证码
        if (InputValidator.validatePhone(activity, activity.phoneInput)) {
            // The phone is trimmed before sending. The code field and countdown widget are passed
            // to ApiClient together with the fixed template key.
            ApiClient.sendNjSmsToken(activity, activity.phoneInput.getText().toString().trim(), "sms.RegisterPre.P",
                    null, activity.captchaInput, activity.smsAuthCode);
        }
    }
}
