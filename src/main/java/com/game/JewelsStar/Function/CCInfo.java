/*
 * Draws the score header for the current game mode and counts pending points into the shown score.
 * Modes 1 and 3 show level, score and best score except in game state 10; mode 2 shows mine depth,
 * the pending score and the mine best score. Points added to pendingScore elsewhere move into
 * score in steps from CCPUB.getCountSpeed each time the mode 1 or 3 score is drawn, or all at once
 * through CountScoreB.
 */
package com.game.JewelsStar.Function;

import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;
import com.game.JewelsStar.Data.CCTBL;
import com.game.JewelsStar.Maze.CCMineMAP;
import com.rabbit.gbd.Gbd;

public class CCInfo
{

	
	private static void CountScoreA()
	{
		int speed = CCPUB.getCountSpeed(0, CCGlobal.pendingScore);
		CCGlobal.score += speed;
	    // score plus pendingScore stays the same across each step.
	    CCGlobal.pendingScore -= speed;
	}

	public static void CountScoreB()
	{
		CCGlobal.score += CCGlobal.pendingScore;
	    CCGlobal.pendingScore = 0;
	}


	public static void Main()
	{
		switch(CCGlobal.gameMode)
		{
		case 1:
		case 3:
			if(CCGlobal.gameState != 10)
			{
				ShowLevel();
				ShowCurScore();
				ShowBestScore();
			}
			break;

		case 2:
			Gbd.f.c(516, 160, 0, 3);
			Gbd.f.c(649, 56, 22, 4);
			CCPUB.ShowNum(CCMineMAP.getMineDepth(), 28, 22, 12, 1, 5, CCTBL.infoDepthNumTBL, 4);
			CCPUB.ShowNum(CCGlobal.pendingScore, 120, 23, 12, 1, 5, CCTBL.infoScoreNumTBL, 4);
			CCPUB.ShowNum(CCSave.mineBestScore, 217, 22, 12, 1, 5, CCTBL.infoBestNumTBL, 4);
			Gbd.f.c(546, 160, 348, 4);
			Gbd.f.c(517, 160, 490, 3);
			break;
		}
	}


	private static void ShowBestScore()
	{
		Gbd.f.c(265, 216, 11, 4);
	    CCPUB.ShowNum(CCGlobal.bestScore, 216, 28, 10, 1, 5, CCTBL.infoBestNumTBL, 4);
	}


	private static void ShowCurScore()
	{
		CountScoreA();
	    Gbd.f.c(264, 120, 11, 4);
	    CCPUB.ShowNum(CCGlobal.score, 120, 28, 12, 1, 5, CCTBL.infoScoreNumTBL, 4);
	}


	private static void ShowLevel()
	{
		Gbd.f.c(263, 30, 11, 4);
	    // Modules 1 to 4 each pick a badge frame; other modules draw none.
	    if(CCGlobal.gameMode == 1)
	    {
            switch(CCGlobal.currentModule)
            {
            case 1:
                Gbd.f.c(587, 15, 28, 4);
        	break;

            case 2:
                Gbd.f.c(588, 15, 28, 4);
        	break;

            case 3:
                Gbd.f.c(589, 15, 28, 4);
        	break;

            case 4:
                Gbd.f.c(646, 15, 28, 4);
        	break;
            }
            Gbd.f.c(651, 27, 28, 4);
	    	// gameLevel is zero-based, so level 0 shows as 1.
	    	CCPUB.ShowNum(CCGlobal.gameLevel + 1, 39, 28, 12, 2, 1, CCTBL.levelNumTBL, 4);
	    }
	    if(CCGlobal.gameMode == 3)
	    	CCPUB.ShowNum(CCGlobal.gameLevel + 1, 27, 28, 12, 2, 1, CCTBL.levelNumTBL, 4);
	}
}
