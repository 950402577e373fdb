import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Both forecast screens as M shows them, with the sample forecasts on the device: keys go in as
 * the device sends them, and each page is told by its background, the hour's, at the top left.
 * City 2's screen comes after city 1's, so the tests run in name order on one started MIDlet;
 * the last one starts it again.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScreensTest {
	static final int MORNING = 0xFFF4C8, DAY = 0xCCE8FF, EVENING = 0xFFD6C4, NIGHT = 0xD8D8F0;

	@BeforeClass
	public static void start() throws Exception {
		Device.put("meteo1", "src/test/resources/meteo1.xml");
		Device.put("meteo2", "src/test/resources/meteo2.xml");
		Headless.main(new String[] {"--rms", "file", "--appclassloader", "system", "M"});
	}

	@Test
	public void city1PagesAndFireGoesOn() throws Exception {
		shows(MORNING);
		press(Canvas.LEFT); shows(MORNING);
		press(Canvas.RIGHT); shows(DAY);
		press(Canvas.RIGHT); shows(EVENING);
		press(Canvas.RIGHT); shows(NIGHT);
		press(Canvas.RIGHT); shows(NIGHT);
		press(Canvas.FIRE); shows(MORNING);
	}

	@Test
	public void city2PagesAndFireEnds() throws Exception {
		press(Canvas.RIGHT); shows(DAY);
		press(Canvas.RIGHT); shows(EVENING);
		press(Canvas.RIGHT); shows(NIGHT);
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof M);
		press(Canvas.FIRE);
		ends();
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof M);
	}

	/** "meteo2" with no record 1 ends the MIDlet on FIRE, and the store is closed all the same. */
	@Test
	public void storeWithoutForecastIsClosed() throws Exception {
		new Device().deleteRecordStore("meteo2");
		Headless.main(new String[] {"--rms", "file", "--appclassloader", "system", "M"});
		shows(MORNING);
		press(Canvas.FIRE);
		ends();
		RecordStore.deleteRecordStore("meteo2");
	}

	static void press(int action) throws InterruptedException {
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		int code = M.T.getKeyCode(action);
		display.keyPressed(code);
		Thread.sleep(100);
		display.keyReleased(code);
	}

	/** Waits for the MIDlet to end, five seconds at most. */
	static void ends() throws InterruptedException {
		for (int n = 0; MIDletBridge.getCurrentMIDlet() instanceof M && n < 50; n++) Thread.sleep(100);
	}

	/** Waits for the page of that background, then for the screen's pause after drawing it. */
	static void shows(int background) throws InterruptedException {
		int corner = 0;
		for (int n = 0; n < 50; n++) {
			int[] rgb = new int[1];
			if (M.I != null) M.I.getRGB(rgb, 0, 1, 0, 0, 1, 1);
			corner = rgb[0] & 0xFFFFFF;
			if (corner == background) break;
			Thread.sleep(100);
		}
		assertEquals(Integer.toHexString(background), Integer.toHexString(corner));
		Thread.sleep(700);
	}
}
