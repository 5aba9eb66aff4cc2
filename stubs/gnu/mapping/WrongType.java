// Stand-in for Kawa's WrongType: an argument of a procedure had the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procName, int argNo, Object arg) {
    super("argument " + argNo + " of " + procName + " has the wrong type: " + arg, cause);
  }
}
