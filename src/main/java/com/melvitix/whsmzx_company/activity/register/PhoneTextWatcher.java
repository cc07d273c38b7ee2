/*
 * Watches RegisterActivity's phone field, and once the text is exactly 11 characters and passes
 * phone validation, asks ApiClient to send the registration SMS code, passing the activity's
 * captcha input and SMS code view.
 */
package com.melvitix.whsmzx_company.activity.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvitix.whsmzx_company.network.ApiClient;
import com.melvitix.whsmzx_company.util.InputValidator;

/**
 * 手机号输入框的文字改变事件处理
 */
class PhoneTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    PhoneTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 输入满11位且手机号有效时，自动请求短信验证码
        if (s.toString().length() == 11 && InputValidator.validatePhone(activity, activity.phoneInput)) {
            ApiClient.sendNjSmsToken(activity, activity.phoneInput.getText().toString().trim(), "sms.RegisterPre.P",
                    null, activity.captchaInput, activity.smsAuthCode);
        }
    }
}
