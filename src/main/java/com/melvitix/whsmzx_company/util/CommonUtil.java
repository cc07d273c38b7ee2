package com.melvitix.whsmzx_company.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Process;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.common.PasswordEditText;
import com.sa.isecurity.plugin.SAEditTextAttrSet;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

/**
 * 通用工具
 */
public class CommonUtil {

    /** 应用上下文，供静态调用 */
    private static Context appContext;

    public static void initContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    // ---------- 提示 ----------

    public static void showToast(Context context, String msg) {
        Context ctx = context != null ? context : appContext;
        if (ctx != null) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    /** 提示对话框；不是可用的页面时改为 Toast */
    public static void showMessage(Context context, String msg) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            showToast(context, msg);
            return;
        }
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("确定", null).show();
    }

    public static void showMessage(Context context, int resId) {
        showMessage(context, context.getString(resId));
    }

    /** 生成（不显示）加载框：旋转图标 + 文字 */
    public static Dialog showLoadingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        int pad = DensityUtil.dpToPx(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(DensityUtil.dpToPx(context, 8));
        layout.setBackground(bg);

        ImageView spinner = new ImageView(context);
        spinner.setImageResource(android.R.drawable.ic_popup_sync);
        spinner.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_animation));
        layout.addView(spinner, new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 36),
                DensityUtil.dpToPx(context, 36)));

        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(msg);
        text.setPadding(0, pad / 2, 0, 0);
        text.setVisibility(isEmpty(msg) ? View.GONE : View.VISIBLE);
        layout.addView(text);

        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** 关闭所有页面并结束进程 */
    public static void exitApp() {
        ActivityManager.getInstance().finishAll();
        Process.killProcess(Process.myPid());
    }

    // ---------- 取值 ----------

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /** Bundle 取字符串，bundle 为 null 或没有该键时返回默认值 */
    public static String getBundleString(Bundle bundle, String key, String def) {
        return bundle == null ? def : bundle.getString(key, def);
    }

    /** 输入框文字（去首尾空格）；密码框取其 getValue("") */
    public static String getText(EditText editText) {
        if (editText instanceof PasswordEditText) {
            return StringUtils.nullToEmpty(((PasswordEditText) editText).getValue(""));
        }
        return editText.getText().toString().trim();
    }

    // ---------- 判空 ----------

    /** null 或空白 */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** 输入框为空；密码框按已输入长度判断 */
    public static boolean isEmpty(EditText editText) {
        if (editText instanceof PasswordEditText) {
            return isPasswordEmpty((PasswordEditText) editText);
        }
        return isEmpty(editText.getText().toString());
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }

    // ---------- 密码 ----------

    public static boolean isPasswordEmpty(PasswordEditText passwordEdit) {
        return passwordEdit.getLength() == 0;
    }

    /** 长度不在 SAEditTextAttrSet 默认的最短到最长之间时返回 -2，否则 0 */
    public static int checkPasswordLength(PasswordEditText passwordEdit) {
        SAEditTextAttrSet attr = new SAEditTextAttrSet();
        int length = passwordEdit.getLength();
        return length < attr.minLength || length > attr.maxLength ? -2 : 0;
    }

    /** 弱密码：安全键盘给出的复杂度为 0 */
    public static boolean isSimplePassword(PasswordEditText passwordEdit) {
        return passwordEdit.getComplexDegree() == 0;
    }

    /** 以服务器时间戳加密的密码 */
    public static String encryptPassword(PasswordEditText passwordEdit, String timestamp) {
        return passwordEdit.getValue(timestamp);
    }

    /** 设备标识编码为 deviceToken（UTF-8 的 Base64，不换行） */
    public static String encodeToken(String deviceId) {
        return Base64.encodeToString(StringUtils.nullToEmpty(deviceId).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** 登录名脱敏：中间换成 "****"（长的保留前 3 后 4 位，短的保留首尾各 1 位） */
    public static String maskLoginId(String loginId) {
        String s = StringUtils.nullToEmpty(loginId);
        int head = s.length() >= 8 ? 3 : Math.min(1, s.length());
        int tail = s.length() >= 8 ? 4 : (s.length() > 1 ? 1 : 0);
        return s.substring(0, head) + "****" + s.substring(s.length() - tail);
    }

    // ---------- 图片与界面 ----------

    /** 保存图片到本地缓存（与 ImageUtils.loadHeadImage 同一目录） */
    public static void saveBitmap(Bitmap bitmap, String name, Context context) {
        if (bitmap == null || isEmpty(name) || context == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(ImageUtils.imageFile(context, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 按屏幕宽度采样解码资源图片并显示 */
    public static void loadImage(Context context, int resId, ImageView view) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int reqWidth = context.getResources().getDisplayMetrics().widthPixels;
        int sample = 1;
        while (reqWidth > 0 && options.outWidth / (sample * 2) >= reqWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageResource(resId);
        }
        view.setTag(bitmap); // 只有这里解码的位图可由 recycleImage 释放
    }

    /** 释放 ImageView 中由 loadImage 解码的位图（资源缓存共用的位图不释放） */
    public static void recycleImage(ImageView view) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getDrawable();
        view.setImageDrawable(null);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && bitmap == view.getTag() && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    public static void setImage(Context context, int resId, ImageView view) {
        view.setImageResource(resId);
    }

    /** 没有头像时显示用户名首字 */
    public static void showDefaultHead(Context context, ImageView head, View nameLayout, TextView nameText) {
        if (nameLayout != null) {
            nameLayout.setVisibility(View.VISIBLE);
        }
        if (head != null) {
            head.setVisibility(View.GONE);
        }
        String name = PreferenceHelper.loadString(context, "username", "");
        if (nameText != null && !isEmpty(name)) {
            nameText.setText(name.substring(0, 1));
            nameText.setTextColor(context.getResources().getColor(R.color.main_blue));
        }
    }

    /** ScrollView 中的 GridView：高度设为 行数 × 单元格高度；未布局时等布局后再算 */
    public static void setGridViewHeight(final Context context, final GridView gridView, final int count) {
        ListAdapter adapter = gridView.getAdapter();
        int columns = gridView.getNumColumns();
        if (columns <= 0) {
            gridView.post(new Runnable() {
                @Override
                public void run() {
                    if (gridView.getNumColumns() > 0) {
                        setGridViewHeight(context, gridView, count);
                    }
                }
            });
            return;
        }
        int height = 0;
        if (adapter != null && count > 0 && adapter.getCount() > 0) {
            View item = adapter.getView(0, null, gridView);
            int widthSpec = gridView.getColumnWidth() > 0
                    ? View.MeasureSpec.makeMeasureSpec(gridView.getColumnWidth(), View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int rows = (count + columns - 1) / columns;
            height = rows * item.getMeasuredHeight() + (rows - 1) * gridView.getVerticalSpacing();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        if (params != null) {
            params.height = height + gridView.getPaddingTop() + gridView.getPaddingBottom();
            gridView.setLayoutParams(params);
        }
    }

    /** 状态栏深色图标（浅色背景） */
    public static void setStatusBarLight(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** 透明（半透明）状态栏 */
    public static void setTransparentStatusBar(Activity activity, boolean transparent) {
        if (transparent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
