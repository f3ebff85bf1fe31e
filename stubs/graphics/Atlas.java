// Stand-in for the engine's texture atlas, read from the classpath: the first line names the page
// image beside the atlas, each further line is a region "name x y width height".
package graphics;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class Atlas {
    private final Map<String, AtlasRegion> regions = new HashMap<>();

    public Atlas(String path) {
        String folder = path.substring(0, path.lastIndexOf('/') + 1);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(open(path), StandardCharsets.UTF_8))) {
            BufferedImage page;
            try (InputStream image = open(folder + reader.readLine().trim())) {
                page = ImageIO.read(image);
            }
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.trim().split("\\s+");
                if (f.length == 5) {
                    regions.put(f[0], new AtlasRegion(page.getSubimage(Integer.parseInt(f[1]), Integer.parseInt(f[2]),
                            Integer.parseInt(f[3]), Integer.parseInt(f[4]))));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static InputStream open(String path) throws IOException {
        InputStream in = Atlas.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IOException("No such asset: " + path);
        }
        return in;
    }

    public AtlasRegion findRegion(String name) {
        return regions.get(name);
    }

    public Sprite findSprite(String name) {
        AtlasRegion region = regions.get(name);
        return region == null ? null : new Sprite(region);
    }

    /**
     * Only clears the regions, so later lookups give null; the engine's atlas instead frees its
     * page textures on dispose.
     */
    public void dispose() {
        regions.clear();
    }

    public static class AtlasRegion {
        public final BufferedImage image;

        public AtlasRegion(BufferedImage image) {
            this.image = image;
        }

        public int getRegionWidth() {
            return image.getWidth();
        }

        public int getRegionHeight() {
            return image.getHeight();
        }
    }
}
