// AndEngine stand-in.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	public Sprite(float pX, float pY, TextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// The buffer manager is unused; AndEngine's Sprite builds its vertex buffer with it.
		super(pX, pY, pTextureRegion.mWidth, pTextureRegion.mHeight);
	}
}
