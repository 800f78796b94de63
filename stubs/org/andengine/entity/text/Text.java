// AndEngine stand-in.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// The font is ignored and the size stays 0; AndEngine sizes Text by its font.
		mX = pX;
		mY = pY;
		mText = pText;
	}

	public CharSequence getText() {
		return mText;
	}
}
