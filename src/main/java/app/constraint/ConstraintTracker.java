/*
 * Tracks a changing value of type T and pushes it to registered listeners. Subclasses supply
 * readInitialState, startTracking and stopTracking, and report changes through setState. Tracking
 * starts when the first listener is added and stops when the last one is removed. One lock guards
 * both the listener set and the current value, while change notifications run later on the
 * background executor.
 */
package app.constraint;

import android.content.Context;

import listeners.Listener;

import tasks.TaskExecutor;

import logging.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ConstraintTracker<T> {

    private static final String TAG = Logger.createTag("ConstraintTracker");
    private final Object lock = new Object();
    protected final Context context;
    protected final TaskExecutor taskExecutor;
    /**
     * Insertion-ordered, so listeners hear changes in the order they were added; adding the same
     * listener twice has no effect.
     */
    private final Set<Listener<T>> listeners = new LinkedHashSet<>();
    T value;

    ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public void addListener(Listener<T> listener) {
        synchronized (lock) {
            if (listeners.add(listener)) {
                if (listeners.size() == 1) {
                    value = readInitialState();
                    Logger.get().debug(TAG, String.format(
                            "%s: initial state = %s",
                            getClass().getSimpleName(),
                            value));
                    startTracking();
                }
                // Only the newly added listener gets the current value here, on the caller's
                // thread and while the lock is held.
                listener.onStateChanged(value);
            }
        }
    }

    public abstract T readInitialState();

    public abstract void startTracking();

    public void removeListener(Listener<T> listener) {
        synchronized (lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public abstract void stopTracking();


    public void setState(final T state) {
        synchronized (lock) {
            // Identical or equal states are skipped; a null value followed by a non-null state
            // counts as a change, but null followed by null does not.
            if (value != state && (value == null || !value.equals(state))) {
                value = state;

                // A snapshot, so listeners added or removed while the task runs do not alter the
                // list being iterated.
                final List<Listener<T>> currentListeners = new ArrayList<>(listeners);
                taskExecutor.getBackgroundExecutor().execute(() -> {
                    for (Listener<T> listener : currentListeners) {
                        listener.onStateChanged(value);
                    }
                });
            }
        }
    }
}
