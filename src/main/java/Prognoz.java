/** One forecast period, as proginfo reads it from the saved XML. */
public class Prognoz {
	public String city, date, time, week, cloud, prec, sp, press, temp, wind, dir, wet, heat;
}
