package com.melvitix.whsmzx_company.activity.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.face.util.IMediaPlayer;
import com.melvitix.whsmzx_company.activity.setting.SettingSelectActivity;
import com.melvitix.whsmzx_company.activity.setting.reset_psw.ResetPswConfirmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The trade-password reset item of the settings runs the face check, each prompt spoken in 2 s (the host). */
public class RealPersonRecognizeActivityTest extends AppTestCase {

    @Test
    public void promptsEachStepThenOpensItsTarget() {
        Activity settings = start(SettingSelectActivity.class, null);
        FaceUtil.FaceRecognize(settings, ResetPswConfirmActivity.class.getName(), "finish", new Bundle());
        Activity face = next();
        assertTrue(face instanceof RealPersonRecognizeActivity);
        MediaPlayer player = ((IMediaPlayer) ReflectionHelpers.getField(face, "mediaPlayer")).mMediaPlayer;
        assertStep(face, "请眨眨眼", player, 0);
        pass(1600); // the blink is seen while its prompt still plays: the next prompt waits for it to end
        assertStep(face, "请张张嘴", player, 1600);
        pass(500);
        assertStep(face, "请张张嘴", player, 100);
        pass(1000);
        assertStep(face, "请左右摇头", player, 1100);
        pass(1500);
        assertEquals("请上下点头", ((TextView) face.findViewById(R.id.face_tip_tv)).getText().toString());
        pass(1500);
        assertTrue(next() instanceof ResetPswConfirmActivity);
        assertTrue(face.isFinishing());
    }

    private static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The tip shows, and a prompt plays, at about this position. */
    private static void assertStep(Activity face, String tip, MediaPlayer player, int position) {
        assertEquals(tip, ((TextView) face.findViewById(R.id.face_tip_tv)).getText().toString());
        assertEquals(State.STARTED, shadowOf(player).getState());
        assertEquals(position, player.getCurrentPosition(), 50);
    }
}
