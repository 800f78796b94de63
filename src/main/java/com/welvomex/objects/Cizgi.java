/*
 * Sprite that appears at x 550, y 175, slides left to x -100 over 3 seconds, and detaches itself
 * after 6 seconds; GameScene adds one every half second to its cizgi layer.
 */
package com.welvomex.objects;

import com.welvomex.manager.ResourcesManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.sprite.Sprite;

public class Cizgi extends Sprite{
	static ResourcesManager resourcesManager = ResourcesManager.getInstance();
	
	public Cizgi() {
		super(550, 175, resourcesManager.cizgiRegion,
				resourcesManager.vbom);
		Run();
		Kill();

	}
	
	private void Run() {
		MoveXModifier modifier = new MoveXModifier(3, getX(), -100f);
		registerEntityModifier(modifier);
	}
	
	private void Kill() {
		// The 6-second timer outlasts the 3-second slide, so removal happens off screen;
		// unregistering inside the callback makes it fire once.
		resourcesManager.engine.registerUpdateHandler(new TimerHandler(
				6, new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {
						resourcesManager.engine
								.unregisterUpdateHandler(pTimerHandler);
						detachSelf();
					}
				}));
	}

}
