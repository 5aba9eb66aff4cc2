// Stand-in for App Inventor's TextBox: the person types its Text.
package com.google.appinventor.components.runtime;

public class TextBox extends AndroidViewComponent {
  public String Hint;
  public boolean MultiLine, NumbersOnly, ReadOnly;

  /**
   * Ignores the form, unlike App Inventor's TextBox, which builds its view.
   */
  public TextBox(Form form) {}

  public void Hint(String hint) {
    Hint = hint;
  }

  public void MultiLine(boolean multiLine) {
    MultiLine = multiLine;
  }

  public void NumbersOnly(boolean numbersOnly) {
    NumbersOnly = numbersOnly;
  }

  public void ReadOnly(boolean readOnly) {
    ReadOnly = readOnly;
  }
}
