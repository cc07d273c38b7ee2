/*
 * Shows the username clear icon when the field gains focus with text in it, and hides it when the
 * field is empty.
 */
package com.melvitix.whsmzx_company.activity.login;

import android.view.View;

import com.melvitix.whsmzx_company.util.CommonUtil;

class UsernameFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    UsernameFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus leaves the icon as it was.
        if (hasFocus) {
            // Text is trimmed first, so a field of only spaces counts as empty.
            if (CommonUtil.isEmpty(activity.usernameEdt.getText().toString().trim())) {
                activity.deleteImage.setVisibility(View.GONE);
            } else {
                activity.deleteImage.setVisibility(View.VISIBLE);
            }
        }
    }
}
