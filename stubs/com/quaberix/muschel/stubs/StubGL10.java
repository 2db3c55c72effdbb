// Renderer stand-in (see README): a GL10 that names OpenGL ES 2.0 as its version and draws nothing.
package com.quaberix.muschel.stubs;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class StubGL10 {
	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					if (method.getName().equals("glGetString") && (Integer) args[0] == GL10.GL_VERSION) {
						return "OpenGL ES 2.0";
					}
					Class<?> type = method.getReturnType();
					return type == boolean.class ? false : type == int.class ? 0 : null;
				});
	}
}
