/*
 * Checks the world list, scene 13 state 33. World 2 stays locked on a fresh save and opens once
 * world 1's 54 ratings are all 3. Its leave button returns to the main screen. The two promotion
 * entries, reached by dragging the list up, start market intents.
 */
package com.game.JewelsStar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorldTest {

	/**
	 * Opens the world list from the main screen with the tap at 160,220, which the locked and
	 * promotion tests start from.
	 */
	private Game worlds() {
		Game game = new Game();
		game.tap(160, 220);
		assertTrue(game.until(13, 33, 200));
		return game;
	}

	@Test
	public void aLockedWorldStaysClosedAndLeaveGoesToTheMainScreen() {
		Game game = worlds();
		game.tap(160, 305);
		game.frames(40);
		assertEquals(13, CCGlobal.scene);
		assertEquals(33, CCGlobal.gameState);
		game.tap(250, 450);
		assertTrue(game.until(3, 34, 200));
	}

	@Test
	public void worldTwoOpensWithRatingsAndLeadsToItsLevels() {
		Game game = new Game();
		for (int i = 0; i < 54; i++) {
			CCSave.ratings1[i] = 3;
		}
		// The ratings are saved and the app is restarted before the list is opened, so the unlock
		// is checked against a fresh activity.
		CCSave.UpdataData();
		game.restart();
		game.tap(160, 220);
		assertTrue(game.until(13, 33, 200));
		game.tap(160, 305);
		assertTrue(game.until(10, 34, 200));
		assertEquals(2, CCGlobal.currentModule);
	}

	@Test
	public void promotionButtonsOpenTheirMarketPages() {
		Game game = worlds();
		// Dragging from y 400 to 100 moves the list up, and the 120 frames let it settle before
		// the taps on the two entries.
		game.drag(160, 400, 160, 100);
		game.frames(120);
		game.tap(160, 215);
		game.frames(20);
		Intent intent = shadowOf(game.activity()).getNextStartedActivity();
		assertEquals("market://details?id=com.game.DragonGem", intent.getDataString());
		game.tap(160, 355);
		game.frames(20);
		intent = shadowOf(game.activity()).getNextStartedActivity();
		assertEquals("market://details?id=com.game.JewelsLegend", intent.getDataString());
	}
}
