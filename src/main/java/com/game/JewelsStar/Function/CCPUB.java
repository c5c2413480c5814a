/*
 * Static helpers shared by the game's screens: touch gestures, frame timing, number and bar
 * drawing, angle math, state changes and audio toggles. CHKTouchMove_X or CHKTouchMove_Y turns
 * each frame's touch events into a per-frame delta and a tap flag. getMoveArea then yields the
 * scroll amount, recording deltas while held and decaying inertia after release. RunTime must run
 * once per frame before the others, since getDeltaTime_H, getCountSpeed, SceneDashCtrl and
 * getMoveArea all scale by the whole 1/60 s ticks it sets.
 */
package com.game.JewelsStar.Function;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.game.JewelsStar.CCGameRenderer;
import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;
import com.game.JewelsStar.Data.CCTBL;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.utils.CCTimer;

public class CCPUB {

	public static double AngleToRadian(double Angle) 
	{
		return Angle * Math.PI / 180;
	}
	
	/**
	 * Movement on the tracked axis this frame, last position minus current, so positive means left
	 * or up; it is shared by both axis trackers, so a screen should drive only one of them per
	 * frame.
	 */
	private static int moveDelta = 0;
	
	private static boolean bTouchOn = false; 
	private static boolean isTapCandidate = false; 
	private static int g_MoveSum = 0; 
	
	private static int touchY = 0; 
	private static int lastTouchY = 0;
	
	private static int g_TouchX = 0; 
	private static int g_LastTouchX = 0; 
	
	private static int moveCounter = 0; 
	public static int g_iMoveNum = 0; 
	public static int g_iMoveInc = 0; 
	/**
	 * Sliding window of the last ten per-frame deltas; g_iMoveNum is how many slots are filled.
	 */
	public static int[] g_iMoveVar = new int[10]; 
	
	/**
	 * Returns true at the first touch-down this frame whose point, passed with fixed 2s and the
	 * target x, y, w to Gbd.f.a, makes that call return true; false when there is none.
	 */
	public static boolean CHKTouchDown(int x, int y, int w)
	{		
        for (int i= 0;i< CCTouch.getTouchDownCount();i++)
        {
        	if(CCTouch.chkTouchDown(i))
            {
                int cx = CCTouch.getTouchDown_X(i); 
                int cy = CCTouch.getTouchDown_Y(i); 
            	
                if (Gbd.f.a(cx, cy, 2, 2, 2, 2, x, y, w)) {
                	
					return true;
				}
            }
        }
        
        return false;
	}
	
	/**
	 * moveDelta is last X minus current X, so it is positive when the finger moves left. g_MoveSum
	 * sums the signed deltas since touch-down. Once its magnitude exceeds 12 px, the gesture is no
	 * longer a tap, though a back-and-forth wiggle can cancel out.
	 */
	public static boolean CHKTouchMove_X(){
		
		// Cleared every call so a frame with no move event reports zero movement to getMoveArea.
		moveDelta = 0; 
        for (int i= 0;i< CCTouch.getTouchDownCount();i++)
        {
        	if(CCTouch.chkTouchDown(i))
            {
        		g_TouchX = CCTouch.getTouchDown_X(i);
        		bTouchOn = true; 
        		
        		g_LastTouchX = g_TouchX;    			
    			g_iMoveNum = 0;
    			g_iMoveInc = 0;
    			g_MoveSum = 0;
    			isTapCandidate = true; 
    		}
        }
        
		for(int i = 0;i< CCTouch.getTouchMoveCount();i++)  
		{
			if(CCTouch.chkTouchMove(i))
			{			
				g_TouchX = CCTouch.getTouchMove_X(i);
				bTouchOn = true; 
				
				moveDelta = g_LastTouchX - g_TouchX; 

        		g_MoveSum += moveDelta;                               
                if (Math.abs(g_MoveSum) > 12) 
                	isTapCandidate = false;                        
        	}	
		}
		
		for(int i = 0;i < CCTouch.getTouchUpCount();i++)
		{
			if(CCTouch.chkTouchUp(i))
            { 
				if(isTapCandidate)
					g_iMoveInc = 0;
				else 
		        	GetMoveInc(); 
	        	
	        	bTouchOn = false;
                
                break;
            }
		}
        
		// Saving the position after all events makes next frame's delta relative to this frame's
		// final point.
		g_LastTouchX = g_TouchX; 
		
		return bTouchOn; 
	}
	
