import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// Stand-in for the runtime library's bitmap-font renderer Lib_font32 that proginfo was written
// against; no registry serves that library, and its font files are not here. Each font name maps
// to a device font: "_8" small, else large; a b or B in the name makes it bold.
public class Lib_font32 {
	private static Font[] fonts;
	private static int slot;

	/** Makes n font slots. */
	public static void init(int n) { fonts = new Font[n]; }

	/** Selects slot n. */
	public static void font(int n) { slot = n; }

	/** Loads the font of that name into the selected slot. */
	public static void loadfont(String name) {
		int style = name.toLowerCase().indexOf('b') >= 0 ? Font.STYLE_BOLD : Font.STYLE_PLAIN;
		int size = name.indexOf("_8") >= 0 ? Font.SIZE_SMALL : Font.SIZE_LARGE;
		fonts[slot] = Font.getFont(Font.FACE_PROPORTIONAL, style, size);
	}

	/** Draws s on M.G in the selected font, its top left at x, y. */
	public static void drawstring(String s, int x, int y) {
		M.G.setColor(0);
		M.G.setFont(fonts[slot]);
		M.G.drawString(s, x, y, Graphics.TOP|Graphics.LEFT);
	}

	public static int textwidth(String s) { return fonts[slot].stringWidth(s); }
}
