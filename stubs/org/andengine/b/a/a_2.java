// Stand-in for the engine's camera: the part of the scene that the screen shows.
package org.andengine.b.a;

public class a_2 {
	private float x;
	private float y;
	private float width;
	private float height;

	public a_2(final float x, final float y, final float width, final float height) {
		this.a(x, y, width, height);
	}

	public void a(final float x, final float y, final float width, final float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return this.width;
	}
}
