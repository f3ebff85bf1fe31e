/*
 * Connects a sprite to Box2D bodies built from one of four shapes. The constructor only stores
 * settings, converting the start point from pixels to meters. attach stores the world and calls
 * build, which picks chain bodies when setVertices ran, a polygon body when vertices is set, a
 * circle when isCircle is true, and a box otherwise. syncPosition copies the body's placement back
 * to the sprite in pixels, and destroy removes every body created. setVertices must run before
 * attach for the chain path to be taken.
 */
package app.marble;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

import geometry.Vector2;

import java.util.ArrayList;

import physics.Fixture;

import util.Clock;

import render.Layer;
import graphics.Sprite;

public class PhysicsObject {
    World world;
    Fixture fixture;
    BodyDef bodyDef;
    Body body;
    ArrayList<BodyDef> bodyDefs = new ArrayList();
    ArrayList<Body> bodies = new ArrayList();
    ArrayList<ArrayList<Fixture>> fixtureLists = new ArrayList();
    Sprite sprite;
    Layer layer;
    BodyDef.BodyType bodyType;
    private Vector2 position;
    /**
     * Set only by setVertices; a non-null value makes build take the chain path.
     */
    private ArrayList<float[]> vertexLists = null;
    private ArrayList<float[]> vertexData = null;
    private int count = 0;
    /**
     * Vertex count per chain, which is half the array length, filled by setVertices.
     */
    private ArrayList<Integer> vertexCounts = new ArrayList();
    private float[] vertices;
    private float[] localVertices;
    private Boolean isCircle = false;
    private Boolean attachToBody = false;
    private float density;
    private final float bounce;
    private final float friction;
    private final float linearDamping;
    private Vector2 offset = null;
    private ArrayList<Triangle> triangles = new ArrayList();
    /**
     * One triangle list per chain, whose indices point into the matching vertexData array.
     */
    private ArrayList<ArrayList<Triangle>> triangleLists = new ArrayList();
    /**
     * Start point in meters: the constructor divides the pixel input by pixelsPerMeter, so 320 px
     * at 32 px/m gives 10.
     */
    private float startX;
    private float startY;
    private float scale = 1.0F;
    private float pixelsPerMeter;
    private int selectedIndex = -1;
    /**
     * Multiplies the initial velocity of circle bodies only.
     */
    private float circleScale = 1.5F;
    private Boolean isDestroyed = false;
    private Boolean isSleeping = false;
    private Boolean removePending = false;
    private Boolean finished = false;
    private Boolean canMove = true;
    private String label;
    /**
     * Compared with Clock.now() in applyDragImpulse to decide when movement is re-enabled.
     */
    private Long lastTime = 0L;

    public PhysicsObject(
            Layer layer,
            Sprite sprite,
            float startX,
            float startY,
            BodyDef.BodyType bodyType,
            Boolean isCircle,
            Boolean attachToBody,
            float density,
            float bounce,
            float friction,
            float linearDamping,
            float pixelsPerMeter
    ) {
        this.sprite = sprite;
        this.layer = layer;
        this.startX = startX / pixelsPerMeter;
        this.startY = startY / pixelsPerMeter;
        this.bodyType = bodyType;
        this.isCircle = isCircle;
        this.attachToBody = attachToBody;
        this.density = density;
        this.bounce = bounce;
        this.friction = friction;
        this.linearDamping = linearDamping;
        this.pixelsPerMeter = pixelsPerMeter;
    }

    /**
     * Builds one body per vertex array, all placed at the start point, and adds each triangle that
     * setVertices derived for that array as a polygon fixture. It depends on vertexData and
     * triangleLists being filled in matching order, and on attach having set world.
     */
    private void createChainBodies() {
        for (int i = 0; i < vertexData.size(); ++i) {
            this.bodyDefs.add(i, new BodyDef());
            this.bodyDefs.get(i).type = this.bodyType;
            this.bodyDefs.get(i).position.set(this.startX, this.startY);
            this.bodyDefs.get(i).j = false;
            this.bodies.add(i, this.world.createBody(bodyDefs.get(i)));
            this.bodies.get(i).n(false);
            this.fixtureLists.add(i, new ArrayList());

            // Each triangle index i picks floats 2i and 2i+1 from the flat array, converted to
            // meters; for example, index 3 at 32 px/m reads elements 6 and 7, each divided by 32.
            for (int j = 0; j < this.triangleLists.get(i).size(); ++j) {
                PolygonShape shape = new PolygonShape();
                shape.set(
                        new float[]{
                                this.vertexData.get(i)[this.triangleLists.get(i).get(j).getA() * 2] / this.pixelsPerMeter,
                                this.vertexData.get(i)[this.triangleLists.get(i).get(j).getA() * 2 + 1] / this.pixelsPerMeter,
                                this.vertexData.get(i)[this.triangleLists.get(i).get(j).getB() * 2] / this.pixelsPerMeter,
                                this.vertexData.get(i)[this.triangleLists.get(i).get(j).getB() * 2 + 1] / this.pixelsPerMeter,
                                this.vertexData.get(i)[this.triangleLists.get(i).get(j).getC() * 2] / this.pixelsPerMeter,
                                this.vertexData.get(i)[this.triangleLists.get(i).get(j).getC() * 2 + 1] / this.pixelsPerMeter,
                        }
                );
                fixtureLists.get(i).add(j, new Fixture());
                fixtureLists.get(i).get(j).shape = shape;
                fixtureLists.get(i).get(j).density = this.density;
                this.fixtureLists.get(i).get(j).friction = friction;
                this.fixtureLists.get(i).get(j).restitution = this.density;
                this.bodies.get(i).a(this.fixtureLists.get(i).get(j));
                this.bodies.get(i).l(this.linearDamping);
                shape.g();
            }
        }
    }

