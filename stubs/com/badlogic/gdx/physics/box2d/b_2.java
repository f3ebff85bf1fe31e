// Stand-in for the physics engine's debug renderer: draws the outlines of the bodies' fixtures.
package com.badlogic.gdx.physics.box2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Fixture;

import engine.Services;

public class b_2 {
    private final boolean drawBodies;

    /**
     * Only drawBodies is used; libGDX's debug renderer also draws joints, boxes, inactive bodies,
     * velocities and contacts when their flags are set.
     */
    public b_2(boolean drawBodies, boolean drawJoints, boolean drawBoxes, boolean drawInactive, boolean drawVelocities, boolean drawContacts) {
        this.drawBodies = drawBodies;
    }

    public void H(World world, AffineTransform projection) {
        if (!drawBodies) {
            return;
        }
        Graphics2D g = Services.gl.graphics();
        g.transform(projection);
        g.setColor(Color.GREEN);
        for (org.jbox2d.dynamics.Body body = world.world.getBodyList(); body != null; body = body.getNext()) {
            for (Fixture fixture = body.getFixtureList(); fixture != null; fixture = fixture.getNext()) {
                if (fixture.getShape() instanceof PolygonShape) {
                    PolygonShape polygon = (PolygonShape) fixture.getShape();
                    Path2D path = new Path2D.Float();
                    for (int i = 0; i < polygon.getVertexCount(); i++) {
                        Vec2 p = body.getWorldPoint(polygon.getVertex(i));
                        if (i == 0) {
                            path.moveTo(p.x, p.y);
                        } else {
                            path.lineTo(p.x, p.y);
                        }
                    }
                    path.closePath();
                    g.draw(path);
                } else if (fixture.getShape() instanceof CircleShape) {
                    float r = fixture.getShape().m_radius;
                    // Circles sit on the body's origin here, ignoring the shape offset that
                    // libGDX's renderer applies.
                    Vec2 p = body.getPosition();
                    g.draw(new Ellipse2D.Float(p.x - r, p.y - r, 2 * r, 2 * r));
                }
            }
        }
        g.dispose();
    }
}
