// Stand-in for the engine's scene: the entity at the root of what is drawn.
package org.andengine.c.b;

public class e extends org.andengine.c.a {
}
