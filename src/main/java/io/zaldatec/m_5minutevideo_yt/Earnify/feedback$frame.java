/*
 * Routes Kawa procedure calls for the feedback form to Java code, using the numeric selector each
 * ModuleMethod carries, and splits the work by argument count. For each count, matchN tests the
 * argument types and, on success, stores the arguments, the procedure and a program counter equal
 * to that count in the CallContext, then returns 0; a failed type test returns a negative code.
 * applyN then casts the arguments and makes the call. Zero-argument selectors reach static lambdas
 * on feedback or instance handlers on $main, while the one-, two- and four-argument selectors
 * reach environment, event and error methods on $main. Selectors without a case here fall through
 * to the ModuleBody base class.
 */
package io.zaldatec.m_5minutevideo_yt.Earnify;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Dispatches the form's compiled procedures by their selector number.
public class feedback$frame extends ModuleBody {
  /**
   * Form instance on which every non-static target is called. It must be assigned before any
   * selector that uses it is applied, or those calls end in a NullPointerException.
   */
  feedback $main;

  /**
   * Runs a procedure that takes no arguments. Unlike the other applyN methods it declares
   * Throwable, so exceptions from the targets pass straight out without the catch-and-rethrow
   * wrapper.
   */
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 17:
        // Most cases here call static lambdas on feedback, which need no instance. Only 18, 20, 59
        // and 63 go through $main.
        return feedback.lambda2();
      case 18:
        this.$main.$define();
        // $define returns nothing, so Values.empty is returned as the Scheme result. The same
        // value is returned by every void target in this class.
        return Values.empty;
      case 19:
        return feedback.lambda3();
      case 20:
        return this.$main.feedback$BackPressed();
      case 21:
        return feedback.lambda4();
      case 22:
        return feedback.lambda5();
      case 23:
        return feedback.lambda6();
      case 24:
        return feedback.lambda7();
      case 25:
        return feedback.lambda8();
      case 26:
        return feedback.lambda9();
      case 27:
        return feedback.lambda10();
      case 28:
        return feedback.lambda11();
      case 29:
        return feedback.lambda12();
      case 30:
        return feedback.lambda13();
      case 31:
        return feedback.lambda14();
      case 32:
        return feedback.lambda15();
      case 33:
        return feedback.lambda16();
      case 34:
        return feedback.lambda17();
      case 35:
        return feedback.lambda18();
      case 36:
        return feedback.lambda19();
      case 37:
        return feedback.lambda20();
      case 38:
        return feedback.lambda21();
      case 39:
        return feedback.lambda22();
      case 40:
        return feedback.lambda23();
      case 41:
        return feedback.lambda24();
      case 42:
        return feedback.lambda25();
      case 43:
        return feedback.lambda26();
      case 44:
        return feedback.lambda27();
      case 45:
        return feedback.lambda28();
      case 46:
        return feedback.lambda29();
      case 47:
        return feedback.lambda30();
      case 48:
        return feedback.lambda31();
      case 49:
        return feedback.lambda32();
      case 50:
        return feedback.lambda33();
      case 51:
        return feedback.lambda34();
      case 52:
        return feedback.lambda35();
      case 53:
        return feedback.lambda36();
      case 54:
        return feedback.lambda37();
      case 55:
        return feedback.lambda38();
      case 56:
        return feedback.lambda39();
      case 57:
        return feedback.lambda40();
      case 58:
        return feedback.lambda41();
      case 59:
        // This is an instance handler, so like selectors 18, 20 and 63 it depends on $main being
        // set.
        return this.$main.Button2$Click();
      case 60:
        return feedback.lambda42();
      case 61:
        return feedback.lambda43();
      case 63:
        return this.$main.Network1$OnDisconnect();
      default:
        // Any selector without a case goes to the ModuleBody base. That includes a one-, two- or
        // four-argument selector that is called here with no arguments.
        return super.apply0(moduleMethod);
    }
  }

  /**
   * Accepts every zero-argument selector that apply0 handles, with no type test since there is
   * nothing to test. Each case records the procedure, sets pc to 0 (the argument count) and
   * returns 0 to report a match.
   */
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 17:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 18:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 19:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 20:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 21:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 22:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 23:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 24:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 25:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 26:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 27:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 28:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 29:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 30:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 31:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 32:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 33:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 34:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 35:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 36:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 37:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 38:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 39:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 40:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 41:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 42:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 43:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 44:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 45:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 46:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 47:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 48:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 49:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 50:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 51:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 52:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 53:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 54:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 55:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 56:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 57:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 58:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 59:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 60:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 61:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 63:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      default:
        // Selectors not listed here are decided by the ModuleBody base.
        return super.match0(moduleMethod, callContext);
    }
  }

  /**
   * Runs a one-argument procedure. The switch sits inside a try so that any Throwable, checked
   * ones included, leaves through rethrow even though this method declares none.
   */
  public Object apply1(ModuleMethod moduleMethod, Object arg) {
    try {
      switch (moduleMethod.selector) {
        case 1:
          return this.$main.getSimpleName(arg);
        case 2:
          // androidLogForm is void, so the result is Values.empty.
          this.$main.androidLogForm(arg);
          return Values.empty;
        case 4: {
          Symbol symbol;
          try {
            // The cast fails for any non-Symbol, and the catch turns that into a WrongType naming
            // the Scheme procedure and argument position 1, not a bare ClassCastException. A null
            // argument passes the cast.
            symbol = (Symbol) arg;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg);
          }
          // This is the one-argument form of lookup-in-form-environment; apply2 selector 4 handles
          // the two-argument form.
          return this.$main.lookupInFormEnvironment(symbol);
        }
        case 6: {
          Symbol symbol;
          try {
            symbol = (Symbol) arg;
          } catch (ClassCastException e) {
            throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
          }
          // The primitive result is boxed to the shared Boolean.TRUE or Boolean.FALSE constants
          // rather than to a new Boolean object.
          return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
        }
        case 11:
          this.$main.addToFormDoAfterCreation(arg);
          return Values.empty;
        case 12:
          this.$main.sendError(arg);
          return Values.empty;
        case 13:
          this.$main.processException(arg);
          return Values.empty;
        default:
          return super.apply1(moduleMethod, arg);
      }
    } catch (Throwable thrown) {
      // rethrow always throws, so this throw never receives a value. It only tells the compiler
      // that this path ends here.
      throw rethrow(thrown);
    }
  }

  /**
   * Type-checks one argument before the call. Selectors 4 and 6 need a Symbol and 13 needs a
   * feedback instance, while the others take any value. instanceof is false for null, so a null
   * argument is rejected here for those three selectors even though the cast in apply1 would let
   * null through.
   */
  public int match1(ModuleMethod moduleMethod, Object arg, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 1:
        callContext.value1 = arg;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 2:
        callContext.value1 = arg;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 4:
        if (!(arg instanceof Symbol)) {
          // A negative result reports a failed match; the test runs before value1 is written, so
          // nothing is stored. Every matchN here uses this same code for a failure on the first
          // argument.
          return -786431;
        }
        callContext.value1 = arg;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 6:
        if (!(arg instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = arg;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 11:
        callContext.value1 = arg;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 12:
        callContext.value1 = arg;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 13:
        // For this selector the argument must be an instance of the form class feedback.
        if (!(arg instanceof feedback)) {
          return -786431;
        }
        callContext.value1 = arg;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      default:
        return super.match1(moduleMethod, arg, callContext);
    }
  }

  /**
   * Runs a two-argument procedure. Where a cast is needed, only arg1 is cast; arg2 always goes
   * through as a plain Object.
   */
  public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) {
    try {
      switch (moduleMethod.selector) {
        case 3: {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 1, arg1);
          }
          this.$main.addToFormEnvironment(symbol, arg2);
          return Values.empty;
        }
        case 4: {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
          }
          // Passes arg2 on to the two-parameter overload of lookupInFormEnvironment.
          return this.$main.lookupInFormEnvironment(symbol, arg2);
        }
        case 7: {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
          }
          this.$main.addToGlobalVarEnvironment(symbol, arg2);
          return Values.empty;
        }
        case 8:
          this.$main.addToEvents(arg1, arg2);
          return Values.empty;
        case 10:
          this.$main.addToGlobalVars(arg1, arg2);
          return Values.empty;
        case 16:
          // Whatever lookupHandler returns is handed back unchanged, unlike the void targets that
          // return Values.empty.
          return this.$main.lookupHandler(arg1, arg2);
        default:
          return super.apply2(moduleMethod, arg1, arg2);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Only the first argument is ever tested here, and it must be a Symbol for selectors 3, 4 and 7.
   * On success both arguments are stored, pc is set to 2 and 0 is returned.
   */
  public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 3:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 4:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 7:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 8:
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 10:
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 16:
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      default:
        return super.match2(moduleMethod, arg1, arg2, callContext);
    }
  }

  /**
   * Runs a four-argument procedure. The casts run in argument order, so when several arguments are
   * wrong the WrongType reports the first one, with its 1-based position.
   */
  public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) {
    try {
      switch (moduleMethod.selector) {
        case 9:
          this.$main.addToComponents(arg1, arg2, arg3, arg4);
          return Values.empty;
        case 14: {
          Component component;
          try {
            component = (Component) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 1, arg1);
          }
          String componentName;
          try {
            componentName = (String) arg2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 2, arg2);
          }
          String eventName;
          try {
            eventName = (String) arg3;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 3, arg3);
          }
          Object[] args;
          try {
            // The cast needs a real Java Object[]; any other value fails here and is reported as
            // argument 4.
            args = (Object[]) arg4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 4, arg4);
          }
          // The boolean result from dispatchEvent is boxed to the shared constants, as in apply1
          // selector 6.
          return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
        }
        case 15: {
          Component component;
          try {
            component = (Component) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
          }
          String eventName;
          try {
            eventName = (String) arg2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
          }
          // Follows Scheme truth: only the exact Boolean.FALSE object counts as false, because !=
          // compares references. null, Values.empty or any other value gives true.
          boolean notAlreadyHandled = arg3 != Boolean.FALSE;
          Object[] args;
          try {
            args = (Object[]) arg4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
          }
          this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
          // dispatchGenericEvent is void, so Values.empty is returned.
          return Values.empty;
        }
        case 62:
          // All four arguments are passed uncast to the handler on $main.
          return this.$main.Web2$GotText(arg1, arg2, arg3, arg4);
        default:
          return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Tests the arguments in order and stops at the first failure. The returned code rises by one
   * per position, from -786431 for the first argument to -786428 for the fourth, so the failing
   * argument can be told apart. Values stored before the failing test stay set in the CallContext.
   * For example, a bad third argument on selector 14 returns -786429 with value1 and value2
   * already written.
   */
  public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 9:
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.value3 = arg3;
        callContext.value4 = arg4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      case 14:
        if (!(arg1 instanceof feedback)) {
          return -786431;
        }
        callContext.value1 = arg1;
        if (!(arg2 instanceof Component)) {
          return -786430;
        }
        callContext.value2 = arg2;
        if (!(arg3 instanceof String)) {
          return -786429;
        }
        callContext.value3 = arg3;
        if (!(arg4 instanceof String)) {
          return -786428;
        }
        callContext.value4 = arg4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      case 15:
        if (!(arg1 instanceof feedback)) {
          return -786431;
        }
        callContext.value1 = arg1;
        if (!(arg2 instanceof Component)) {
          return -786430;
        }
        callContext.value2 = arg2;
        if (!(arg3 instanceof String)) {
          return -786429;
        }
        callContext.value3 = arg3;
        // For selector 15 the fourth argument is stored without a type test, so any value is
        // accepted here.
        callContext.value4 = arg4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      // Selector 62 accepts any four values with no type tests.
      case 62:
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.value3 = arg3;
        callContext.value4 = arg4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      default:
        // Selectors not listed here are decided by the ModuleBody base.
        return super.match4(moduleMethod, arg1, arg2, arg3, arg4, callContext);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T has no run-time effect after erasure, so the original throwable is
    // thrown unchanged. The RuntimeException return type lets callers write "throw rethrow(...)"
    // so the compiler sees that path end.
    throw (T) thrown;
  }
}
