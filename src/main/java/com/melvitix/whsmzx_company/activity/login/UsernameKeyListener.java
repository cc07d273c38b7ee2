/*
 * Wipes the whole username when delete is pressed on text containing an asterisk, so a masked name
 * such as ab**cd is cleared at once.
 */
package com.melvitix.whsmzx_company.activity.login;

import android.view.KeyEvent;
import android.view.View;

class UsernameKeyListener implements View.OnKeyListener {
    final LoginActivity activity;

    UsernameKeyListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (activity.usernameEdt.getText().toString().contains("*")) {
                activity.usernameEdt.setText("");
            }
        }
        // Returning false lets the field still handle the key itself.
        return false;
    }
}
