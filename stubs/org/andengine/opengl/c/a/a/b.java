// Stand-in for the engine's region factory: adds an asset image to an atlas and gives the region
// of that image's size.
package org.andengine.opengl.c.a.a;

import android.content.Context;

public class b {
	private static String assetPath = "";

	public static void a(final String path) {
		assetPath = path;
	}

	public static org.andengine.opengl.c.c.b a(final a_2 atlas, final Context context, final String name, final int x, final int y) {
		final org.andengine.opengl.c.a.a.a.b source = new org.andengine.opengl.c.a.a.a.b(context.getAssets(), assetPath + name, x, y);
		atlas.add(source);
		// The region keeps no atlas position, unlike AndEngine's texture region.
		return new org.andengine.opengl.c.c.b(source.width, source.height);
	}
}
