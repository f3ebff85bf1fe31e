// Stand-in for the physics engine's fixture definition.
package physics;

import com.badlogic.gdx.physics.box2d.Shape;

public class Fixture {
    public Shape shape;
    public float density;
    public float friction;
    public float restitution;
}
