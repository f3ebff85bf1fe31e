// Stand-in for the physics engine's shape, over jbox2d.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
    final org.jbox2d.collision.shapes.Shape shape;

    Shape(org.jbox2d.collision.shapes.Shape shape) {
        this.shape = shape;
    }

    public void setRadius(float radius) {
        shape.m_radius = radius;
    }

    // Frees the shape; jbox2d's are garbage collected, so nothing is left to do.
    public void g() {
    }
}
