/*
 * Test helpers that drive the game as a user would, plus a play test: start builds a resumed
 * GameActivity, tap and back send input, and await advances the main looper so the engine's frames
 * run. shown, texts, buttons and screen read the current scene graph.
 */
package com.welvomex.scene;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.welvomex.GameActivity;
import com.welvomex.objects.Cizgi;
import com.welvomex.objects.Duck;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start command (see README), run only when named; the tests use its helpers.
@RunWith(RobolectricTestRunner.class)
public class Play {
	static GameActivity activity;

	static void start() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	/**
	 * Maps camera coordinates, 480 by 800 with y up, to view pixels, the reverse of
	 * Engine.onTouch: on a 960 by 1600 view, tap(240, 300) lands at (480, 1000), which the engine
	 * maps back to (240, 300).
	 */
	static void tap(float x, float y) {
		View view = activity.findViewById(android.R.id.content);
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480,
					view.getHeight() - y * view.getHeight() / 800, 0));
		}
	}

	static void await(double seconds) {
		// Robolectric runs every task due within the span, rounded to whole milliseconds, so
		// await(1) runs about 62 frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	static void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Depth first from the current scene, each parent before its children in attach order.
	 */
	static <T> List<T> shown(Class<T> kind) {
		List<T> found = new ArrayList<>();
		collect(activity.getEngine().getScene(), kind, found);
		return found;
	}

	private static <T> void collect(Entity entity, Class<T> kind, List<T> found) {
		if (kind.isInstance(entity)) {
			found.add(kind.cast(entity));
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			collect(entity.getChildByIndex(i), kind, found);
		}
	}

	static List<String> texts() {
		return shown(Text.class).stream().map(text -> text.getText().toString()).toList();
	}

	static List<String> buttons() {
		GameScene scene = (GameScene) activity.getEngine().getScene();
		// Compares by identity with the scene's fields; any other button reads CLOSE.
		return shown(ButtonSprite.class).stream().map(button -> button == scene.soundOnSprite ? "SOUND ON"
				: button == scene.soundOffSprite ? "SOUND OFF" : button == scene.playSprite ? "PLAY" : "CLOSE").toList();
	}

	static String screen() {
		String screen = "texts " + texts() + ", buttons " + buttons() + ", lane markings " + shown(Cizgi.class).size();
		for (Duck duck : shown(Duck.class)) {
			screen += ", duck at y " + Math.round(duck.getY()) + " in frame " + duck.getCurrentTileIndex();
		}
		return screen;
	}

	@Test
	public void play() {
		start();
		System.out.println("start: " + screen());
		// Steps are comma separated, as in -Dplay="tap 240 300, wait 2, back"; an unknown or empty
		// step is skipped without printing, and a tap or wait missing a number throws.
		for (String step : System.getProperty("play", "").split(",")) {
			String[] words = step.trim().split(" +");
			switch (words[0]) {
				case "tap" -> tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
				case "wait" -> await(Double.parseDouble(words[1]));
				case "back" -> back();
				default -> {
					continue;
				}
			}
			System.out.println(step.trim() + ": " + screen());
		}
	}
}
