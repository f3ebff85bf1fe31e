/*
 * Checks that a static PhysicsObject turns the wall polygons of tile 3 into triangle fixtures in a
 * world and removes its bodies on destroy, and that ClickableRegion's hit test uses exclusive
 * bounds around the ring's centre.
 */
package app.marble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.Fixture;
import org.junit.Test;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import app.board.TileBoard;
import math.Vector2;

public class PhysicsObjectTest {

    /**
     * Walks every fixture of every body in the underlying world and reports whether any of them
     * contains the point.
     */
    private static boolean inWall(World world, float x, float y) {
        for (Body body = world.world.getBodyList(); body != null; body = body.getNext()) {
            for (Fixture fixture = body.getFixtureList(); fixture != null; fixture = fixture.getNext()) {
                if (fixture.testPoint(new Vec2(x, y))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void wallPolygonsBecomeTrianglesThatCoverThemUntilDestroyed() {
        World world = new World(new Vector2(0, 0), true);
        PhysicsObject block = new PhysicsObject(null, null, 0, 0, BodyDef.BodyType.StaticBody,
                false, true, 0f, 10f, 0f, 0f, 1f);
        // Tile 3: a 4 by 4 corner post and an L-shaped wall along the bottom and the right.
        block.setVertices(new TileBoard().getTiles(3));
        block.attach(world);

        // Each polygon becomes one body: a 4-vertex square splits into 2 triangles and a 6-vertex
        // L into 4, giving fixture counts of 2 and 4.
        assertEquals(2, world.world.getBodyCount());
        ArrayList<Integer> fixtures = new ArrayList<>();
        for (Body body = world.world.getBodyList(); body != null; body = body.getNext()) {
            int count = 0;
            for (Fixture fixture = body.getFixtureList(); fixture != null; fixture = fixture.getNext()) {
                count++;
            }
            fixtures.add(count);
        }
        assertTrue(fixtures.containsAll(java.util.List.of(2, 4)));
        // Four points on the walls test inside, while the tile's middle and a point near the left
        // edge at y 50 test outside.
        assertTrue(inWall(world, 2, 93));
        assertTrue(inWall(world, 50, 2));
        assertTrue(inWall(world, 93, 50));
        assertTrue(inWall(world, 93, 93));
        assertFalse(inWall(world, 50, 50));
        assertFalse(inWall(world, 2, 50));

        block.destroy();
        assertEquals(0, world.world.getBodyCount());
    }

    @Test
    public void theRingTakesOnlyPointsStrictlyInsideItsCentralSquare() {
        // The ring's centre is 136,236. With 20 as the third argument, 127,245 is accepted, while
        // x 126 or 146 and y 256 are rejected, so the bounds are exclusive.
        ClickableRegion ring = new ClickableRegion(100, 200, 72, 72);
        assertTrue(ring.hitTest(136, 236, 20));
        assertTrue(ring.hitTest(127, 245, 20));
        assertFalse(ring.hitTest(126, 236, 20));
        assertFalse(ring.hitTest(146, 236, 20));
        assertFalse(ring.hitTest(136, 256, 20));
    }
}
