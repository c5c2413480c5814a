/*
 * Fixed pool of 70 CCNode objects, each paired with a CCNodeEff built from both whole arrays and
 * its own node. MakeNodeObj must run before InitNode or ExecNode, which index the arrays; ExecNode
 * updates every node each tick, active or not, and counts the active ones.
 */
package com.game.JewelsStar.Event;

import com.rabbit.gbd.utils.CCTimer;

public class CCNodeObj
{

    public static CCNode nodes[];
    public static CCNodeEff effects[];
    private static int activeCount = 0;

    public static void ExecNode()
    {
        float deltaTime = CCTimer.getDeltaTime();
        activeCount = 0;
        for(int i = 0; i < nodes.length; i++)
        {
        	CCNode node = nodes[i];
            if(node.active)
                activeCount++;
            node.update(deltaTime);
        }

    }

    public static void InitNode()
    {
        for(int i = 0; i < 70; i++)
        {
            nodes[i].deactivate();
            effects[i].reset();
        }

    }

    public static void MakeNodeObj()
    {
        nodes = new CCNode[70];
        effects = new CCNodeEff[70];
        for(int i = 0; i < 70; i++)
        {
            nodes[i] = new CCNode();
            effects[i] = new CCNodeEff(nodes, effects, nodes[i]);
        }

    }
}
