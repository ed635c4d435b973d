// Stand-in for the engine's vertex attributes: each vertex is a position of two floats.
package org.andengine.opengl.d.a;

public class c {
	public final int size = 2;
}
