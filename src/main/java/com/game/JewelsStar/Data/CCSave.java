/*
 * Holds the game's saved settings and progress in public static fields and converts them to and
 * from one fixed-size byte buffer. LoadData resets every field to its default, reads the buffer
 * from the DataAccess store or, failing that, from CCFile's external file, and decodes it with
 * LoadBuff; UpdataData encodes the current fields with SaveBuff and writes the buffer to both
 * stores. Gameplay code changes the fields through the UpData methods, and most getters pick the
 * world from CCGlobal.currentModule. SaveBuff and LoadBuff share one cursor and must visit the
 * fields in exactly the same order. On load, progress milestones are reported to a stats service,
 * once per flag bit.
 */
package com.game.JewelsStar.Data;

import android.app.Activity;

import com.adControler.CCWebConn;
import com.game.JewelsStar.DataAccess;
import com.game.JewelsStar.Function.CCAd;
import com.rabbit.gbd.Gbd;

public class CCSave {

    //配置数据

    public static boolean soundOn = true;

    public static boolean musicOn = true;

    public static boolean optionFlagD = true;


    //游戏数据


    //世界1

    public static int[] lastScores1 = new int[100];

    /**
     * Best score per 0-based stage; UpDataStageInfo only ever raises it.
     */
    public static int[] bestScores1 = new int[100];

    /**
     * Highest rating per stage; UpDataStageInfo only raises it, and getWorldRatingNum sums all 100
     * entries.
     */
    public static int[] ratings1 = new int[100];

    /**
     * Highest 1-based stage number recorded for this world; it never decreases, and
     * GetPlayStageNum adds it to the other worlds' counts to decide the progress reports.
     */
    public static int playedStages1 = 0;

    //评分标志
    public static int rateFlag = 0;

    //世界2

    public static int[] lastScores2 = new int[100];

    public static int[] bestScores2 = new int[100];

    public static int[] ratings2 = new int[100];

    public static int playedStages2 = 0;

    public static int mineBestDepth = 0;//矿山最佳成绩

    public static int mineBestScore = 0;//矿山最佳成绩

    public static int[] classicScores = new int[16];//经典模式最佳成绩

    public static int classicContinueLevel = 0;//经典模式续玩数据

    public static int classicContinueScore = 0;//经典模式续玩数据

    /**
     * Bit value 1 is set once the more-than-150 report has been sent, and bit value 2 once the
     * more-than-280 report has been sent; saving the flags keeps each report from repeating.
     */
    public static int progressFlags = 0;//进度上报标记

    //世界3

    public static int[] lastScores3 = new int[100];

    public static int[] bestScores3 = new int[100];

    public static int[] ratings3 = new int[100];

    public static int playedStages3 = 0;

    //世界4

    public static int[] lastScores4 = new int[100];

    public static int[] bestScores4 = new int[100];

    public static int[] ratings4 = new int[100];

    public static int playedStages4 = 0;


    /**
     * LoadBuff replaces this with the stored value, and UpdataData writes only while it equals
     * 1001, so a loaded file holding any other value blocks all later saves.
     */
    public static int version = 1001;

    //存档缓冲区读写位置
    private static int cursor;

    /**
     * The size matches the encoded layout exactly: 4 bytes of version plus 3 boolean bytes, then
     * 1208 bytes for world 1 with rateFlag, 1288 for world 2 with the mine and classic data, and
     * 1204 each for worlds 3 and 4, for 4911 in all; a new field needs a larger buffer. The cursor
     * above is the shared read/write position.
     */
    private static byte[] saveBuffer = new byte[4911];

    /**
     * Because SaveBuff runs at the end, saveBuffer holds a complete image of the defaults before
     * any file read replaces it.
     */
    private static void InitData() {

        version = 1001;


        soundOn = true;

        musicOn = true;

        optionFlagD = true;

        for (int i = 0; i < 100; ++i) {

            lastScores1[i] = 0;

            bestScores1[i] = 0;

            ratings1[i] = 0;

        }

        CCSave.playedStages1 = 0;

        CCSave.rateFlag = 0;

        for (int i = 0; i < 100; ++i) {

            lastScores2[i] = 0;

            bestScores2[i] = 0;

            ratings2[i] = 0;

        }

        CCSave.playedStages2 = 0;

        CCSave.mineBestDepth = 0;

        CCSave.mineBestScore = 0;

        for (int i = 0; i < 16; ++i) {

            classicScores[i] = 0;

        }

        CCSave.classicContinueLevel = 0;

        CCSave.classicContinueScore = 0;

        CCSave.progressFlags = 0;

        for (int i = 0; i < 100; ++i) {

            lastScores3[i] = 0;

            bestScores3[i] = 0;

            ratings3[i] = 0;

        }

        CCSave.playedStages3 = 0;

        for (int i = 0; i < 100; ++i) {

            lastScores4[i] = 0;

            bestScores4[i] = 0;

            ratings4[i] = 0;

        }

        CCSave.playedStages4 = 0;


        SaveBuff();

    }

