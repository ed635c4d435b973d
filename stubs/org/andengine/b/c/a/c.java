// Stand-in for the engine's resolution policy.
package org.andengine.b.c.a;

public class c {
	public c(final float width, final float height) {
	}
}
