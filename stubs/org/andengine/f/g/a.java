// Stand-in for the engine's math utilities.
package org.andengine.f.g;

public class a {
	public static boolean a(final int n) {
		return n > 0 && (n & (n - 1)) == 0;
	}
}
