// Stand-in for Kawa's symbol: one instance a name.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Symbol {
  private static final Map<String, Symbol> interned = new ConcurrentHashMap<>();
  private final String name;

  private Symbol(String name) {
    this.name = name;
  }

  /**
   * Name-only interning; Kawa symbols also have namespaces.
   */
  public static Symbol valueOf(String name) {
    return interned.computeIfAbsent(name, Symbol::new);
  }

  public String toString() {
    return name;
  }
}
