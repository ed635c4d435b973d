// Stand-in for the engine's shader program: enables the bound buffer's vertex positions.
package org.andengine.opengl.b;

import android.opengl.GLES20;

import org.andengine.opengl.util.f;

public class g {
	/**
	 * Unlike AndEngine's bind, no program is made current.
	 */
	public void a(final f glState, final org.andengine.opengl.d.a.c attributes) {
		GLES20.glEnableVertexAttribArray(0);
		GLES20.glVertexAttribPointer(0, attributes.size, GLES20.GL_FLOAT, false, 0, 0);
	}

	public void b(final f glState) {
		GLES20.glDisableVertexAttribArray(0);
	}
}
