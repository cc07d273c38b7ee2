package com.melvitix.whsmzx_company.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.widget.UserDefinedDialog;

/**
 * 提示框与 Toast
 */
public class DialogHelper {

    /** 倒计时提示框自动关闭的秒数 */
    private static final int COUNTDOWN_SECONDS = 3;

    public static void showToast(Context context, String msg) {
        CommonUtil.showToast(context, msg);
    }

    /** 单按钮提示框；非 Activity 上下文（如 Application）无法弹框，改为 Toast */
    public static void showMessage(Context context, String msg) {
        if (context instanceof Activity) {
            CommonUtil.showMessage(context, msg);
        } else {
            CommonUtil.showToast(context, msg);
        }
    }

    /** 单按钮提示框，关闭时执行 listener；非 Activity 上下文改为 Toast 并直接执行 listener */
    public static void showMessage(Context context, String msg, DialogInterface.OnDismissListener listener) {
        if (!(context instanceof Activity)) {
            CommonUtil.showToast(context, msg);
            if (listener != null) {
                listener.onDismiss(null);
            }
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", null).create();
        dialog.setOnDismissListener(listener);
        dialog.show();
    }

    /** 确认框：左“取消”，右“确定”，点击后关闭并执行对应 listener */
    public static void showConfirmDialog(Context context, String msg, View.OnClickListener cancelListener,
                                         View.OnClickListener okListener) {
        UserDefinedDialog dialog = new UserDefinedDialog(context, msg, cancelListener, okListener);
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("确定");
        dialog.setStyle(1);
        dialog.show();
    }

    /** 倒计时提示框：显示剩余秒数，到时自动关闭，关闭后执行 listener */
    public static void showCountdownDialog(Context context, int titleRes, int msgRes,
                                           DialogInterface.OnDismissListener listener) {
        String msg = context.getString(msgRes);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(titleRes)
                .setMessage(Countdown.text(msg, COUNTDOWN_SECONDS)).setPositiveButton("确定", null).create();
        Countdown countdown = new Countdown(dialog, msg, listener);
        dialog.setOnDismissListener(countdown);
        dialog.show();
        countdown.handler.postDelayed(countdown, 1000);
    }

    /**
     * 每秒刷新剩余秒数，到 0 时关闭对话框
     */
    private static final class Countdown implements Runnable, DialogInterface.OnDismissListener {
        final Handler handler = new Handler(Looper.getMainLooper());
        private final AlertDialog dialog;
        private final String msg;
        private final DialogInterface.OnDismissListener listener;
        private int seconds = COUNTDOWN_SECONDS;

        Countdown(AlertDialog dialog, String msg, DialogInterface.OnDismissListener listener) {
            this.dialog = dialog;
            this.msg = msg;
            this.listener = listener;
        }

        static String text(String msg, int seconds) {
            return msg + "\n" + seconds + "秒后自动关闭";
        }

        @Override
        public void run() {
            seconds--;
            if (seconds <= 0) {
                dialog.dismiss();
                return;
            }
            dialog.setMessage(text(msg, seconds));
            handler.postDelayed(this, 1000);
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            handler.removeCallbacks(this);
            if (listener != null) {
                listener.onDismiss(dialogInterface);
            }
        }
    }
}
