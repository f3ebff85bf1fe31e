// Stand-in for the physics engine's body, over jbox2d.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.FixtureDef;

import math.Vector2;
import physics.Fixture;

public class Body {
    public final org.jbox2d.dynamics.Body body;
    // A setting the stand-in keeps but does not use.
    public boolean setting;

    Body(org.jbox2d.dynamics.Body body) {
        this.body = body;
    }

    // Adds a fixture.
    public void a(Fixture fixture) {
        FixtureDef def = new FixtureDef();
        def.shape = fixture.shape.shape;
        def.density = fixture.density;
        def.friction = fixture.friction;
        def.restitution = fixture.restitution;
        body.createFixture(def);
    }

    // Sets the linear damping.
    public void l(float damping) {
        body.setLinearDamping(damping);
    }

    public void n(boolean value) {
        setting = value;
    }

    // The angle in radians.
    public float b() {
        return body.getAngle();
    }

    // The position in metres.
    public Vector2 f() {
        return new Vector2(body.getPosition().x, body.getPosition().y);
    }

    public void setLinearVelocity(float x, float y) {
        body.setLinearVelocity(new Vec2(x, y));
    }
}
