// Stand-in for the engine's GL state: hands buffers and texture uploads on to GLES20, and gives
// each new buffer an id of its own.
package org.andengine.opengl.util;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;

import org.andengine.opengl.c.c_2;

public class f {
	private int lastBufferId;

	/**
	 * Ids are just counted up from 1, unlike AndEngine, which gets them from glGenBuffers.
	 */
	public int h() {
		return ++this.lastBufferId;
	}

	public void a(final int bufferId) {
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
	}

	public void b(final int bufferId) {
		GLES20.glDeleteBuffers(1, new int[] {bufferId}, 0);
	}

	public void a(final int target, final int level, final int x, final int y, final Bitmap bitmap, final c_2 format) {
		final ByteBuffer pixels = BufferUtils.a(bitmap.getByteCount());
		bitmap.copyPixelsToBuffer(pixels);
		pixels.position(0);
		GLES20.glTexSubImage2D(target, level, x, y, bitmap.getWidth(), bitmap.getHeight(), format.b(), format.c(), pixels);
	}
}
