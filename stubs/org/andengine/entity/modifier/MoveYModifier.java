// AndEngine stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveYModifier extends SingleValueSpanEntityModifier {
	public MoveYModifier(float pDuration, float pFromY, float pToY) {
		super(pDuration, pFromY, pToY);
	}

	@Override
	protected void onSetValue(Entity pEntity, float pValue) {
		pEntity.setPosition(pEntity.getX(), pValue);
	}
}
