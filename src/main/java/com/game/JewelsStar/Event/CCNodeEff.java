package com.game.JewelsStar.Event;

import android.view.MotionEvent;

import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;
import com.game.JewelsStar.Data.CCTBL;
import com.game.JewelsStar.Function.CCInfo;
import com.game.JewelsStar.Function.CCPUB;
import com.game.JewelsStar.Function.CCProgressBar;
import com.game.JewelsStar.Function.CCRate;
import com.game.JewelsStar.Maze.CCJewelsMAP;

/**
 * The effect of one node of the pool. makeEffect, called on any of them, plays an effect on a free
 * node: frame 700 + type moves from its start to its end point over its life, then the node is
 * freed. The banners and some effects move the game on when they end.
 */
public class CCNodeEff implements CCNodeFun {

	/**
	 * makeEffect pairs the two arrays by index: effects[i] is started when nodes[i] is free.
	 */
	private final CCNode[] nodes;
	private final CCNodeEff[] effects;
	private final CCNode node;
	private int type;
	private int dataA;

	public CCNodeEff(CCNode[] nodes, CCNodeEff[] effects, CCNode node) {
		this.nodes = nodes;
		this.effects = effects;
		this.node = node;
	}

	public void reset() {
		type = 0;
		dataA = 0;
	}

	/** Plays effect type at x,y on a free node; with no node free it is skipped. */
	public void makeEffect(int type, int x, int y, int a, int b) {
		// Takes the first free node in index order.
		for (int i = 0; i < nodes.length; i++) {
			if (!nodes[i].active) {
				effects[i].start(type, x, y, a, b);
				return;
			}
		}
	}

	private void start(int type, int x, int y, int a, int b) {
		this.type = type;
		dataA = a;
		int startX = x, startY = y, endX = x, endY = y;
		float life = 0.5f;
		switch (type) {
			case 19 :
			case 20 :
			case 21 :
				// banners cross the screen
				endX = 384;
				life = 1.2f;
				break;
			case 9 :
			case 13 :
				// from the point that a,b give to x,y
				startX = a;
				startY = b;
				life = 1.0f;
				break;
			case 17 :
				// a score star flies to the bar
				endX = 160;
				endY = 458;
				break;
			case 8 :
			case 18 :
				// The score rises 30 px.
				endY = y - 30;
				break;
			default :
				break;
		}
		node.activate(startX, startY, 0);
		node.priority = 7;
		node.setFrames(new int[][] { { 700 + type } });
		// Values are in 16.16 fixed point, as posX >> 16 shows. Speed is distance * 65536 / life.
		// A banner from x 0 gives 384 * 65536 / 1.2 = 20971520, so it covers 384 px in its life of
		// 1.2.
		node.setSequences(new int[][] { { (int) ((endX - startX) * 65536 / life), (int) ((endY - startY) * 65536 / life),
				0, 0, 0, 0, (int) (life * 65536), 1 } });
		node.setCallback(this);
	}

	@Override
	public void onUpdate(float deltaTime) {
		if (type == 8 || type == 18) {
			// The number follows the node on every frame, including the frame on which it ends.
			CCPUB.ShowNum(dataA, node.posX >> 16, node.posY >> 16, 12, 1, 5, CCTBL.infoScoreNumTBL, 8);
		}
		if (!node.isFinished()) {
			return;
		}
		// The node is freed before the state changes. type keeps its value until reset.
		node.deactivate();
		switch (type) {
			case 19 :
				CCPUB.setGameState(6);
				break;
			case 20 :
				// the continue that message 62 set is kept, then the next level starts
				CCSave.UpdataData();
				CCPUB.setGameState(1);
				break;
			case 21 :
				if (CCJewelsMAP.isPass) {
					// When chkRateCondition returns true, the state is left unchanged here.
					if (!CCRate.chkRateCondition()) {
						CCPUB.setGameState(10);
					}
				} else if (CCGlobal.gameMode == 1) {
					CCPUB.setGameState(11);
				} else {
					// Every mode except stage mode lands here when not passed. In each of them
					// pendingScore is copied into mineScore.
					CCGlobal.mineScore = CCGlobal.pendingScore;
					CCPUB.setGameState(10);
				}
				break;
			case 13 :
				CCInfo.CountScoreB();
				CCPUB.setGameState(10);
				break;
			case 17 :
				CCProgressBar.PriceScoreSubmit(dataA);
				break;
			default :
				break;
		}
	}

	@Override
	public void onTouch(MotionEvent event) {
	}
}
