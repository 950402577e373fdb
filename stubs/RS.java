import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

// Stand-in for the runtime library's record store helpers that proginfo was written against; no
// registry serves that library. Only the members proginfo calls.
public class RS {
	/** Opens the record store of that name, creating it if missing. */
	public static RecordStore j(String name) throws RecordStoreException {
		return RecordStore.openRecordStore(name, true);
	}

	/** Closes it. */
	public static void L(RecordStore rs) throws RecordStoreException { rs.closeRecordStore(); }
}
