/*
 * Holds twelve ascending integers as reassignable static fields.
 */
package app.res;

public final class IntegerIds {
    public static int integerRefA = 2131623937;
    /**
     * integerRefB through integerRefK form one unbroken run from 2131623944 to 2131623953, and
     * integerRefA and integerRefL sit apart on either side of it.
     */
    public static int integerRefB = 2131623944;
    public static int integerRefC = 2131623945;
    public static int integerRefD = 2131623946;
    public static int integerRefE = 2131623947;
    public static int integerRefF = 2131623948;
    public static int integerRefG = 2131623949;
    public static int integerRefH = 2131623950;
    public static int integerRefI = 2131623951;
    public static int integerRefJ = 2131623952;
    public static int integerRefK = 2131623953;
    public static int integerRefL = 2131623957;
}
