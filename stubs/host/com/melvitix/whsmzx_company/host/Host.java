// The host's part of running the app under Robolectric (what Android itself does on a device): the installed
// package's signature and apk, waiting for the main thread while background work runs, starting each activity
// the app asks for (a singleTask activity already open gets the intent instead, the ones above it closing), playing
// sounds, and showing a screen as text and as a PNG.
package com.melvitix.whsmzx_company.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

public final class Host {

    /** The activities created and not yet destroyed. */
    private static final List<Activity> open = new ArrayList<>();

    private Host() {
    }

    /** Installs the app as the package manager of a device would: its signing certificate and its apk file. */
    public static void install(Context context) {
        PackageInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[] {new Signature("robolectric-host".getBytes())};
        Properties config = new Properties();
        try (InputStream in = Host.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        info.applicationInfo.sourceDir = config.getProperty("android_resource_apk");
        open.clear();
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Tracker());
        // The app's only sounds are the face check's spoken prompts, silent 2 s placeholders in res/raw.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /** The app's process ends: none of its activities is open any more. */
    public static void endProcess() {
        open.clear();
    }

    /** Runs the main thread until the condition holds or the time is up; background threads go on meanwhile. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the main thread for a while, letting background work land. */
    public static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    /** Starts the next activity the app asked for, as Android would; null when none is asked for in time. */
    public static Activity next(long millis) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && intent[0].getComponent() != null, millis);
        if (intent[0] == null || intent[0].getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent[0].getComponent().getClassName())
                    .asSubclass(Activity.class);
            boolean singleTask = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent[0].getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
            for (Activity a : open) {
                if (singleTask && a.getClass() == type && !a.isFinishing()) {
                    for (Activity above : open.subList(open.indexOf(a) + 1, open.size())) {
                        above.finish(); // the task is cleared down to it
                    }
                    ReflectionHelpers.callInstanceMethod(a, "onNewIntent",
                            ReflectionHelpers.ClassParameter.from(Intent.class, intent[0]));
                    return a;
                }
            }
            return Robolectric.buildActivity(type, intent[0]).setup().get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts of the activity and of the dialog showing over it. */
    public static String describe(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("[对话框]");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return activity.getClass().getSimpleName() + ": " + String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG. */
    public static void save(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static final class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity a, Bundle state) { open.add(a); }
        @Override public void onActivityDestroyed(Activity a) { open.remove(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
    }
}
