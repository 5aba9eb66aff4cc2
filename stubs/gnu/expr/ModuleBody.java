// Stand-in for Kawa's ModuleBody: dispatch by arity, and the defaults for a selector that a
// module does not have.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
  // The match code for no procedure of that selector and arity.
  public static final int NO_MATCH = -1;

  public int matchN(ModuleMethod method, Object[] args, CallContext context) {
    switch (args.length) {
      case 0:
        return match0(method, context);
      case 1:
        return match1(method, args[0], context);
      case 2:
        return match2(method, args[0], args[1], context);
      case 4:
        return match4(method, args[0], args[1], args[2], args[3], context);
      // Three arguments land here, as this stub has no match3 or apply3, which Kawa's ModuleBody
      // has.
      default:
        return NO_MATCH;
    }
  }

  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    switch (args.length) {
      case 0:
        return apply0(method);
      case 1:
        return apply1(method, args[0]);
      case 2:
        return apply2(method, args[0], args[1]);
      case 4:
        return apply4(method, args[0], args[1], args[2], args[3]);
      default:
        throw noProcedure(method, args.length);
    }
  }

  public int match0(ModuleMethod method, CallContext context) {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object arg, CallContext context) {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
    return NO_MATCH;
  }

  public Object apply0(ModuleMethod method) throws Throwable {
    throw noProcedure(method, 0);
  }

  public Object apply1(ModuleMethod method, Object arg) {
    throw noProcedure(method, 1);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
    throw noProcedure(method, 2);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
    throw noProcedure(method, 4);
  }

  private static IllegalArgumentException noProcedure(ModuleMethod method, int arity) {
    return new IllegalArgumentException("no procedure of selector " + method.selector + " takes " + arity + " arguments");
  }
}
