package app.ui;

/**
 * Counts the remaining seconds down by one a second to 0; an interrupt ends it quietly.
 */
public class CountdownTimer implements Runnable {
    /**
     * Volatile so a thread calling getRemaining sees each decrement.
     */
    private volatile int remaining;

    public CountdownTimer(int seconds) {
        this.remaining = seconds;
    }

    public int getRemaining() {
        return remaining;
    }

    @Override
    public void run() {
        try {
            while (remaining > 0) {
                Thread.sleep(1000L);
                // Decremented after each full second: starting at 3, it reads 0 after three
                // seconds.
                remaining--;
            }
        } catch (InterruptedException e) {
            // stopped by the screen
        }
    }
}
