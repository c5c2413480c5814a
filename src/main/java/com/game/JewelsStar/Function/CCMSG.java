/*
 * Drains the renderer's message queue once per call, turning game events into sounds, effects and
 * score changes. Only messages with flags 40 are acted on; the ID picks the effect type started
 * through effects[0], with the message position and data passed along, and some IDs also queue a
 * sound, add to pendingScore or store continue data in CCSave. The queue is cleared after the
 * loop, so messages with other flags or unmatched IDs are dropped.
 */
package com.game.JewelsStar.Function;

import com.game.JewelsStar.CCGameRenderer;
import com.game.JewelsStar.C_MSG;
import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;
import com.game.JewelsStar.Event.CCNodeObj;

public class CCMSG
{

	
	public static void MsgLoop()
	{
		// Messages appended during handling are reached in this same pass when getCount reflects
		// them.
		int nMsgsNum = CCGameRenderer.msgQueue.getCount();
		// the message count is read again after each message
		for(int i = 0; i < nMsgsNum; nMsgsNum = CCGameRenderer.msgQueue.getCount(), i++)
		{
			C_MSG msg = CCGameRenderer.msgQueue.getMsg(i);
			int msg_Flags = msg.getFlags();
			int msg_ID = msg.getID();
			int msg_Data_A = msg.getDataA();
			// dataB is a long, but every use narrows it with an int cast, dropping its high 32
			// bits.
			long msg_Data_B = msg.getDataB();
			int msg_pos_X = msg.getPosX();
			int msg_pos_Y = msg.getPosY();
			switch(msg_Flags)
			{
			case 40:
			{
				switch(msg_ID)
	            {
                case 49:
                    CCNodeObj.effects[0].makeEffect(6, msg_pos_X, msg_pos_Y, msg_Data_A, (int) msg_Data_B);
                    break;

                case 44:
                    CCMedia.PlaySound(16);
                    // ID 44 is the only one that also calls setSceneDash.
                    CCPUB.setSceneDash();
                    CCNodeObj.effects[0].makeEffect(1, msg_pos_X, msg_pos_Y, 0, 0);
                    break;

                case 45:
                    CCMedia.PlaySound(6);
                    CCNodeObj.effects[0].makeEffect(2, msg_pos_X, msg_pos_Y, 0, 0);
                    break;

                case 46:
                    CCMedia.PlaySound(5);
                    CCNodeObj.effects[0].makeEffect(3, msg_pos_X, msg_pos_Y, msg_Data_A, (int) msg_Data_B);
                    break;

                case 65:
                    CCMedia.PlaySound(17);
                    CCNodeObj.effects[0].makeEffect(24, 160, 320, 0, 0);
    	    	    break;

                case 47:
                    CCMedia.PlaySound(5);
                    CCNodeObj.effects[0].makeEffect(4, msg_pos_X, msg_pos_Y, msg_Data_A, (int) msg_Data_B);
                    break;

                case 48:
                    CCMedia.PlaySound(6);
                    CCNodeObj.effects[0].makeEffect(5, msg_pos_X, msg_pos_Y, 0, 0);
                    break;

                case 50:
                    CCNodeObj.effects[0].makeEffect(7, msg_pos_X, msg_pos_Y, msg_Data_A, (int) msg_Data_B);
                    break;

	            case 51:
	                // Outside game state 6 the message is consumed with no score, star or effect.
	                if(CCGlobal.gameState == 6)
	                {
	                	int point = msg_Data_A;
	                    // Points go to pendingScore, which CCInfo then counts into score.
	                    CCGlobal.pendingScore += point;
	                    CCProgressBar.MakeScoreStar(msg_pos_X, msg_pos_Y, point);
		                CCNodeObj.effects[0].makeEffect(8, msg_pos_X, msg_pos_Y, msg_Data_A, 0);
	                }
	                break;

	            case 64:
	            	CCNodeObj.effects[0].makeEffect(23, msg_pos_X, msg_pos_Y, msg_Data_A, 0);
	                break;
	                
	            case 52:
	                CCMedia.PlaySound(9);
	                // The effect sits at 160,240 and the message position travels as its two data
	                // values.
	                CCNodeObj.effects[0].makeEffect(9, 160, 240, msg_pos_X, msg_pos_Y);
	                break;

	            case 59:
	                CCNodeObj.effects[0].makeEffect(17, msg_pos_X, msg_pos_Y, msg_Data_A, 0);
	                break;

	            case 53:
	                CCMedia.PlaySound(15);
	                CCNodeObj.effects[0].makeEffect(10, msg_pos_X, msg_pos_Y, 0, 0);
	                break;

	            case 55:
	                // ID 55 only changes game state, with no effect or sound.
	                CCPUB.setGameState(2);
	                break;
	                
	            case 56:
	                CCNodeObj.effects[0].makeEffect(14, msg_pos_X, msg_pos_Y, 0, 0);
	                break;

	            case 57:
	                CCNodeObj.effects[0].makeEffect(15, msg_pos_X, msg_pos_Y, msg_Data_A, 0);
	                break;

	            case 58:
	                CCNodeObj.effects[0].makeEffect(16, msg_pos_X, msg_pos_Y, 0, 0);
	                // Three effects: the given point and the points offset by (+12,-12) and
	                // (-12,+12).
	                CCNodeObj.effects[0].makeEffect(16, msg_pos_X + 12, msg_pos_Y - 12, 0, 0);
	                CCNodeObj.effects[0].makeEffect(16, msg_pos_X - 12, msg_pos_Y + 12, 0, 0);
	                break;

	            case 60:
	                if(CCGlobal.gameMode != 2 && CCGlobal.gameState == 6)
	                {
	                    CCMedia.PlaySound(4);
	                    // Each unit of dataA is worth 100, so dataA 3 adds 300; mode 2 and states
	                    // other than 6 skip it.
	                    int point = msg_Data_A * 100;
	                    CCGlobal.pendingScore += point;
	                    CCProgressBar.MakeScoreStar(msg_pos_X, msg_pos_Y, point);
	                    CCNodeObj.effects[0].makeEffect(18, msg_pos_X, msg_pos_Y, msg_Data_A, 0);
	                }
	                break;

	            case 66:
	                CCMedia.PlaySound(9);
	                // IDs 66 and 67 differ only in the amount (30 or 100) and the effect type.
	                CCProgressBar.PriceSubmit_SS(30);
	                CCNodeObj.effects[0].makeEffect(25, 160, 320, 0, 0);
	                break;

	            case 67:
	                CCMedia.PlaySound(9);
	                CCProgressBar.PriceSubmit_SS(100);
	                CCNodeObj.effects[0].makeEffect(26, 160, 320, 0, 0);
	                break;

	            case 61:
	                // IDs 61, 62 and 69 all start their effects at x -64, y 240.
	                CCNodeObj.effects[0].makeEffect(19, -64, 240, 0, 0);
	                break;

	            case 63:
	                CCNodeObj.effects[0].makeEffect(22, msg_pos_X, msg_pos_Y, 0, 0);
	                break;
	                
	            case 54:
	                CCMedia.PlaySound(12);
	                CCSave.ClassicDisContinue();
	                CCNodeObj.effects[0].makeEffect(13, 160, 240, msg_pos_X, msg_pos_Y);
	                break;

	            case 68:
	                CCNodeObj.effects[0].makeEffect(27, msg_pos_X, msg_pos_Y, msg_Data_A, 0);
	                break;

	            case 62:
	                CCMedia.PlaySound(15);
	                CCSave.classicContinueLevel = CCGlobal.gameLevel + 1;
	                // Pending points count toward the saved score: score 1200 with 300 pending
	                // saves 1500, and the saved level is gameLevel + 1.
	                CCSave.classicContinueScore = CCGlobal.score + CCGlobal.pendingScore;
	                CCNodeObj.effects[0].makeEffect(20, -64, 240, 0, 0);
	                break;
	                
	            case 69:
	                CCNodeObj.effects[0].makeEffect(21, -64, 240, 0, 0);
	                break;
	            }
				break;
			}
			}
		}
		// Clearing drops every message, handled or not, so each is processed in one call only.
		CCGameRenderer.msgQueue.clear();
	}

}
