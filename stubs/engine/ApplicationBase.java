// Stand-in for the game engine's application: the host calls create(), then render() each frame,
// then dispose().
package engine;

public abstract class ApplicationBase {
    public abstract void create();

    public abstract void render();

    public abstract void dispose();
}
