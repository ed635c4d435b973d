// Stand-in for the engine's options; the stand-in engine draws the same whatever they say.
package org.andengine.b.c;

public class b {
	private final c renderOptions = new c();

	public b(final boolean fullscreen, final e orientation, final org.andengine.b.c.a.c resolutionPolicy, final org.andengine.b.a.a_2 camera) {
	}

	public c e() {
		return this.renderOptions;
	}
}
