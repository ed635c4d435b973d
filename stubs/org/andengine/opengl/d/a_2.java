// Stand-in for the engine's draw type: the GL usage of a buffer.
package org.andengine.opengl.d;

import android.opengl.GLES20;

public enum a_2 {
	DYNAMIC;

	public int a() {
		return GLES20.GL_DYNAMIC_DRAW;
	}
}
