/*
 * Holds one eagerly built instance with the engine links, loaded art, font, sounds, preferences
 * and the run state that scenes read and write. prepareManager must run before loadGameResources,
 * which hands the activity to every loader. It must also run before any BaseScene is built, since
 * that constructor copies engine, activity and vbom from here; GameActivity calls both methods in
 * onCreateResources. A later activity in the same process reuses this object.
 */
package com.welvomex.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.welvomex.GameActivity;
import com.welvomex.scene.GameScene;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The process's one store of art, font, sounds, best score, and the state that GameScene and Column share.
 */
public class ResourcesManager {
	/**
	 * getInstance always returns this one object, so scenes and tests share its fields.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public VertexBufferObjectManager vbom;

	public TextureRegion cizgiRegion, columnRegion, duckRegion, game_background_region, game_background_region1,
			altRegion, roadRegion, adsRegion, sound_on_region, sound_off_region, panel_region, playgame_Region,
			close_Region;
	public Font font;
	public Sound jumpSound, countSound, alarmSound;
	public SharedPreferences sharedPreferences;
	public SharedPreferences.Editor editor;

	// game_condition is true in the menu phase and from game over on, false during a run.
	public boolean game_condition, game_over;
	/**
	 * prepareManager leaves these as they were, so a new activity starts with the last one's
	 * values until scene code sets them.
	 */
	public int score;
	public GameScene gamescene;
	public Entity menuEntity;
	public Text scoreText;
	public Sprite duckSprite;

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	public static void prepareManager(Engine engine, GameActivity activity, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().vbom = vbom;
		// Each activity begins in the menu phase, whatever the last one left.
		getInstance().game_condition = true;
		getInstance().game_over = false;
	}

	/**
	 * Fields are assigned in order, so if one load throws, the fields after it keep their earlier
	 * values.
	 */
	public void loadGameResources() throws IOException {
		cizgiRegion = loadRegion("cizgi.png");
		columnRegion = loadRegion("column.png");
		duckRegion = new TextureRegion(activity.getAssets(), "gfx/duck.png", 3);
		game_background_region = loadRegion("background.png");
		game_background_region1 = loadRegion("background1.png");
		altRegion = loadRegion("alt.png");
		roadRegion = loadRegion("road.png");
		adsRegion = loadRegion("ads.png");
		sound_on_region = loadRegion("sound_on.png");
		sound_off_region = loadRegion("sound_off.png");
		panel_region = loadRegion("panel.png");
		playgame_Region = loadRegion("play.png");
		close_Region = loadRegion("close.png");
		font = new Font(Typeface.DEFAULT_BOLD, 48);
		jumpSound = new Sound(activity, "mfx/jump.wav");
		countSound = new Sound(activity, "mfx/count.wav");
		alarmSound = new Sound(activity, "mfx/alarm.wav");
		sharedPreferences = activity.getSharedPreferences("duck", Context.MODE_PRIVATE);
		// This one editor serves all later writes; they reach storage only when a caller commits
		// or applies them.
		editor = sharedPreferences.edit();
	}

	private TextureRegion loadRegion(String file) throws IOException {
		return new TextureRegion(activity.getAssets(), "gfx/" + file, 1);
	}
}
