/*
 * Plain holder for three strings, each starting empty.
 */
package unnamed;

public final class StringTriple
{
    public String first;
    public String second;
    public String third;
	
	public StringTriple()
    {
        first = "";
        second = "";
        third = "";
    }
}
