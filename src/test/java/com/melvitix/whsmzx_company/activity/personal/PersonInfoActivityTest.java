package com.melvitix.whsmzx_company.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.login.LoginActivity;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.activity.splash.SplashActivity;
import com.melvitix.whsmzx_company.backend.BackendServer;
import com.melvitix.whsmzx_company.common.AppConstants;
import com.melvitix.whsmzx_company.fragment.PersonalFragment;
import com.melvitix.whsmzx_company.host.Host;
import com.melvitix.whsmzx_company.session.SessionManager;
import com.melvitix.whsmzx_company.widget.SelectPicPopupWindow;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE) // LEGACY graphics cut a blank image: the photo's colour shows the real cut
public class PersonInfoActivityTest extends AppTestCase {

    private static final int BLUE = Color.rgb(30, 136, 229), GREEN = Color.rgb(67, 160, 71);

    @Test
    public void userRowAsksForLoginFirstThenShowsTheUser() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_personal).performClick();
        main.findViewById(R.id.userInfo_ll).performClick();
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        ((TextView) login.findViewById(R.id.login_username_edt)).setText(BackendServer.DEMO_PHONE);
        type(login, R.id.psw_edt, BackendServer.DEMO_PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        assertSame(main, next());
        main.findViewById(R.id.userInfo_ll).performClick();
        Activity info = next();
        assertEquals(BackendServer.DEMO_NAME, text(info, R.id.userinfo_name_tv));
        assertEquals(BackendServer.DEMO_PHONE, text(info, R.id.userinfo_phone_tv));
        assertTrue(text(info, R.id.userinfo_lasttime_tv).matches("上次登录时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("上次登录设备：robolectric", text(info, R.id.userinfo_lastdevice_tv));
        assertEquals(null, find(info.getWindow().getDecorView(), "上次登录时间")); // the value carries its label
    }

    @Test
    public void avatarFromGalleryOrCameraIsCutUploadedAndShown() throws Exception {
        login(BackendServer.DEMO_PHONE, BackendServer.DEMO_PASSWORD);
        PersonInfoActivity info = start(PersonInfoActivity.class, null);
        info.findViewById(R.id.rl_name).performClick();
        clickText(info.picPopup.getContentView(), "从相册选择");
        pickAndCut(info, galleryPhoto(BLUE));
        ImageView head = info.findViewById(R.id.userinfo_iv);
        assertTrue(waitFor(() -> shows(head, BLUE)));
        assertEquals(View.GONE, info.findViewById(R.id.rl_name).getVisibility());
        assertTrue(AppConstants.userImgName.startsWith("IMG")); // the name UploadUserImg.do gave it

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the camera path needs the SD card
        head.performClick();
        clickText(info.picPopup.getContentView(), "拍照");
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture(160, 120, GREEN)));
        assertTrue(next() instanceof CutImageActivity);
    }

    @Test
    public void homePageAvatarFromGalleryOrCameraIsCutUploadedAndShown() throws Exception {
        MainActivity main = login(BackendServer.DEMO_PHONE, BackendServer.DEMO_PASSWORD);
        main.findViewById(R.id.tab_personal).performClick();
        PersonalFragment home = PersonalFragment.getInstance(null);
        tap(home.getView().findViewById(R.id.headSet_rl), 32, 32); // on the name's initial, standing in for the avatar
        Host.settle(0);
        clickText(popup(home), "从相册选择");
        pickAndCut(main, galleryPhoto(BLUE));
        ImageView head = home.getView().findViewById(R.id.user_iv);
        assertTrue(waitFor(() -> shows(head, BLUE)));
        assertEquals(View.GONE, home.getView().findViewById(R.id.rl_name).getVisibility());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        head.performClick();
        clickText(popup(home), "拍照");
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        Host.settle(300);
        assertTrue(shows(head, BLUE)); // leaving the camera changes nothing
        head.performClick();
        clickText(popup(home), "拍照");
        pickAndCut(main, new Intent().putExtra("data", picture(160, 120, GREEN)));
        assertTrue(waitFor(() -> shows(head, GREEN)));
        assertTrue(shows(start(PersonInfoActivity.class, null).findViewById(R.id.userinfo_iv), GREEN));
    }

    private static View popup(PersonalFragment home) {
        return ReflectionHelpers.<SelectPicPopupWindow>getField(home, "picPopup").getContentView();
    }

    private Intent galleryPhoto(int colour) throws Exception {
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture(400, 300, colour).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent().setData(Uri.fromFile(photo));
    }

    /** Hands the photo to the page as the camera or gallery it opened would, then confirms the crop page. */
    private static void pickAndCut(Activity page, Intent photo) {
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, photo);
        Activity cut = next();
        cut.findViewById(R.id.shure_btn).performClick();
        assertTrue(cut.isFinishing());
        returnResult(cut, page);
    }

    /** Whether the view shows the photo: its centre keeps the photo's colour through the cut and JPEG steps. */
    private static boolean shows(ImageView view, int colour) {
        if (view.getVisibility() != View.VISIBLE || !(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int c = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        return Math.abs(Color.red(c) - Color.red(colour)) + Math.abs(Color.green(c) - Color.green(colour))
                + Math.abs(Color.blue(c) - Color.blue(colour)) < 30;
    }

    @Test
    public void versionNotesShowTheUpdateInfoAndShareSendsTheShareText() {
        start(SplashActivity.class, null);
        next(); // the version check saved its notes
        login(BackendServer.DEMO_PHONE, BackendServer.DEMO_PASSWORD);
        PersonInfoActivity info = start(PersonInfoActivity.class, null);
        row(info, "版本说明");
        assertEquals("版本1.0\n1.优化登录与注册流程\n2.新增企业云服务菜单\n3.修复已知问题",
                ((TextView) dialog().findViewById(R.id.update_info_tv)).getText().toString());
        dialog().findViewById(R.id.confirm_btn).performClick();
        assertEquals(null, dialog());
        row(info, "分享");
        Intent[] chooser = new Intent[1];
        assertTrue(waitFor(() -> (chooser[0] = shadowOf(app).getNextStartedActivity()) != null));
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("武汉市民之家企业版：政务、商务、云服务一站办理，快来下载吧！\n" + server.baseUrl() + "download/app.apk\n"
                + server.baseUrl() + "share/logo.png",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void logoutAsksThenReturnsToTheMainPageLoggedOut() {
        MainActivity main = login(BackendServer.DEMO_PHONE, BackendServer.DEMO_PASSWORD);
        PersonInfoActivity info = start(PersonInfoActivity.class, null);
        info.findViewById(R.id.logout_btn).performClick();
        clickText(dialog().getWindow().getDecorView(), "取消");
        Host.settle(300);
        assertFalse(info.isFinishing());
        assertTrue(SessionManager.isLoggedIn());
        info.findViewById(R.id.logout_btn).performClick();
        clickText(dialog().getWindow().getDecorView(), "确定");
        assertSame(main, next());
        assertTrue(info.isFinishing());
        assertFalse(SessionManager.isLoggedIn());
    }

    /** Taps a menu row by its title. */
    private static void row(Activity activity, String title) {
        ((View) find(activity.findViewById(R.id.userinfo_container), title).getParent()).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Bitmap picture(int width, int height, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }
}
