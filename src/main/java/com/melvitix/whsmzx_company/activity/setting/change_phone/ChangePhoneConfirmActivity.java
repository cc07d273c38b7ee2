/*
 * Second step of changing the phone number: shows the saved current number, takes a new number and
 * an SMS code, and submits them to MobilePhoneModify.do. A token is requested as soon as the
 * screen is built and is sent as _tokenName. After a failed submit, ConfirmResultCallback calls
 * requestToken again. SMS sending is delegated to ConfirmSmsListener and typing to
 * PhoneTextWatcher.
 */
package com.melvitix.whsmzx_company.activity.setting.change_phone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.network.ApiClient;
import com.melvitix.whsmzx_company.network.DialogHelper;
import com.melvitix.whsmzx_company.network.HttpRequestTask;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.PreferenceHelper;
import com.melvitix.whsmzx_company.widget.SMSAuthCode;

import org.json.JSONObject;

/**
 * 修改手机号
 */
public class ChangePhoneConfirmActivity extends BaseActivity implements
        View.OnClickListener {

    // 电话
    private String phoneText;
    EditText phoneEdt;
    /**
     * Sent as _tokenName with the change request; nothing in this class assigns it.
     */
    String token;
    // SMS
    private EditText smsCodeEdt;
    // 获取SMS
    SMSAuthCode smsAuthCode;
    private TextView phoneTv;

    @Override
    protected void setCurrentView() {
        setContentView(R.layout.activity_change_phone_confirm);
        setHeaderRes(HEADER_BACK, R.string.phone_change);
        initViews();
        initExtras();
        requestToken();
    }

    /**
     * Called on create and again from ConfirmResultCallback.onError, so a retry after a failure
     * has a fresh token request behind it.
     */
    final void requestToken() {
        ApiClient.fetchToken(this, new ConfirmTokenListener(this));
    }

    private void initViews() {
        phoneTv=findViewById(R.id.phone_tv);
        phoneEdt = this.findViewById(R.id.phone_edt);
        smsCodeEdt = this.findViewById(R.id.et_YZM);
        this.smsAuthCode = this
                .findViewById(R.id.sMSAuthCode);
        findViewById(R.id.next_btn).setOnClickListener(this);
        smsAuthCode.setOnGetSmsListener(new ConfirmSmsListener(this));
        phoneEdt.addTextChangedListener(new PhoneTextWatcher(this));
        // Current number saved under "MobilePhone"; empty when nothing was saved.
        String originPhone = PreferenceHelper.loadString(
                this,
                "MobilePhone", "");
        phoneTv.setText(originPhone);
    }

    /**
     * Checks the new number using dialogs rather than toasts. Empty text shows
     * bindcard_phone_hint1, and text whose trimmed length is not 11 shows bindcard_phone_hint; for
     * example, "138" fails with length 3.
     */
    final boolean checkPhone() {
        String phone = phoneEdt.getText().toString();
        if (CommonUtil.isEmpty(phone)) {
            DialogHelper.showMessage(this,
                    getResources().getString(R.string.bindcard_phone_hint1));
        } else if (phone.trim().length() != 11) {
            DialogHelper.showMessage(this,
                    getResources().getString(R.string.bindcard_phone_hint));
        } else {
            return true;
        }
        return false;
    }

    private void initExtras() {

    }

    @Override
    public void onClick(View v) {
        // Every click here comes from next_btn, the only view given this listener.
        if (validatePhone()) {
            smsAuthCode.stopCountdown();
            submitPhoneChange();
        }
    }

    private void submitPhoneChange() {
        String mobilePhone = phoneEdt.getText().toString().trim();
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "MobilePhone", mobilePhone);
        // The SMS code goes into _pTokenName untrimmed, while the number is trimmed.
        JsonUtils.put(json, "_pTokenName",
                smsCodeEdt.getText().toString());
        JsonUtils.put(json, "_tokenName", token);

        // The trimmed number is handed to the callback so it can be stored once the server accepts
        // the change.
        new HttpRequestTask(this,
                "MobilePhoneModify.do", json,
                new ConfirmResultCallback(this, mobilePhone))
                .setDefaultLoadingMessage().execute();
    }

    /**
     * Stores the trimmed input in phoneText and passes only at 11 characters; for example, "
     * 13800000000 " trims to 11 characters and passes.
     */
    private boolean validatePhone() {
        phoneText = phoneEdt.getText().toString().trim();
        if (CommonUtil.isEmpty(phoneText)) {
            CommonUtil.showToast(this,
                    getResources().getString(R.string.phone_null_error));
        } else if (phoneText.length() != 11) {
            CommonUtil.showToast(
                    this,
                    getResources().getString(R.string.phone_length_error));
        } else {
            return true;
        }
        return false;
    }

}
