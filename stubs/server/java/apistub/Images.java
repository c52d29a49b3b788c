/* Stand-in for the app's API server: the images it hands out, drawn here without fonts (a PNG per
 * seeded file name, and the GIF of the image verification code that SendCodeDialog shows). */
package apistub;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Draws the stub's images and returns them encoded by ImageIO. png takes a fill colour from the
 * name's hashCode and crosses it with diagonal stripes of that colour blended halfway toward
 * white. codeGif scatters grey noise, then paints each character of the code from the 5x7 digit
 * table, scaled four times and shifted down a random amount. Both pass the image to write, which
 * turns a missing ImageIO writer or an IOException into an UncheckedIOException.
 */
final class Images {

    private Images() {
    }

    /** 5x7 digit glyphs, one row per string, '#' = ink. */
    private static final String[][] DIGITS = {
            {"#####", "#...#", "#...#", "#...#", "#...#", "#...#", "#####"},
            {"..#..", ".##..", "..#..", "..#..", "..#..", "..#..", ".###."},
            {"#####", "....#", "....#", "#####", "#....", "#....", "#####"},
            {"#####", "....#", "....#", ".####", "....#", "....#", "#####"},
            {"#...#", "#...#", "#...#", "#####", "....#", "....#", "....#"},
            {"#####", "#....", "#....", "#####", "....#", "....#", "#####"},
            {"#####", "#....", "#....", "#####", "#...#", "#...#", "#####"},
            {"#####", "....#", "...#.", "..#..", ".#...", ".#...", ".#..."},
            {"#####", "#...#", "#...#", "#####", "#...#", "#...#", "#####"},
            {"#####", "#...#", "#...#", "#####", "....#", "....#", "#####"},
    };

    /** A small picture whose colours follow the name, so different files look different. */
    static byte[] png(String name) {
        int h = name.hashCode();
        int w = 160, ht = 100;
        int c1 = 0xff000000 | (0x40 + (h & 0x7f)) << 16 | (0x60 + ((h >> 8) & 0x7f)) << 8 | (0x90 + ((h >> 16) & 0x5f));
        int c2 = 0xffffffff;
        BufferedImage img = new BufferedImage(w, ht, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < ht; y++) {
            for (int x = 0; x < w; x++) {
                boolean stripe = ((x + y) / 12) % 5 == 0;
                img.setRGB(x, y, stripe ? blend(c1, c2) : c1);
            }
        }
        return write(img, "png");
    }

    /** The code drawn as a GIF with a little noise. */
    static byte[] codeGif(String code, java.util.Random random) {
        int scale = 4, w = 30 + code.length() * 7 * scale, ht = 7 * scale + 16;
        BufferedImage img = new BufferedImage(w, ht, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < ht; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, random.nextInt(12) == 0 ? 0xffc8c8c8 : 0xfff4f6fb);
            }
        }
        int x0 = 15;
        for (char ch : code.toCharArray()) {
            String[] glyph = DIGITS[ch - '0'];
            int y0 = 6 + random.nextInt(5);
            for (int gy = 0; gy < 7; gy++) {
                for (int gx = 0; gx < 5; gx++) {
                    if (glyph[gy].charAt(gx) == '#') {
                        for (int dy = 0; dy < scale; dy++) {
                            for (int dx = 0; dx < scale; dx++) {
                                img.setRGB(x0 + gx * scale + dx, y0 + gy * scale + dy, 0xff2a4fb0);
                            }
                        }
                    }
                }
            }
            x0 += 7 * scale;
        }
        return write(img, "gif");
    }

    private static int blend(int a, int b) {
        int r = (((a >> 16) & 0xff) + ((b >> 16) & 0xff)) / 2;
        int g = (((a >> 8) & 0xff) + ((b >> 8) & 0xff)) / 2;
        int bl = ((a & 0xff) + (b & 0xff)) / 2;
        return 0xff000000 | r << 16 | g << 8 | bl;
    }

    private static byte[] write(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (!ImageIO.write(img, format, out)) {
                throw new IOException("no ImageIO writer for " + format);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
