package app.components;

import android.content.Context;

import di.Component;
import di.ComponentContainer;
import di.Dependency;

/**
 * Provides methods to register library version components.
 */
public class VersionComponents {

    /** Registers a component with a specified version constant as a version provider. */
    public static Component<?> forLibrary(String library, String version) {
        // Adds a fixed name/version pair to the LibraryVersion set; no other dependency is needed.
        return Component.intoSet(LibraryVersion.create(library, version), LibraryVersion.class);
    }

    /**
     * Creates a version provider using a specified {@code Extractor} to compute version.
     *
     * @param library library name.
     * @param extractor extractor to compute version.
     * @return a library version component instance
     */
    public static Component<?> forContext(String library, Extractor<Context> extractor) {
        // The version is computed lazily, when the container builds the set, since it needs a
        // Context.
        return Component.intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory(container -> createVersion(library, extractor, container))
                .build();
    }

    private static LibraryVersion createVersion(
            String library, Extractor extractor, ComponentContainer container) {
        // Whatever the extractor returns, null included, becomes the version.
        return LibraryVersion.create(
                library, extractor.extract(container.get(Context.class)));
    }

    /** Extracts a version string as a function of some type. */
    public interface Extractor<T> {

        /** Computes a version string for a specified input. */
        String extract(T input);
    }
}
