/*
 * First registration step: collects ID number, name, phone and SMS code, checks them in order, and
 * posts them to ZYRegisterConfirm.do. The SMS listener reads phoneInput, captchaInput and
 * smsAuthCode, and RegisterCallback reads registerData, which is why those fields are
 * package-visible. On success RegisterCallback forwards registerData unchanged to
 * RegisterHaveNoPhoneBankActivity, which completes the account.
 */
package com.melvitix.whsmzx_company.activity.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.network.HttpRequestTask;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.util.ActivityManager;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.InputValidator;
import com.melvitix.whsmzx_company.widget.SMSAuthCode;

import org.json.JSONObject;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private EditText nameInput;
    private EditText idInput;
    EditText phoneInput;
    EditText captchaInput; // 验证码
    private EditText recommendInput;
    private TextView agreementView;
    SMSAuthCode smsAuthCode;
    private Button nextButton;
    /**
     * Built in submitRegister and read by RegisterCallback after the reply; it is null before the
     * first submit.
     */
    JSONObject registerData; // 携带到下一页的注册数据

    @Override
    protected void setCurrentView() {
        this.setContentView(R.layout.activity_register);
        // Registered with ActivityManager, whose finishAll is called once registration succeeds.
        ActivityManager.getInstance().addActivity(this);
        setHeaderRes(HEADER_BACK, R.string.register_title);
        bindViews();
        initData();
    }

    /**
     * 绑定视图
     */
    protected void bindViews() {
        nameInput = findViewById(R.id.et_name);
        idInput = findViewById(R.id.et_passport);
        phoneInput = findViewById(R.id.et_phone);
        captchaInput = findViewById(R.id.et_captcha);
        recommendInput = findViewById(R.id.et_recomm);
        agreementView = findViewById(R.id.agreement_tv);
        smsAuthCode = findViewById(R.id.btn_captcha);
        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        // Called only after every view is looked up, since the listeners use idInput, phoneInput
        // and smsAuthCode.
        setListeners();
    }

    protected void initData() {

    }

    /**
     * 添加监听事件
     */
    private void setListeners() {
        idInput.addTextChangedListener(new IdNoTextWatcher(this));
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        smsAuthCode.setOnGetSmsListener(new SmsRequestListener(this));
    }

    /**
     * 校验身份证号
     */
    protected void checkIdNo() {
        // No request is made if the ID fails validation; the reply goes to IdNoCheckCallback.
        if (InputValidator.validatePassport(this, idInput)) {
            JSONObject data = new JSONObject();
            JsonUtils.put(data, "IdNo", idInput.getText().toString());
            new HttpRequestTask(this, "queryIdNoInfo.do", data, new IdNoCheckCallback(this)).setDefaultLoadingMessage().execute();
        }
    }

    // 按钮点击事件处理
    @Override
    public void onClick(View v) {
        // Only btn_next is handled; other views routed here are ignored.
        switch (v.getId()) {
            case R.id.btn_next:
                if (validateInput()) {
                    submitRegister();
                }
                break;
        }
    }

    /**
     * 校验输入数据
     */
    protected boolean validateInput() {
        // 证件号
        if (InputValidator.validatePassport(this, idInput)) {
            // 姓名/企业名称
            if (TextUtils.isEmpty(nameInput.getText().toString())) {
                // Reached only after the ID passes; an empty name stops validation before the
                // phone and code are checked.
                CommonUtil.showMessage(this, CommonUtil.getString(this, R.string.register_name_verify_null));
                nameInput.requestFocus();
                nameInput.setSelected(true);
            } else { // 手机号
                if (InputValidator.validatePhone(this, phoneInput)) {
                    // 验证码
                    if (InputValidator.validateCode(this, captchaInput)) {
                        return true;
                    }
                }
            }
        }
        // Any failed check ends here. For example, a valid ID and name with a bad phone skips the
        // code check and returns false.
        return false;
    }

    /**
     * 提交注册请求
     */
    protected void submitRegister() {
        // 提交到下一页，下一页再取token提交
        registerData = new JSONObject();
        // This object is later forwarded to the second step as JSON text, so every key set here
        // also reaches ZYRegister.do.
        JsonUtils.put(registerData, "IdNo", idInput.getText().toString());
        JsonUtils.put(registerData, "MobilePhone", phoneInput.getText().toString());
        JsonUtils.put(registerData, "UserName", nameInput.getText().toString());
        // The SMS code the user typed travels under the _pTokenName key.
        JsonUtils.put(registerData, "_pTokenName", captchaInput.getText().toString());
        // If the request fails, RegisterCallback.onError calls resetCountdown on this same widget.
        smsAuthCode.stopCountdown();
        // 发送请求
        new HttpRequestTask(this, "ZYRegisterConfirm.do", registerData, 1, new RegisterCallback(this)).setDefaultLoadingMessage().execute();
    }
}
