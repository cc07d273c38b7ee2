// The start command's host: runs the backend replacement and the app from its launcher activity under
// Robolectric, starting each activity the app asks for, printing each screen and saving it under target/screens.
// Run: mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false  (-Dapp.guideDone=true: guide seen)
package com.melvitix.whsmzx_company.host;

import android.app.Activity;
import android.app.Application;

import com.melvitix.whsmzx_company.activity.splash.SplashActivity;
import com.melvitix.whsmzx_company.backend.BackendServer;
import com.melvitix.whsmzx_company.network.ApiConfig;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        BackendServer server = new BackendServer(Integer.getInteger("app.port", 8089));
        server.start();
        ApiConfig.baseUrl = server.baseUrl();
        Application app = RuntimeEnvironment.getApplication();
        Host.install(app);
        if (Boolean.getBoolean("app.guideDone")) {
            PreferenceHelper.saveBoolean(app, "guide_statue", false);
        }
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            for (int n = 1; screen != null; n++) {
                Host.settle(1500);
                System.out.println("== " + n + " " + Host.describe(screen));
                File png = new File("target/screens", n + "-" + screen.getClass().getSimpleName() + ".png");
                Host.save(screen, png);
                System.out.println("   saved " + png);
                screen = Host.next(20000);
            }
        } finally {
            server.stop();
        }
    }
}
