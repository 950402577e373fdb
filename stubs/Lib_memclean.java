// Stand-in for the runtime library's Lib_memclean that proginfo was written against; no registry
// serves that library. Only the members proginfo calls.
public class Lib_memclean {
	/** Asks for a garbage collection. */
	public static void clean() { System.gc(); }
}
