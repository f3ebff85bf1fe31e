// Stand-in for the work scheduler's logger: debug lines go to standard error.
package logging;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static String createTag(String name) {
        return "WM-" + name;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        System.err.println(tag + ": " + message);
    }
}
