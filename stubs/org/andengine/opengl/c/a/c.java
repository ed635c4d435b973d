// Stand-in for the engine's texture atlas base: holds the sources added to it and uploads them all
// through e() whenever it has changed.
package org.andengine.opengl.c.a;

import java.util.ArrayList;

import org.andengine.opengl.c.c_2;
import org.andengine.opengl.c.e;
import org.andengine.opengl.c.f;

public abstract class c {
	protected final int g;
	protected final int h;
	protected final ArrayList i = new ArrayList();
	protected final c_2 b;
	protected final boolean n;
	private final b_2 listener;
	private boolean uploaded;

	/**
	 * The texture manager argument is ignored, while AndEngine's texture keeps it and loads itself
	 * through it.
	 */
	public c(final e textureManager, final int width, final int height, final c_2 format, final f options, final b_2 listener) {
		this.g = width;
		this.h = height;
		this.b = format;
		this.n = options.premultiplyAlpha;
		this.listener = listener;
	}

	public b_2 j() {
		return this.listener;
	}

	public void add(final org.andengine.opengl.c.a.a.a.b source) {
		this.i.add(source);
		this.changed();
	}

	public boolean isUploaded() {
		return this.uploaded;
	}

	public void changed() {
		this.uploaded = false;
	}

	public void upload(final org.andengine.opengl.util.f glState) {
		this.e(glState);
		this.uploaded = true;
	}

	protected abstract void e(org.andengine.opengl.util.f glState);
}
