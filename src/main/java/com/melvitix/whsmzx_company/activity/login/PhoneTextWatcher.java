package com.melvitix.whsmzx_company.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvitix.whsmzx_company.network.ApiClient;
import com.melvitix.whsmzx_company.util.InputValidator;

/**
 * 手机号输入框的文字改变事件处理
 */
class PhoneTextWatcher implements TextWatcher {
    final ResetLoginPswActivity activity;

    PhoneTextWatcher(ResetLoginPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 输入满11位且信息有效时，自动请求短信验证码
        if (s.toString().length() == 11
                && InputValidator.validateName(activity, activity.nameEdt)
                && InputValidator.validatePassport(activity, activity.idEdt)
                && InputValidator.validatePhone(activity, activity.phoneEdt)) {
            ApiClient.sendResetPwdSmsToken(activity, activity.idEdt, activity.nameEdt, activity.phoneEdt, activity.smsAuthCode, "sms.updatepassword.msg");
        }
    }
}
