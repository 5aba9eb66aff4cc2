// Stand-in for App Inventor's visible components: the designer properties that TextBox and Button
// share. Each setter only stores its value.
package com.google.appinventor.components.runtime;

public abstract class AndroidViewComponent implements Component {
  /**
   * App Inventor keeps colour, font, Enabled and Text in its button and text box bases, not in
   * AndroidViewComponent.
   */
  public int BackgroundColor, Height, HeightPercent, TextAlignment, TextColor, Width, WidthPercent;
  public boolean Enabled, FontBold, FontItalic, Visible;
  public float FontSize;
  public String FontTypeface, Text = "";

  public void BackgroundColor(int argb) {
    BackgroundColor = argb;
  }

  public void Enabled(boolean enabled) {
    Enabled = enabled;
  }

  public void FontBold(boolean bold) {
    FontBold = bold;
  }

  public void FontItalic(boolean italic) {
    FontItalic = italic;
  }

  public void FontSize(float size) {
    FontSize = size;
  }

  public void FontTypeface(String typeface) {
    FontTypeface = typeface;
  }

  public void Height(int height) {
    Height = height;
  }

  public void HeightPercent(int percent) {
    HeightPercent = percent;
  }

  public String Text() {
    return Text;
  }

  public void Text(String text) {
    Text = text;
  }

  public void TextAlignment(int alignment) {
    TextAlignment = alignment;
  }

  public void TextColor(int argb) {
    TextColor = argb;
  }

  public void Visible(boolean visible) {
    Visible = visible;
  }

  public void Width(int width) {
    Width = width;
  }

  public void WidthPercent(int percent) {
    WidthPercent = percent;
  }
}
