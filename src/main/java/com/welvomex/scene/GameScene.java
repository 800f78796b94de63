/*
 * Runs one round of a tap-to-fly game through two passes of createScene, switched by the shared
 * game_condition flag. The first pass builds the menu view: a random background, a duck with a Tap
 * To Start label, a sound toggle, the column layer, ground, road and a steady stream of road
 * markings. The first tap clears the flag and calls createScene again, which spawns column pairs,
 * swaps in a physics-driven duck and starts per-frame collision checks. From then on each tap
 * pushes the duck upward. A collision sets game_over and freezes the scene; two seconds later it
 * shows the score, best score and play and close buttons, and play starts a fresh GameScene.
 */
package com.welvomex.scene;

import android.content.SharedPreferences;

import com.welvomex.AdManager;
import com.welvomex.base.BaseScene;
import com.welvomex.objects.Cizgi;
import com.welvomex.objects.Column;
import com.welvomex.objects.Duck;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class GameScene extends BaseScene implements IOnSceneTouchListener{
	static Random rnd = new Random();
	Entity altEntity,duckEntity,columnEntity,cizgiEntity,menuEntity;
	/**
	 * The scene that Gameover and initButton act on; the play button replaces it with a new
	 * GameScene.
	 */
	BaseScene scene;
	/**
	 * altsutun and fark hold the last random lower height and gap drawn in loadColumn.
	 */
	int altsutun = 0;
	int fark= 0;
	int count =0;
	int touchCount=0;
	Duck duckSprite;
	Sprite altSprite,roadSprite;
	ButtonSprite soundOnSprite,soundOffSprite,playSprite;
	Text text;
	
	private PhysicsWorld physicsWorld;
	private Body body;
	
	PhysicsHandler physicsHandler;
	
	SharedPreferences.Editor editor;

	@Override
	public void createScene() {
		// Menu pass: game_condition is true at first start and again after every game over,
		// because Gameover sets it.
		if (resourcesManager.game_condition) {
			scene = this;
			resourcesManager.gamescene = this;
			createBackground();
			setOnSceneTouchListener(this);
			StartMenu();
			
			// Attached before loadAltZemin, so columns are drawn behind the ground and road.
			columnEntity = new Entity();
			attachChild(columnEntity);
			
			
		loadAltZemin();
		}
		// This is not an else. In the menu pass the flag is still true, so the block is skipped;
		// it runs when onSceneTouchEvent has cleared the flag and called createScene again, and it
		// reuses columnEntity, roadSprite and cizgiEntity from the first pass.
		if (!resourcesManager.game_condition) {
			loadLevel(1);
			// initPhysics must follow loadLevel because it builds the body around the duckSprite
			// that loadDuck has just created.
			initPhysics();
			Collision();
			menuEntity = new Entity();
			attachChild(menuEntity);
			resourcesManager.menuEntity = menuEntity;
			// Starts empty; Column replaces it with the count when the first point is scored.
			resourcesManager.scoreText = new Text(240, 600, resourcesManager.font, "",
					vbom);
			menuEntity.attachChild(resourcesManager.scoreText);
			// Column.Score reads the duck through ResourcesManager; the first column pair appears
			// only 1.3 s later, after this assignment.
			resourcesManager.duckSprite = duckSprite;
		}
		
	}
	
	private void StartMenu() {
		
		loadDuck();
		
		Text text = new Text(240, 400, resourcesManager.font, "Tap To Start",
				vbom);
		text.setColor(Color.RED);
		duckEntity.attachChild(text);
		
		
		
		

	}

	/**
	 * The back key has no effect in this scene.
	 */
	@Override
	public void onBackKeyPressed() {
			

	}

	@Override
	public void disposeScene() {
		
		// Called from the game-over timer: removes the columns and the road-marking layer, along
		// with its ad sprite, so only duckEntity's panel stays above the ground and road.
		scene.detachChild(columnEntity);
		cizgiEntity.detachSelf();
	}
	
	private void initPhysics() {
		// Gravity of 25 pulls downward because y grows upward here: the duck starts at y 500, the
		// road sits at 175, and passing y 850 ends the game.
		physicsWorld = new PhysicsWorld(new Vector2(0, -25),
				false);
		// Density 10, elasticity 1, friction 0.
		final FixtureDef PLAYER_FIX = PhysicsFactory.createFixtureDef(10, 1, 0);
		body = PhysicsFactory.createCircleBody(physicsWorld,
				duckSprite, BodyDef.BodyType.DynamicBody, PLAYER_FIX);
		// The connector copies the body's position to the sprite but not its rotation, leaving
		// rotation to the tap handler and the PhysicsHandler below.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				duckSprite, body, true, false));
		registerUpdateHandler(physicsWorld);

		physicsHandler = new PhysicsHandler(duckSprite);
		// Turns the duck at 75 degrees per second between taps; each tap sets it back to -30.
		physicsHandler.setAngularVelocity(75);
		registerUpdateHandler(physicsHandler);
		}
	
	private void createBackground() {
		Entity mapEntity = new Entity();
		// nextInt(2) yields 0 or 1, so exactly one of the two backgrounds is attached. mapEntity
		// is attached first, so it is drawn beneath every later layer.
		int bg = rnd.nextInt(2);
		if (bg == 0) {
			 mapEntity.attachChild(new Sprite(240, 400,
					 resourcesManager.game_background_region, 
					 vbom));
		}
		if(bg== 1){
			 mapEntity.attachChild(new Sprite(240,400,
					 resourcesManager.game_background_region1,
					 vbom));
		}
		 attachChild(mapEntity);
	}
	

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Touches are ignored from game over until play clears game_over and starts a new scene.
		if (!resourcesManager.game_over) {
		if (pSceneTouchEvent.isActionDown()) {
			// First tap: removes the menu duck and its label, resets the score and rebuilds the
			// scene in play mode.
			if (resourcesManager.game_condition ) {
				duckEntity.detachSelf();
				resourcesManager.game_condition=false;
				resourcesManager.score=0;
			createScene();
			}
			// This is a separate if, so the first tap also reaches it right after createScene has
			// built the body, and the game opens with a jump.
			if (!resourcesManager.game_condition ) {
				// Sets the velocity rather than adding to it, so every tap gives the same upward
				// speed of 10 however fast the duck is falling.
				body.setLinearVelocity(0, 10);
				duckSprite.setRotation(-30);
				resourcesManager.jumpSound.play();
		
			}
		}
		
	}
		return false;
}
	@SuppressWarnings("unused")
	private void loadLevel(int levelID) {
		// Columns are scheduled first; loadDuck then replaces the menu duck with the one used in
		// play.
		loadColumn();
		loadDuck();
	}
	
	private void loadAltZemin() {
		altEntity = new Entity();
		attachChild(altEntity);
		
		altSprite = new Sprite(240, 80,
				resourcesManager.altRegion, vbom);
		altEntity.attachChild(altSprite);
		
		// The road at y 175 shares its height with Cizgi, so the markings run along it.
		roadSprite = new Sprite(240, 175,
				resourcesManager.roadRegion, vbom);
		altEntity.attachChild(roadSprite);
		
		cizgiEntity = new Entity();
		altEntity.attachChild(cizgiEntity);
		
		// Adds a new Cizgi every 0.5 s. Each lives 6 s, so about 12 are attached at once. The
		// timer removes itself on its first tick after game over.
		engine.registerUpdateHandler(new TimerHandler(0.5f,true,
				new ITimerCallback() {
					
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						if (resourcesManager.game_over) {
							engine.unregisterUpdateHandler(pTimerHandler);
						}else{
							cizgiEntity.attachChild(new Cizgi());
						}
					}
				}));
		// The ad sprite sits in cizgiEntity, so disposeScene removes it with the markings.
		Sprite adsSprite = new Sprite(240, 40,
				resourcesManager.adsRegion, vbom);
		adsSprite.setScale(1.2f);
		cizgiEntity.attachChild(adsSprite);
	}
	private void loadColumn() {
		
		// Adds a column pair every 1.3 s and stops on the first tick after game over.
		engine.registerUpdateHandler(new TimerHandler(1.3f,true,
				new ITimerCallback() {
					
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						if (resourcesManager.game_over) {
							engine.unregisterUpdateHandler(pTimerHandler);
						}
						else{
							// Lower column at a random height, upper column a random gap above it
							altsutun = rnd.nextInt(250);
							// Example: altsutun 100 and fark 750 give a lower column at y 100 and
							// an upper one at y 850. Lower heights stay in 0–249 and upper ones in
							// 710–1058, which is why Column scores only heights below 250.
							fark = rnd.nextInt(100)+710;
						columnEntity.attachChild(new Column(altsutun));
						columnEntity.attachChild(new Column(altsutun + fark));
					}}
				}));
	
		
		
		
	}
	
	private void loadDuck() {
		// duckEntity also holds the start label, the sound toggle and later the game-over panel,
		// so detaching it clears all of them.
		duckEntity = new Entity();
		attachChild(duckEntity);
		
		duckSprite = new Duck();
		duckSprite.setScale(0.8f);
		duckEntity.attachChild(duckSprite);
		
		// The alarm volume stands for the sound setting, since each toggle sets all three sounds
		// together.
		menuLoad(resourcesManager.alarmSound.getVolume());
	}
	
	private void menuLoad(float volume) {
		
		Entity menuEntity = new Entity();
		attachChild(menuEntity);
		

		// Both toggles share one spot. Each click detaches and unregisters the clicked toggle,
		// then shows and registers the other, so only one can be touched at a time.
		soundOnSprite = new ButtonSprite(450, 770,
				resourcesManager.sound_on_region, engine.getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {
					
					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						duckEntity.detachChild(soundOnSprite);
						unregisterTouchArea(soundOnSprite);
						duckEntity.attachChild(soundOffSprite);
						registerTouchArea(soundOffSprite);
						resourcesManager.jumpSound.setVolume(0);
						resourcesManager.alarmSound.setVolume(0);
						resourcesManager.countSound.setVolume(0);

						
					}} )
		{};
		soundOffSprite = new ButtonSprite(450, 770,
				resourcesManager.sound_off_region,engine.getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {
					
					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						duckEntity.detachChild(soundOffSprite);
						unregisterTouchArea(soundOffSprite);
						duckEntity.attachChild(soundOnSprite);
						registerTouchArea(soundOnSprite);
						resourcesManager.jumpSound.setVolume(1);
						resourcesManager.alarmSound.setVolume(1);
						resourcesManager.countSound.setVolume(1);

					}} )
		{};
		soundOffSprite.setScale(0.1f);
		soundOnSprite.setScale(0.1f);
		// Only a volume of exactly 1 or 0 attaches a toggle; any other volume shows neither.
		if(volume==1){
			duckEntity.attachChild(soundOnSprite);
			registerTouchArea(soundOnSprite);
		}
		else if (volume==0) {
			duckEntity.attachChild(soundOffSprite);
			registerTouchArea(soundOffSprite);
		}
		
	}
	
	private void Collision(){
		// Runs every frame: hitting any column, touching the road, or flying above y 850 ends the
		// game.
		engine.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
				engine.unregisterUpdateHandler(this);
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				for(int i=0;i<columnEntity.getChildCount();i++){
					if(columnEntity.getChildByIndex(i).collidesWith(duckSprite)){							
						// reset unregisters this handler and return ends this frame's checks, so
						// Gameover runs only once.
						reset();
						Gameover();
						// The duck drops over 1 s from its current height to the road height plus
						// 30, which is 205.
						MoveYModifier modifier = new MoveYModifier(1, duckSprite.getY(), roadSprite.getY() + 30);
						duckSprite.registerEntityModifier(modifier);	
						return;
					}
				
				}
				
				// No drop here, because the duck is already at the road.
				if (roadSprite.collidesWith(duckSprite)) {
					reset();
					Gameover();
					return;
					
					
				}
				// Example: a duck pushed to y 860 ends the game and falls over 1 s to y 205.
				if(duckSprite.getY() > 850){
					reset();
					Gameover();
					MoveYModifier modifier = new MoveYModifier(1, duckSprite.getY(), roadSprite.getY() + 30);
					duckSprite.registerEntityModifier(modifier);	
				}
			}
			
			public void Gameover() {
				resourcesManager.alarmSound.play();
				// Removing the physics world freezes the body and removing the PhysicsHandler
				// stops the spin, so afterward the MoveYModifier alone moves the duck.
				scene.unregisterUpdateHandler(physicsWorld);
				// game_condition true makes the next GameScene open in menu mode; game_over true
				// blocks touches and stops both spawn timers.
				resourcesManager.game_condition=true;
				resourcesManager.game_over = true;
				duckSprite.stopAnimation();
				
				// Clearing modifiers stops every marking and column where it stands.
				for (int i = 0; i < cizgiEntity.getChildCount(); i++) {
					cizgiEntity.getChildByIndex(i).clearEntityModifiers();
				}
				for (int i = 0; i < columnEntity.getChildCount(); i++) {
					columnEntity.getChildByIndex(i).clearEntityModifiers();
				}
				scene.unregisterUpdateHandler(physicsHandler);

				
				// Two seconds later the game-over panel replaces the play view.
				engine.registerUpdateHandler(new TimerHandler(2,
						new ITimerCallback() {

					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						engine.unregisterUpdateHandler(pTimerHandler);

						duckSprite.detachSelf();
						resourcesManager.scoreText.detachSelf();

						Sprite menuBackgroundSprite = new Sprite(240, 500,
								resourcesManager.panel_region, vbom);
						duckEntity.attachChild(menuBackgroundSprite);
						menuBackgroundSprite.setScale(1.1f);
						
						Text countText = new Text(240, 600, resourcesManager.font, "Your Score  " + resourcesManager.score , vbom);
						countText.setScale(0.8f);
						duckEntity.attachChild(countText);
						countText.setColor(Color.RED);
						
						// The best score is stored under the key count and reads as 0 on first
						// run.
						int bestcount = resourcesManager.sharedPreferences.getInt("count", 0);
						
						// Only a strictly higher score is written; a tie shows the stored best.
						if(resourcesManager.score > bestcount ){
							resourcesManager.editor.apply();
							resourcesManager.editor.putInt("count", resourcesManager.score);
							Text bestcountText = new Text(240, 500, resourcesManager.font, "New Best Score  " + resourcesManager.score , vbom);
							bestcountText.setScale(0.8f);
							duckEntity.attachChild(bestcountText);
						}else{
							Text bestcountText = new Text(240, 500, resourcesManager.font, "Best Score  " + bestcount , vbom);
							bestcountText.setScale(0.8f);
							duckEntity.attachChild(bestcountText);
							bestcountText.setColor(Color.RED);
						}
						// commit writes any pending putInt to storage.
						resourcesManager.editor.commit();




						
						// scene still points at this GameScene here, so disposeScene removes this
						// round's layers.
						disposeScene();
						
						initButton();
						Sprite adsSprite = new Sprite(240, 40,resourcesManager.adsRegion, vbom);
						adsSprite.setScale(1.2f);
						duckEntity.attachChild(adsSprite);

						// Shows an interstitial ad over the panel.
						AdManager.showInterstitialAds(activity,engine);
					
								
						
					}}));
			}
		});
	}
	private void initButton() {
		playSprite = new ButtonSprite(150, 410,
				resourcesManager.playgame_Region, vbom,
				new ButtonSprite.OnClickListener() {

					@Override
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						ButtonEffect(pButtonSprite);
						// Unregistered at once, so a second tap during the 0.2 s delay cannot
						// start another scene.
						scene.unregisterTouchArea(playSprite);
						// The 0.2 s delay matches ButtonEffect's 0.1 s shrink plus 0.1 s grow.
						engine.registerUpdateHandler(new TimerHandler(.2f, 
								new ITimerCallback() {
									
									@Override
									public void onTimePassed(TimerHandler pTimerHandler) {
										engine.unregisterUpdateHandler(pTimerHandler);
										// Clearing game_over before building the scene lets its
										// touches and spawn timers work; game_condition is still
										// true, so the new scene opens in menu mode.
										resourcesManager.game_over=false;
										scene=new GameScene();
										engine.setScene(scene);
										
									}
								}));
					}

				}) {
		};
		playSprite.setScale(0.2f);
		scene.registerTouchArea(playSprite);
		duckEntity.attachChild(playSprite);
		

		final ButtonSprite cikSprite = new ButtonSprite(300, 410,
				resourcesManager.close_Region, vbom,
				new ButtonSprite.OnClickListener() {

					@Override
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						ButtonEffect(pButtonSprite);
						engine.registerUpdateHandler(new TimerHandler(.2f, 
								new ITimerCallback() {
									
									@Override
									public void onTimePassed(TimerHandler pTimerHandler) {
										engine.unregisterUpdateHandler(pTimerHandler);
										// Ends the process once the press effect has played.
										System.exit(0);
									}
								}));
					}

				}) {
		};
		cikSprite.setScale(0.2f);
		scene.registerTouchArea(cikSprite);
		duckEntity.attachChild(cikSprite);
	
		
	}

	/**
	 * A pulse: the button shrinks 0.2 to 0.1 over 0.1 s, then grows back to 0.2.
	 */
	static void ButtonEffect(ButtonSprite button) {
		final ScaleModifier growModifier = new ScaleModifier(0.1f, 0.1f, 0.2f);
		final ScaleModifier shrinkModifier = new ScaleModifier(0.1f, 0.2f, 0.1f);
		// The sizes assume the 0.2 scale set in initButton.
		button.registerEntityModifier(new SequenceEntityModifier(shrinkModifier, growModifier));
	}
}