	/**
	 * Same as CHKTouchMove_X on the Y axis, so a finger moving up gives a positive delta; it
	 * shares bTouchOn, g_MoveSum and the inertia fields with the X version.
	 */
	public static boolean CHKTouchMove_Y(){
		
		moveDelta = 0; 
        for (int i= 0;i< CCTouch.getTouchDownCount();i++)
        {
        	if(CCTouch.chkTouchDown(i))
            {
        		touchY = CCTouch.getTouchDown_Y(i);
        		bTouchOn = true; 
        		
        		lastTouchY = touchY;    			
    			g_iMoveNum = 0;
    			g_iMoveInc = 0;
    			g_MoveSum = 0;
    			isTapCandidate = true; 
    		}
        }
        
		for(int i = 0;i< CCTouch.getTouchMoveCount();i++)  
		{
			if(CCTouch.chkTouchMove(i))
			{			
				touchY = CCTouch.getTouchMove_Y(i);
				bTouchOn = true; 
				
				moveDelta = lastTouchY - touchY; 
        		g_MoveSum += moveDelta;                               
                if (Math.abs(g_MoveSum) > 12) 
                	isTapCandidate = false;                        
        	}	
		}
		
		for(int i = 0;i < CCTouch.getTouchUpCount();i++)
		{
			if(CCTouch.chkTouchUp(i))
            { 
				if(isTapCandidate)
					g_iMoveInc = 0;
				else 
		        	GetMoveInc(); 
	        	
	        	bTouchOn = false;
                
                break;
            }
		}
        
		lastTouchY = touchY; 
		
		return bTouchOn; 
	}
	
	/**
	 * Like CHKTouchDown but tests touch-up points, so a button fires on release over it.
	 */
	public static boolean CHKTouchUp(int ix, int iy, int iw) {
		
        for (int i= 0;i< CCTouch.getTouchUpCount();i++)
        { 
        	if(CCTouch.chkTouchUp(i))
            {
        		int cx = CCTouch.getTouchUp_X(i); 
                int cy = CCTouch.getTouchUp_Y(i);
            	
            	if (Gbd.f.a(cx, cy, 2, 2, 2, 2, ix, iy, iw)) {
                	
					return true;
				}
			} 
        }
        
		return false;
	}
	
	/**
	 * Averages the recorded deltas with integer division, which truncates toward zero: deltas 4,
	 * 6, 8 give 18 / 3 = 6, and -7 over two samples gives -3.
	 */
	private static void GetMoveInc(){
		
		int iScr = 0;
		
		for (int i = 0 ; i < g_iMoveNum; i++)
			iScr += g_iMoveVar[i]; 
		
		// 没有滑动记录时无惯性移动 
		
		if (g_iMoveNum == 0 || iScr == 0) {
			g_iMoveInc = 0;
		}else {
			g_iMoveInc = iScr / g_iMoveNum;
		}
	}
	
