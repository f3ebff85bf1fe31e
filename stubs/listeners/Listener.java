// Stand-in for the work scheduler's listener of a tracked state.
package listeners;

public interface Listener<T> {
    void onStateChanged(T state);
}
