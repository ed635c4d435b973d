// Stand-in for the engine's texture manager: the textures it loads are uploaded by the next frame,
// again whenever they change, and all again on a new surface.
package org.andengine.opengl.c;

import java.util.ArrayList;

import org.andengine.opengl.c.a.c;

public class e {
	private final ArrayList<c> textures = new ArrayList<c>();

	public void a(final c texture) {
		if(!this.textures.contains(texture)) {
			this.textures.add(texture);
		}
	}

	public void upload(final org.andengine.opengl.util.f glState) {
		for(final c texture : this.textures) {
			if(!texture.isUploaded()) {
				texture.upload(glState);
			}
		}
	}

	public void reload() {
		for(final c texture : this.textures) {
			texture.changed();
		}
	}
}
