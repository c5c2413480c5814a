package com.game.JewelsStar;

import com.game.JewelsStar.Data.CCGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;

/**
 * Starts the game and plays the script of -Dplay.script, one command a line: wait N, tap X Y,
 * drag X1 Y1 X2 Y2, back, away, return, restart, clock M, show, move N (up to N moves, each
 * followed by 45 frames). Screens that show writes
 * go to -Dplay.shot (a path prefix) with a number.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	@Test
	public void play() throws Exception {
		Game game = new Game();
		// one seed, so that a script plays the same game on every run
		CCGlobal.g_Random = new Random(1);
		String shot = System.getProperty("play.shot");
		int shots = 0;
		// play.script must be set. Each line is split at runs of whitespace, and an empty line or
		// an unknown word does nothing.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("play.script")))) {
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
				case "wait" :
					// A missing or non-numeric argument throws and ends the run.
					game.frames(Integer.parseInt(w[1]));
					break;
				case "tap" :
					game.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
					break;
				case "drag" :
					game.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
					break;
				case "back" :
					game.back();
					break;
				case "away" :
					game.away();
					break;
				case "return" :
					game.comeBack();
					break;
				case "restart" :
					game.restart();
					break;
				case "clock" :
					game.clock(Integer.parseInt(w[1]));
					break;
				case "move" :
					// A turn with no move to play still waits its 45 frames, so the printed count
					// can be less than asked.
					int moves = 0, count = Integer.parseInt(w[1]);
					for (int i = 0; i < count; i++) {
						moves += game.move() ? 1 : 0;
						game.frames(45);
					}
					System.out.println("moves: " + moves + " of " + count);
					break;
				case "show" :
					// Shots are numbered from 1 in each run; for example, the prefix out/s gives
					// out/s1.png, then out/s2.png. Without play.shot, show only prints.
					String file = shot == null ? null : shot + (++shots) + ".png";
					System.out.println(game.show() + (file == null ? "" : " shot=" + file));
					if (file != null) {
						game.shot(file);
					}
					break;
				default :
					break;
			}
		}
	}
}
