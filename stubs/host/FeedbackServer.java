// Stand-in for the server that the screen sends feedback to: each message POSTed is appended as
// one line to a file and answered 200 with the number of messages stored; a blank one gets 400.
// Usage: FeedbackServer PORT FILE
package host;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public class FeedbackServer {
  public static HttpServer start(int port, Path file) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", exchange -> {
      String message = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).strip().replaceAll("\\R", " ");
      int code = 400;
      String answer = "blank feedback";
      if (!message.isEmpty()) {
        synchronized (FeedbackServer.class) {
          Files.writeString(file, message + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
          answer = String.valueOf(Files.readAllLines(file).size());
        }
        code = 200;
      }
      byte[] body = answer.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "text/plain");
      exchange.sendResponseHeaders(code, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    start(Integer.parseInt(args[0]), Path.of(args[1]));
    System.out.println("Storing feedback in " + args[1] + " on http://localhost:" + args[0] + "/");
  }
}
