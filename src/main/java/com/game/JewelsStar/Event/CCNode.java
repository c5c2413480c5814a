/*
 * Animated, moving sprite node driven once per tick through update: it loads a requested sequence,
 * integrates velocity into position, steps the frame timer, lets an optional CCNodeFun callback
 * react, then draws itself if still active. Each sequences row holds velocity (0 to 2),
 * acceleration (3 to 5), frame duration (6) and frame count (7), and frames[seq] lists that
 * sequence's frame ids. The flags word carries a load request (0x8000) plus bits that keep parts
 * of the current state when a sequence loads. Both tables must be set before the first update
 * after activate, because activate always requests a load.
 */
package com.game.JewelsStar.Event;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.JewelsStar.CCObject;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.g2d.CCCanvas;

public class CCNode implements CCObject
{

	public boolean active;
    public int status;
    public int flags;
    public int curSeq;
    /**
     * Sequence copied into curSeq at the next load request.
     */
    public int nextSeq;
    public int frameCount;
    /**
     * Time per frame in 16.16 units of deltaTime, compared against frameTimer.
     */
    public int frameDuration;
    public int frameId;
    public int frameIndex;
    public int frameTimer;
    public boolean useRect;
    public int rectW;
    public int rectH;
    public int posX;
    public int posY;
    public int posZ;
    public int velX;
    public int velY;
    public int velZ;
    public int accX;
    public int accY;
    public int accZ;
    /**
     * Edge values filled by loadFrameRect from Gbd.f for the current frameId.
     */
    public int frameLeft;
    public int frameRight;
    public int frameTop;
    public int frameBottom;
    public int frameWidth;
    public int frameHeight;
    public int priority;
    public float scaleX;
    public float scaleY;
    public boolean flipX;
    public boolean flipY;
    public float rotation;
    public float colorR;
    public float colorG;
    public float colorB;
    public float colorA;
    /**
     * True only on the tick the animation wraps back to frame 0.
     */
    public boolean finished;
    public int frames[][] = null;
    public int sequences[][] = null;
    public CCNodeFun callback;
    public CCNode()
    {
        callback = null;
        reset();
    }

    public final void reset()
    {
        active = false;
        status = 0;
        flags = 0;
        frameId = 0;
        curSeq = 0;
        nextSeq = 0;
        frameCount = 0;
        frameIndex = 0;
        frameTimer = 0;
        useRect = false;
        rectW = 0;
        rectH = 0;
        posX = 0;
        posY = 0;
        posZ = 0;
        velX = 0;
        velY = 0;
        velZ = 0;
        accX = 0;
        accY = 0;
        accZ = 0;
        frameLeft = 0;
        frameRight = 0;
        frameTop = 0;
        frameBottom = 0;
        frameWidth = 0;
        frameHeight = 0;
        priority = 0;
        scaleX = 1.0F;
        scaleY = 1.0F;
        flipX = false;
        flipY = false;
        rotation = 0.0F;
        colorR = 1.0F;
        colorG = 1.0F;
        colorB = 1.0F;
        colorA = 1.0F;
        finished = false;
    }

    @Override
    public void update(float deltaTime)
    {
        if(active)
        {
            // Loading first lets a sequence requested by activate or setSequence supply this
            // tick's velocity, acceleration and frame.
            loadFrame();
            updatePosition(deltaTime);
            advanceFrame(deltaTime);
            if(callback != null)
                callback.onUpdate(deltaTime);
            // The callback may deactivate the node, so active is checked again to skip drawing it.
            if(active)
                draw();
        }
    }

    public final void setSequence(int id, int flags)
    {
        // clear the control bits 0x0800..0x8000, then request a sequence load
        this.flags = 0xffff07ff;
        // Caller bits 0x2000, 0x1000, 0x4000 and 0x800 keep velocity, acceleration, frame position
        // or frame id through the load, as loadFrame checks them.
        this.flags |= 0x8000 | flags;
        nextSeq = id;
    }

    public final void setCallback(CCNodeFun newCallback)
    {
        callback = newCallback;
    }

    public final void setFrames(int frames[][])
    {
        this.frames = frames;
    }

