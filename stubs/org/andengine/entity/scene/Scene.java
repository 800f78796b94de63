// AndEngine stand-in: a touch goes to the touch area under it, the last registered first, else to the
// listener.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ButtonSprite> mTouchAreas = new ArrayList<>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void registerTouchArea(ButtonSprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(ButtonSprite pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			if (mTouchAreas.get(i).onAreaTouched(pSceneTouchEvent)) {
				return;
			}
		}
		// A missing listener throws here; AndEngine's scene then leaves the touch unhandled.
		mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
