// Stand-in for App Inventor's Web: PostText sends a real HTTP POST and raises GotText with the
// answer.
package com.google.appinventor.components.runtime;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public class Web implements Component {
  public String Url;
  public int Timeout;

  public Web(Form form) {}

  public void Url(String url) {
    Url = url;
  }

  public void Timeout(int milliseconds) {
    Timeout = milliseconds;
  }

  public void PostText(String text) throws IOException, InterruptedException {
    // Blocks the caller and ignores Timeout; App Inventor's Web posts in the background, honours
    // Timeout and raises GotText later.
    HttpRequest request = HttpRequest.newBuilder(URI.create(Url)).POST(HttpRequest.BodyPublishers.ofString(text)).build();
    HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    GotText(Url, response.statusCode(), response.headers().firstValue("Content-Type").orElse(""), response.body());
  }

  public void GotText(String url, int responseCode, String responseType, String responseContent) {
    EventDispatcher.dispatchEvent(this, "GotText", url, responseCode, responseType, responseContent);
  }
}
