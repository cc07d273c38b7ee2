// Stands in for the vendor's com.sa.isecurity.plugin.KbdPopTopRenderer, the renderer of
// the top pop-up layer (kbdPopTopView) in SAKbdActivity. Rendering is not rebuilt here: each GL callback is passed to the
// activity's SAKbdJniLib session (drawn by iSecurityHKB or its replacement) once that session exists.
package com.sa.isecurity.plugin;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class KbdPopTopRenderer implements GLSurfaceView.Renderer {

    private final SAKbdActivity activity;

    public KbdPopTopRenderer(SAKbdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        SAKbdJniLib sakbd = activity.sakbd;
        if (sakbd != null) sakbd.setPopTopSurfaceCreated();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        SAKbdJniLib sakbd = activity.sakbd;
        if (sakbd != null) sakbd.setPopTopSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        SAKbdJniLib sakbd = activity.sakbd;
        if (sakbd != null) sakbd.setPopTopDrawFrame();
    }
}
