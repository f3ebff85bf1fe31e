// Stand-in for the game engine's global services, set by the host before create().
package engine;

public class Services {
    public static Device device;
    public static GL gl;
}
