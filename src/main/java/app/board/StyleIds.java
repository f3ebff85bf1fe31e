/*
 * Holds two adjacent integers, 2131427356 and 2131427357, as reassignable static fields.
 */
package app.board;

public final class StyleIds {
    public static int styleIdA = 2131427356;
    public static int styleIdB = 2131427357;
}
