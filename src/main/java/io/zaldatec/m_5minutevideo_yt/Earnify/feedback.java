/*
 * Builds the feedback screen in two phases: the constructor only queues components, event
 * registrations, handler bindings and zero-argument thunks, and $define carries them out in a
 * fixed order when the screen opens. Components are made by reflection and stored both in
 * formEnvironment and in the public field of the same name, and handlers are bound there under
 * names such as Button2$Click. Events come back through dispatchEvent, which finds the handler by
 * that name and runs it, turning any exception into a logged and printed error. Sending posts the
 * TextBox1 text through Web2, and the GotText handler thanks the person and clears the box on code
 * 200, or reports the code otherwise.
 */
package io.zaldatec.m_5minutevideo_yt.Earnify;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.Web;
import extension.Network;
import gnu.expr.ModuleMethod;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

// The feedback screen: the person writes feedback and sends it to the server.
public class feedback extends Form {
  /**
   * $define fills these through getField with the queued component name, so each must stay public
   * and named exactly as in the constructor's addToComponents calls; until the screen opens they
   * are null.
   */
  public TextBox TextBox1;
  public Button Button2;
  public Notifier Notifier1;
  public Network Network1;
  public Web Web2;

  /**
   * Every ModuleMethod of this screen pairs this frame with a selector; the constructor sets
   * frame.$main to the screen before it queues anything.
   */
  final feedback$frame frame = new feedback$frame();
  /**
   * Holds the screen under feedback, each component under its name once created, and each handler
   * under componentName$eventName; binding a name again replaces the old value.
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>();
  final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  // Queued by the module body and read by $define: events are {componentName, eventName},
  // components {type, name, initThunk}, global variables {name, valueThunk}.
  private final List<Object[]> events = new ArrayList<>();
  private final List<Object[]> components = new ArrayList<>();
  private final List<Object[]> globalVars = new ArrayList<>();
  /**
   * Run last in $define, in insertion order, once every component and global variable exists.
   */
  private final List<Object> formDoAfterCreation = new ArrayList<>();

  // The module body: it queues the screen's definition, which $define carries out when it opens.
  public feedback() {
    frame.$main = this;
    // dispatchEvent accepts an event only when the component raising it is the one bound under its
    // name, so without this binding the screen's own BackPressed would never reach
    // feedback$BackPressed.
    addToFormEnvironment(Symbol.valueOf("feedback"), this);
    // Components are built in this order; only TextBox1 and Web2 get an init thunk, run right
    // after each is created, and a null thunk is skipped.
    addToComponents("feedback", TextBox.class, "TextBox1", new ModuleMethod(frame, 21));
    addToComponents("feedback", Button.class, "Button2", null);
    addToComponents("feedback", Notifier.class, "Notifier1", null);
    addToComponents("feedback", Network.class, "Network1", null);
    addToComponents("feedback", Web.class, "Web2", new ModuleMethod(frame, 60));
    addHandler("feedback", "BackPressed", 20);
    addHandler("Button2", "Click", 59);
    addHandler("Web2", "GotText", 62);
    addHandler("Network1", "OnDisconnect", 63);
    // The after-creation thunks run in exactly this order: 17, 19 and 61 first, then 22 to 58,
    // forty in all.
    for (int selector : new int[] {17, 19, 61}) {
      addToFormDoAfterCreation(new ModuleMethod(frame, selector));
    }
    for (int selector = 22; selector <= 58; selector++) {
      addToFormDoAfterCreation(new ModuleMethod(frame, selector));
    }
  }

  /**
   * The bound name must match the one lookupHandler builds, for example Button2$Click; on a
   * mismatch dispatchEvent finds no Procedure and returns false.
   */
  private void addHandler(String componentName, String eventName, int selector) {
    addToEvents(componentName, eventName);
    addToFormEnvironment(Symbol.valueOf(componentName + "$" + eventName), new ModuleMethod(frame, selector));
  }

