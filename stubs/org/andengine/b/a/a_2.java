// Stand-in for the engine's camera: the part of the scene that the screen shows; only its width is
// read.
package org.andengine.b.a;

public class a_2 {
	private float width;

	public a_2(final float x, final float y, final float width, final float height) {
		this.a(x, y, width, height);
	}

	public void a(final float x, final float y, final float width, final float height) {
		this.width = width;
	}

	public float getWidth() {
		return this.width;
	}
}
