/*
 * Constant lookup tables of int values that other code indexes into. Most are ten consecutive
 * values, where index i gives the base plus i, so an index outside 0..9 throws
 * ArrayIndexOutOfBoundsException. The two-column tables pair a descending code with a value and
 * end in a 0xFFFF row that a reader can stop on. Every array is public static final, so each
 * reference is fixed but any caller can still overwrite its elements.
 */
package com.game.JewelsStar.Data;

public class CCTBL {

    /**
     * Seventeen entries: 242 through 257 in order, then 259, skipping 258, so the last index does
     * not follow the pattern of base plus index.
     */
    public static final int[] numFontTBL = new int[]{242
            , 243
            , 244
            , 245
            , 246
            , 247
            , 248
            , 249
            , 250
            , 251
            , 252
            , 253
            , 254
            , 255
            , 256
            , 257
            , 259};

    /**
     * levelNumTBL and infoDepthNumTBL hold the same values, and so do idRangeF and idRangeK;
     * changing one does not change its twin.
     */
    public static final int[] levelNumTBL = new int[]{586
            , 587
            , 588
            , 589
            , 590
            , 591
            , 592
            , 593
            , 594
            , 595};

    /**
     * Ten consecutive values, 473 to 482, indexed 0..9.
     */
    public static final int[] depthNumTBL = new int[]{473
            , 474
            , 475
            , 476
            , 477
            , 478
            , 479
            , 480
            , 481
            , 482};

    /**
     * Ten consecutive values, 616 to 625; the neighbouring table infoBestNumTBL runs 606 to 615.
     */
    public static final int[] infoScoreNumTBL = new int[]{616
            , 617
            , 618
            , 619
            , 620
            , 621
            , 622
            , 623
            , 624
            , 625};

    public static final int[] infoBestNumTBL = new int[]{606
            , 607
            , 608
            , 609
            , 610
            , 611
            , 612
            , 613
            , 614
            , 615};

    /**
     * Ten consecutive values, 596 to 605, indexed 0..9.
     */
    public static final int[] idRangeF = new int[]{596
            , 597
            , 598
            , 599
            , 600
            , 601
            , 602
            , 603
            , 604
            , 605};

    /**
     * Ten consecutive values, 452 to 461; totalNumTBL continues directly from 462.
     */
    public static final int[] scoreNumTBL = new int[]{452
            , 453
            , 454
            , 455
            , 456
            , 457
            , 458
            , 459
            , 460
            , 461};

    public static final int[] totalNumTBL = new int[]{462
            , 463
            , 464
            , 465
            , 466
            , 467
            , 468
            , 469
            , 470
            , 471};

    public static final int[] infoDepthNumTBL = new int[]{586
            , 587
            , 588
            , 589
            , 590
            , 591
            , 592
            , 593
            , 594
            , 595};

    /**
     * Ten consecutive values, 636 to 645, directly after idRangeL's 626 to 635.
     */
    public static final int[] timeNumTBL = new int[]{636
            , 637
            , 638
            , 639
            , 640
            , 641
            , 642
            , 643
            , 644
            , 645};

    public static final int[] idRangeK = new int[]{596
            , 597
            , 598
            , 599
            , 600
            , 601
            , 602
            , 603
            , 604
            , 605};

    public static final int[] idRangeL = new int[]{626
            , 627
            , 628
            , 629
            , 630
            , 631
            , 632
            , 633
            , 634
            , 635};

    /**
     * Ten consecutive values, 661 to 670, indexed 0..9.
     */
    public static final int[] rankNumTBL = new int[]{661
            , 662
            , 663
            , 664
            , 665
            , 666
            , 667
            , 668
            , 669
            , 670};

    /**
     * Ten consecutive values, 678 to 687, indexed 0..9.
     */
    public static final int[] worldRatingNumTBL = new int[]{678
            , 679
            , 680
            , 681
            , 682
            , 683
            , 684
            , 685
            , 686
            , 687};

