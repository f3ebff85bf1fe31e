/*
 * Uses a tracker subclass whose initial state is 5 and which logs its start and stop calls, to
 * check how ConstraintTracker hands state to listeners and when it tracks.
 */
package app.constraint;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import listeners.Listener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.TaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackerTest {

    /**
     * Records startTracking and stopTracking calls in order, so the test can see when tracking
     * begins and ends.
     */
    static class LevelTracker extends ConstraintTracker<Integer> {
        final List<String> calls = new ArrayList<>();

        LevelTracker(Context context, TaskExecutor executor) {
            super(context, executor);
        }

        @Override
        public Integer readInitialState() {
            return 5;
        }

        @Override
        public void startTracking() {
            calls.add("start");
        }

        @Override
        public void stopTracking() {
            calls.add("stop");
        }
    }

    @Test
    public void listenersGetTheInitialStateAndEachNewStateThroughTheBackgroundExecutor() {
        List<Runnable> background = new ArrayList<>();
        // The TaskExecutor lambda returns background::add as its executor, so posted work only
        // queues in the list and runs when the test calls it.
        LevelTracker tracker = new LevelTracker(RuntimeEnvironment.getApplication(), () -> background::add);
        List<Integer> first = new ArrayList<>();
        List<Integer> second = new ArrayList<>();
        Listener<Integer> one = first::add;
        Listener<Integer> two = second::add;

        // The first listener gets the initial state at once and starts tracking; the second gets
        // the current state without a second start.
        tracker.addListener(one);
        assertEquals(List.of(5), first);
        assertEquals(List.of("start"), tracker.calls);
        tracker.addListener(two);
        assertEquals(List.of(5), second);
        assertEquals(List.of("start"), tracker.calls);

        // Setting the state it already has posts nothing, while a new state posts one task that
        // delivers 7 to both listeners once run.
        tracker.setState(5);
        assertEquals(0, background.size());
        tracker.setState(7);
        assertEquals(List.of(5), first);
        background.get(0).run();
        assertEquals(List.of(5, 7), first);
        assertEquals(List.of(5, 7), second);

        // Tracking stops only when the last listener is removed.
        tracker.removeListener(one);
        assertEquals(List.of("start"), tracker.calls);
        tracker.removeListener(two);
        assertEquals(List.of("start", "stop"), tracker.calls);
    }
}
