/*
 * Runs countdown timers on threads: one from 2 must read 1 after 1.3 seconds and 0 after a join of
 * up to two seconds; one interrupted just after start must stop within half a second still at 5.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class CountdownTimerTest {

    @Test
    public void countsDownToZeroAndAnInterruptStopsItQuietly() throws InterruptedException {
        CountdownTimer timer = new CountdownTimer(2);
        Thread thread = new Thread(timer);
        thread.start();
        Thread.sleep(1300);
        assertEquals(1, timer.getRemaining());
        thread.join(2000);
        assertEquals(0, timer.getRemaining());

        CountdownTimer stopped = new CountdownTimer(5);
        Thread other = new Thread(stopped);
        other.start();
        other.interrupt();
        other.join(500);
        assertFalse(other.isAlive());
        assertEquals(5, stopped.getRemaining());
    }
}
