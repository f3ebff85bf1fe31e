// Stand-in for the physics engine's polygon shape, over jbox2d.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
    public PolygonShape() {
        super(new org.jbox2d.collision.shapes.PolygonShape());
    }

    // The vertices as flat x,y pairs.
    public void set(float[] vertices) {
        Vec2[] points = new Vec2[vertices.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Vec2(vertices[2 * i], vertices[2 * i + 1]);
        }
        ((org.jbox2d.collision.shapes.PolygonShape) shape).set(points, points.length);
    }

    public void setAsBox(float halfWidth, float halfHeight) {
        ((org.jbox2d.collision.shapes.PolygonShape) shape).setAsBox(halfWidth, halfHeight);
    }
}
