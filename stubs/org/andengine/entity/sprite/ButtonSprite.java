// AndEngine stand-in.
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends Sprite {
	private final OnClickListener mOnClickListener;
	private boolean mPressed;

	public ButtonSprite(float pX, float pY, TextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		mOnClickListener = pOnClickListener;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX() - mX, y = pSceneTouchEvent.getY() - mY;
		if (Math.abs(x) * 2 > getWidthScaled() || Math.abs(y) * 2 > getHeightScaled()) {
			return false;
		}
		if (pSceneTouchEvent.isActionUp() && mPressed) {
			mOnClickListener.onClick(this, x, y);
		}
		mPressed = pSceneTouchEvent.isActionDown();
		return true;
	}

	public interface OnClickListener {
		void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
