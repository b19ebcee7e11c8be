import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** A Graphics that draws nothing and keeps what a paint writes: each string and image with its place. */
final class TextGraphics extends Graphics {
    /** One drawString, drawImage or drawRegion call; image calls keep the image and region origin. */
    static final class Drawn {
        final String text;
        final Image image;
        final int x, y, srcX, srcY;

        Drawn(String text, Image image, int x, int y, int srcX, int srcY) {
            this.text = text;
            this.image = image;
            this.x = x;
            this.y = y;
            this.srcX = srcX;
            this.srcY = srcY;
        }
    }

    final List<Drawn> drawn = new ArrayList<Drawn>();
    private Font font = Font.getDefaultFont();
    private int clipX, clipY, clipW = 176, clipH = 220;

    /** The strings drawn, in order. */
    List<String> texts() {
        List<String> out = new ArrayList<String>();
        for (Drawn d : drawn) {
            if (d.text != null) {
                out.add(d.text);
            }
        }
        return out;
    }

    /** The call drawn at (x, y), or null. */
    Drawn at(int x, int y) {
        for (Drawn d : drawn) {
            if (d.x == x && d.y == y) {
                return d;
            }
        }
        return null;
    }

    /** Where the given image was last drawn, or null. */
    Drawn of(Image image) {
        Drawn found = null;
        for (Drawn d : drawn) {
            if (d.image == image) {
                found = d;
            }
        }
        return found;
    }

    public void drawString(String s, int x, int y, int anchor) { drawn.add(new Drawn(s, null, x, y, 0, 0)); }
    public void drawImage(Image img, int x, int y, int anchor) { drawn.add(new Drawn(null, img, x, y, 0, 0)); }
    public void drawRegion(Image img, int sx, int sy, int w, int h, int t, int x, int y, int anchor) {
        drawn.add(new Drawn(null, img, x, y, sx, sy));
    }
    public void setFont(Font f) { font = f; }
    public Font getFont() { return font; }
    public void setClip(int x, int y, int w, int h) { clipX = x; clipY = y; clipW = w; clipH = h; }
    public int getClipX() { return clipX; }
    public int getClipY() { return clipY; }
    public int getClipWidth() { return clipW; }
    public int getClipHeight() { return clipH; }
    public void setColor(int r, int g, int b) { }
    public void setColor(int rgb) { }
    public void drawRect(int x, int y, int w, int h) { }
    public void fillRect(int x, int y, int w, int h) { }
    public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) { }
    public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) { }
    public void drawLine(int x1, int y1, int x2, int y2) { }
}
