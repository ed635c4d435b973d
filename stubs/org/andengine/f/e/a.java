// Stand-in for the engine's debug log; it keeps the level and logs nothing.
package org.andengine.f.e;

public class a {
	private static b level;

	public static void a(final b debugLevel) {
		level = debugLevel;
	}
}
