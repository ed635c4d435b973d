// Stand-in for the engine's exception for a texture source that gives no bitmap.
package org.andengine.f.f;

public class b extends RuntimeException {
	public b(final String message) {
		super(message);
	}
}
