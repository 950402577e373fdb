import java.util.Vector;

// Stand-in for the runtime library's Lib_xml that proginfo was written against; no registry
// serves that library. Only the members proginfo calls.
public class Lib_xml {
	private static final Vector values = new Vector();

	/**
	 * Numbers the values of xml from 0 in document order: each tag's name as written ("?xml" for
	 * the declaration, "/FORECAST" for a closing tag) and each attribute's value. Attribute names,
	 * "/>" and the text between tags are not values.
	 */
	public static void parse(String xml) {
		values.removeAllElements();
		int i = xml.indexOf('<');
		while (i >= 0) {
			int e = i + 2;
			while (" \t\r\n/>".indexOf(xml.charAt(e)) < 0) e++;
			values.addElement(xml.substring(i + 1, e));
			for (char q; (q = xml.charAt(e)) != '>'; e++) {
				if (q == '"' || q == '\'') {
					int end = xml.indexOf(q, e + 1);
					values.addElement(xml.substring(e + 1, end));
					e = end;
				}
			}
			i = xml.indexOf('<', e);
		}
	}

	public static String getvalue(int n) { return (String) values.elementAt(n); }

	/** Drops the values. */
	public static void clean() { values.removeAllElements(); }
}
