/*
 * A rectangle with a label and an enabled flag, whose hitTest checks a square centred inside it.
 */
package app.marble;

public class ClickableRegion {
    public int x;
    public int y;
    public int width;
    public int height;
    private String label;
    private Boolean enabled;

    public ClickableRegion(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.enabled = true;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    // Checks whether the point lies inside a size x size square centered in this region
    public Boolean hitTest(int x, int y, int size) {
        // Example: x 0, width 100 and size 20 give coordX 40, so only 40 < px < 60 hits. Edges are
        // excluded, and integer division rounds an odd positive margin down.
        int coordX = this.x + (this.width - size) / 2;
        int coordY = this.y + (this.height - size) / 2;

        if (coordX < x && x < coordX + size && coordY < y && y < coordY + size) {
            return true;
        } else {
            return false;
        }
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public void setEnabled(Boolean value) {
        this.enabled = value;
    }
}
