import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** A Graphics that draws nothing and keeps the strings a paint draws. */
final class DrawnText extends Graphics {
    final List<String> strings = new ArrayList<String>();

    public void drawString(String s, int x, int y, int anchor) {
        strings.add(s);
    }

    public void setColor(int rgb) {
    }

    public void setFont(Font font) {
    }

    public void drawImage(Image img, int x, int y, int anchor) {
    }

    public void fillRect(int x, int y, int w, int h) {
    }

    public void drawRect(int x, int y, int w, int h) {
    }

    public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) {
    }
}
