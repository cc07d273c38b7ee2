package com.melvitix.whsmzx_company.common;

import android.content.Context;
import android.util.AttributeSet;

import com.sa.isecurity.plugin.SAEditText;
import com.sa.isecurity.plugin.SAEditTextAttrSet;

/**
 * 安全键盘密码输入框（默认属性：6-12 位，掩码 *）
 */
public class PasswordEditText extends SAEditText {

    public PasswordEditText(Context context) {
        super(context);
        initialize(new SAEditTextAttrSet());
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(new SAEditTextAttrSet());
    }
}