    public final boolean activate(int x, int y, int z)
    {
        // Returns false and changes nothing when already active; reset leaves callback, frames and
        // sequences in place.
        boolean state = true;
        if(active)
            state = false;
        else
        {
            reset();
            active = true;
            // Only the load request is set, so the first update loads every part of sequence
            // nextSeq, which reset left at 0.
            flags = 0x8000;
            // positions are kept in 16.16 fixed point
            posX = x << 16;
            posY = y << 16;
            posZ = z << 16;
        }
        return state;
    }

    @Override
    public boolean onKey(int keyCode, KeyEvent event)
    {
        return false;
    }

    @Override
    public boolean onTouch(MotionEvent event)
    {
        if(callback != null)
            callback.onTouch(event);
        return false;
    }

    public final void loadFrame()
    {
        if((flags & 0x8000) != 0)
        {
            curSeq = nextSeq;
            if((flags & 0x2000) == 0)
            {
                velX = sequences[curSeq][0];
                velY = sequences[curSeq][1];
                velZ = sequences[curSeq][2];
            }
            if((flags & 0x1000) == 0)
            {
                accX = sequences[curSeq][3];
                accY = sequences[curSeq][4];
                accZ = sequences[curSeq][5];
            }
            frameDuration = sequences[curSeq][6];
            frameCount = sequences[curSeq][7];
            if((flags & 0x4000) == 0)
            {
                frameIndex = 0;
                frameTimer = 0;
            }
            if((flags & 0x800) == 0)
            {
                frameId = frames[curSeq][frameIndex];
                loadFrameRect();
            }
            // Writing the mask clears the request, so a sequence loads once per setSequence or
            // activate.
            this.flags = 0xffff07ff;
        }
    }

    public final void advanceFrame(float deltaTime)
    {
        finished = false;
        // 0x4000 freezes the animation, but finished is still cleared above on every tick.
        if((flags & 0x4000) == 0)
        {
            frameTimer += 65536.0F * deltaTime;
            // At most one frame steps per call: with frameDuration 32768 and deltaTime 1.5,
            // frameTimer goes from 0 to 98304, drops to 65536, and the index advances only once.
            if(frameTimer >= frameDuration)
            {
                frameTimer -= frameDuration;
                frameIndex++;
                // A frameCount of 0 makes this wrap, and set finished, on every step.
                if(frameIndex >= frameCount)
                {
                    frameIndex = 0;
                    finished = true;
                }
                frameId = frames[curSeq][frameIndex];
                loadFrameRect();
            }
        }
    }

    public final void setSequences(int sequences[][])
    {
        this.sequences = sequences;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return false;
    }

    public final void loadFrameRect()
    {
        CCCanvas canvas = Gbd.f;
        if((flags & 0x800) == 0)
        {
            // flipped frames swap their opposite edges
            if(!flipX)
                frameLeft = canvas.c(frameId);
            else
                frameLeft = canvas.d(frameId);
            if(!flipX)
                frameRight = canvas.d(frameId);
            else
                frameRight = canvas.c(frameId);
            if(!flipY)
                frameTop = canvas.e(frameId);
            else
                frameTop = canvas.f(frameId);
            if(!flipY)
                frameBottom = canvas.f(frameId);
            else
                frameBottom = canvas.e(frameId);
            frameWidth = canvas.g(frameId);
            frameHeight = canvas.h(frameId);
        }
    }
    public final void updatePosition(float deltaTime)
    {
        // 0x2000 holds velocity fixed while position still integrates; each float sum is truncated
        // to int by the compound assignment.
        if((flags & 0x2000) == 0)
        {
            velX += accX * deltaTime;
            velY += accY * deltaTime;
            velZ += accZ * deltaTime;
        }
        posX += velX * deltaTime;
        posY += velY * deltaTime;
        posZ += velZ * deltaTime;
    }

    public final void draw()
    {
        // Shifting drops the 16 fraction bits, so posX 0x00288000 draws at x 40; useRect picks the
        // overload that also takes rectW and rectH.
        if(!useRect)
            Gbd.f.a(frameId, posX >> 16, posY >> 16, priority, colorR, colorG, colorB, colorA, scaleX, scaleY, rotation, flipX, flipY);
        else
            Gbd.f.a(frameId, posX >> 16, posY >> 16, priority, rectW, rectH, colorR, colorG, colorB, colorA, scaleX, scaleY, rotation, flipX, flipY);
    }

    public final boolean isFinished()
    {
        return finished;
    }

    public final void deactivate()
    {
        // A later activate starts with no callback unless setCallback is called again.
        active = false;
        callback = null;
    }



}
