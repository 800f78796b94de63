/*
 * Plays the game end to end on Robolectric: each test seeds GameScene's random source and builds a
 * fresh activity through Play.start. It then taps in camera coordinates, advances the main looper
 * so engine frames run, and checks the scene graph and the shared ResourcesManager fields. fly is
 * an autopilot that keeps the duck near the next gap.
 */
package com.welvomex.scene;

import static com.welvomex.scene.Play.*;
import static org.junit.Assert.*;

import com.welvomex.manager.ResourcesManager;
import com.welvomex.objects.Cizgi;
import com.welvomex.objects.Column;
import com.welvomex.objects.Duck;

import java.security.Permission;
import java.util.List;
import java.util.Random;

import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
	ResourcesManager resourcesManager = ResourcesManager.getInstance();

	@Before
	public void setUp() {
		// Set before start() builds the scene, so draws made while building it also follow seed 7.
		GameScene.rnd = new Random(7);
		start();
	}

	// A jump whenever the duck sinks 30 below the middle of the next gap; a jump rises 64.
	void fly(double seconds) {
		// Runs ceil(seconds / 0.016) frames of 16 ms each: fly(3.8) makes 238 frames, about 3.81
		// s.
		for (int frame = 0; frame < seconds / 0.016; frame++) {
			List<Column> columns = shown(Column.class);
			float middle = 500;
			// Treats columns i and i + 1 as one gap and walks back from the last pair, stopping at
			// a pair with x at most 50; with pairs at x 40, 300 and 600, middle ends on the pair
			// at 300.
			for (int i = columns.size() - 2; i >= 0 && columns.get(i).getX() + 50 > 100; i -= 2) {
				middle = (columns.get(i).getY() + columns.get(i + 1).getY()) / 2;
			}
			if (resourcesManager.duckSprite.getY() < middle - 30) {
				tap(240, 300);
			}
			await(0.016);
		}
	}

	@Test
	public void startShowsTheMenu() {
		await(1.1);
		assertEquals(List.of("Tap To Start"), texts());
		assertEquals(List.of("SOUND ON"), buttons());
		assertEquals(2, shown(Cizgi.class).size());
		int frame = shown(Duck.class).get(0).getCurrentTileIndex();
		await(0.15);
		assertNotEquals(frame, shown(Duck.class).get(0).getCurrentTileIndex());
	}

	@Test
	public void aTapStartsTheRunAndTheDuckJumpsThenFalls() {
		// Preset so the 0 after the tap proves the tap cleared it.
		resourcesManager.score = 3;
		tap(240, 300);
		assertEquals(List.of(""), texts());
		assertEquals(0, resourcesManager.score);
		await(0.3);
		// Camera y grows upward, so rising past 540 and then dropping under 400 is a jump followed
		// by a fall.
		assertTrue(resourcesManager.duckSprite.getY() > 540);
		await(0.9);
		assertTrue(resourcesManager.duckSprite.getY() < 400);
	}

	@Test
	public void aDuckKeptInTheGapScoresOncePerPair() {
		tap(240, 300);
		fly(3.8);
		assertFalse(resourcesManager.game_over);
		assertEquals(List.of("1"), texts());
	}

	@Test
	public void theEndShowsTheScoreAndKeepsTheBest() {
		tap(240, 300);
		fly(3.6);
		await(4);
		int score = resourcesManager.score;
		assertTrue(score > 0);
		assertEquals(List.of("Your Score  " + score, "New Best Score  " + score), texts());
		assertEquals(List.of("SOUND ON", "PLAY", "CLOSE"), buttons());
		assertEquals(0, shown(Column.class).size() + shown(Cizgi.class).size());
		// A new activity in the same process: with only the starting tap this run scores 0, and
		// the first run's best must survive.
		start();
		tap(240, 300);
		await(4);
		assertEquals(List.of("Your Score  0", "Best Score  " + score), texts());
	}

	@Test
	public void hittingAColumnAboveTheTopEndsTheRunOnce() {
		tap(240, 300);
		Column column = new Column(900);
		((GameScene) activity.getEngine().getScene()).columnEntity.attachChild(column);
		// Duck and column share a point above the 800-high camera, so they overlap from the next
		// frame on; exactly two texts mean the end ran once.
		column.setPosition(130, 900);
		resourcesManager.duckSprite.setPosition(130, 900);
		await(2.5);
		assertEquals(List.of("Your Score  0", "Best Score  0"), texts());
	}

	@Test
	public void playLeadsToAMenuWhoseTapStartsARun() {
		tap(240, 300);
		await(4);
		tap(150, 410);
		await(0.3);
		assertEquals(List.of("Tap To Start"), texts());
		tap(240, 300);
		assertEquals(List.of(""), texts());
	}

	@Test
	public void closeEndsTheProcess() {
		tap(240, 300);
		await(4);
		// checkExit makes System.exit a catchable exception, and the empty checkPermission lets
		// all other checks pass, including setting the manager back to null.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			tap(300, 410);
			await(0.3);
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}

	void assertSound(float volume, String button) {
		assertEquals(List.of(button), buttons());
		assertEquals(List.of(volume, volume, volume), List.of(resourcesManager.jumpSound.getVolume(),
				resourcesManager.countSound.getVolume(), resourcesManager.alarmSound.getVolume()));
	}

	@Test
	public void theSoundButtonMutesAndUnmutesWithoutPlaying() {
		tap(450, 770);
		assertSound(0, "SOUND OFF");
		assertTrue(resourcesManager.game_condition);
		tap(240, 300);
		await(0.5);
		float y = resourcesManager.duckSprite.getY();
		// The button takes this tap before the scene's listener, so the duck keeps falling instead
		// of jumping.
		tap(450, 770);
		await(0.1);
		assertTrue(resourcesManager.duckSprite.getY() < y);
		assertSound(1, "SOUND ON");
	}

	@Test
	public void backLeavesTheGameAsItWas() {
		Scene scene = activity.getEngine().getScene();
		back();
		assertFalse(activity.isFinishing());
		assertSame(scene, activity.getEngine().getScene());
		assertEquals(List.of("Tap To Start"), texts());
	}
}
