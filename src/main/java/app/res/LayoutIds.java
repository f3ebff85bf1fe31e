/*
 * Holds thirty-nine integers as reassignable static fields: thirteen layoutExtra values from
 * 2130903166 to 2130903318 and twenty-six layoutRef values from 2130903042 to 2130903150, each
 * group ascending.
 */
package app.res;

/**
 * Because the fields are not final, a compiler cannot inline them and they cannot be used as case
 * labels. Callers see whatever value was assigned last.
 */
public final class LayoutIds {
    /**
     * The Extra values are spread with wide gaps. Only layoutExtraF and G, H and I, and L and M
     * sit on adjacent values.
     */
    public static int layoutExtraA = 2130903166;
    public static int layoutExtraB = 2130903170;
    public static int layoutExtraC = 2130903199;
    public static int layoutExtraD = 2130903214;
    public static int layoutExtraE = 2130903240;
    public static int layoutExtraF = 2130903251;
    public static int layoutExtraG = 2130903252;
    public static int layoutExtraH = 2130903258;
    public static int layoutExtraI = 2130903259;
    public static int layoutExtraJ = 2130903270;
    public static int layoutExtraK = 2130903295;
    public static int layoutExtraL = 2130903317;
    public static int layoutExtraM = 2130903318;
    /**
     * Every Ref value is below layoutExtraA's value of 2130903166.
     */
    public static int layoutRefA = 2130903042;
    public static int layoutRefB = 2130903043;
    public static int layoutRefC = 2130903045;
    public static int layoutRefD = 2130903047;
    public static int layoutRefE = 2130903048;
    public static int layoutRefF = 2130903049;
    public static int layoutRefG = 2130903050;
    public static int layoutRefH = 2130903052;
    public static int layoutRefI = 2130903064;
    public static int layoutRefJ = 2130903068;
    public static int layoutRefK = 2130903071;
    public static int layoutRefL = 2130903072;
    public static int layoutRefM = 2130903080;
    public static int layoutRefN = 2130903081;
    public static int layoutRefO = 2130903082;
    public static int layoutRefP = 2130903088;
    public static int layoutRefQ = 2130903111;
    public static int layoutRefR = 2130903118;
    public static int layoutRefS = 2130903119;
    public static int layoutRefT = 2130903126;
    public static int layoutRefU = 2130903128;
    public static int layoutRefV = 2130903129;
    public static int layoutRefW = 2130903130;
    public static int layoutRefX = 2130903131;
    public static int layoutRefY = 2130903136;
    public static int layoutRefZ = 2130903150;
}
