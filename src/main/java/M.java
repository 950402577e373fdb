import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows city 1's forecast screen, then city 2's, then ends. Every page is drawn on
 * the off-screen image I, and the canvas T shows it.
 */
public class M extends MIDlet implements Runnable {
	public static Image I; public static Graphics G; public static Canvas T;
	public static int KP, KC; public static int[] IC = new int[1];

	protected void startApp() {
		T = new Canvas() {
			protected void paint(Graphics g) { g.drawImage(I, 0, 0, Graphics.TOP|Graphics.LEFT); }
			protected void keyPressed(int code) { KC = code; KP = 1; }
			protected void keyReleased(int code) { KP = 0; }
		};
		Display.getDisplay(this).setCurrent(T);
		I = Image.createImage(T.getWidth(), T.getHeight()); G = I.getGraphics();
		new Thread(this).start();
	}

	public void run() {
		try {
			proginfo.prognozinfo();
			proginfo.prognozinfo1();
		} catch (Exception e) {
			e.printStackTrace();
		}
		notifyDestroyed();
	}

	protected void pauseApp() {}

	protected void destroyApp(boolean unconditional) {}
}
