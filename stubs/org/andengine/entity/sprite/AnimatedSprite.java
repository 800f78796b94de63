// AndEngine stand-in.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private long[] mFrameDurations;
	private int mFirstTileIndex, mLastTileIndex, mCurrentTileIndex;
	private boolean mAnimationRunning;
	private float mFrameMillis;

	public AnimatedSprite(float pX, float pY, TextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * pLoop is ignored and frames always wrap to the first; AndEngine stops on the last frame when
	 * it is false.
	 */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLastTileIndex = pLastTileIndex;
		mCurrentTileIndex = pFirstTileIndex;
		mAnimationRunning = true;
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		mFrameMillis += pSecondsElapsed * 1000;
		while (mAnimationRunning && mFrameMillis >= mFrameDurations[mCurrentTileIndex - mFirstTileIndex]) {
			mFrameMillis -= mFrameDurations[mCurrentTileIndex - mFirstTileIndex];
			mCurrentTileIndex = mCurrentTileIndex < mLastTileIndex ? mCurrentTileIndex + 1 : mFirstTileIndex;
		}
	}
}
