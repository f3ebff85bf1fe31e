// Stand-in for the engine's clock.
package util;

public class Clock {
    public static long now() {
        return System.currentTimeMillis();
    }
}
