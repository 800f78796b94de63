// AndEngine stand-in.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

public class PhysicsHandler implements IUpdateHandler {
	private final Entity mEntity;
	private float mAngularVelocity;

	public PhysicsHandler(Entity pEntity) {
		mEntity = pEntity;
	}

	public void setAngularVelocity(float pAngularVelocity) {
		mAngularVelocity = pAngularVelocity;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// Only spins; AndEngine's also moves by velocity and acceleration.
		mEntity.setRotation(mEntity.getRotation() + mAngularVelocity * pSecondsElapsed);
	}
}
