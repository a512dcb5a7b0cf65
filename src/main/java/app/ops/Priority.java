/*
 * Defines integer precedence levels from 0 to 300 as compile-time constants; the three instance
 * fields are separate from them and carry no level.
 */
package app.ops;

/**
 * Operator precedence levels.
 */
public final class Priority {

    /**
     * Being static final ints, these values are inlined into using classes at compile time, so
     * changing one needs those classes recompiled.
     */
    public static final int LEVEL_300 = 300;
    public static final int LEVEL_290 = 290;
    /**
     * Shares the value 290 with LEVEL_290, so any comparison by number treats the two as one
     * level; LEVEL_150_ALT likewise equals LEVEL_150.
     */
    public static final int LEVEL_290_ALT = 290;
    public static final int LEVEL_180 = 180;
    public static final int LEVEL_170 = 170;
    public static final int LEVEL_165 = 165;
    public static final int LEVEL_160 = 160;
    public static final int LEVEL_157 = 157;
    public static final int LEVEL_155 = 155;
    public static final int LEVEL_150 = 150;
    public static final int LEVEL_150_ALT = 150;
    public static final int LEVEL_130 = 130;
    public static final int LEVEL_120 = 120;
    public static final int LEVEL_110 = 110;
    public static final int LEVEL_100 = 100;
    public static final int LEVEL_90 = 90;
    public static final int LEVEL_80 = 80;
    public static final int LEVEL_70 = 70;
    public static final int LEVEL_60 = 60;
    public static final int LEVEL_50 = 50;
    public static final int LEVEL_40 = 40;
    public static final int LEVEL_31 = 31;
    public static final int LEVEL_30 = 30;
    public static final int LEVEL_20 = 20;
    public static final int LEVEL_10 = 10;
    public static final int LEVEL_0 = 0;

    protected ClassCircularityError circularityError;
    private NoSuchFieldException missingField;
    public Exception lastException;

}
