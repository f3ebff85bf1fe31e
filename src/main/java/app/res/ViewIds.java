/*
 * Holds forty-two integers as reassignable static fields: sixteen viewExtra values from 2131230866
 * to 2131230910 and twenty-six viewRef values from 2131230759 to 2131230865, each group ascending.
 */
package app.res;

/**
 * The fields are not final, so the values are neither compile-time constants nor usable as case
 * labels. Reassigning one changes what every later reader sees.
 */
public final class ViewIds {
    /**
     * viewExtraA, at 2131230866, comes right after viewRefZ at 2131230865, so the two groups meet
     * with no gap and no overlap.
     */
    public static int viewExtraA = 2131230866;
    public static int viewExtraB = 2131230867;
    public static int viewExtraC = 2131230868;
    public static int viewExtraD = 2131230869;
    public static int viewExtraE = 2131230870;
    public static int viewExtraF = 2131230872;
    public static int viewExtraG = 2131230876;
    public static int viewExtraH = 2131230878;
    public static int viewExtraI = 2131230883;
    public static int viewExtraJ = 2131230884;
    public static int viewExtraK = 2131230903;
    public static int viewExtraL = 2131230904;
    public static int viewExtraM = 2131230906;
    public static int viewExtraN = 2131230907;
    public static int viewExtraO = 2131230908;
    public static int viewExtraP = 2131230910;
    public static int viewRefA = 2131230759;
    public static int viewRefB = 2131230760;
    public static int viewRefC = 2131230761;
    public static int viewRefD = 2131230764;
    public static int viewRefE = 2131230765;
    public static int viewRefF = 2131230767;
    public static int viewRefG = 2131230771;
    public static int viewRefH = 2131230773;
    public static int viewRefI = 2131230774;
    /**
     * The ImageIds values 2131230785 to 2131230787 fall between viewRefJ at 2131230781 and
     * viewRefK at 2131230796, so none of them equals a value here.
     */
    public static int viewRefJ = 2131230781;
    public static int viewRefK = 2131230796;
    public static int viewRefL = 2131230802;
    public static int viewRefM = 2131230803;
    public static int viewRefN = 2131230804;
    public static int viewRefO = 2131230805;
    public static int viewRefP = 2131230807;
    public static int viewRefQ = 2131230811;
    public static int viewRefR = 2131230817;
    public static int viewRefS = 2131230833;
    public static int viewRefT = 2131230848;
    public static int viewRefU = 2131230858;
    public static int viewRefV = 2131230859;
    public static int viewRefW = 2131230860;
    public static int viewRefX = 2131230863;
    public static int viewRefY = 2131230864;
    public static int viewRefZ = 2131230865;
}
