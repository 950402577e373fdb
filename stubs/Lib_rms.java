import javax.microedition.rms.RecordStore;

// Stand-in for the runtime library's Lib_rms that proginfo was written against; no registry
// serves that library. Only the members proginfo calls.
public class Lib_rms {
	/** Record id's bytes as UTF-8 text. */
	public static String loadstring(RecordStore rs, int id) throws Exception {
		return new String(rs.getRecord(id), "UTF-8");
	}
}
