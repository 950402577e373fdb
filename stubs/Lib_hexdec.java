// Stand-in for the runtime library's Lib_hexdec that proginfo was written against; no registry
// serves that library. Only the members proginfo calls.
public class Lib_hexdec {
	/** The value of a hex string: "E0" gives 224. */
	public static int hex2dec(String s) { return Integer.parseInt(s, 16); }
}
