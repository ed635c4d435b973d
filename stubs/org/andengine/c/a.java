// Stand-in for the engine's entity: a position, update handlers and children, updated and drawn
// at every frame.
package org.andengine.c;

import java.util.ArrayList;

import org.andengine.opengl.util.f;

public class a {
	protected float l;
	protected float m;
	private final ArrayList<a> children = new ArrayList<a>();
	private final ArrayList<org.andengine.b.b.b> handlers = new ArrayList<org.andengine.b.b.b>();

	public void a_(final float x, final float y) {
		this.l = x;
		this.m = y;
	}

	public float getX() {
		return this.l;
	}

	public float getY() {
		return this.m;
	}

	public void b(final a child) {
		this.children.add(child);
	}

	public void a(final org.andengine.b.b.b handler) {
		this.handlers.add(handler);
	}

	public void b(final org.andengine.b.b.b handler) {
		this.handlers.remove(handler);
	}

	public void update(final float secondsElapsed) {
		this.c(secondsElapsed);
	}

	protected void c(final float secondsElapsed) {
		for(final org.andengine.b.b.b handler : new ArrayList<org.andengine.b.b.b>(this.handlers)) {
			handler.a(secondsElapsed);
		}
		for(final a child : this.children) {
			child.update(secondsElapsed);
		}
	}

	/**
	 * A child's position is not offset by its parent's here, unlike AndEngine, where children are
	 * placed relative to their parent.
	 */
	public void draw(final f glState) {
		for(final a child : this.children) {
			child.draw(glState);
		}
	}
}
