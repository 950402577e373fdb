import java.io.File;
import java.nio.file.Files;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.microemu.app.Config;
import org.microemu.app.Main;
import org.microemu.app.util.FileRecordStoreManager;

/**
 * Puts forecasts on the device: an XML file into record 1 of a record store, in MicroEmulator's
 * file record stores of a MIDlet started from the classpath (suite "null").
 */
public class Device extends FileRecordStoreManager {
	protected File getSuiteFolder() { return new File(Config.getConfigPath(), "suite-null"); }

	public static void put(String store, String xmlFile) throws Exception {
		Device device = new Device();
		device.init(null);
		try {
			device.deleteRecordStore(store);
		} catch (RecordStoreNotFoundException e) {
			// nothing saved yet
		}
		RecordStore rs = device.openRecordStore(store, true);
		byte[] xml = Files.readAllBytes(new File(xmlFile).toPath());
		rs.addRecord(xml, 0, xml.length);
		rs.closeRecordStore();
	}

	/** Puts the two forecasts given into "meteo1" and "meteo2", then opens the emulator window with M. */
	public static void main(String[] args) throws Exception {
		put("meteo1", args[0]);
		put("meteo2", args[1]);
		Main.main(new String[] {"M"});
	}
}
