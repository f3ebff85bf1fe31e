/*
 * Holds three consecutive integers, 2131230785 to 2131230787, as reassignable static fields.
 */
package app.board;

public final class ImageIds {
    public static int imageIdA = 2131230785;
    public static int imageIdB = 2131230786;
    public static int imageIdC = 2131230787;
}
