/*
 * Holds twenty ascending integers as reassignable static fields, ranging from 2131427328 to
 * 2131427372.
 */
package app.res;

public final class DimenIds {
    public static int dimenRefA = 2131427328;
    public static int dimenRefB = 2131427330;
    public static int dimenRefC = 2131427331;
    public static int dimenRefD = 2131427333;
    public static int dimenRefE = 2131427339;
    public static int dimenRefF = 2131427340;
    public static int dimenRefG = 2131427341;
    public static int dimenRefH = 2131427342;
    public static int dimenRefI = 2131427343;
    public static int dimenRefJ = 2131427344;
    public static int dimenRefK = 2131427345;
    public static int dimenRefL = 2131427346;
    public static int dimenRefM = 2131427347;
    public static int dimenRefN = 2131427349;
    public static int dimenRefO = 2131427350;
    public static int dimenRefP = 2131427351;
    public static int dimenRefQ = 2131427352;
    public static int dimenRefR = 2131427353;
    public static int dimenRefS = 2131427355;
    /**
     * dimenRefT jumps from 2131427355 to 2131427372. The StyleIds values 2131427356 and 2131427357
     * fall in that gap, so no value here equals one of them.
     */
    public static int dimenRefT = 2131427372;
}
