/*
 * Holds one weather entry whose type starts as "S", and writes its four string fields as tagged
 * text in toMarkup.
 */
package unnamed;

public final class WeatherRecord
{
	public String weatherType = "S";
	public String parameter = "";
	public String result = "";
	public String comment = "";

	public final String toMarkup()
	{
		return "<we>" + this.weatherType + "</>"
			+ "<pa>" + this.parameter + "</>"
			+ "<rs>" + this.result + "</>"
			+ "<cm>" + this.comment + "</>";
	}
}
