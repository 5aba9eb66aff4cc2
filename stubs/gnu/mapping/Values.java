// Stand-in for Kawa's multiple values: only the empty result is used.
package gnu.mapping;

public final class Values {
  public static final Values empty = new Values();

  private Values() {}
}
