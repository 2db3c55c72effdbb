// Renderer stand-in (see README): the platform's EGLContextImpl builds a native GL on creation,
// which Robolectric can't; this one only holds the handle that EGL10's constants give it.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

import com.quaberix.muschel.stubs.StubGL10;

public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		return StubGL10.create();
	}
}