    /**
     * Reads fields in the same order and widths SaveBuff writes them. Adding, removing or
     * reordering a field on only one side shifts every later value. Resetting cursor first matters
     * because SaveBuff leaves it at the end.
     */
    private static void LoadBuff() {

        cursor = 0;

        // Version comes first, and the value read here decides whether UpdataData will save again.
        CCSave.version = LoadInt();

        CCSave.soundOn = LoadBln();

        CCSave.musicOn = LoadBln();

        CCSave.optionFlagD = LoadBln();

        for (int i = 0; i < 100; ++i) {

            lastScores1[i] = LoadInt();

            bestScores1[i] = LoadInt();

            ratings1[i] = LoadInt();

        }

        CCSave.playedStages1 = LoadInt();

        CCSave.rateFlag = LoadInt();

        for (int i = 0; i < 100; ++i) {

            lastScores2[i] = LoadInt();

            bestScores2[i] = LoadInt();

            ratings2[i] = LoadInt();

        }

        CCSave.playedStages2 = LoadInt();

        CCSave.mineBestDepth = LoadInt();

        CCSave.mineBestScore = LoadInt();

        for (int i = 0; i < 16; ++i) {

            classicScores[i] = LoadInt();

        }

        CCSave.classicContinueLevel = LoadInt();

        CCSave.classicContinueScore = LoadInt();

        CCSave.progressFlags = LoadInt();

        for (int i = 0; i < 100; ++i) {

            lastScores3[i] = LoadInt();

            bestScores3[i] = LoadInt();

            ratings3[i] = LoadInt();

        }

        CCSave.playedStages3 = LoadInt();

        for (int i = 0; i < 100; ++i) {

            lastScores4[i] = LoadInt();

            bestScores4[i] = LoadInt();

            ratings4[i] = LoadInt();

        }

        CCSave.playedStages4 = LoadInt();

    }

    /**
     * Encodes every field into saveBuffer from offset 0. It fills exactly 4911 bytes, so writing
     * past the buffer throws ArrayIndexOutOfBoundsException.
     */
    private static void SaveBuff() {

        cursor = 0;

        SaveInt(CCSave.version);

        SaveBln(CCSave.soundOn);

        SaveBln(CCSave.musicOn);

        SaveBln(CCSave.optionFlagD);

        for (int i = 0; i < 100; ++i) {

            SaveInt(lastScores1[i]);

            SaveInt(bestScores1[i]);

            SaveInt(ratings1[i]);

        }

        SaveInt(CCSave.playedStages1);

        SaveInt(CCSave.rateFlag);

        for (int i = 0; i < 100; ++i) {

            SaveInt(lastScores2[i]);

            SaveInt(bestScores2[i]);

            SaveInt(ratings2[i]);

        }

        SaveInt(CCSave.playedStages2);

        SaveInt(CCSave.mineBestDepth);

        SaveInt(CCSave.mineBestScore);

        for (int i = 0; i < 16; ++i) {

            SaveInt(classicScores[i]);

        }

        SaveInt(CCSave.classicContinueLevel);

        SaveInt(CCSave.classicContinueScore);

        SaveInt(CCSave.progressFlags);

        for (int i = 0; i < 100; ++i) {

            SaveInt(lastScores3[i]);

            SaveInt(bestScores3[i]);

            SaveInt(ratings3[i]);

        }

        SaveInt(CCSave.playedStages3);

        for (int i = 0; i < 100; ++i) {

            SaveInt(lastScores4[i]);

            SaveInt(bestScores4[i]);

            SaveInt(ratings4[i]);

        }

        SaveInt(CCSave.playedStages4);

    }

    //小端序写入
    private static void SaveInt(final int value) {

        // Lowest byte first: 1001 (0x3E9) is stored as E9 03 00 00.
        saveBuffer[cursor++] = (byte) (value & 0xff);

        saveBuffer[cursor++] = (byte) ((value >> 8) & 0xff);

        saveBuffer[cursor++] = (byte) ((value >> 16) & 0xff);

        saveBuffer[cursor++] = (byte) ((value >> 24) & 0xff);

    }

