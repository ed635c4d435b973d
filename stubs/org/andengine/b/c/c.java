// Stand-in for the engine's render options.
package org.andengine.b.c;

public class c {
	private boolean dithering;

	public void a(final boolean dithering) {
		this.dithering = dithering;
	}
}
