/*
 * Tests the feedback screen against the stub runtime: before each test System.out is captured into
 * shown and a new screen is opened, so alerts and errors are checked as printed [alert] and
 * [error] lines. Some tests act as a person would, one posts to a FeedbackServer, and others call
 * the frame's selectors and the environment and dispatch methods directly, building a fresh screen
 * when something must be queued before onCreate.
 */
package io.zaldatec.m_5minutevideo_yt.Earnify;

import static org.junit.jupiter.api.Assertions.*;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.sun.net.httpserver.HttpServer;
import gnu.expr.ModuleMethod;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import host.FeedbackServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class feedbackTest {
  private final ByteArrayOutputStream shown = new ByteArrayOutputStream();
  private feedback screen;

  @BeforeEach
  void open() throws Throwable {
    // Replaced before every test, so shown holds only this test's printing.
    System.setOut(new PrintStream(shown, true));
    screen = new feedback();
    screen.onCreate();
  }

  // A handler that records its arguments, or throws when given a message.
  private static Procedure recorder(List<Object[]> calls, String failure) {
    return new Procedure() {
      public Object applyN(Object[] args) {
        // The arguments are recorded before any throw, so a failing handler still leaves its call
        // in the list.
        calls.add(args);
        if (failure != null) {
          throw new IllegalStateException(failure);
        }
        return Values.empty;
      }
    };
  }

  /**
   * Goes through ModuleMethod.applyN, so the frame's match checks the arguments before its apply
   * runs.
   */
  private static Object apply(ModuleMethod method, Object... args) throws Throwable {
    return method.applyN(args);
  }

  @Test
  void openingDefinesComponentsAndRunsEveryThunk() {
    assertSame(screen.TextBox1, screen.lookupInFormEnvironment(Symbol.valueOf("TextBox1")));
    assertSame(screen, screen.lookupInFormEnvironment(Symbol.valueOf("feedback")));
    assertEquals("Feedback", screen.Title);
    assertEquals("Write your feedback here", screen.TextBox1.Hint);
    assertEquals("Send feedback", screen.Button2.Text);
    assertEquals(0xFFFFFFFF, screen.Notifier1.TextColor);
    assertEquals(System.getProperty("feedback.url", "http://localhost:8080/"), screen.Web2.Url);
    assertEquals(10000, screen.Web2.Timeout);
  }

  @Test
  void sendingFeedbackStoresItAndThanks(@TempDir Path dir) throws Throwable {
    Path file = dir.resolve("feedback.txt");
    HttpServer server = FeedbackServer.start(0, file);
    try {
      // The URL thunk reads this property during onCreate, so it is set first and open() builds
      // and opens a second screen that posts to this server.
      System.setProperty("feedback.url", "http://localhost:" + server.getAddress().getPort() + "/");
      open();
      screen.TextBox1.Text("Great app");
      screen.Button2.Click();
    } finally {
      System.clearProperty("feedback.url");
      server.stop(0);
    }
    assertEquals(List.of("Great app"), Files.readAllLines(file));
    assertTrue(shown.toString().contains("Thank you for your feedback!"));
    assertEquals("", screen.TextBox1.Text());
  }

  @Test
  void emptyTextOrAFailedAnswerSendsNothingAndSaysWhy() {
    // With the text still empty the click never posts, so this URL is never contacted.
    screen.Web2.Url("http://localhost:1/");
    screen.Button2.Click();
    assertEquals("[alert] Please write your feedback first.", shown.toString().strip());
    screen.TextBox1.Text("kept");
    // GotText is raised directly with 500 to reach the failure branch without a server.
    screen.Web2.GotText("http://localhost:1/", 500, "text/plain", "");
    assertTrue(shown.toString().contains("the server answered 500."));
    assertEquals("kept", screen.TextBox1.Text());
  }

  @Test
  void aDroppedConnectionIsShown() {
    screen.Network1.OnDisconnect();
    assertEquals("[alert] The connection was lost.", shown.toString().strip());
  }

  @Test
  void theBackKeyClosesTheScreen() {
    // BackPressed is raised with the screen itself as the component, which dispatchEvent accepts
    // because the constructor bound the screen under feedback.
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }

  @Test
  void selectorsOneToSixteenApplyThroughTheFrame() throws Throwable {
    Symbol name = Symbol.valueOf("x");
    assertEquals("feedback", apply(new ModuleMethod(screen.frame, 1), screen));
    apply(new ModuleMethod(screen.frame, 3), name, 1);
    assertEquals(1, apply(new ModuleMethod(screen.frame, 4), name));
    // y is unbound, so the two-argument lookup returns its default 2.
    assertEquals(2, apply(new ModuleMethod(screen.frame, 4), Symbol.valueOf("y"), 2));
    assertEquals(Boolean.TRUE, apply(new ModuleMethod(screen.frame, 6), name));
    apply(new ModuleMethod(screen.frame, 7), name, 3);
    assertEquals(3, screen.globalVarEnvironment.get(name));
    apply(new ModuleMethod(screen.frame, 8), "Button2", "LongClick");
    apply(new ModuleMethod(screen.frame, 9), "feedback", Button.class, "Button2", (Object) null);
    apply(new ModuleMethod(screen.frame, 10), name, null);
    apply(new ModuleMethod(screen.frame, 11), (Object) null);
    apply(new ModuleMethod(screen.frame, 12), "shown");
    apply(new ModuleMethod(screen.frame, 13), screen);
    assertSame(screen.lookupHandler("Button2", "Click"), apply(new ModuleMethod(screen.frame, 16), "Button2", "Click"));
    // Selector 12 is the only call given "shown", so this line comes from it.
    assertTrue(shown.toString().contains("[error] shown"));
    apply(new ModuleMethod(screen.frame, 2), "logged");
    // The matches of 14 and 15 want a Component second, where the casts want a String.
    WrongType wrong = assertThrows(WrongType.class, () -> apply(new ModuleMethod(screen.frame, 14), screen, screen, "a", "b"));
    assertTrue(wrong.getMessage().startsWith("argument 2 of dispatchEvent"));
    assertThrows(WrongType.class, () -> apply(new ModuleMethod(screen.frame, 15), screen, screen, "a", null));
  }

  @Test
  void wrongArgumentsAreRefusedAndUnknownSelectorsReachTheDefaults() throws Throwable {
    // A String where a Symbol is wanted makes the match return a nonzero code, which ModuleMethod
    // puts at the end of its message.
    Exception refused = assertThrows(IllegalArgumentException.class, () -> apply(new ModuleMethod(screen.frame, 4), "not a symbol"));
    assertTrue(refused.getMessage().endsWith("-786431"));
    // Calling apply2 directly skips the match, so the cast itself fails and names the procedure.
    WrongType wrong = assertThrows(WrongType.class, () -> screen.frame.apply2(new ModuleMethod(screen.frame, 7), "x", 1));
    assertTrue(wrong.getMessage().startsWith("argument 1 of add-to-global-var-environment"));
    // A one-argument call to selector 5 gets NO_MATCH, -1, the ModuleBody default.
    assertTrue(assertThrows(IllegalArgumentException.class, () -> apply(new ModuleMethod(screen.frame, 5), "x")).getMessage().endsWith("-1"));
    assertThrows(IllegalArgumentException.class, () -> screen.frame.apply1(new ModuleMethod(screen.frame, 5), "x"));
  }

  @Test
  void environmentsBindLookUpAndDefault() throws Throwable {
    Symbol name = Symbol.valueOf("answer");
    assertEquals(Boolean.FALSE, screen.lookupInFormEnvironment(name));
    assertEquals("none", screen.lookupInFormEnvironment(name, "none"));
    assertFalse(screen.isBoundInFormEnvironment(name));
    screen.addToFormEnvironment(name, 42);
    assertTrue(screen.isBoundInFormEnvironment(name));
    assertEquals(42, screen.lookupInFormEnvironment(name, "none"));
    feedback fresh = new feedback();
    // Queued before onCreate so $define evaluates it; the stored value is what that thunk returns.
    fresh.addToGlobalVars(name, new ModuleMethod(fresh.frame, 17));
    fresh.onCreate();
    assertEquals(Values.empty, fresh.globalVarEnvironment.get(name));
  }

  @Test
  void eventsReachOnlyTheBoundComponentAndGenericHandlers() throws Throwable {
    List<Object[]> calls = new ArrayList<>();
    feedback fresh = new feedback();
    // Registered before onCreate because $define hands queued events to EventDispatcher only when
    // the screen opens.
    fresh.addToEvents("Button2", "LongClick");
    fresh.addToFormEnvironment(Symbol.valueOf("Button2$LongClick"), recorder(calls, null));
    fresh.onCreate();
    assertTrue(EventDispatcher.dispatchEvent(fresh.Button2, "LongClick", 7));
    assertArrayEquals(new Object[] {7}, calls.get(0));
    // A new Button passed as Button2 is not the bound component, so dispatchEvent refuses it.
    assertFalse(fresh.dispatchEvent(new Button(fresh), "Button2", "LongClick", new Object[0]));
    assertFalse(fresh.dispatchEvent(fresh.Button2, "Button2", "Unbound", new Object[0]));
    fresh.addToFormEnvironment(Symbol.valueOf("Button2$Click"), recorder(calls, "broken"));
    fresh.addToFormEnvironment(Symbol.valueOf("any$Button$Click"), recorder(calls, null));
    fresh.Button2.Click();
    // calls[1] is the failing Button2$Click, recorded before it threw; the generic handler comes
    // third with notAlreadyHandled false, because dispatchEvent still reported the event handled.
    assertArrayEquals(new Object[] {fresh.Button2, false}, calls.get(2));
    assertTrue(shown.toString().contains("[error] broken"));
  }

  @Test
  void exceptionsAreLoggedUnderTheScreensNameAndShown() {
    List<LogRecord> logged = new ArrayList<>();
    // The same logger name that androidLogForm uses, so the handler sees the logged exception.
    Logger logger = Logger.getLogger(screen.getSimpleName(screen));
    Handler handler = new Handler() {
      public void publish(LogRecord record) {
        logged.add(record);
      }
      public void flush() {}
      public void close() {}
    };
    logger.addHandler(handler);
    screen.processException(new IllegalStateException("lost"));
    logger.removeHandler(handler);
    assertEquals("feedback", logged.get(0).getLoggerName());
    assertTrue(logged.get(0).getMessage().contains("lost"));
    assertEquals("[error] lost", shown.toString().strip());
  }
}
