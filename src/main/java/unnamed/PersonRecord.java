/*
 * Holds a person's first and last name, title, role and note as strings, and writes all five as
 * tagged text in toMarkup.
 */
package unnamed;

public final class PersonRecord
{
	public String firstName = "";
	public String lastName = "";
	public String title = "";
	public String role = "";
	public String note = "";

	public final String toMarkup()
	{
		return "<f>" + this.firstName + "</>"
			+ "<s>" + this.lastName + "</>"
			+ "<t>" + this.title + "</>"
			+ "<r>" + this.role + "</>"
			+ "<m>" + this.note + "</>";
	}

	@Override
	public final String toString()
	{
		// An empty title leaves the result starting with a single space.
		return this.title + " " + this.firstName + " " + this.lastName;
	}
}
