// Renderer stand-in (see README): Robolectric's GLES20 does nothing and returns zeros. This shadow
// hands out shader and program ids, reports every compile and link as successful, and names no
// extensions.
package com.quaberix.muschel.stubs;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLES20.class)
public class ShadowGLES20 {
	private static int lastId;

	@Implementation
	protected static int glCreateShader(int type) {
		return ++lastId;
	}

	@Implementation
	protected static int glCreateProgram() {
		return ++lastId;
	}

	@Implementation
	protected static String glGetString(int name) {
		return "";
	}

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
	}
}
