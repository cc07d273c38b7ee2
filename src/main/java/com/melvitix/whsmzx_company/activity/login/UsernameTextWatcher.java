/*
 * Keeps the username clear icon in step with the field on every edit, hiding it when the trimmed
 * text is empty and showing it otherwise.
 */
package com.melvitix.whsmzx_company.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melvitix.whsmzx_company.util.CommonUtil;

class UsernameTextWatcher implements TextWatcher {
    final LoginActivity activity;

    UsernameTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // It reads usernameEdt instead of the editable argument, the same check
        // UsernameFocusListener makes.
        if (CommonUtil.isEmpty(activity.usernameEdt.getText().toString().trim())) {
            activity.deleteImage.setVisibility(View.GONE);
        } else {
            activity.deleteImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the final text matters here, so this callback and onTextChanged do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
