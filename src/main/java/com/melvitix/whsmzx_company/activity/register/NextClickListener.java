/*
 * Handles the second-step confirm button: nothing is sent unless validateInput passes, and
 * submission then waits for a timestamp fetch.
 */
package com.melvitix.whsmzx_company.activity.register;

import android.view.View;

/**
 * 确定按钮的点击事件处理
 */
class NextClickListener implements View.OnClickListener {
    final RegisterHaveNoPhoneBankActivity activity;

    NextClickListener(RegisterHaveNoPhoneBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.fetchTimestampThenRegister();
        }
    }
}
