// Stand-in for the device: its accelerometer readings (x, y, z, as Android gives them: tilting
// right gives x < 0, tilting the top away gives y < 0) and where touches go.
package engine;

import scene.Stage;

public class Device {
    public enum Peripheral { Accelerometer }

    private final boolean accelerometer;
    public float x = 0f;
    public float y = 0f;
    public float z = 9.81f;
    public Stage input;

    public Device(boolean accelerometer) {
        this.accelerometer = accelerometer;
    }

    public boolean isPeripheralAvailable(Peripheral peripheral) {
        return peripheral == Peripheral.Accelerometer && accelerometer;
    }

    public float getWidth() {
        return x;
    }

    public float getHeight() {
        return y;
    }

    public float getDensity() {
        return z;
    }

    public void setInputProcessor(Stage stage) {
        input = stage;
    }
}
