// AndEngine stand-in.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.Entity;

public class PhysicsFactory {
	static final float PIXEL_TO_METER_RATIO = 32;

	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createCircleBody(PhysicsWorld pPhysicsWorld, Entity pEntity, BodyDef.BodyType pBodyType,
			FixtureDef pFixtureDef) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(pEntity.getX() / PIXEL_TO_METER_RATIO, pEntity.getY() / PIXEL_TO_METER_RATIO);
		Body body = pPhysicsWorld.mWorld.createBody(bodyDef);
		CircleShape circle = new CircleShape();
		circle.setRadius(pEntity.getWidthScaled() / 2 / PIXEL_TO_METER_RATIO);
		pFixtureDef.shape = circle;
		body.createFixture(pFixtureDef);
		circle.dispose();
		return body;
	}
}
