// AndEngine stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier extends SingleValueSpanEntityModifier {
	private final SingleValueSpanEntityModifier[] mModifiers;
	private int mIndex;

	public SequenceEntityModifier(SingleValueSpanEntityModifier... pModifiers) {
		super(0, 0, 0);
		mModifiers = pModifiers;
	}

	@Override
	public boolean onUpdate(float pSecondsElapsed, Entity pEntity) {
		// Leftover time at a step's end is dropped; AndEngine passes it on.
		return mModifiers[mIndex].onUpdate(pSecondsElapsed, pEntity) && ++mIndex == mModifiers.length;
	}

	@Override
	protected void onSetValue(Entity pEntity, float pValue) {
	}
}