	/**
	 * True on frames where the game time is a multiple of iNum, e.g. every 4th tick for 4; iNum
	 * must be non-zero or the modulo throws.
	 */
	public static boolean GetOneOfNum(int iNum) {
		if(CCGlobal.g_iGameTime % iNum == 0)
		{
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * g_MoveSum is left as is; the next touch-down zeroes it.
	 */
	public static void InitTouchMove(){
		
		touchY = 0;
		lastTouchY = 0;
		
		g_TouchX = 0;
		g_LastTouchX = 0; 
		
		moveDelta = 0;
		bTouchOn = false;
		g_iMoveNum = 0; 
		g_iMoveInc = 0;
		
		isTapCandidate = false; 
	}
	
	/**
	 * Relies on isTapCandidate kept by the axis trackers, so it is true only when a release
	 * happens this frame and the drag never went past 12 px.
	 */
	public static boolean IsClick(){
		
		boolean bResult = false;
		
		for (int i = 0;i < CCTouch.getTouchUpCount();i++)
		{
			if(CCTouch.chkTouchUp(i))
			{
				if(isTapCandidate)
				{
					bResult = true;
					
					break;
				}
			}
		}
		
		return bResult; 
	}
	
	/**
	 * Refreshes CCSave.musicOn from Gbd.e.a() and passes 4 when it is true, 8 otherwise, as the
	 * second argument to CCBTN.BTNFun.
	 */
	public static void MusicBTN(int ix, int iy, int iw, boolean play){
		
		CCSave.musicOn=Gbd.e.a();
		
		if(CCSave.musicOn)
		{			
			CCBTN.BTNFun(8,4,6,ix,iy,iw,play);
		}else {
			CCBTN.BTNFun(8,8,6,ix,iy,iw,play);
		}
	}
	
	public static double RadianToAngle(double Radian){
		
		return 180*Radian/Math.PI;
	}
	
	/**
	 * nextInt(2*max) yields 0 to 2*max-1, and % max folds that into 0 to max-1; max of zero or
	 * less returns 0.
	 */
	public static int Random(int max) 
	{
		int intRandom = 0;
		
		if (max > 0)
			intRandom = CCGlobal.g_Random.nextInt(2*max) % max;
		
		return intRandom;
	}
	
	/**
	 * Opens a store listing through the market URI scheme; NEW_TASK lets the view start outside
	 * the game's task stack.
	 */
	public static void Rate(){
		Uri uri=Uri.parse("market://details?id=com.game.JewelsStar");
		Intent it=new Intent(Intent.ACTION_VIEW,uri);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		((Activity) Gbd.a).startActivity(it);
	}
	
	public static void Rate_DragonGem()
	{
		Uri uri=Uri.parse("market://details?id=com.game.DragonGem");
		Intent it=new Intent(Intent.ACTION_VIEW,uri);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		((Activity) Gbd.a).startActivity(it);
	}
	
	public static void Rate_JewelsLegend()
	{
		Uri uri=Uri.parse("market://details?id=com.game.JewelsLegend");
		Intent it=new Intent(Intent.ACTION_VIEW,uri);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		((Activity) Gbd.a).startActivity(it);
	}
	
	/**
	 * Appends a delta; when all ten slots are full it shifts everything left one slot, dropping
	 * the oldest, and writes the new value into slot 9.
	 */
	public static void RecordMoveData(int moveDelta){
	
		if(g_iMoveNum < 10)
		{
			g_iMoveVar[g_iMoveNum] = moveDelta; 
			
			g_iMoveNum++;
		}else {
			
			for(int i = 0;i < 9; i++)
				g_iMoveVar[i] = g_iMoveVar[i+1]; 
			
			g_iMoveNum = 9;
			g_iMoveVar[g_iMoveNum] = moveDelta;
			g_iMoveNum++;
		}
	}
	
	/**
	 * Whole 1/60 s ticks elapsed this frame, kept as a float; it stays 0 until RunTime first runs.
	 */
	private static float frameTicks;
	private static float frameRemainder;

	public static void RunTime(){
		float deltaTime = CCTimer.getDeltaTime(); 
		// Clamping to 1/60 to 1/30 s keeps a long stall from jumping the game time ahead and a
		// fast frame from counting zero.
		if(deltaTime > 0.0333f)
			CCTimer.setDeltaTime(0.0333f);
		if(deltaTime < 0.0167f)
			CCTimer.setDeltaTime(0.0167f);
		
		// 以每秒60帧为基准累计帧数，余数留到下一帧
		frameRemainder += CCTimer.getDeltaTime()/0.0167f;
		// Example at 0.025 s per frame: about 1.5 ticks, so frames yield 1, 1, 2 as the fraction
		// carries over.
		frameTicks = (int)frameRemainder;
		frameRemainder -= frameTicks;
		
		CCGlobal.g_iGameTime += frameTicks; 
	}
	
	/**
	 * Offsets are zeroed every call and set only on a step frame, once more than 3 ticks have
	 * piled up. Each step lowers the dash counter by the frame's ticks and picks a corner from it:
	 * counter 15 drops to 14, 14 % 4 = 2, giving offset (2, 2).
	 */
	public static void SceneDashCtrl(){
		
		CCGlobal.g_iSceneDashX =  0;
		CCGlobal.g_iSceneDashY = 0; 
		
		if(CCGlobal.g_iSceneDash > 0)
		{
			CCGlobal.g_iSceneDashTime += getDeltaTime_H(1);
			
			if(CCGlobal.g_iSceneDashTime > 3)
			{
				CCGlobal.g_iSceneDashTime = 0; 
				
				CCGlobal.g_iSceneDash -= getDeltaTime_H(1);
				
				if(CCGlobal.g_iSceneDash < 0 )
					CCGlobal.g_iSceneDash = 0; 
				
				CCGlobal.g_iSceneDashX = dashX[CCGlobal.g_iSceneDash%4] * 2; 
				CCGlobal.g_iSceneDashY = dashY[CCGlobal.g_iSceneDash%4] * 2;  
			}
		}
	}
	
	/**
	 * tBar rows are {sprite, width}, ended by a row whose sprite is 0xFFFF. Each row's piece is
	 * drawn as often as it fits in what remains of iSco, moving right by its width. Rows
	 * {A,10},{B,1} with 23 draw A twice, then B three times.
	 */
	public static void ShowBar_H(int iSco,int ix,int iy,int[][] tBar,int iLay) {

		if (iSco > 0)
			for(int i = 0; iSco != 0 && tBar[i][0] != 0xFFFF; i++)
				while (iSco >= tBar[i][1])
				{
					Gbd.f.c(tBar[i][0], ix, iy, iLay);

					iSco -= tBar[i][1];
					
					ix += tBar[i][1];
				}
	}

	/**
	 * Draws |ishow| right to left, zero-padded to iDigitNum, at most 8 digits. Type 1 treats ix as
	 * the leftmost digit, type 2 as the rightmost, type 5 as the center. Example type 1: 42, 3
	 * digits, ix 100, spacing 10 draws 0 at 100, 4 at 110, 2 at 120 and returns 120. Type 2
	 * returns ix unchanged; any other type draws nothing and returns 0.
	 */
	public static int ShowNum(int ishow, int ix, int iy, int iFontSpace,int iDigitNum, int iType, int[] iFont, int iLayer) {

		int iD = 0;
		
		int mshow = Math.abs(ishow);
		
		iD = getScoreLength(mshow);

		if (iD < iDigitNum)
			iD = iDigitNum;

		iD -= 1;
		
		switch (iType) {
		default:
			
			ix = 0;
			
			break;
			
		case 1:
			
			ix = ix + iD * iFontSpace;

			for (int i = 0; i < 8; i++) {
				if (mshow != 0 || i < iDigitNum) {
					int iN = (mshow % 10);
					mshow = mshow / 10;
					Gbd.f.c(iFont[iN],ix - i * iFontSpace,iy,iLayer);
				}
			}
			
			break;
			
		case 2:
			
			for (int i = 0; i < 8; i++) {
				if (mshow != 0 || i < iDigitNum) {
					int iN = (mshow % 10);
					mshow = mshow / 10;
					Gbd.f.c(iFont[iN],ix - i * iFontSpace,iy,iLayer);
				}
			}
			
			break;
			
		case 5:
			
			ix = ix + iD * iFontSpace/2;

			for (int i = 0; i < 8; i++) {
				if (mshow != 0 || i < iDigitNum) {
					int iN = (mshow % 10);
					mshow = mshow / 10;
					Gbd.f.c(iFont[iN],ix - i * iFontSpace,iy,iLayer);
				}
			}
			
			break; 
		}
		
		return ix;
	}

	/**
	 * Scaled variant of ShowNum: spacing is iFontSpace times fy, and the loop always draws at
	 * least one digit before testing for the end.
	 */
	public static void ShowNumScale(int ishow, int ix, int iy, int iFontSpace,
			int iDigitNum, int iType, int[] iFont, int iLayer, float fX, float fy,
			int iIconID) {

		int mshow = Math.abs(ishow);
		
		int iD = 0;
		
		iD = getScoreLength(mshow);
		
		if (iD < iDigitNum)
			iD = iDigitNum;

		iD -= 1;

		float fSpace = iFontSpace * fy;
		int i;

		switch (iType) {
		default:
			
			i = 0;
			
			break;
			
		case 1:
			
			ix = (int) (ix + iD * fSpace);

			for (i = 0; i < 8; i++) {
				int iN = (mshow % 10);
				mshow = mshow / 10;

				Gbd.f.a(iFont[iN],ix - i * fSpace,iy,iLayer,1,1,1,fX,fy,fy,0,false,false);

				if (mshow == 0 && i >= iDigitNum - 1)
					break;
			}
			
			break;
			
		case 2:
			
			for (i = 0; i < 8; i++) {
				int iN = (mshow % 10);
				mshow = mshow / 10;

				Gbd.f.a(iFont[iN],ix - i * fSpace,iy,iLayer,1,1,1,fX,fy,fy,0,false,false);

				if (mshow == 0 && i >= iDigitNum - 1)
					break;
			}
			
			break;
			
		case 5:
			
			ix = (int) (ix + iD * fSpace/2.0f);

			for (i = 0; i < 8; i++) {
				int iN = (mshow % 10);
				mshow = mshow / 10;

				Gbd.f.a(iFont[iN],ix - i * fSpace,iy,iLayer,1,1,1,fX,fy,fy,0,false,false);

				if (mshow == 0 && i >= iDigitNum - 1)
					break;
			}
			
			break; 
		}
			
		// 在最高位左侧绘制附加图标
		i++;
		Gbd.f.a(iIconID,ix - i * fSpace,iy,iLayer,1,1,1,fX,fy,fy,0,false,false);
	}

	/**
	 * Draws at least one digit, 12 px apart on layer 7; after the loop i is the number of digits
	 * drawn, so for -42 the sign glyph, entry 16 of numFontTBL, lands at ix - 36.
	 */
	public static void ShowNum_Dec(long lshow, int ix, int iy) {
		
		long m = Math.abs(lshow);
		
		int iX = ix;
		int iN = 0;
		int i;

		for (i = 0; i < 8; i++) {
			if (m != 0 || i == 0) {
				iN = (int)(m % 10);
				m = m / 10;
				Gbd.f.c(CCTBL.numFontTBL[iN],iX - i*12,iy,7);
				
			} else {
				break;
			}
		}
		
		if (lshow < 0) {
			Gbd.f.c(CCTBL.numFontTBL[16],iX -(i+1)*12,iy,7);
		}
	}
	
	/**
	 * Always draws 8 nibbles, lowest at ix and moving left, so 0x1A shows A, then 1, then six
	 * zeros; bits above the low 32 are not shown.
	 */
	public static void ShowNum_Hex(long lVal,int ix, int iy, int iFontSpace) {

		int iN = 0;
		long l = lVal;

		for (int i = 0; i < 8; i++) {

			iN = (int)(l & 0xF);

			l = l >> 4;

			Gbd.f.c(CCTBL.numFontTBL[iN],ix - i * iFontSpace,iy,7);
		}
	}
	
	public static void SoundBTN(int ix, int iy, int iw, boolean play){
		
		CCSave.soundOn = Gbd.e.b();
		
		if(CCSave.soundOn)
			CCBTN.BTNFun(7,5,6,ix,iy,iw,play);
		else 
			CCBTN.BTNFun(7,9,6,ix,iy,iw,play);
	}
	
	/**
	 * Returns a signed step of at most iTurnInc that moves angle1 toward angle2 along the shorter
	 * arc, after folding both into 0 to 360. From 350 toward 10 the gap is 340, so the other way,
	 * 20, is used and a step of 5 comes back as +5. From 10 toward 350 it is -5. A gap of exactly
	 * 180 takes the second branch.
	 */
	public static double TurnAngle(double iAngle1,double iAngle2,double iTurnInc){
		
		double iAngle = iAngle1 % 360; 
		
		if(iAngle < 0)
			iAngle += 360;
		
		double iAngle3 = iAngle2 % 360; 
		
		if(iAngle3 < 0)
			iAngle3 += 360; 
		
		double iResult = iTurnInc;
		
		if(Math.abs(iAngle - iAngle3) < 180)
		{
			iResult = Math.abs(iAngle - iAngle3);
			
			if(iTurnInc > iResult)
				iTurnInc = iResult; 
			
			if(iAngle > iAngle3)
			{
				iResult = -iTurnInc; 
			}else {
				iResult = iTurnInc;
			}
		}else {
			
			iResult = 360 - Math.abs(iAngle - iAngle3);
			
			if(iTurnInc > iResult)
				iTurnInc = iResult; 
			
			if(iAngle < iAngle3)
			{
				iResult = -iTurnInc; 
			}else {
				iResult = iTurnInc;
			}
				
		}
		
		return  iResult; 
	}
	
	private static int[] dashX = {-1,1,1,-1};
	private static int[] dashY = {-1,-1,1,1};
	
	/**
	 * Returns |iInc|, negated when iMax is below zero or when iMax is zero and iInc is non-zero;
	 * iMax 0 with iInc 3 gives -3.
	 */
	public static int chkDataArea(int iMax, int iInc){

		int iResult = 0; 
		
		iResult = Math.abs(iInc);
		
		if(iMax <= 0 && iMax < iResult)
			iResult = -iResult; 
		
		return  iResult; 
	}
	
	/**
	 * Per-frame count step that grows with the gap: gap 500 gives 1+1+10 = 12, gap 0 or less gives
	 * 0, and the result is scaled by this frame's ticks.
	 */
	public static int getCountSpeed(int iCount, int iNum){
		
		int iresult = 1; 
		
		if(iNum - iCount < 1)
			iresult = 0;
		
		if(iNum - iCount > 10)
			iresult += 1;
		
		if(iNum - iCount > 100)
			iresult += 10;
		
		if(iNum - iCount > 1000)
			iresult += 100;
		
		if(iNum - iCount > 10000)
			iresult += 1000;
		
		if(iNum - iCount > 100000)
			iresult += 10000;
		
		return getDeltaTime_H(iresult);
	}
	
	public static float getDeltaTime_H(float iSpeed){
		
		return frameTicks * iSpeed;
	}
	
	public static int getDeltaTime_H(int iSpeed){
		
		return (int) (frameTicks * iSpeed);
	}
	
	/**
	 * Moves the value into the upper 16 bits, e.g. 3 gives 196608.
	 */
	public static long getInt_H(int iInt) {
		
		return 65536 * iInt; 
	}
	
	/**
	 * While held, records each delta and returns it only once the drag is no longer a tap. After
	 * release it returns the inertia, which every 8 ticks moves one unit toward zero, so 6 needs
	 * 48 ticks to stop.
	 */
	public static int getMoveArea(){
		
		int iMovingNum = 0; 
		
		if(bTouchOn)
		{
			RecordMoveData(moveDelta);
			
			if(!isTapCandidate)
				iMovingNum = moveDelta;
		}else {
			
			moveCounter += getDeltaTime_H(1);
			
			if(moveCounter >= 8)
			{
				moveCounter = 0; 
				
				g_iMoveInc += getOffset(g_iMoveInc, 0, 1);
			}
			
			iMovingNum = g_iMoveInc; 
		}
		
		return iMovingNum; 
 	}
	
	/**
	 * Step from iMoveNum toward iMoveTo, capped at iLen, ending exactly on target: 5 toward 0 with
	 * length 1 gives -1, 0.5 gives -0.5.
	 */
	public static double getOffset(double iMoveNum,double iMoveTo,double iLen){
		
		double iInc = 0; 
		
		if(iMoveNum > iMoveTo)
		{
			if(iMoveNum - iMoveTo < iLen)
			{
				iInc = -(iMoveNum - iMoveTo); 
			}else {
				iInc = -iLen; 
			}
		}else {
			if(iMoveTo - iMoveNum < iLen)
			{
				iInc = iMoveTo - iMoveNum; 
			}else {
				iInc = iLen; 
			}
		}
		
		return iInc; 
	}
	
	/**
	 * The do-while counts at least one digit, so 0 has length 1; the sign is ignored.
	 */
	public static int getScoreLength(int iScore){
		
		int iDigital = 0; 
		
		int iMaxscore = Math.abs(iScore); 
		
		do{
			
			iDigital += 1; 

			iMaxscore = iMaxscore /10; 
			
		}while(iMaxscore != 0);
		
		return iDigital; 
	}
	
	public static boolean m_IsTouch(){
		
		return bTouchOn; 
	}
	
	public static void setGameMode(int iMode){
		
		CCGlobal.g_iGameTime = 0;
		
		CCGlobal.g_iGameMode = iMode; 
	}
	
	/**
	 * Resetting game time restarts GetOneOfNum timing in the new state. States 10 and 11 run their
	 * Init, 5 and 14 add an effect, and other states need nothing on entry.
	 */
	public static void setGameState( int igame){
		
		CCGlobal.g_iLastGameState = CCGlobal.gameState;
		CCGlobal.gameState = igame; 
		CCGlobal.g_iGameTime = 0; 
		
		switch(CCGlobal.gameState)
		{
		case 11:
			
			CCOver.Init();
			
			break;
			
		case 10:
			
			CCResult.Init();
			
			break; 
			
		case 5:
			
			CCGameRenderer.effectCtrl.addEffect(40,61,0);
			
			break;
			
		case 14:
			
			CCGameRenderer.effectCtrl.addEffect(40,69,0);
			
			break; 
		}
	}
	
	/**
	 * Toggles music from the current Gbd.e.a() value; CCSave.musicOn keeps the value read before
	 * the toggle until it is read again.
	 */
	public static void setMusicStatus(){
		
		CCSave.musicOn = Gbd.e.a(); 
		
		if(CCSave.musicOn == false)
		{
			CCMedia.setMenuPlay(true);
			
			Gbd.e.a(true);
			
			CCMedia.PlayGameMusic();
			
		}else {
			
			Gbd.e.a(0);
			Gbd.e.a(false);
		}
	}
	
	public static void setPauseSCR(){
		
			CCGlobal.g_bPauseSCR = true;
	}
	
	/**
	 * Restarts the shake at 15 only when fewer than 10 steps remain, so repeated calls during a
	 * strong shake do not extend it.
	 */
	public static void setSceneDash(){
		
		if(CCGlobal.g_iSceneDash < 10)
			CCGlobal.g_iSceneDash = 15;
	}
	
	public static void setSoundStatus(){
		
		CCSave.soundOn = Gbd.e.b();
		
		if(CCSave.soundOn == false)
		{
			Gbd.e.b(true);
			
			CCMedia.PlaySound(3);
			
		}else {
			
			Gbd.e.b(false);
		}
	}
	
	/**
	 * Draws 36 rows of sprite 262, 16 px apart, down to y 560 on layer 5, then clears the flag so
	 * each setPauseSCR request draws once.
	 */
	public static void showPauseSCR(){
		
		if(CCGlobal.g_bPauseSCR)
		{
			for(int y = 0;y < 36;y++)
				Gbd.f.c(262,160,y * 16,5);
			
			CCGlobal.g_bPauseSCR = false;
		}
	}
}
