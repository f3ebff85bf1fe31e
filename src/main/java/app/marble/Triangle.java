package app.marble;

/**
 * Three vertex indices into a flat x,y array.
 */
public class Triangle {
    private final int a;
    private final int b;
    private final int c;

    /**
     * Indices are stored as given; nothing here checks them against the array.
     */
    public Triangle(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public int getA() {
        return a;
    }

    public int getB() {
        return b;
    }

    public int getC() {
        return c;
    }
}
