/** One forecast period, as proginfo reads it from the saved XML. */
public class R_201 {
	public String city, date, time, week, cloud, prec, sp, press, temp, wind, dir, wet, heat;
}
