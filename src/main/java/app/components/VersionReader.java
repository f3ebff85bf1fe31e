package app.components;

import kotlin.KotlinVersion;

/**
 * Reads a library version at runtime.
 */
public final class VersionReader {

    /** Reads the current library version, or returns null if it is unavailable. */
    public static String readVersion() {
        // Returns null instead of throwing when KotlinVersion is absent at runtime, so callers must
        // handle null.
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError exception) {
            // don't report the version if the class isn't present at runtime
            return null;
        }
    }
}
