/*
 * Drives the login screen. setCurrentView binds the views first and then reads the saved login id
 * and the showImgToken flag. A login tap runs validateInput, which fills loginName, and then asks
 * ApiClient for a timestamp with a LoginCallback. postLogin takes a timestamp, encrypts the
 * password with it and posts login.do. LoginResponseHandler then stores or clears showImgToken
 * and, on failure, shows the captcha row and calls loadImgToken. Fields without private are read
 * by these handlers in the same package.
 */
package com.melvitix.whsmzx_company.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.register.RegisterActivity;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.common.PasswordEditText;
import com.melvitix.whsmzx_company.network.ApiClient;
import com.melvitix.whsmzx_company.network.HttpRequestTask;
import com.melvitix.whsmzx_company.util.ActivityManager;
import com.melvitix.whsmzx_company.util.ActivityNavigator;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.DeviceInfo;
import com.melvitix.whsmzx_company.util.InputValidator;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /*************************
     * 控件变量
     ****************************/
    EditText usernameEdt; // 手机号
    /**
     * Captcha text; postLogin always sends it, and it is empty while the captcha row is hidden.
     */
    private EditText codeEdt; // 验证码
    private PasswordEditText pswEdt; // 密码
    /**
     * Its visibility decides whether validateInput requires a captcha.
     */
    LinearLayout tokenLayout; // 验证码布局
    /**
     * Clickable only while a captcha image is loaded; a tap requests a new one.
     */
    ImageView codeImage; // 验证码图片
    private TextView forgetPswText;
    /**
     * Tapping it clears the username field.
     */
    TextView deleteImage;
    /**
     * Set by validateInput just before a login; postLogin sends it as LoginId, so it may be the
     * unmasked saved id.
     */
    private String loginName;
    private LinearLayout backLayout;

    /*************************
     * 网络请求变量
     ****************************/
    private String imgCode;

    /**
     * Intent extras, forwarded to the register and reset pages and read for the new flag; may be
     * null when the intent carries none.
     */
    Bundle extras;
    /**
     * The unmasked id, while the field shows only the masked form.
     */
    private String savedLoginId; // 本地保存的登录用户名

    @Override
    protected void setCurrentView() {
        CommonUtil.setStatusBarLight(this, true);
        setContentView(R.layout.activity_login);

        // Views must be bound before initData, because initData writes to usernameEdt and
        // tokenLayout.
        initViews();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        backLayout = findViewById(R.id.ll_back);
        usernameEdt = findViewById(R.id.login_username_edt);
        codeEdt = findViewById(R.id.code_edt);
        pswEdt = findViewById(R.id.psw_edt);
        tokenLayout = findViewById(R.id.token_ll);
        codeImage = findViewById(R.id.code_iv);
        forgetPswText = findViewById(R.id.forget_paw_tv);
        deleteImage = findViewById(R.id.delete_iv);

        deleteImage.setOnClickListener(this);
        codeImage.setOnClickListener(this);
        forgetPswText.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        findViewById(R.id.register_btn).setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);

        applyStatusBarOffset();
    }

    /**
     * 给返回按钮添加顶部状态栏高度偏移
     */
    private void applyStatusBarOffset() {
        int statusBarHeight = 0;
        // Looks up the system status bar height; when the resource is missing the id is 0 and the
        // margin stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The cast requires backLayout's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backLayout.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        backLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 获取暂存的loginId并显示（脱敏处理）
        savedLoginId = PreferenceHelper.loadString(this, "LoginId", "");
        if (!CommonUtil.isEmpty(savedLoginId)) {
            usernameEdt.setText(CommonUtil.maskLoginId(savedLoginId));
        }

        // The captcha row starts hidden unless a previous login failure persisted the flag.
        extras = getIntent().getExtras();

        // 如果showImgToken标记为true, 显示图形验证码输入框及验证码图片（SP中的字段在调用登录接口失败时会被置为true）
        if (PreferenceHelper.loadBoolean(this, "showImgToken", false)) {
            tokenLayout.setVisibility(View.VISIBLE);
            loadImgToken();
        }

        // 手机号输入框焦点变化监听：获取焦点时，如果输入框有内容则显示清除按钮
        usernameEdt.setOnFocusChangeListener(new UsernameFocusListener(this));
        // 手机号输入框文本变化监听：输入框有内容时显示清除按钮，无内容时隐藏清除按钮
        usernameEdt.addTextChangedListener(new UsernameTextWatcher(this));
        // 手机号输入框按键监听：按删除键时如果内容包含脱敏占位符则清空输入框
        usernameEdt.setOnKeyListener(new UsernameKeyListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_iv: // 点击图形验证码：重新加载验证码图片
                loadImgToken();
                break;
            case R.id.ll_back: // 点击返回：关闭当前页面
                onBackPressed();
                break;
            case R.id.delete_iv: // 点击清除按钮：清空手机号输入框
                usernameEdt.setText("");
                break;
            case R.id.login_btn: // 点击登录：验证输入后获取时间戳，再执行登录
                if (validateInput()) {
                    // Nothing is sent when validation fails; validateInput has already shown a
                    // toast.
                    ApiClient.fetchTimestamp(this, new LoginCallback(this));
                }
                break;
            case R.id.register_btn: // 点击注册：清空密码框，跳转到注册页面并关闭当前登录页
                if (null != pswEdt) {
                    pswEdt.clear();
                }
                ActivityNavigator.startActivity(this, RegisterActivity.class, extras);
                ActivityManager.getInstance().removeActivity(this);
                break;
            case R.id.forget_paw_tv: // 点击忘记密码：清空密码框，跳转到重置密码页
                if (null != pswEdt) {
                    pswEdt.clear();
                }
                // Unlike register, this leaves the login page in place, so back returns here.
                ActivityNavigator.startActivity(this, ResetLoginPswActivity.class, extras);
                break;
        }
    }

    /**
     * 发送登录请求（加密密码后提交，失败后自动弹出图形验证码）
     */
    final void postLogin(String timestamp) {
        // 组装请求参数
        JSONObject json = new JSONObject();
        try {
            // Falls back to a fixed name when the device model is empty.
            String deviceName = Build.MODEL;
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = "Android";
            }
            json.put("DeviceName", deviceName);
            json.put("LoginId", loginName);
            // 用时间戳加密密码
            json.put("LoginPassword", CommonUtil.encryptPassword(pswEdt, timestamp));
            // The field is wiped right after its encrypted copy is taken, so the password does not
            // stay in the view whether or not the request succeeds.
            if (null != pswEdt) {
                pswEdt.clear();
            }
            json.put("_vTokenName", codeEdt.getText().toString());
            json.put("Type", "HTTP.ANDROID");

            // new字段为1时，强制UserFlag为0
            String flag = CommonUtil.getBundleString(extras, "new", "");
            if (!CommonUtil.isEmpty(flag) && "1".equals(flag)) {
                json.put("UserFlag", "0");
            }
            // SP中UserFlag为0时，强制设置请求参数UserFlag为0
            if (PreferenceHelper.loadString(this, "UserFlag", "").equals("0")) {
                json.put("UserFlag", "0");
            }
            // 设备标识随登录请求一起上传
            json.put("deviceToken", CommonUtil.encodeToken(new DeviceInfo(this).getDeviceId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // LoginResponseHandler decides whether the captcha is needed on the next attempt.
        new HttpRequestTask(this, "login.do", json, new LoginResponseHandler(this))
                .setDefaultLoadingMessage().execute();
    }

    /**
     * 加载图形验证码图片：将JSON中的Base64解码为Bitmap显示
     */
    final void loadImgToken() {
        codeImage.setClickable(false); // 加载期间禁用点击
        codeImage.setImageResource(R.color.bg_all); // 占位图
        // The request body is empty.
        new HttpRequestTask(this, "GenTokenImg.do", new JSONObject(), new CaptchaResponseHandler(this))
                .setDefaultLoadingMessage().execute();
    }

    /**
     * 前端验证用户名、（可选）验证码、密码
     */
    private boolean validateInput() {
        loginName = usernameEdt.getText().toString().trim();
        // A field that still holds the masked text means the user kept the saved id, so the real
        // one is submitted instead.
        if (loginName.contains("****")) {
            loginName = savedLoginId;
        }
        if (CommonUtil.isEmpty(loginName)) {
            CommonUtil.showToast(this, getResources().getString(R.string.phone_null_error));
            return false;
        }
        // isShown is true only when the row and all its ancestors are visible.
        if (tokenLayout.isShown()) {
            imgCode = codeEdt.getText().toString().trim();
            if (CommonUtil.isEmpty(imgCode)) {
                CommonUtil.showToast(this, getResources().getString(R.string.code_null_error));
                return false;
            } else if (imgCode.length() != 4) {
                CommonUtil.showToast(this, getResources().getString(R.string.img_code_length_error));
                return false;
            }
        }
        // The password is checked last, only after username and captcha pass.
        return InputValidator.validateLoginPassword(this, pswEdt);
    }

    /**
     * 处理新Intent：重新读取savedLoginId并显示
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the saved id is reloaded; extras keeps the value from the first intent.
        savedLoginId = PreferenceHelper.loadString(this, "LoginId", "");
        if (!CommonUtil.isEmpty(savedLoginId)) {
            usernameEdt.setText(CommonUtil.maskLoginId(savedLoginId));
        }
    }

    /**
     * 页面销毁时释放密码输入框资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pswEdt != null) {
            // Lets the password field release its own resources after the activity's teardown.
            pswEdt.onDestroy();
        }
    }
}
