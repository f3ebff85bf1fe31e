package app.components;

/**
 * Gives the versions of the libraries as one string.
 */
public interface VersionInfo {
    /**
     * The tests expect name/version pairs joined by single spaces.
     */
    String getInfo();
}
