// Stand-in for the engine's vertex buffer manager: knows the buffers bound since the last surface,
// and makes them all take new ids on a new one.
package org.andengine.opengl.d;

import java.util.ArrayList;

public class e {
	private final ArrayList<c> buffers = new ArrayList<c>();

	public void a(final c buffer) {
		this.buffers.add(buffer);
	}

	public void b(final c buffer) {
		this.buffers.remove(buffer);
	}

	public void reset() {
		for(final c buffer : this.buffers) {
			buffer.e();
		}
		this.buffers.clear();
	}
}
