import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.app.Headless;

public class DecodeTest {
	@Test
	public void decodesCityNameInStartedProgram() throws Exception {
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "M"});
		for (int n = 0; M.I == null && n < 100; n++) Thread.sleep(100);
		assertEquals(" Москва 1", proginfo.decodetext("%CC%EE%F1%EA%E2%E0+1"));
		// "meteo1" has no record 1 here, so the MIDlet ends; the store must be closed all the same.
		ScreensTest.ends();
		RecordStore.deleteRecordStore("meteo1");
	}
}
