package com.DorriMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UKeyManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> sent = new ArrayList<>();
    private UKeyManager key;

    @Before
    public void setUp() {
        // The host calls init with its screen, as an app using the key would; nothing in this app does.
        key = UKeyManager.init(Robolectric.buildActivity(Activity.class).setup().get());
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("cn.com.JS.HKBbank_JS"));
    }

    @Test
    public void plugBroadcastsTheCertificateAndUnplugResets() {
        Intent cert = plug();
        assertEquals(1, cert.getIntExtra("headset", -1));
        assertEquals(0, cert.getIntExtra("get_acert_error_code", -1));
        assertTrue(cert.getStringExtra("get_acert_value").contains("publicKey="));
        assertTrue(key.isHeadsetPlugged() && UKeyManager.certLoaded);
        assertEquals("成功插入ukey。", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().contains(key.loadingDialog));
        assertFalse(key.loadingDialog.isShowing());

        app.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, sent.size());
        assertEquals(0, sent.get(1).getIntExtra("headset", -1));
        assertFalse(sent.get(1).hasExtra("get_acert_value"));
        assertFalse(key.isHeadsetPlugged() || UKeyManager.certLoaded || UKeyManager.deviceReady);
    }

    @Test
    public void pinDialogRefusesAShortPinThenSignsTheData() throws Exception {
        String publicKey = plug().getStringExtra("get_acert_value").replaceAll("(?s).*publicKey=", "");
        List<String> results = new ArrayList<>();
        key.promptPassword((code, value) -> results.add(code + ":" + value), "order=42&amount=100");

        AlertDialog first = confirm("12345");
        assertEquals("3:密码长度错误", results.get(0));
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        confirm("abc12345");
        Dialog hint = ShadowDialog.getLatestDialog();
        await(() -> results.size() == 2);
        assertTrue(results.get(1).startsWith("0:"));
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
        s.update("order=42&amount=100".getBytes(StandardCharsets.UTF_8));
        assertTrue(s.verify(Base64.decode(results.get(1).substring(2), Base64.DEFAULT)));
        assertFalse(key.signing);

        // the confirm hint shown while signing carries both asset images, and is closed when the signature is back
        View images = hint.findViewById(259);
        assertNotNull(((View) images.getParent()).getBackground());
        assertNotNull(((ImageView) ((ViewGroup) images).getChildAt(0)).getDrawable());
        assertFalse(hint.isShowing());
    }

    private Intent plug() {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        await(() -> !sent.isEmpty());
        return sent.get(0);
    }

    private AlertDialog confirm(String pin) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