    //0xFFFF为结束标记
    public static final int[][] progressBarLeftTBL = {
            {0x0000011B, 0x00000008},
            {0x0000011A, 0x00000007},
            {0x00000119, 0x00000006},
            {0x00000118, 0x00000005},
            {0x00000117, 0x00000004},
            {0x00000116, 0x00000003},
            {0x00000115, 0x00000002},
            {0x00000114, 0x00000001},
            {0x0000FFFF, 0x0000FFFF}};

    /**
     * The first column falls by one per row from 0x113, and the second holds powers of two from 64
     * down to 1; the 0xFFFF row ends the table.
     */
    public static final int[][] progressBarCenterTBL = {
            {0x00000113, 0x00000040},
            {0x00000112, 0x00000020},
            {0x00000111, 0x00000010},
            {0x00000110, 0x00000008},
            {0x0000010F, 0x00000004},
            {0x0000010E, 0x00000002},
            {0x0000010D, 0x00000001},
            {0x0000FFFF, 0x0000FFFF}};

    /**
     * Same shape as progressBarLeftTBL, with codes 0x123 down to 0x11C paired with 8 down to 1.
     */
    public static final int[][] progressBarRightTBL = {
            {0x00000123, 0x00000008},
            {0x00000122, 0x00000007},
            {0x00000121, 0x00000006},
            {0x00000120, 0x00000005},
            {0x0000011F, 0x00000004},
            {0x0000011E, 0x00000003},
            {0x0000011D, 0x00000002},
            {0x0000011C, 0x00000001},
            {0x0000FFFF, 0x0000FFFF}};

    /**
     * Ten rows, unlike the eight of progressBarLeftTBL: codes 0x221 down to 0x218 paired with 10
     * down to 1, then the 0xFFFF end row.
     */
    public static final int[][] timeBarLeftTBL = {
            {0x00000221, 0x0000000A},
            {0x00000220, 0x00000009},
            {0x0000021F, 0x00000008},
            {0x0000021E, 0x00000007},
            {0x0000021D, 0x00000006},
            {0x0000021C, 0x00000005},
            {0x0000021B, 0x00000004},
            {0x0000021A, 0x00000003},
            {0x00000219, 0x00000002},
            {0x00000218, 0x00000001},
            {0x0000FFFF, 0x0000FFFF}};

    /**
     * Same value column as progressBarCenterTBL, powers of two from 64 to 1, with codes 0x20D down
     * to 0x207.
     */
    public static final int[][] timeBarCenterTBL = {
            {0x0000020D, 0x00000040},
            {0x0000020C, 0x00000020},
            {0x0000020B, 0x00000010},
            {0x0000020A, 0x00000008},
            {0x00000209, 0x00000004},
            {0x00000208, 0x00000002},
            {0x00000207, 0x00000001},
            {0x0000FFFF, 0x0000FFFF}};

    /**
     * The top three codes here all map to 8, unlike progressBarLeftTBL and progressBarRightTBL,
     * where each code maps to a different value.
     */
    public static final int[][] timeBarRightTBL = {
            {0x00000217, 0x00000008},
            {0x00000216, 0x00000008},
            {0x00000215, 0x00000008},
            {0x00000214, 0x00000007},
            {0x00000213, 0x00000006},
            {0x00000212, 0x00000005},
            {0x00000211, 0x00000004},
            {0x00000210, 0x00000003},
            {0x0000020F, 0x00000002},
            {0x0000020E, 0x00000001},
            {0x0000FFFF, 0x0000FFFF}};

    /**
     * Sixty entries, with a marker comment after every ten; the array is private and reachable
     * only through codePairsGroup.
     */
    private static final int[] zeroIds = new int[]{
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            //10
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            //20
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            //30
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            //40
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            //50
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            0x00000000,
            //60
    };

    /**
     * All six rows refer to the one zeroIds array rather than to copies, so a write through any
     * row changes all six; each row has 60 entries, indexed 0..59.
     */
    public static final int[][] codePairsGroup = {zeroIds, zeroIds, zeroIds, zeroIds, zeroIds, zeroIds};

}
