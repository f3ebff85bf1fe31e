/*
 * Holds fifteen ascending integers as reassignable static fields, grouped in runs of adjacent
 * values.
 */
package app.res;

public final class ColorIds {
    /**
     * Paired fields have consecutive values, for example colorRefA at 2131099657 and colorRefB at
     * 2131099658. colorRefI to colorRefK form the only run of three.
     */
    public static int colorRefA = 2131099657;
    public static int colorRefB = 2131099658;
    public static int colorRefC = 2131099670;
    public static int colorRefD = 2131099671;
    public static int colorRefE = 2131099689;
    public static int colorRefF = 2131099690;
    public static int colorRefG = 2131099702;
    public static int colorRefH = 2131099703;
    public static int colorRefI = 2131099707;
    public static int colorRefJ = 2131099708;
    public static int colorRefK = 2131099709;
    public static int colorRefL = 2131099786;
    public static int colorRefM = 2131099787;
    public static int colorRefN = 2131099789;
    public static int colorRefO = 2131099790;
}
