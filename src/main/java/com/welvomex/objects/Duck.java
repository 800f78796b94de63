/*
 * Duck sprite placed at (130, 500) that loops its first three animation frames from the moment it
 * is built; GameScene scales it, adds physics and stops the animation at game over.
 */
package com.welvomex.objects;

import com.welvomex.manager.ResourcesManager;

import org.andengine.entity.sprite.AnimatedSprite;

public class Duck extends AnimatedSprite{
	static ResourcesManager resourcesManager = ResourcesManager.getInstance();
	
	
	public Duck() {
		super(130, 500, resourcesManager.duckRegion,
				resourcesManager.vbom);

		Animated();
	}
	
	private void Animated() {
		final long[] PLAYER_ANIMATE = new long[] { 100, 100, 100 };
		animate(PLAYER_ANIMATE, 0, 2, true);
	}
	
	

}
