/*
 * Checks the save round trip through restarts. Values written by CCSave.UpdataData come back from
 * the app's own JewelsStar.ini, and then from the external copy once the own file is gone. Once
 * both are gone, the rating reads 0. A save with another version number writes no own file.
 */
package com.game.JewelsStar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.JewelsStar.Data.CCSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

	@Test
	public void whatWasSavedIsBackAfterARestartFromEitherFile() {
		Game game = new Game();
		CCSave.ratings2[7] = 3;
		CCSave.mineBestScore = 4200;
		CCSave.musicOn = false;
		CCSave.UpdataData();
		game.restart();
		assertEquals(3, CCSave.ratings2[7]);
		assertEquals(4200, CCSave.mineBestScore);
		assertEquals(false, CCSave.musicOn);

		// without the app's own file, the external copy is read
		assertTrue(game.activity().getFileStreamPath("JewelsStar.ini").delete());
		game.restart();
		assertEquals(3, CCSave.ratings2[7]);

		// The external copy sits under the external files dir game//JewelsStar1; deleting it as
		// well leaves no save, so the rating reads 0.
		File external = new File(game.activity().getExternalFilesDir("game//JewelsStar1"), "JewelsStar.ini");
		assertTrue(external.delete());
		game.restart();
		assertEquals(0, CCSave.ratings2[7]);
	}

	@Test
	public void aSaveOfAnotherVersionIsNotOverwritten() {
		Game game = new Game();
		CCSave.version = 1002;
		CCSave.UpdataData();
		assertTrue(!game.activity().getFileStreamPath("JewelsStar.ini").exists());
		CCSave.version = 1001;
	}
}
