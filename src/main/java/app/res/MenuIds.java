/*
 * Holds one integer, 2130968576, in a reassignable static field.
 */
package app.res;

public final class MenuIds {
    public static int menuRefA = 2130968576;
}
