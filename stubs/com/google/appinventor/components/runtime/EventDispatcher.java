// Stand-in for App Inventor's EventDispatcher: hands a component's event to the forms registered
// for it.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EventDispatcher {
  // Each registration is {form, componentName, eventName}.
  private static final List<Object[]> registrations = new ArrayList<>();

  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    registrations.add(new Object[] {form, componentName, eventName});
  }

  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    Set<Form> forms = new LinkedHashSet<>();
    for (Object[] registration : registrations) {
      Form form = (Form) registration[0];
      forms.add(form);
      if (registration[2].equals(eventName)) {
        handled |= form.dispatchEvent(component, (String) registration[1], eventName, args);
      }
    }
    // Every form ever registered gets the generic event; App Inventor uses only the component's
    // dispatch delegate.
    for (Form form : forms) {
      form.dispatchGenericEvent(component, eventName, !handled, args);
    }
    return handled;
  }
}
