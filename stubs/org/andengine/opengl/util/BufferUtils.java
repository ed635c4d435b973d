// Stand-in for the engine's buffer utilities: direct byte buffers, which the garbage collector frees.
package org.andengine.opengl.util;

import java.nio.ByteBuffer;

public class BufferUtils {
	public static ByteBuffer a(final int capacity) {
		return ByteBuffer.allocateDirect(capacity);
	}

	public static void a(final ByteBuffer buffer) {
		buffer.clear();
	}
}
