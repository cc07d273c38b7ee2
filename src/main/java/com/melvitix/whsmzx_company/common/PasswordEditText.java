package com.melvitix.whsmzx_company.common;

import android.content.Context;
import android.util.AttributeSet;

import com.sa.isecurity.plugin.SAEditText;
import com.sa.isecurity.plugin.SAEditTextAttrSet;

/**
 * 安全键盘密码输入框（默认属性：6-12 位，掩码 *）
 * 安全键盘按名称区分会话，每个输入框取自己的名称，同一页面的两个输入框互不影响
 */
public class PasswordEditText extends SAEditText {

    private static int count;

    public PasswordEditText(Context context) {
        super(context);
        initialize(attrs());
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs());
    }

    private static synchronized SAEditTextAttrSet attrs() {
        SAEditTextAttrSet attr = new SAEditTextAttrSet();
        attr.name = attr.name + " " + (++count);
        return attr;
    }
}