    private static void SaveBln(final boolean boolValue) {

        // Each boolean takes one byte, 1 or 0.
        if (boolValue) {

            saveBuffer[cursor++] = 1;

        } else {

            saveBuffer[cursor++] = 0;

        }

    }


    private static int LoadInt() {

        // The 0xff mask is needed because Java bytes are signed: 0xE9 reads as -23 and would
        // otherwise sign-extend and fill the upper bits. For E9 03 00 00 the result is 0xE9 |
        // 0x300 = 1001.
        return (saveBuffer[cursor++] & 0xff)
                | (saveBuffer[cursor++] & 0xff) << 8
                | (saveBuffer[cursor++] & 0xff) << 16
                | (saveBuffer[cursor++] & 0xff) << 24;

    }

    private static boolean LoadBln() {

        // Only the byte 1 reads as true; any other value reads as false.
        return saveBuffer[cursor++] == 1;

    }


    /**
     * Order matters here: the file root is set, the defaults are loaded, and only then is the
     * stored buffer read over them. When neither store opens, the defaults remain.
     */
    public static void LoadData() {

        DataAccess dataAccess = new DataAccess();

        CCFile.Init(Gbd.a, "game//JewelsStar1");

        InitData();

        // UpdataData refuses to write until this is set, so a save can never overwrite stored data
        // with defaults before loading has run; it is set before the read so that the progress
        // report's save below can write.
        CCGlobal.dataLoaded = true;

        // Only a read from this store leads to the progress report; the external-file fallback
        // below loads the data without reporting.
        if (dataAccess.openReadFile((Activity) (Gbd.a), "JewelsStar.ini")) {

            dataAccess.readBuffer(saveBuffer);

            LoadBuff();

            dataAccess.closeReadFile();

            SendPlayerProgress();

        } else if (CCFile.ReadExFile("JewelsStar.ini")) {

            CCFile.readBuffer(saveBuffer);

            LoadBuff();

            CCFile.closeReadFile();

        }

    }

    /**
     * Does nothing until LoadData has run. After that it re-encodes the current fields so that
     * both stores receive the same up-to-date image.
     */
    public static void UpdataData() {

        if (CCGlobal.dataLoaded && version == 1001) {

            SaveBuff();

            DataAccess dataAccess = new DataAccess();

            // Each store is tried on its own, so failing to open one does not stop the write to
            // the other.
            if (dataAccess.openWriteFile((Activity) (Gbd.a), "JewelsStar.ini")) {

                dataAccess.writeBuffer(saveBuffer);

                dataAccess.closeWriteFile();

            }

            if (CCFile.WriteExFile("JewelsStar.ini")) {

                CCFile.writeBuffer(saveBuffer);

                CCFile.closewriteFile();

            }

        }

    }

    /**
     * Copies the saved classic-mode resume point into CCGlobal; the saved values stay as they are.
     */
    public static void ClassicContinue() {

        CCGlobal.classicContinueLevel = classicContinueLevel;

        CCGlobal.classicContinueScore = classicContinueScore;

    }

    /**
     * Clears only the in-memory resume point; the file keeps the old values until UpdataData runs.
     */
    public static void ClassicDisContinue() {

        classicContinueLevel = 0;

        classicContinueScore = 0;

    }

    /**
     * Sends one request to the stats service, tagged with the app's package name; no saved field
     * is read or changed.
     */
    public static void DragonGem_Ad() {

        Activity activity = (Activity) (Gbd.a);

        CCWebConn.connectServer(activity, "http://www.stats-host.example/w/BasCount/cust2?pd=" + activity.getPackageName());

    }

    /**
     * Sends each milestone report at most once, based on GetPlayStageNum. With a count of 200, bit
     * 1 is not yet set and 200 > 150, so that report goes out and the flag becomes 1. The 280
     * check fails, and the new flag is saved.
     */
    private static void SendPlayerProgress() {

        // Leaves ads enabled only when the network check passes; without a network the method
        // returns before any milestone check.
        CCAd.adEnabled = true;

        if (!CCWebConn.isNetWorkAvailable((Activity) (Gbd.a))) {
            CCAd.adEnabled = false;
            return;
        }

        int count = GetPlayStageNum();

        boolean isUpdate = false;

        if (((CCSave.progressFlags & 1) != 1) && (count > 150)) {

            CCSave.progressFlags |= 1;

            Activity activity = (Activity) (Gbd.a);

            CCWebConn.connectServer(activity,
                    "http://www.stats-host.example/w/BasCount/adbuild?b=" + activity.getPackageName() + ",120301");

            isUpdate = true;

        }

        if (((CCSave.progressFlags & 2) != 2) && (count > 280)) {

            CCSave.progressFlags |= 2;

            Activity activity = (Activity) (Gbd.a);

            CCWebConn.connectServer(activity, "http://www.stats-host.example/w/BasCount/cust1?pd=" + activity.getPackageName());

            isUpdate = true;

        }


        // Saves only when a flag changed, so an ordinary load does not rewrite the files.
        if (isUpdate) {

            UpdataData();

        }

    }