  /**
   * Form.onCreate calls this after making the screen the active form, which the static property
   * setters rely on. Events are registered first; then each component is constructed, bound,
   * stored in its field and initialised before the next; then global variables; then the
   * after-creation thunks. A missing Form constructor or public field throws out of onCreate.
   */
  public void $define() throws Throwable {
    for (Object[] event : events) {
      EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
    }
    for (Object[] queued : components) {
      Object component = ((Class<?>) queued[0]).getConstructor(Form.class).newInstance(this);
      addToFormEnvironment(Symbol.valueOf(queued[1].toString()), component);
      // The field is set before the init thunk runs, so a thunk that reaches the component through
      // the active screen finds it.
      getClass().getField(queued[1].toString()).set(this, component);
      if (queued[2] != null) {
        ((Procedure) queued[2]).apply0();
      }
    }
    for (Object[] variable : globalVars) {
      addToGlobalVarEnvironment((Symbol) variable[0], ((Procedure) variable[1]).apply0());
    }
    for (Object thunk : formDoAfterCreation) {
      ((Procedure) thunk).apply0();
    }
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // An unbound name gives Boolean.FALSE, which is not a Procedure, so dispatch treats it as no
    // handler.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // As with HashMap.getOrDefault, a name bound to null gives null, not defaultValue.
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object componentName, Object eventName) {
    events.add(new Object[] {componentName, eventName});
  }

  /**
   * containerName is accepted but not stored; only the type, the name and the init thunk reach
   * $define.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    components.add(new Object[] {componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object name, Object valueThunk) {
    globalVars.add(new Object[] {name, valueThunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation.add(thunk);
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  // Only the component bound under componentName, with a handler for the event, handles it.
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    Object handler = lookupHandler(componentName, eventName);
    // Because the test is by identity, a different object passed under the same name, such as a
    // second Button, is refused, and so is a name bound to something other than a Procedure.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || !(handler instanceof Procedure)) {
      return false;
    }
    // handle swallows the handler's exceptions, so true is returned even when the handler failed.
    handle((Procedure) handler, args);
    return true;
  }

  // A handler bound as any$Type$Event gets the component, notAlreadyHandled and the event's arguments.
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // The name comes from the runtime class, so a Button's Click looks for any$Button$Click; args
    // {7} then become {button, notAlreadyHandled, 7}.
    Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
    if (handler instanceof Procedure) {
      Object[] all = new Object[args.length + 2];
      all[0] = component;
      all[1] = notAlreadyHandled;
      System.arraycopy(args, 0, all, 2, args.length);
      handle((Procedure) handler, all);
    }
  }

  /**
   * Catches every Throwable, Errors included, so nothing a handler throws reaches the dispatcher.
   */
  private void handle(Procedure handler, Object[] args) {
    try {
      handler.applyN(args);
    } catch (Throwable e) {
      processException(e);
    }
  }

  public void processException(Object ex) {
    androidLogForm(ex);
    // A Throwable is reported by its message, which may be null, and any other object as itself;
    // IllegalStateException("lost") prints [error] lost.
    sendError(ex instanceof Throwable ? ((Throwable) ex).getMessage() : ex);
  }

  // The host shows an error to the person.
  public void sendError(Object message) {
    System.out.println("[error] " + message);
  }

  public void androidLogForm(Object message) {
    Logger.getLogger(getSimpleName(this)).info(String.valueOf(message));
  }

  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  public Object feedback$BackPressed() {
    finish();
    return Values.empty;
  }

  public Object Button2$Click() throws Exception {
    // Only an exactly empty text is refused; text of spaces alone is still posted.
    if (TextBox1.Text().isEmpty()) {
      Notifier1.ShowAlert("Please write your feedback first.");
    } else {
      // The whole text is the request body; the answer is handled in Web2$GotText, not here.
      Web2.PostText(TextBox1.Text());
    }
    return Values.empty;
  }

  public Object Web2$GotText(Object url, Object responseCode, Object responseType, Object responseContent) {
    // Objects.equals needs an Integer 200 here: a Long 200 or the string "200" goes to the failure
    // branch.
    if (Objects.equals(responseCode, 200)) {
      Notifier1.ShowAlert("Thank you for your feedback!");
      // The box is cleared only on success; after an answer such as 500 the typed text stays.
      TextBox1.Text("");
    } else {
      Notifier1.ShowAlert("Your feedback could not be sent: the server answered " + responseCode + ".");
    }
    return Values.empty;
  }

  public Object Network1$OnDisconnect() {
    Notifier1.ShowAlert("The connection was lost.");
    return Values.empty;
  }

  // The designer's properties, one a thunk, set on the open screen.
  private static feedback screen() {
    // The cast holds only while a feedback screen is the active form, which Form.onCreate sets
    // before $define runs the thunks.
    return (feedback) getActiveForm();
  }

  /**
   * Each lambdaN sets one designer property on the active screen and returns Values.empty, so it
   * can be applied as a zero-argument thunk.
   */
  public static Object lambda2() {
    screen().AppName("Earnify");
    return Values.empty;
  }

  public static Object lambda3() {
    screen().Title("Feedback");
    return Values.empty;
  }

