// Stand-in for the engine's debug levels.
package org.andengine.f.e;

public enum b {
	/**
	 * AndEngine also has levels beyond NONE.
	 */
	NONE
}