    /**
     * The total across the four worlds; with each count capped by its stage numbers, the sum can
     * exceed both milestone thresholds.
     */
    public static int GetPlayStageNum() {

        return CCSave.playedStages1 + CCSave.playedStages2 + CCSave.playedStages3 + CCSave.playedStages4;

    }

    /**
     * A stage opens only when it is at least two below the world's last index and no more than
     * three stages from 0 through stageId have a zero last score. For example, in world 4 (51
     * levels) stage 49 can open but stage 50 cannot; with zeros at stages 2, 4 and 5 out of 0..5,
     * the count of 3 still allows it.
     */
    public static boolean chkStageWillOpen(int moduleId, int stageId) {

        return !((stageId > getWorldLevelMax(moduleId) - 2)
                || GetZeroCount(moduleId, stageId) > 3);

    }

    //统计0..stageId中未通过的关卡数
    private static int GetZeroCount(int moduleId, int stageId) {

        int count = 0;

        // The loop includes stageId itself, so the stage being checked counts when its last score
        // is zero.
        for (int i = 0; i <= stageId; ++i) {

            if (getLastScores(moduleId, i) == 0) {

                ++count;

            }

        }

        return count;

    }

    /**
     * Module 1 and any unknown module id both read world 1; stageId must be in 0..99.
     */
    public static int getLastScores(int moduleId, int stageId) {

        switch (moduleId) {

            default:

                return lastScores1[stageId];

            case 2:

                return lastScores2[stageId];

            case 3:

                return lastScores3[stageId];

            case 4:

                return lastScores4[stageId];

        }

    }

    public static int getLastScores(int stageId) {

        // Same lookup as above, but the world comes from CCGlobal.currentModule.
        switch (CCGlobal.currentModule) {

            default:

                return lastScores1[stageId];

            case 2:

                return lastScores2[stageId];

            case 3:

                return lastScores3[stageId];

            case 4:

                return lastScores4[stageId];

        }

    }

    /**
     * The default branch falls back to world 1 for module 1 or any unknown module.
     */
    public static int getBestScores(int stageId) {

        switch (CCGlobal.currentModule) {

            default:

                return bestScores1[stageId];

            case 2:

                return bestScores2[stageId];

            case 3:

                return bestScores3[stageId];

            case 4:

                return bestScores4[stageId];

        }

    }

    public static void UpDataRateFlag(int rateId) {

        rateFlag = rateId;

    }

    /**
     * Only raises the stored count; a module outside 1..4 changes nothing, unlike the getters,
     * which fall back to world 1.
     */
    public static void UpDataPlayedStage(int level) {

        switch (CCGlobal.currentModule) {

            case 1:

                if (level > CCSave.playedStages1) {

                    CCSave.playedStages1 = level;

                }

                break;

            case 2:

                if (level > CCSave.playedStages2) {

                    CCSave.playedStages2 = level;

                }

                break;

            case 3:

                if (level > CCSave.playedStages3) {

                    CCSave.playedStages3 = level;

                }

                break;

            case 4:

                if (level > CCSave.playedStages4) {

                    CCSave.playedStages4 = level;

                }

                break;

        }

    }

