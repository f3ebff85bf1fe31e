// Stand-in for the physics engine's world, over jbox2d.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

import math.Vector2;

public class World {
    public final org.jbox2d.dynamics.World world;

    public World(Vector2 gravity, boolean sleep) {
        world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
        world.setAllowSleep(sleep);
    }

    public Body createBody(BodyDef def) {
        org.jbox2d.dynamics.BodyDef jdef = new org.jbox2d.dynamics.BodyDef();
        // Only the type and position reach jbox2d, and the j field is dropped; libGDX's createBody
        // applies all the definition's settings.
        jdef.type = def.type == BodyDef.BodyType.DynamicBody ? org.jbox2d.dynamics.BodyType.DYNAMIC
                : def.type == BodyDef.BodyType.KinematicBody ? org.jbox2d.dynamics.BodyType.KINEMATIC
                : org.jbox2d.dynamics.BodyType.STATIC;
        jdef.position.set(def.position.x, def.position.y);
        return new Body(world.createBody(jdef));
    }

    public void destroyBody(Body body) {
        world.destroyBody(body.body);
    }

    // Steps the world by step seconds.
    public void E(float step, int velocityIterations, int positionIterations) {
        world.step(step, velocityIterations, positionIterations);
    }
}
