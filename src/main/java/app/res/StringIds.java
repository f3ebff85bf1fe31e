/*
 * Holds eight ascending integers as reassignable static fields in two consecutive runs: stringRefA
 * and B at 2131034117 and 2131034118, and stringRefC to H at 2131034131 to 2131034136.
 */
package app.res;

public final class StringIds {
    public static int stringRefA = 2131034117;
    public static int stringRefB = 2131034118;
    public static int stringRefC = 2131034131;
    public static int stringRefD = 2131034132;
    public static int stringRefE = 2131034133;
    public static int stringRefF = 2131034134;
    public static int stringRefG = 2131034135;
    public static int stringRefH = 2131034136;
}