  public static Object lambda4() {
    screen().TextBox1.Hint("Write your feedback here");
    return Values.empty;
  }

  public static Object lambda5() {
    screen().TextBox1.BackgroundColor(0xFFFFFFFF);
    return Values.empty;
  }

  public static Object lambda6() {
    screen().TextBox1.Enabled(true);
    return Values.empty;
  }

  public static Object lambda7() {
    screen().TextBox1.FontBold(false);
    return Values.empty;
  }

  public static Object lambda8() {
    screen().TextBox1.FontItalic(false);
    return Values.empty;
  }

  public static Object lambda9() {
    screen().TextBox1.FontSize(16f);
    return Values.empty;
  }

  public static Object lambda10() {
    screen().TextBox1.FontTypeface("0");
    return Values.empty;
  }

  public static Object lambda11() {
    screen().TextBox1.Height(-1);
    return Values.empty;
  }

  public static Object lambda12() {
    screen().TextBox1.HeightPercent(30);
    return Values.empty;
  }

  public static Object lambda13() {
    screen().TextBox1.Text("");
    return Values.empty;
  }

  public static Object lambda14() {
    screen().TextBox1.TextAlignment(0);
    return Values.empty;
  }

  public static Object lambda15() {
    screen().TextBox1.TextColor(0xFF000000);
    return Values.empty;
  }

  public static Object lambda16() {
    screen().TextBox1.Visible(true);
    return Values.empty;
  }

  public static Object lambda17() {
    screen().TextBox1.Width(-2);
    return Values.empty;
  }

  public static Object lambda18() {
    screen().TextBox1.WidthPercent(90);
    return Values.empty;
  }

  public static Object lambda19() {
    screen().TextBox1.MultiLine(true);
    return Values.empty;
  }

  public static Object lambda20() {
    screen().TextBox1.NumbersOnly(false);
    return Values.empty;
  }

  public static Object lambda21() {
    screen().TextBox1.ReadOnly(false);
    return Values.empty;
  }

  public static Object lambda22() {
    screen().Button2.BackgroundColor(0xFF2196F3);
    return Values.empty;
  }

  public static Object lambda23() {
    screen().Button2.Enabled(true);
    return Values.empty;
  }

  public static Object lambda24() {
    screen().Button2.FontBold(true);
    return Values.empty;
  }

  public static Object lambda25() {
    screen().Button2.FontItalic(false);
    return Values.empty;
  }

  public static Object lambda26() {
    screen().Button2.FontSize(18f);
    return Values.empty;
  }

  public static Object lambda27() {
    screen().Button2.FontTypeface("0");
    return Values.empty;
  }

  public static Object lambda28() {
    screen().Button2.Height(-1);
    return Values.empty;
  }

  public static Object lambda29() {
    screen().Button2.HeightPercent(8);
    return Values.empty;
  }

  public static Object lambda30() {
    screen().Button2.Text("Send feedback");
    return Values.empty;
  }

  public static Object lambda31() {
    screen().Button2.TextAlignment(1);
    return Values.empty;
  }

  public static Object lambda32() {
    screen().Button2.TextColor(0xFFFFFFFF);
    return Values.empty;
  }

  public static Object lambda33() {
    screen().Button2.Visible(true);
    return Values.empty;
  }

  public static Object lambda34() {
    screen().Button2.Width(-2);
    return Values.empty;
  }

  public static Object lambda35() {
    screen().Button2.WidthPercent(60);
    return Values.empty;
  }

  public static Object lambda36() {
    screen().Button2.Image("");
    return Values.empty;
  }

  public static Object lambda37() {
    screen().Button2.Shape(1);
    return Values.empty;
  }

  public static Object lambda38() {
    screen().Button2.ShowFeedback(true);
    return Values.empty;
  }

  public static Object lambda39() {
    screen().Notifier1.BackgroundColor(0xFF444444);
    return Values.empty;
  }

  public static Object lambda40() {
    screen().Notifier1.NotifierLength(1);
    return Values.empty;
  }

  public static Object lambda41() {
    screen().Notifier1.TextColor(0xFFFFFFFF);
    return Values.empty;
  }

  public static Object lambda42() {
    // The property is read when this runs, so a feedback.url set before onCreate changes where
    // feedback is posted; otherwise the built-in local default is used.
    screen().Web2.Url(System.getProperty("feedback.url", "http://localhost:8080/"));
    return Values.empty;
  }

  public static Object lambda43() {
    screen().Web2.Timeout(10000);
    return Values.empty;
  }
}
