/*
 * Checks that c_2.a turns an iterator into a Kotlin Sequence that c_2.d reads into a list in
 * order, for three, one and no elements, and that asking that sequence for a second iterator
 * throws; also that null given to c_2.a or to the a_2 constructor throws a NullPointerException
 * naming the parameter.
 */
package b6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

import org.junit.Test;

public class SequencesTest {

    @Test
    public void anIteratorGivesASequenceReadOnceIntoAList() {
        Sequence<String> sequence = c_2.a(List.of("a", "b", "c").iterator());
        List<String> list = c_2.d(sequence);
        assertEquals(List.of("a", "b", "c"), list);
        try {
            sequence.iterator();
            fail("a second pass is refused");
        } catch (IllegalStateException expected) {
            assertEquals("This sequence can be consumed only once.", expected.getMessage());
        }
        assertEquals(List.of("x"), c_2.d(c_2.a(List.of("x").iterator())));
        assertTrue(c_2.d(c_2.a(List.<String>of().iterator())).isEmpty());
    }

    @Test
    public void aNullArgumentIsRefusedByName() {
        try {
            c_2.a((Iterator<String>) null);
            fail();
        } catch (NullPointerException expected) {
            // Kotlin's null checks name the parameter in the message; an extension function's
            // receiver goes by <this>.
            assertTrue(expected.getMessage().contains("<this>"));
        }
        try {
            new a_2<String>(null);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("sequence"));
        }
    }
}
