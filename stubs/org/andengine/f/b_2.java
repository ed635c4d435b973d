// Stand-in for the engine's exception for a buffer disposed twice.
package org.andengine.f;

public class b_2 extends RuntimeException {
}
