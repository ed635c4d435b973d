// Stand-in for the engine's texture options; the default f keeps alpha as it is (not premultiplied).
package org.andengine.opengl.c;

public class f {
	public static final f f = new f(false);

	public final boolean premultiplyAlpha;

	public f(final boolean premultiplyAlpha) {
		this.premultiplyAlpha = premultiplyAlpha;
	}
}
