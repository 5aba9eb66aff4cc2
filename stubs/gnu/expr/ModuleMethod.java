// Stand-in for Kawa's ModuleMethod: a procedure that its module dispatches by selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import java.util.Arrays;

public class ModuleMethod extends Procedure {
  public final ModuleBody module;
  public final int selector;

  /**
   * Kawa's ModuleMethod constructor also takes a name and an argument count.
   */
  public ModuleMethod(ModuleBody module, int selector) {
    this.module = module;
    this.selector = selector;
  }

  // The module's match checks and stores the arguments; only a zero code lets the call proceed.
  public Object applyN(Object[] args) throws Throwable {
    CallContext context = new CallContext();
    int code = module.matchN(this, args, context);
    if (code != 0) {
      throw new IllegalArgumentException("selector " + selector + " refused its arguments: " + code);
    }
    Object[] stored = {context.value1, context.value2, context.value3, context.value4};
    return module.applyN(this, Arrays.copyOf(stored, context.pc));
  }
}