    /**
     * Builds a single body at the start point with one polygon fixture per entry in triangles. It
     * reads localVertices the same way the chain path reads vertexData, and an offset, when
     * present, becomes the starting linear velocity.
     */
    private void createPolygonBody() {
        this.bodyDef = new BodyDef();
        this.bodyDef.type = this.bodyType;
        this.bodyDef.position.set(this.startX, this.startY);
        this.bodyDef.j = false;
        this.body = this.world.createBody(this.bodyDef);
        this.body.n(false);

        for (int j = 0; j < this.triangles.size(); ++j) {
            PolygonShape shape = new PolygonShape();
            shape.set(
                    new float[]{
                            this.localVertices[this.triangles.get(j).getA() * 2] / this.pixelsPerMeter,
                            this.localVertices[this.triangles.get(j).getA() * 2 + 1] / this.pixelsPerMeter,
                            this.localVertices[this.triangles.get(j).getB() * 2] / this.pixelsPerMeter,
                            this.localVertices[this.triangles.get(j).getB() * 2 + 1] / this.pixelsPerMeter,
                            this.localVertices[this.triangles.get(j).getC() * 2] / this.pixelsPerMeter,
                            this.localVertices[this.triangles.get(j).getC() * 2 + 1] / this.pixelsPerMeter
                    }
            );
            this.fixture = new Fixture();
            this.fixture.shape = shape;
            this.fixture.density = this.density;
            this.fixture.friction = friction;
            this.fixture.restitution = this.density;
            this.body.a(this.fixture);
            this.body.l(this.linearDamping);
            shape.g();
        }

        if (this.offset != null) {
            this.body.setLinearVelocity(this.offset.x, this.offset.y);
        }
    }

    /**
     * Builds a circle at the start point whose radius is half the sprite height in meters; a 64 px
     * sprite at 32 px/m gives radius 1.
     */
    private void createCircleBody() {
        this.bodyDef = new BodyDef();
        this.bodyDef.type = this.bodyType;
        this.bodyDef.position.set(this.startX, this.startY);
        this.body = this.world.createBody(this.bodyDef);
        this.body.n(false);
        Shape shape = new CircleShape();
        shape.setRadius(this.sprite.getHeight() / 2.0F / this.pixelsPerMeter);
        this.fixture = new Fixture();
        this.fixture.shape = shape;
        this.fixture.density = this.density;
        this.fixture.friction = this.friction;
        this.fixture.restitution = this.density;
        this.body.a(this.fixture);
        this.body.l(this.linearDamping);
        if (this.offset != null) {
            // Only circles get the offset scaled by circleScale, so an offset of (2, 0) starts
            // them at (3, 0).
            this.body.setLinearVelocity(this.offset.x * this.circleScale, this.offset.y * this.circleScale);
        }
        shape.g();
    }

    private void createBoxBody() {
        this.bodyDef = new BodyDef();
        this.bodyDef.type = this.bodyType;
        // A box shape is centred on its body, so the start corner is shifted by half the sprite
        // size; a 64 by 32 sprite at 32 px/m moves it by (1, 0.5) m.
        this.bodyDef.position.set(this.startX + this.sprite.getWidth() / 2.0F / this.pixelsPerMeter, this.startY + this.sprite.getHeight() / 2.0F / this.pixelsPerMeter);
        this.body = this.world.createBody(this.bodyDef);
        this.body.n(false);
        PolygonShape shape = new PolygonShape();
        // setAsBox takes half extents, which is why both sizes are divided by 2.
        shape.setAsBox(this.sprite.getWidth() / 2.0F / this.pixelsPerMeter, this.sprite.getHeight() / 2.0F / this.pixelsPerMeter);
        this.fixture = new Fixture();
        this.fixture.shape = shape;
        this.fixture.density = this.density;
        this.fixture.friction = this.friction;
        this.fixture.restitution = this.density;
        this.body.a(this.fixture);
        this.body.l(this.linearDamping);
        if (this.offset != null) {
            this.body.setLinearVelocity(this.offset.x, this.offset.y);
        }
        shape.g();
    }

