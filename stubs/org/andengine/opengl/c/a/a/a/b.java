// Stand-in for the engine's asset bitmap source: an image in the assets, placed at (x, y) in an
// atlas; its size is read when it is made, and each a(config) decodes a new bitmap (null when the
// asset cannot be read).
package org.andengine.opengl.c.a.a.a;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class b {
	private final AssetManager assets;
	private final String path;
	private final int x;
	private final int y;
	public final int width;
	public final int height;

	public b(final AssetManager assets, final String path, final int x, final int y) {
		this.assets = assets;
		this.path = path;
		this.x = x;
		this.y = y;
		final BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		this.decode(bounds);
		this.width = bounds.outWidth;
		this.height = bounds.outHeight;
	}

	public Bitmap a(final Bitmap.Config config) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = config;
		return this.decode(options);
	}

	private Bitmap decode(final BitmapFactory.Options options) {
		try (InputStream in = this.assets.open(this.path)) {
			return BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			return null;
		}
	}

	public int a() {
		return this.x;
	}

	public int b() {
		return this.y;
	}

	@Override
	public String toString() {
		return this.path;
	}
}
