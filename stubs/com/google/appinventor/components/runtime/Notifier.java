// Stand-in for App Inventor's Notifier: an alert is printed, as the person would read it.
package com.google.appinventor.components.runtime;

public class Notifier implements Component {
  public int BackgroundColor, NotifierLength, TextColor;

  public Notifier(Form form) {}

  /**
   * Ignores the stored colours and length, which App Inventor's alert toast applies.
   */
  public void ShowAlert(String notice) {
    System.out.println("[alert] " + notice);
  }

  public void BackgroundColor(int argb) {
    BackgroundColor = argb;
  }

  public void NotifierLength(int length) {
    NotifierLength = length;
  }

  public void TextColor(int argb) {
    TextColor = argb;
  }
}
