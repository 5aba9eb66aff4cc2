// Stand-in for the screen's network extension: it raises OnDisconnect when the host says that the
// connection dropped.
package extension;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

public class Network implements Component {
  public Network(Form form) {}

  public void OnDisconnect() {
    EventDispatcher.dispatchEvent(this, "OnDisconnect");
  }
}
