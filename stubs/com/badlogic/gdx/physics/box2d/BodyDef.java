// Stand-in for the physics engine's body definition.
package com.badlogic.gdx.physics.box2d;

import math.Vector2;

public class BodyDef {
    public enum BodyType { StaticBody, KinematicBody, DynamicBody }

    public BodyType type = BodyType.StaticBody;
    public final Vector2 position = new Vector2(0, 0);
    // A setting the stand-in keeps but does not use.
    public boolean j;
}
