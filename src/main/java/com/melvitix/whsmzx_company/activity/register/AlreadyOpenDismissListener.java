/*
 * When the dialog closes, this opens the login screen, has ActivityManager finish its tracked
 * activities, then finishes the activity held by the given IdNoCheckCallback.
 */
package com.melvitix.whsmzx_company.activity.register;

import android.content.DialogInterface;

import com.melvitix.whsmzx_company.activity.login.LoginActivity;
import com.melvitix.whsmzx_company.util.ActivityManager;
import com.melvitix.whsmzx_company.util.ActivityNavigator;

/**
 * 已开通时，提示框关闭回调
 */
class AlreadyOpenDismissListener implements DialogInterface.OnDismissListener {
    final IdNoCheckCallback parent;

    AlreadyOpenDismissListener(IdNoCheckCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Login is started before any finish call, so a screen remains once the others close.
        ActivityNavigator.startActivity(parent.activity, LoginActivity.class);
        ActivityManager.getInstance().finishAll();
        parent.activity.finish();
    }
}
