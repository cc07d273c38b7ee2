package com.melvitix.whsmzx_company.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;

/**
 * 自定义对话框：自定义内容，或提示文字加一个/两个按钮（视图在代码中创建）
 */
public class UserDefinedDialog extends Dialog {

    private Button leftButton;
    private Button rightButton;

    /** 自定义内容 */
    public UserDefinedDialog(Context context, View content) {
        super(context, R.style.Theme_Dialog);
        setContentView(content);
        fitWidth(context);
    }

    /** 提示文字 + 按钮；点击按钮先关闭对话框再执行对应 listener（可为 null） */
    public UserDefinedDialog(Context context, String message, final View.OnClickListener left,
                             final View.OnClickListener right) {
        super(context, R.style.Theme_Dialog);
        int pad = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(16);
        messageView.setTextColor(Color.BLACK);
        messageView.setPadding(0, pad / 2, 0, pad);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        leftButton = new Button(context);
        leftButton.setText("确定");
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v, left);
            }
        });
        rightButton = new Button(context);
        rightButton.setText("取消");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v, right);
            }
        });
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
        fitWidth(context);
        setStyle(right == null ? 0 : 1);
    }

    /** 1：两个按钮；0：只有左按钮 */
    public void setStyle(int style) {
        if (rightButton != null) {
            rightButton.setVisibility(style == 1 ? View.VISIBLE : View.GONE);
        }
    }

    public void setLeftButtonText(String text) {
        if (leftButton != null) {
            leftButton.setText(text);
        }
    }

    public void setRightButtonText(String text) {
        if (rightButton != null) {
            rightButton.setText(text);
        }
    }

    private void onButtonClick(View v, View.OnClickListener listener) {
        if (isShowing()) {
            dismiss();
        }
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /** 宽度为屏幕的 85% */
    private void fitWidth(Context context) {
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
