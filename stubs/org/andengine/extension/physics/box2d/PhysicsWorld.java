// AndEngine stand-in for the Box2D extension, handing on to the real Box2D (gdx-box2d).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	static {
		Box2D.init();
	}

	final World mWorld;
	private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<>();

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
	}

	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectors.add(pPhysicsConnector);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, 8, 8);
		for (PhysicsConnector physicsConnector : mPhysicsConnectors) {
			Vector2 position = physicsConnector.mBody.getPosition();
			// Only position is copied back; AndEngine's connectors also copy the body's angle when
			// asked to.
			physicsConnector.mEntity.setPosition(position.x * PhysicsFactory.PIXEL_TO_METER_RATIO,
					position.y * PhysicsFactory.PIXEL_TO_METER_RATIO);
		}
	}
}
