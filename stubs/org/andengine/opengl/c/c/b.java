// Stand-in for the engine's texture region: the size of an image in an atlas.
package org.andengine.opengl.c.c;

public class b {
	public final float width;
	public final float height;

	public b(final float width, final float height) {
		this.width = width;
		this.height = height;
	}
}
