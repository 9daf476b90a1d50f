/*
 * Holds two double values in public, mutable fields.
 */
package unnamed;

final class DoublePair
{
  public double first;
  public double second;

  public DoublePair(final double first, final double second)
  {
    this.first = first;
    this.second = second;
  }
}
