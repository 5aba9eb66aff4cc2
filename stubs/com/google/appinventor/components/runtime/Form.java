// Stand-in for App Inventor's Form: the base of a screen, opened and closed by its host.
package com.google.appinventor.components.runtime;

public abstract class Form implements Component {
  private static Form activeForm;
  private boolean finishing;
  public String AppName, Title;

  public static Form getActiveForm() {
    return activeForm;
  }

  // The host opens the screen: it becomes the active one and defines its parts.
  public void onCreate() throws Throwable {
    activeForm = this;
    $define();
  }

  public abstract void $define() throws Throwable;

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

  // The back key.
  public void onBackPressed() {
    // The result is dropped, so an unhandled back key leaves the screen open; App Inventor's Form
    // then closes it.
    EventDispatcher.dispatchEvent(this, "BackPressed");
  }

  public void finish() {
    finishing = true;
    System.out.println("[the screen closed]");
  }

  public boolean isFinishing() {
    return finishing;
  }

  public void AppName(String appName) {
    AppName = appName;
  }

  public void Title(String title) {
    Title = title;
  }
}
