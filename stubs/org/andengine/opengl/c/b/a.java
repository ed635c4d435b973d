// Stand-in for the engine's bitmap pixel format: the bitmap config and texture format of RGBA 8888.
package org.andengine.opengl.c.b;

import android.graphics.Bitmap;

import org.andengine.opengl.c.c_2;

public enum a {
	RGBA_8888;

	public Bitmap.Config a() {
		return Bitmap.Config.ARGB_8888;
	}

	public c_2 b() {
		return c_2.RGBA_8888;
	}
}
