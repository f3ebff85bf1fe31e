// Stand-in for the engine's timer: a scheduled task runs on the host's frame thread once due.
package timing;

import java.util.ArrayList;
import java.util.List;

import util.Clock;

public class Timer {
    private static final List<Task> tasks = new ArrayList<>();

    public static synchronized void schedule(Task task, float delaySeconds) {
        task.due = Clock.now() + (long) (delaySeconds * 1000);
        tasks.add(task);
    }

    // Called by the host each frame.
    public static void runDue() {
        List<Task> due = new ArrayList<>();
        synchronized (Timer.class) {
            long now = Clock.now();
            for (Task task : tasks) {
                if (task.due <= now) {
                    due.add(task);
                }
            }
            tasks.removeAll(due);
        }
        for (Task task : due) {
            task.run();
        }
    }

    public abstract static class Task implements Runnable {
        long due;
    }
}
