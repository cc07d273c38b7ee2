/*
 * Lets the user change a password by typing the old one and the new one twice. Setting up the
 * screen binds and clears the three fields, then asks ApiClient for a token through a callback
 * that holds this activity. A submit click runs a chain of checks and proceeds only when they all
 * pass and a token is present. The form is then sent as JSON, combining stored profile values with
 * the field texts, through HttpRequestTask. A second callback handles the reply.
 */
package com.melvitix.whsmzx_company.activity.setting.reset_psw;

import android.view.View;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.common.PasswordEditText;
import com.melvitix.whsmzx_company.network.ApiClient;
import com.melvitix.whsmzx_company.network.HttpRequestTask;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.InputValidator;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import org.json.JSONObject;

/**
 * 密码修改activity
 */
public class PswModifyActivity extends BaseActivity implements View.OnClickListener {

    private PasswordEditText newPswEdt, oldPswEdt;
    private PasswordEditText newPswAgainEdt;
    /**
     * Package-private and never assigned in this class. Submission is refused while it is empty,
     * so a value must arrive from elsewhere in the package before the form can be sent.
     */
    String token;

    @Override
    protected void setCurrentView() {
        setContentView(R.layout.activity_psw_modify);
        setHeaderRes(HEADER_BACK, R.string.login_psw_modify);
        // Views are bound before the token request starts, so the fields exist by the time any
        // reply arrives.
        bindViews();
        loadToken();
    }

    private void bindViews() {
        newPswEdt = findViewById(R.id.new_psw_confirm);
        oldPswEdt = findViewById(R.id.old_psw_edt);
        newPswAgainEdt = findViewById(R.id.new_psw_again);

        // All three fields start empty each time the screen is built.
        newPswAgainEdt.clear();
        newPswEdt.clear();
        oldPswEdt.clear();

        findViewById(R.id.submit_btn).setOnClickListener(this);
    }

    final void loadToken() {
        ApiClient.fetchToken(this, new PswModifyTokenCallback(this));
    }

    @Override
    public void onClick(View view) {
        if (validateInputs()) {
            submitModify();
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is reported. An empty or
     * wrong-length old password also moves focus back to that field. The simple-password test on
     * the new password runs before the general password rule. The confirmation is checked only if
     * the new password passes. Returns true only when every check passes and the token is
     * non-empty.
     */
    private boolean validateInputs() {
        if (CommonUtil.isEmpty(oldPswEdt)) {
            CommonUtil.showToast(this, CommonUtil.getString(this, R.string.old_psw_null_error));
            oldPswEdt.requestFocus();
        } else if (CommonUtil.checkPasswordLength(oldPswEdt) == -2) {
            CommonUtil.showToast(this, CommonUtil.getString(this, R.string.old_psw_length_error));
            oldPswEdt.requestFocus();
        } else if (CommonUtil.isSimplePassword(newPswEdt)) {
            CommonUtil.showToast(this, R.string.psw_simple_error);
        } else if (InputValidator.validatePassword(this, newPswEdt)
                && InputValidator.validateConfirmPassword(this, newPswAgainEdt)) {
            if (CommonUtil.isEmpty(token)) {
                CommonUtil.showToast(this, getString(R.string.net_error));
            } else {
                return true;
            }
        }

        return false;
    }

    private void submitModify() {
        // Missing preferences default to "", so absent profile values are sent as empty strings
        // rather than omitted.
        String mobile = PreferenceHelper.loadString(PswModifyActivity.this, "MobilePhone", "");
        String idNo = PreferenceHelper.loadString(PswModifyActivity.this, "IdNo", "");
        String userName = PreferenceHelper.loadString(PswModifyActivity.this, "username", "");

        JSONObject json = new JSONObject();
        JsonUtils.put(json, "UserName", userName);

        JsonUtils.put(json, "IdNo", idNo);
        JsonUtils.put(json, "MobilePhone", mobile);
        JsonUtils.put(json, "TrsPassword", CommonUtil.getText(oldPswEdt));
        JsonUtils.put(json, "NewTrsPassword", CommonUtil.getText(newPswEdt));
        JsonUtils.put(json, "ConfirmTrsPassword", CommonUtil.getText(newPswAgainEdt));
        JsonUtils.put(json, "_tokenName", token);
        // The fields are cleared after their text is copied into the JSON and before the request
        // starts, so the user must retype everything if the request fails.
        newPswAgainEdt.clear();
        newPswEdt.clear();
        oldPswEdt.clear();
        new HttpRequestTask(this, "EAcPswModify.do", json, new PswModifyResultCallback(this))
                .setDefaultLoadingMessage().execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each field stays null if bindViews never ran, so each one is checked before its own
        // cleanup.
        if (newPswEdt != null) {

            newPswEdt.onDestroy();
        }
        if (oldPswEdt != null) {
            oldPswEdt.onDestroy();
        }
        if (newPswAgainEdt != null) {
            newPswAgainEdt.onDestroy();
        }
    }

}
