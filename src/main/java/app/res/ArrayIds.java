/*
 * Holds four ascending integers as reassignable static fields, and arrayRefC and arrayRefD are
 * adjacent.
 */
package app.res;

public final class ArrayIds {
    public static int arrayRefA = 2131689476;
    public static int arrayRefB = 2131689718;
    public static int arrayRefC = 2131689730;
    public static int arrayRefD = 2131689731;
}