    /**
     * stageId is 0-based, so the played count becomes stageId + 1. The last score is always
     * overwritten, even with 0, and a zero counts as not passed in GetZeroCount and
     * getPlayedStage. Best score and rating only rise: with a best of 500, a score of 300 sets
     * last to 300 and leaves best at 500. An unknown module records nothing.
     */
    public static void UpDataStageInfo(int stageId, int score, int rating) {

        switch (CCGlobal.currentModule) {

            case 1:

                UpDataPlayedStage(stageId + 1);

                lastScores1[stageId] = score;

                if (bestScores1[stageId] < score) {

                    bestScores1[stageId] = score;

                }

                if (ratings1[stageId] < rating) {

                    ratings1[stageId] = rating;

                }

                break;

            case 2:

                UpDataPlayedStage(stageId + 1);

                lastScores2[stageId] = score;

                if (bestScores2[stageId] < score) {

                    bestScores2[stageId] = score;

                }

                if (ratings2[stageId] < rating) {

                    ratings2[stageId] = rating;

                }

                break;

            case 3:

                UpDataPlayedStage(stageId + 1);

                lastScores3[stageId] = score;

                if (bestScores3[stageId] < score) {

                    bestScores3[stageId] = score;

                }

                if (ratings3[stageId] < rating) {

                    ratings3[stageId] = rating;

                }

                break;

            case 4:

                UpDataPlayedStage(stageId + 1);

                lastScores4[stageId] = score;

                if (bestScores4[stageId] < score) {

                    bestScores4[stageId] = score;

                }

                if (ratings4[stageId] < rating) {

                    ratings4[stageId] = rating;

                }

                break;

        }

    }

    /**
     * Each maximum is kept on its own, so the best score and best depth can come from different
     * runs.
     */
    public static void UpDataMineInfo(int score, int depth) {

        if (score > CCSave.mineBestScore) {

            CCSave.mineBestScore = score;

        }

        if (depth > CCSave.mineBestDepth) {

            CCSave.mineBestDepth = depth;

        }

    }

    //放入最后一位后按降序排列
    public static void UpDataClassicInfo(int currentScore) {

        // Slot 15 holds the lowest entry of the sorted list, so writing the new score there drops
        // that entry.
        classicScores[15] = currentScore;

        // For each i, every later slot that holds a larger value is swapped in, so after pass i
        // slot i holds the maximum of slots i..15. If the list was 900 … 100, 50 and the new score
        // is 300, the 300 rises into place and the 50 is gone.
        for (int i = 0; i < 16; i++) {

            for (int j = i; j < 16; j++) {

                if (classicScores[i] < classicScores[j]) {

                    int swap = classicScores[i];

                    classicScores[i] = classicScores[j];

                    classicScores[j] = swap;

                }

            }

        }

    }

    /**
     * Returns the first 0-based stage whose last score is zero, within the world's level count; if
     * every stage has a score, it returns the last index (50 for world 4, 99 otherwise). Module 1
     * and unknown ids use world 1.
     */
    public static int getPlayedStage(int moduleId) {

        int levelCount = getWorldLevelMax(moduleId);

        switch (moduleId) {

            default:

                for (int i = 0; i < levelCount; ++i) {

                    if (lastScores1[i] == 0) {

                        return i;

                    }

                }

                return levelCount - 1;

            case 2:

                for (int i = 0; i < levelCount; ++i) {

                    if (lastScores2[i] == 0) {

                        return i;

                    }

                }

                return levelCount - 1;

            case 3:

                for (int i = 0; i < levelCount; ++i) {

                    if (lastScores3[i] == 0) {

                        return i;

                    }

                }

                return levelCount - 1;


            case 4:

                for (int i = 0; i < levelCount; ++i) {

                    if (lastScores4[i] == 0) {

                        return i;

                    }

                }

                return levelCount - 1;

        }

    }


    /**
     * World 4 has 51 levels; every other id, including unknown ones, has 100.
     */
    public static int getWorldLevelMax(int moduleId) {

        switch (moduleId) {
            default:
                return 100;
            case 4:
                return 51;
        }

    }

    /**
     * Sums all 100 ratings, including world 4's entries beyond its 51 levels; an id outside 1..4
     * returns 0 rather than falling back to world 1.
     */
    public static int getWorldRatingNum(int moduleId) {

        switch (moduleId) {

            case 1:

                int ret1 = 0;

                for (int i = 0; i < 100; i++) {

                    ret1 += ratings1[i];

                }

                return ret1;

            case 2:

                int ret2 = 0;

                for (int i = 0; i < 100; i++) {

                    ret2 += ratings2[i];

                }

                return ret2;

            case 3:

                int ret3 = 0;

                for (int i = 0; i < 100; i++) {

                    ret3 += ratings3[i];

                }

                return ret3;

            case 4:

                int ret4 = 0;

                for (int i = 0; i < 100; i++) {

                    ret4 += ratings4[i];

                }

                return ret4;

        }

        return 0;

    }

    /**
     * Reads the current module's rating; any module other than 2, 3 or 4 reads world 1.
     */
    public static int getRating(int stageId) {

        switch (CCGlobal.currentModule) {

            default:

                return ratings1[stageId];

            case 2:

                return ratings2[stageId];

            case 3:

                return ratings3[stageId];

            case 4:

                return ratings4[stageId];

        }

    }
}
