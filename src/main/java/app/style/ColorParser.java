package app.style;

/**
 * Reads a colour written as "#RRGGBBAA" (alpha optional) into its components, each 0 to 255.
 */
public class ColorParser {

    public int[] parse(String hex) {
        String digits = hex.startsWith("#") ? hex.substring(1) : hex;
        int[] components = new int[] {0, 0, 0, 255};
        // Only whole pairs are read: "#FF8000" gives 255, 128, 0, and alpha stays 255. A trailing
        // odd digit is ignored.
        for (int i = 0; i < 4 && i * 2 + 2 <= digits.length(); i++) {
            components[i] = Integer.parseInt(digits.substring(i * 2, i * 2 + 2), 16);
        }
        return components;
    }
}