    /**
     * 頂点データまたは形状に応じてボディを生成する
     */
    public void build() {
        // Order matters: chain data wins over vertices, which wins over the circle flag, and a box
        // is the fallback. world must already be set, which attach does.
        if (this.vertexLists != null) {
            this.createChainBodies();
        } else if (vertices != null) {
            this.createPolygonBody();
        } else if (this.isCircle.equals(true)) {
            this.createCircleBody();
        } else {
            this.createBoxBody();
        }
    }

    /**
     * 物理ボディを削除する
     */
    public void destroy() {
        // Both the single body and the chain bodies are handled, so destroy covers every path of
        // build. Afterwards body is null and the list is empty, so a second call destroys nothing.
        if (this.body != null) {
            this.world.destroyBody(this.getBody());
            this.body = null;
        }
        for (Body chainBody : this.bodies) {
            this.world.destroyBody(chainBody);
        }
        this.bodies.clear();
    }

    public void setLabel(String name) {
        this.label = name;
    }

    public String getLabel() {
        return this.label;
    }

    public Boolean isRemovePending() {
        return removePending;
    }

    public void setRemovePending(Boolean value) {
        this.removePending = value;
    }

    public Vector2 getPosition() {
        return this.position;
    }

    /**
     * Bodyの位置と角度をSpriteに同期させる
     */
    public void syncPosition() {
        // When attached to a built body, the sprite takes the value of body.b() times 57.295776 as
        // its rotation, and body.f() scaled to pixels minus the sprite origin as its position.
        // Otherwise the sprite sits at the start point in pixels.
        if (this.attachToBody.equals(true)) {
            if (this.body != null) {
                this.sprite.setRotation(this.body.b() * 57.295776F);
                this.position = new Vector2(
                        this.body.f().x * pixelsPerMeter - this.sprite.getOriginX(),
                        this.body.f().y * pixelsPerMeter - this.sprite.getOriginY()
                );
            } else {
                this.position = new Vector2(
                        this.startX * this.pixelsPerMeter,
                        this.startY * this.pixelsPerMeter
                );
            }
        } else {
            this.position = new Vector2(
                    this.startX * this.pixelsPerMeter,
                    this.startY * this.pixelsPerMeter
            );
        }

        // Reached on every path, so position is non-null after the first call; getPosition returns
        // null before it.
        this.sprite.setPosition(this.position.x, this.position.y);
        this.sprite.setLayer(this.layer);
    }

    public Boolean isFinished() {
        return this.finished;
    }

    public void setFinished(Boolean value) {
        this.finished = value;
    }

    public Sprite getSprite() {
        return this.sprite;
    }

    /**
     * Needs body, which the chain path of build never sets. While movement is allowed, the
     * velocity becomes minus twice the drag, so a drag of (10, -5) gives (-20, 10). Otherwise
     * movement is re-enabled once Clock.now() exceeds lastTime by more than 500.
     */
    public void applyDragImpulse(float x, float y) {
        if (this.canMove.equals(true)) {
            this.body.setLinearVelocity(-2.0F * x, -2.0F * y);
        } else {
            if (Clock.now() - this.lastTime > 500L) {
                this.enableMovement();
                lastTime = 0L;
            }
        }

    }

    public void enableMovement() {
        this.canMove = true;
    }

    /**
     * Stores the vertex arrays for the chain path and triangulates each one. Each array holds x, y
     * pairs, so its vertex count is half its length.
     */
    public void setVertices(ArrayList<float[]> list) {
        this.vertexData = new ArrayList();
        this.vertexLists = list;
        // Earlier triangulations are discarded before the new arrays are processed.
        this.triangleLists.clear();

        for (int i = 0; i < this.vertexLists.size(); ++i) {
            this.vertexData.add(i, this.vertexLists.get(i));
            this.vertexCounts.add(i, this.vertexLists.get(i).length / 2);
            int l = this.vertexCounts.get(i) - 1;

            Boolean isLooping = true;
            Boolean isFlipping = true;
            int k = 0;

            this.triangleLists.add(i, new ArrayList());

            // 頂点列を両端から交互に三角形へ分割する
            while (isLooping.equals(true)) {
                if (isFlipping.equals(true)) {
                    // Arguments are evaluated left to right, so k++ passes k and then the next
                    // index, and l-- below passes l - 1 and then l before l shrinks. Tracing five
                    // vertices (l = 4) gives (0,1,4), then (3,4,1), then (1,2,3); at that point l
                    // 3 <= k 2 + 1 ends the loop, leaving n - 2 triangles.
                    this.triangleLists.get(i).add(new Triangle(k++, k, l));
                    isFlipping = false;
                } else {
                    this.triangleLists.get(i).add(new Triangle(l - 1, l--, k));
                    isFlipping = true;
                }

                // At least one triangle is always added: with two vertices it repeats index 1, and
                // an empty array yields index -1.
                if (l <= k + 1) {
                    isLooping = false;
                }
            }
        }
    }

    /**
     * The only place world is set, so it must run before build or destroy.
     */
    public void attach(World world) {
        this.world = world;
        this.build();
    }

    public Body getBody() {
        return this.body;
    }
}
