/*
 * Builds a ComponentContainer with two identical maze registrations, an app entry whose version is
 * the context's package name, and LibraryVersionComponent, then checks the string that VersionInfo
 * gives.
 */
package app.components;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import di.ComponentContainer;
import kotlin.KotlinVersion;

@RunWith(RobolectricTestRunner.class)
public class VersionComponentsTest {

    private static ComponentContainer container() {
        Context context = RuntimeEnvironment.getApplication();
        return new ComponentContainer(
                VersionComponents.forLibrary("maze", "1.0"),
                VersionComponents.forLibrary("maze", "1.0"),
                VersionComponents.forContext("app", c -> c.getPackageName()),
                LibraryVersionComponent.component()).provide(Context.class, context);
    }

    @Test
    public void theVersionInfoJoinsTheRegisteredLibrariesOnce() {
        Context context = RuntimeEnvironment.getApplication();
        // Entries are name/version pairs joined by single spaces, and the duplicate maze/1.0
        // appears once because equal LibraryVersion values collapse.
        assertEquals("maze/1.0 app/" + context.getPackageName(), container().get(VersionInfo.class).getInfo());
        // readVersion gives the current Kotlin version string.
        assertEquals(KotlinVersion.CURRENT.toString(), VersionReader.readVersion());
    }

    @Test
    public void heartbeatLibrariesFollowAfterOneSpace() {
        Context context = RuntimeEnvironment.getApplication();
        VersionInfo info = container().get(VersionInfo.class);
        LibraryVersion beat = LibraryVersion.create("beat", "2");
        // A library added to the shared HeartbeatController set follows the registered ones after
        // one space. The finally block removes it so the singleton is left as it was for other
        // tests. The last check shows that getInfo reads the set again on each call.
        HeartbeatController.getInstance().getLibraries().add(beat);
        try {
            assertEquals("maze/1.0 app/" + context.getPackageName() + " beat/2", info.getInfo());
        } finally {
            HeartbeatController.getInstance().getLibraries().remove(beat);
        }
        assertEquals("maze/1.0 app/" + context.getPackageName(), info.getInfo());
    }
}
