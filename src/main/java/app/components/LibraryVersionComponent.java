package app.components;

import java.util.Iterator;
import java.util.Set;

import di.Component;
import di.ComponentContainer;
import di.Dependency;

/**
 * Exposes versions of libraries as a single version string.
 *
 * <p>Versions are collected and "stored" in a VersionInfo. This then supports a single function,
 * `getInfo()`, to generate the version string.
 *
 */
public class LibraryVersionComponent implements VersionInfo {
    private final String libraryName;
    private final HeartbeatController heartbeatInfo;

    /**
     * @param versions The set of versions for the library and dependencies.
     * @param controller A {@code HeartbeatController}.
     */
    LibraryVersionComponent(Set<LibraryVersion> versions, HeartbeatController controller) {
        // The name string is built once here, so later changes to the set are not seen by getInfo.
        this.libraryName = formatLibraries(versions);
        this.heartbeatInfo = controller;
    }

    public static Component<VersionInfo> component() {
        // The set of LibraryVersion entries registered in the container is the only declared
        // dependency.
        return Component.builder(VersionInfo.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(container -> createInstance(container))
                .build();
    }

    private static VersionInfo createInstance(ComponentContainer inputContainer) {
        return new LibraryVersionComponent(
                inputContainer.setOf(LibraryVersion.class), HeartbeatController.getInstance());
    }

    /**
     * Formats a set of name/version pairs into a version string.
     *
     * @param libraryVersions A set of {@code LibraryVersion}s.
     * @return Formatted string.
     */
    private static String formatLibraries(Set<LibraryVersion> libraryVersions) {
        // Joins entries as "name/version" separated by single spaces with none trailing; an empty
        // set yields "". For example {a/1, b/2} gives "a/1 b/2".
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = libraryVersions.iterator();
        while (it.hasNext()) {
            LibraryVersion library = it.next();
            sb.append(library.getName());
            sb.append('/');
            sb.append(library.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getInfo() {
        Set<LibraryVersion> heartbeatContexts = heartbeatInfo.getLibraries();
        // Returns the stored string alone when there are no heartbeat libraries, so no trailing
        // space is added.
        if (heartbeatContexts.isEmpty()) {
            return libraryName;
        } else {
            // Calls getLibraries a second time, so the appended part reflects that later call.
            return this.libraryName + ' ' + formatLibraries(heartbeatInfo.getLibraries());
        }
    }
}
