// Stands in for the vendor's com.DorriMex.UKeyManager, the manager of the UKey on the
// headset jack. No device is rebuilt: an RSA key pair made once per process is the key's certificate and private key;
// the certificate text names itself a stand-in. init(Context) binds a (UI) context and listens for ACTION_HEADSET_PLUG.
package com.DorriMex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.DorriMex.core.device.KeyDevice;
import com.DorriMex.crypto.PinTextWatcher;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

public class UKeyManager {

    private static final String TAG = "UKeyManager";

    static boolean certLoaded;
    static boolean certReady;
    static boolean deviceReady;
    static Handler mainHandler;
    static ProgressDialogHelper keyHelper;

    private static UKeyManager instance;
    private static KeyPair keyPair;

    Context context;
    Dialog loadingDialog;
    int lastErrorCode;
    boolean headsetPlugged;
    boolean signing;
    private final HeadsetReceiver receiver = new HeadsetReceiver(this);

    private UKeyManager(Context context) {
        this.context = context;
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("正在读取证书...");
        dialog.setCancelable(false);
        loadingDialog = dialog;
    }

    /** 绑定(界面)上下文并监听耳机插拔; 再次调用时换绑到新的上下文。 */
    public static synchronized UKeyManager init(Context context) {
        if (instance != null) {
            try {
                instance.context.unregisterReceiver(instance.receiver);
            } catch (IllegalArgumentException e) {
                // 未注册
            }
        }
        mainHandler = new Handler(Looper.getMainLooper());
        keyHelper = new ProgressDialogHelper(context);
        instance = new UKeyManager(context);
        context.registerReceiver(instance.receiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        return instance;
    }

    public static synchronized UKeyManager getInstance() {
        if (instance == null) throw new IllegalStateException("UKeyManager.init(Context) has not been called");
        return instance;
    }

    public boolean isHeadsetPlugged() {
        return headsetPlugged;
    }

    /** 耳机插拔时的状态提示(HeadsetReceiver); 替身只记日志。 */
    static void showPinDialog(UKeyManager owner, String message) {
        Log.i(TAG, message);
    }

    /** 在后台读出证书，结果在主线程回调: (0, 证书文本) 或 (-1, 错误信息)。 */
    public void getCertificate(final KeyDevice.ResultCallback<String> callback) {
        new Thread(new Runnable() {
            public void run() {
                int code = -1;
                String value = "未检测到UKey";
                if (deviceReady) {
                    try {
                        value = certificate();
                        code = 0;
                    } catch (GeneralSecurityException e) {
                        value = e.toString();
                    }
                }
                final int resultCode = code;
                final String resultValue = value;
                mainHandler.post(new Runnable() {
                    public void run() {
                        if (resultCode == 0) {
                            certLoaded = true;
                            certReady = true;
                        }
                        callback.onResult(resultCode, resultValue);
                    }
                });
            }
        }, "UKey-certificate").start();
    }

    /** 弹出UKey密码框; 确定后由 PasswordConfirmListener 校验并用 SignTask 签名 data。 */
    public void promptPassword(KeyDevice.ResultCallback<String> callback, String data) {
        signing = true;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setHint("6-10位字母或数字");
        input.addTextChangedListener(PinTextWatcher.inputWatcher);
        new AlertDialog.Builder(context)
                .setTitle("请输入UKey密码")
                .setView(input)
                .setCancelable(false)
                .setPositiveButton("确定", new PasswordConfirmListener(this, input, callback, data, imm))
                .setNegativeButton("取消", new CancelPasswordListener(this, imm, input))
                .show();
        mainHandler.postDelayed(new ShowKeyboardTask(this, imm, input), 300);
    }

    public boolean hasNonAlphanumeric(char[] chars, int len) {
        return PinTextWatcher.hasNonAlphanumeric(chars, len);
    }

    private static synchronized KeyPair keyPair() throws GeneralSecurityException {
        if (keyPair == null) {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            keyPair = gen.generateKeyPair();
        }
        return keyPair;
    }

    private static String certificate() throws GeneralSecurityException {
        return "UKey stand-in certificate (no device)\n"
                + "subject=CN=UKey stand-in\n"
                + "algorithm=RSA-2048/SHA256withRSA\n"
                + "publicKey=" + Base64.encodeToString(keyPair().getPublic().getEncoded(), Base64.NO_WRAP);
    }

    /** 用替身私钥对 data 做 SHA256withRSA 签名(Base64)，回调 (0, 签名) 或 (-1, 错误信息)。替身不校验PIN的值。
     *  签名期间显示 ProgressDialogHelper 的核对提示框(ConfirmHintRunnable)，结束时关闭(DismissDialogRunnable)。 */
    class SignTask extends AsyncTask<String, Void, String> {

        KeyDevice.ResultCallback<String> callback;
        String pin;
        String data;
        private int code = -1;

        @Override
        protected void onPreExecute() {
            new ConfirmHintRunnable().run();
        }

        @Override
        protected String doInBackground(String... unused) {
            try {
                Signature s = Signature.getInstance("SHA256withRSA");
                s.initSign(keyPair().getPrivate());
                s.update((data == null ? "" : data).getBytes(StandardCharsets.UTF_8));
                String sig = Base64.encodeToString(s.sign(), Base64.NO_WRAP);
                code = 0;
                return sig;
            } catch (GeneralSecurityException e) {
                return e.toString();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            signing = false;
            new DismissDialogRunnable().run();
            if (callback != null) callback.onResult(code, result);
        }
    }
}
