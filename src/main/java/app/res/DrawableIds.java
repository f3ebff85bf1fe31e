/*
 * Holds forty-five integers as reassignable static fields: nineteen drawableExtra values, then
 * twenty-six drawableRef values. Each group is ascending, and every Extra value lies above every
 * Ref value, all between 2131165184 and 2131165261.
 */
package app.res;

/**
 * The fields are not final, so they are not constant expressions. They cannot serve as switch case
 * labels, and each read fetches the current value, which any code can overwrite.
 */
public final class DrawableIds {
    /**
     * The Extra run counts up by one from 2131165242 to 2131165261, skipping only 2131165252,
     * between drawableExtraJ and drawableExtraK.
     */
    public static int drawableExtraA = 2131165242;
    public static int drawableExtraB = 2131165243;
    public static int drawableExtraC = 2131165244;
    public static int drawableExtraD = 2131165245;
    public static int drawableExtraE = 2131165246;
    public static int drawableExtraF = 2131165247;
    public static int drawableExtraG = 2131165248;
    public static int drawableExtraH = 2131165249;
    public static int drawableExtraI = 2131165250;
    public static int drawableExtraJ = 2131165251;
    public static int drawableExtraK = 2131165253;
    public static int drawableExtraL = 2131165254;
    public static int drawableExtraM = 2131165255;
    public static int drawableExtraN = 2131165256;
    public static int drawableExtraO = 2131165257;
    public static int drawableExtraP = 2131165258;
    public static int drawableExtraQ = 2131165259;
    public static int drawableExtraR = 2131165260;
    public static int drawableExtraS = 2131165261;
    /**
     * The Ref values rise with gaps from 2131165184 to 2131165236, so drawableRefZ stays below
     * drawableExtraA.
     */
    public static int drawableRefA = 2131165184;
    public static int drawableRefB = 2131165186;
    public static int drawableRefC = 2131165187;
    public static int drawableRefD = 2131165188;
    public static int drawableRefE = 2131165191;
    public static int drawableRefF = 2131165192;
    public static int drawableRefG = 2131165193;
    public static int drawableRefH = 2131165194;
    public static int drawableRefI = 2131165199;
    public static int drawableRefJ = 2131165200;
    public static int drawableRefK = 2131165201;
    public static int drawableRefL = 2131165203;
    public static int drawableRefM = 2131165204;
    public static int drawableRefN = 2131165205;
    public static int drawableRefO = 2131165208;
    public static int drawableRefP = 2131165210;
    public static int drawableRefQ = 2131165211;
    public static int drawableRefR = 2131165213;
    public static int drawableRefS = 2131165214;
    public static int drawableRefT = 2131165215;
    public static int drawableRefU = 2131165221;
    public static int drawableRefV = 2131165232;
    public static int drawableRefW = 2131165233;
    public static int drawableRefX = 2131165234;
    public static int drawableRefY = 2131165235;
    public static int drawableRefZ = 2131165236;
}
