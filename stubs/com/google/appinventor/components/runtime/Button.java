// Stand-in for App Inventor's Button: a tap raises Click.
package com.google.appinventor.components.runtime;

public class Button extends AndroidViewComponent {
  public String Image;
  public int Shape;
  public boolean ShowFeedback;

  /**
   * Ignores the form; App Inventor's Button adds itself to its container.
   */
  public Button(Form form) {}

  public void Click() {
    EventDispatcher.dispatchEvent(this, "Click");
  }

  public void Image(String path) {
    Image = path;
  }

  public void Shape(int shape) {
    Shape = shape;
  }

  public void ShowFeedback(boolean showFeedback) {
    ShowFeedback = showFeedback;
  }
}
