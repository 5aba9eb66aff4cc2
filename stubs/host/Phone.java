// Stand-in for the host: opens the feedback screen as Android would, then reads the person's
// actions from standard input, one a line: "type TEXT", "tap", "offline" or "back".
package host;

import io.zaldatec.m_5minutevideo_yt.Earnify.feedback;
import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Phone {
  public static void main(String[] args) throws Throwable {
    // On Android the system constructs the activity and calls onCreate; here both happen directly.
    feedback screen = new feedback();
    screen.onCreate();
    BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
    for (String line; !screen.isFinishing() && (line = input.readLine()) != null; ) {
      if (line.startsWith("type ")) {
        screen.TextBox1.Text(line.substring(5));
      } else if (line.equals("tap")) {
        screen.Button2.Click();
      } else if (line.equals("offline")) {
        screen.Network1.OnDisconnect();
      } else if (line.equals("back")) {
        screen.onBackPressed();
      }
    }
  }
}
