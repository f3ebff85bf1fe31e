package app.components;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the library versions that this process reports beside the registered ones; the set is
 * live and starts empty.
 */
public class HeartbeatController {
    private static final HeartbeatController INSTANCE = new HeartbeatController();
    /**
     * Copy-on-write lets callers add or remove entries while another thread iterates the set.
     */
    private final Set<LibraryVersion> libraries = new CopyOnWriteArraySet<>();

    public static HeartbeatController getInstance() {
        return INSTANCE;
    }

    public Set<LibraryVersion> getLibraries() {
        return libraries;
    }
}
