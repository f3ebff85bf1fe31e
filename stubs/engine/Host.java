// Stand-in for the engine's host program: runs the application in a window on one thread, about
// 30 frames a second, with due timer tasks; a click is a touch, the arrow keys tilt the device.
package engine;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import timing.Timer;

public class Host {
    private static final float TILT = 4f;
    private final ApplicationBase app;
    public final Device device;

    public Host(ApplicationBase app, boolean accelerometer) {
        this.app = app;
        this.device = new Device(accelerometer);
        Services.device = device;
        Services.gl = new GL();
    }

    public void start() {
        app.create();
    }

    public void frame() {
        Timer.runDue();
        app.render();
    }

    // A touch at a world point goes to the stage that takes the input.
    public void touch(float x, float y) {
        if (device.input != null) {
            device.input.touch(x, y);
        }
    }

    public void close() {
        app.dispose();
    }

    public void show(String title) {
        SwingUtilities.invokeLater(() -> {
            start();
            JFrame window = new JFrame(title);
            JPanel panel = new JPanel() {
                @Override
                protected void paintComponent(Graphics g) {
                    super.paintComponent(g);
                    BufferedImage frame = Services.gl.frame;
                    float scale = scale(this);
                    int w = Math.round(frame.getWidth() * scale);
                    int h = Math.round(frame.getHeight() * scale);
                    g.drawImage(frame, (getWidth() - w) / 2, (getHeight() - h) / 2, w, h, null);
                }
            };
            panel.setPreferredSize(new Dimension(480, 800));
            panel.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    BufferedImage frame = Services.gl.frame;
                    float scale = scale(panel);
                    float x = (e.getX() - (panel.getWidth() - frame.getWidth() * scale) / 2) / scale;
                    float y = (e.getY() - (panel.getHeight() - frame.getHeight() * scale) / 2) / scale;
                    touch(x, frame.getHeight() - y);
                }
            });
            window.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    tilt(e.getKeyCode(), TILT);
                }

                @Override
                public void keyReleased(KeyEvent e) {
                    tilt(e.getKeyCode(), 0f);
                }
            });
            javax.swing.Timer frames = new javax.swing.Timer(33, e -> {
                frame();
                panel.repaint();
            });
            window.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    frames.stop();
                    close();
                    window.dispose();
                    System.exit(0);
                }
            });
            window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            window.add(panel);
            window.pack();
            window.setVisible(true);
            frames.start();
        });
    }

    private static float scale(JPanel panel) {
        BufferedImage frame = Services.gl.frame;
        return Math.min(panel.getWidth() / (float) frame.getWidth(), panel.getHeight() / (float) frame.getHeight());
    }

    private void tilt(int key, float amount) {
        if (key == KeyEvent.VK_LEFT) {
            device.x = amount;
        } else if (key == KeyEvent.VK_RIGHT) {
            device.x = -amount;
        } else if (key == KeyEvent.VK_UP) {
            device.y = -amount;
        } else if (key == KeyEvent.VK_DOWN) {
            device.y = amount;
        }
    }
}
