// Stand-in for the work scheduler's task executor, handed in by the caller.
package tasks;

import java.util.concurrent.Executor;

public interface TaskExecutor {
    Executor getBackgroundExecutor();
}
