/*
 * Watches text changes and requests an SMS token on its own once the text reaches eleven
 * characters and the activity's phone check passes; the other two callbacks do nothing.
 */
package com.melvitix.whsmzx_company.activity.setting.change_phone;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvitix.whsmzx_company.network.ApiClient;

class PhoneTextWatcher implements TextWatcher {
    final ChangePhoneConfirmActivity activity;

    PhoneTextWatcher(ChangePhoneConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an exact length of 11 triggers the request, so a 12th character skips it, while
        // deleting one and typing it again sends another request.
        if (s.toString().length() == 11) {
            if (activity.checkPhone()) {
                ApiClient.sendSmsToken(activity.self(), activity.phoneEdt
                        .getText().toString(), activity.smsAuthCode,
                        "sms.ChangePhoneNo.P");
            }
        }


    }
}
