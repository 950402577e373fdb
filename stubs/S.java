// Stand-in for the runtime library's string helpers that proginfo was written against; no
// registry serves that library. Only the members proginfo calls.
public class S {
	/** The char code at index i of s. */
	public static int gc(String s, int i) { return s.charAt(i); }

	public static int parseInt(String s) { return Integer.parseInt(s); }
}
