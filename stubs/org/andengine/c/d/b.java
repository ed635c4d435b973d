// Stand-in for the engine's sprite: a rectangle of its region's size, drawn while visible through
// a vertex buffer of its four corners.
package org.andengine.c.d;

import android.opengl.GLES20;

import org.andengine.opengl.b.g;
import org.andengine.opengl.util.f;

public class b extends org.andengine.c.a {
	private static final g SHADER = new g();
	private static final org.andengine.opengl.d.a.c ATTRIBUTES = new org.andengine.opengl.d.a.c();

	private final Corners corners;
	private float width;
	private float height;
	private float alpha = 1;
	/**
	 * Starts false, so a sprite is drawn only after a(true); AndEngine's entities start visible.
	 */
	private boolean visible;

	public b(final float x, final float y, final org.andengine.opengl.c.c.b region, final org.andengine.opengl.d.e bufferManager) {
		this.corners = new Corners(bufferManager);
		this.width = region.width;
		this.height = region.height;
		this.a_(x, y);
	}

	public void d(final float width, final float height) {
		this.width = width;
		this.height = height;
		this.corners.f();
	}

	public float r() {
		return this.width;
	}

	public float s() {
		return this.height;
	}

	public float j() {
		return this.alpha;
	}

	public void a(final boolean visible) {
		this.visible = visible;
	}

	@Override
	public void a_(final float x, final float y) {
		super.a_(x, y);
		this.corners.f();
	}

	@Override
	public void draw(final f glState) {
		if(this.visible) {
			this.corners.a(glState, SHADER);
			this.corners.a(GLES20.GL_TRIANGLE_STRIP, 4);
			this.corners.b(glState, SHADER);
		}
		// Children are drawn even while this sprite is hidden; AndEngine skips a hidden entity's
		// children.
		super.draw(glState);
	}

	private class Corners extends org.andengine.opengl.d.d {
		Corners(final org.andengine.opengl.d.e bufferManager) {
			super(bufferManager, 8, org.andengine.opengl.d.a_2.DYNAMIC, true, ATTRIBUTES);
		}

		@Override
		protected void a() {
			final float right = l + width;
			final float bottom = m + height;
			this.f.clear();
			this.f.asFloatBuffer().put(new float[] {l, m, l, bottom, right, m, right, bottom});
			GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.f.capacity(), this.f, this.e);
		}
	}
}
