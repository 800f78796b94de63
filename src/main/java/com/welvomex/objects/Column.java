/*
 * Obstacle sprite that starts at x 550 and a height chosen by the caller, scrolls left the way
 * Cizgi does, and detaches after 6 seconds. A column below 250 also checks every 0.1 s whether the
 * duck has passed it. When it has, it raises the shared score once, rebuilds the score text in the
 * shared menu layer and plays the count sound. It reads duckSprite, menuEntity, scoreText and font
 * from ResourcesManager, so GameScene must set those before the first column spawns.
 */
package com.welvomex.objects;

import com.welvomex.manager.ResourcesManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

public class Column extends Sprite {
	static ResourcesManager resourcesManager = ResourcesManager.getInstance();
	/**
	 * Kept because Score runs after the constructor's super call and branches on it.
	 */
	float pY;
	
	public Column(float pY) {
		super(550, pY, resourcesManager.columnRegion,
				resourcesManager.vbom);
		this.pY=pY;
		Run();
		Kill();
		Score();

	}
	
	private void Run() {
		MoveXModifier modifier = new MoveXModifier(3, getX(), -100f);
		registerEntityModifier(modifier);
	}
	
	private void Kill() {
		resourcesManager.engine.registerUpdateHandler(new TimerHandler(
				6, new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {
						resourcesManager.engine
								.unregisterUpdateHandler(pTimerHandler);
						detachSelf();
					}
				}));
	}
	
	// Only the lower column counts: a point is scored once the duck has passed it
	private void Score(){
		if (pY<250) {
		resourcesManager.engine.registerUpdateHandler(new TimerHandler(
				0.1f, true, new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {
		// Example: a column at x 200 counts once the duck's x passes 250.
		if(getX()+50 <resourcesManager.duckSprite.getX()){
			// Unregistering first means each lower column adds exactly one point.
			resourcesManager.engine
			.unregisterUpdateHandler(pTimerHandler);
			resourcesManager.score++;
			// The old Text is dropped and a new one built with the new number; writing it back to
			// scoreText lets GameScene detach the latest one at game over.
			resourcesManager.menuEntity.detachChild(resourcesManager.scoreText);
			resourcesManager.scoreText = new Text(240, 600, resourcesManager.font, resourcesManager.score +"",
					resourcesManager.vbom);
			resourcesManager.scoreText.setColor(Color.RED);
			resourcesManager.menuEntity.attachChild(resourcesManager.scoreText);
			resourcesManager.countSound.play();
		}}}));}
		

	}

}
