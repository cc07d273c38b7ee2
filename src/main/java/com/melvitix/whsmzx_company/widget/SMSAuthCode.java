package com.melvitix.whsmzx_company.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 获取短信验证码按钮：空闲时点击回调 onGetSms，发送成功后倒计时 60 秒
 */
public class SMSAuthCode extends Button {

    private static final int COUNTDOWN_SECONDS = 60;
    private static final String IDLE_TEXT = "获取验证码";

    /** 点击获取验证码 */
    public interface OnGetSms {
        void onGetSms();
    }

    private OnGetSms onGetSms;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int seconds;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds--;
            if (seconds <= 0) {
                stopCountdown();
            } else {
                setText(seconds + "秒后重发");
                handler.postDelayed(this, 1000);
            }
        }
    };

    public SMSAuthCode(Context context) {
        this(context, null);
    }

    public SMSAuthCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText(IDLE_TEXT);
        }
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!counting && onGetSms != null) {
                    onGetSms.onGetSms();
                }
            }
        });
    }

    public void setOnGetSmsListener(OnGetSms listener) {
        this.onGetSms = listener;
    }

    /** 开始倒计时：按钮不可用并显示剩余秒数 */
    public void startCountdown() {
        handler.removeCallbacks(tick);
        counting = true;
        seconds = COUNTDOWN_SECONDS;
        setEnabled(false);
        setText(seconds + "秒后重发");
        handler.postDelayed(tick, 1000);
    }

    /** 停止倒计时，恢复为可点击的“获取验证码” */
    public void stopCountdown() {
        handler.removeCallbacks(tick);
        counting = false;
        setEnabled(true);
        setText(IDLE_TEXT);
    }

    /** 恢复初始状态（停止倒计时并清除错误提示） */
    public void resetCountdown() {
        stopCountdown();
        clearError();
    }

    /** 清除错误提示 */
    public void clearError() {
        setError(null);
    }
}
