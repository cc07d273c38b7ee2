package com.melvitix.whsmzx_company.activity.register;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 身份证号输入满18位时校验是否已注册
 */
class IdNoTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    IdNoTextWatcher(RegisterActivity activity) {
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
        if (s.toString().length() == 18) {
            activity.checkIdNo();
        }
    }
}
