// AndEngine stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class SingleValueSpanEntityModifier {
	private final float mDuration, mFromValue, mToValue;
	private float mSecondsElapsed;

	public SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	// True once the end value is set.
	public boolean onUpdate(float pSecondsElapsed, Entity pEntity) {
		// Reports only whether it finished, where AndEngine's modifiers return the seconds they
		// used.
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		onSetValue(pEntity, mFromValue + (mToValue - mFromValue) * mSecondsElapsed / mDuration);
		return mSecondsElapsed == mDuration;
	}

	protected abstract void onSetValue(Entity pEntity, float pValue);
}
