// Stand-in for the engine's change listener, told when its actor is used.
package m2;

import k2.b_2;

public abstract class c_2 {
    public abstract void b(a_2 event, b_2 actor);

    // The change event.
    public static class a_2 {
    }
}
