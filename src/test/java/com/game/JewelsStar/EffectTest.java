/*
 * Counts the active CCNode entries that show a given frame id. One test watches frame 719 appear
 * during the start banner and vanish once state 6 begins. The other spawns effects every two
 * frames and checks that the node pool stays bounded and then empties.
 */
package com.game.JewelsStar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Event.CCNode;
import com.game.JewelsStar.Event.CCNodeObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectTest {

	@Test
	public void aStageLeavesStateFiveOnceItsStartBannerHasPlayed() {
		Game game = new Game();
		game.start(1, 1, 3);
		assertTrue(game.until(6, 5, 200));
		game.frames(30);
		assertEquals(5, CCGlobal.gameState);
		assertEquals(1, active(719));
		assertTrue(game.until(6, 6, 100));
		assertEquals(0, active(719));
	}

	@Test
	public void effectsFreeTheirNodes() {
		Game game = new Game();
		game.tap(160, 220);
		assertTrue(game.until(13, 33, 200));
		game.frames(60 * 60);
		// sparkles keep coming, and each is gone half a second after it came
		assertTrue(active(711) <= 1);
		// With 200 effects two frames apart, at most 16 nodes of frame 703 may be alive at once,
		// and 60 frames after the last effect none remain.
		for (int i = 0; i < 200; i++) {
			CCNodeObj.effects[0].makeEffect(3, 100, 100, 0, 0);
			game.frames(2);
			assertTrue(active(703) <= 16);
		}
		game.frames(60);
		assertEquals(0, active(703));
	}

	/** Active nodes showing a frame. */
	private static int active(int frameId) {
		int count = 0;
		for (CCNode node : CCNodeObj.nodes) {
			if (node.active && node.frameId == frameId) {
				count++;
			}
		}
		return count;
	}
}
