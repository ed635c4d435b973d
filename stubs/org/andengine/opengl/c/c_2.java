// Stand-in for the engine's texture format: the GL formats of an RGBA 8888 texture.
package org.andengine.opengl.c;

import android.opengl.GLES20;

public enum c_2 {
	RGBA_8888;

	public int a() {
		return GLES20.GL_RGBA;
	}

	public int b() {
		return GLES20.GL_RGBA;
	}

	public int c() {
		return GLES20.GL_UNSIGNED_BYTE;
	}
}
