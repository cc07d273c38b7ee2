/*
 * Second registration step: rebuilds the first step's data from the "json" extra, shows the phone
 * and fetches a token on entry. Confirm validates the input, fetches a timestamp, and
 * TokenReadyCallback passes it to submitRegister. That method encrypts both passwords with it,
 * adds the token and sends the whole object to ZYRegister.do. The token field is written by
 * TokenReceiveCallback and InnerTokenCallback and read by submitRegister.
 */
package com.melvitix.whsmzx_company.activity.register;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.common.PasswordEditText;
import com.melvitix.whsmzx_company.network.ApiClient;
import com.melvitix.whsmzx_company.network.HttpRequestTask;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.util.ActivityManager;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.InputValidator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 无手机银行客户注册：第二步
 */
public class RegisterHaveNoPhoneBankActivity extends BaseActivity {
    private PasswordEditText passwordInput; // 登录密码
    private PasswordEditText confirmInput; // 确认密码
    private TextView nameView;
    private Bundle extras;
    private Button nextButton;
    /**
     * Holds the first step's fields plus those added in submitRegister; it stays null if the extra
     * does not parse as a JSON object.
     */
    private JSONObject requestData;
    /**
     * Written asynchronously by the token callbacks; submitRegister sends whatever value is
     * present at that moment.
     */
    String token; // 获取到的token
    ImageView stepImage; // 步骤图片，注册成功后显示第三步的图片

    @Override
    protected void setCurrentView() {
        this.setContentView(R.layout.activity_register_have_no_phonebank);
        ActivityManager.getInstance().addActivity(this);
        setHeaderRes(HEADER_BACK, R.string.register_title);
        bindViews();
        initData();
    }

    /**
     * 绑定视图
     */
    protected void bindViews() {
        nameView = findViewById(R.id.tv_name);
        passwordInput = findViewById(R.id.et_pwd);
        confirmInput = findViewById(R.id.et_pwd_confirm);
        stepImage = findViewById(R.id.step_iv);
        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new NextClickListener(this));
    }

    protected void initData() {
        extras = getIntent().getExtras();
        requestData = null;
        try {
            requestData = new JSONObject(CommonUtil.getBundleString(extras, "json", ""));
            // The view named nameView shows the mobile phone, not the user name.
            nameView.setText(JsonUtils.getString(requestData, "MobilePhone"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Requested once on entry; the only other fetch follows a failed ZYRegister.do, in
        // RegisterSuccessCallback.onError.
        ApiClient.fetchToken(this, new TokenReceiveCallback(this));
    }

    /**
     * 校验输入数据
     */
    protected boolean validateInput() {
        // 密码
        if (InputValidator.validateLoginPassword(this, passwordInput)) {
            // 确认密码
            if (InputValidator.validateConfirmPassword(this, confirmInput)) {
                // 排除简单密码
                if (CommonUtil.isSimplePassword(passwordInput)) {
                    // Runs only after both validators pass; a simple password shows this message
                    // and returns false.
                    CommonUtil.showMessage(this, R.string.psw_simple_error);
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 验证通过后，获取时间戳并提交注册请求
     */
    protected void fetchTimestampThenRegister() {
        ApiClient.fetchTimestamp(this, new TokenReadyCallback(this));
    }

    /**
     * 提交注册请求
     *
     * @param timestamp 加密密码所用的时间戳
     */
    protected void submitRegister(String timestamp) {
        // 加密密码
        JsonUtils.put(requestData, "Password", CommonUtil.encryptPassword(passwordInput, timestamp));
        JsonUtils.put(requestData, "ConfirmLoginPassword", CommonUtil.encryptPassword(confirmInput, timestamp));
        // UserId is copied from MobilePhone, so the phone number serves as the user id.
        JsonUtils.put(requestData, "UserId", JsonUtils.getString(requestData, "MobilePhone"));
        JsonUtils.put(requestData, "_tokenName", token);
        // 清除密码输入
        passwordInput.clear();
        // Both fields are cleared only after encryption has read them, so a failed request means
        // the passwords must be typed again.
        confirmInput.clear();
        // 发送请求
        new HttpRequestTask(this, "ZYRegister.do", requestData, new RegisterSuccessCallback(this)).setDefaultLoadingMessage().execute();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover a destroy that happens before bindViews has assigned the fields.
        if (passwordInput != null) {
            passwordInput.onDestroy();
        }
        if (confirmInput != null) {
            confirmInput.onDestroy();
        }
        super.onDestroy();
    }
}
