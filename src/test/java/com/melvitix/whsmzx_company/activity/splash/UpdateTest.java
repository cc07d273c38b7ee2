package com.melvitix.whsmzx_company.activity.splash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;

public class UpdateTest extends AppTestCase {

    private SplashActivity splash;

    @Before
    public void olderClient() {
        ShadowProcess.clearKilledProcesses();
        server.setVersion("1", "2.0", "发现新版本#修复已知问题", "版本2.0#修复已知问题");
    }

    private View offer() {
        splash = start(SplashActivity.class, null);
        assertTrue(waitFor(() -> dialog() != null));
        assertEquals(View.GONE, splash.findViewById(R.id.ll_loading).getVisibility());
        return dialog().getWindow().getDecorView();
    }

    @Test
    public void optionalUpdateLaterCarriesOn() {
        View offer = offer();
        assertNotNull(find(offer, "发现新版本\n修复已知问题"));
        clickText(offer, "稍后更新");
        assertTrue(next() instanceof ViewPagerActivity);
    }

    @Test
    public void forcedUpdateOffersNoLaterAndCancelExits() {
        server.setVersion("2", "2.0", "必须更新", "版本2.0");
        View offer = offer();
        assertNull(find(offer, "稍后更新"));
        dialog().onBackPressed();
        assertTrue(waitFor(() -> ShadowProcess.wasKilled(Process.myPid())));
    }

    @Test
    public void updateNowDownloadsThePackageAndHandsItToTheInstaller() throws Exception {
        clickText(offer(), "现在更新");
        Dialog progress = dialog();
        Intent[] install = new Intent[1];
        assertTrue(waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.update_progress)).getProgress());
        assertEquals("100%", ((TextView) progress.findViewById(R.id.update_text_left)).getText().toString());
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("gjj_mobile.apk", install[0].getData().getLastPathSegment());
        Path apk = new File(install[0].getData().getPath()).toPath();
        try (InputStream served = new URL(server.baseUrl() + "download/app.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk));
        }
        // the installer may read the package; no other app may write it
        assertTrue(waitFor(() -> ProcessHandle.current().children().noneMatch(ProcessHandle::isAlive)));
        assertFalse(Files.getPosixFilePermissions(apk).contains(PosixFilePermission.OTHERS_WRITE));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void cancellingTheDownloadCarriesOn() {
        clickText(offer(), "现在更新");
        clickText(dialog().getWindow().getDecorView(), "取消");
        assertTrue(next() instanceof ViewPagerActivity);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }
}
