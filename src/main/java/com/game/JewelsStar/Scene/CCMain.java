package com.game.JewelsStar.Scene;

import com.game.JewelsStar.CCObject;
import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Function.CCMedia;
import com.rabbit.gbd.Gbd;

/**
 * The scene manager: 3 main screen, 6 stage, 10 level select, 11 help, 13 world select.
 */
public class CCMain {
	private final CCMenu menu = new CCMenu();
	private final CCRun_Stage stage = new CCRun_Stage();
	private final CCLevel level = new CCLevel();
	private final CCHelp help = new CCHelp();
	private final CCWorld world = new CCWorld();
	/**
	 * Null until the first enterScene.
	 */
	private CCObject current;

	public CCMain() {
		Gbd.f.setOnActionCompleted(new SceneFadeListener(this));
	}

	public CCObject getScene() {
		return current;
	}

	/**
	 * Enters a scene and plays its music. The stage resumes when it comes back from help, and
	 * the level select is only for stage mode: outside it leads to the main screen.
	 */
	public void enterScene(int id) {
		switch (id) {
			case 3 :
				current = menu;
				menu.enter(3);
				break;
			case 6 :
				current = stage;
				// CCGlobal.scene still holds the scene being left when this runs.
				if (CCGlobal.scene == 11) {
					stage.restartStage();
				} else if (!stage.enterStage()) {
					// current is already the stage at this point. Only the music is skipped.
					return;
				}
				break;
			case 10 :
				if (CCGlobal.gameMode != 1) {
					// The nested call plays the music. The return stops it playing twice.
					enterScene(3);
					return;
				}
				current = level;
				level.enter(10);
				break;
			case 11 :
				current = help;
				help.enter(11);
				break;
			case 13 :
				current = world;
				world.enterWorld();
				break;
			default :
				// An unknown id keeps the current scene, but the music still plays.
				break;
		}
		CCMedia.PlayGameMusic();
	}
}
