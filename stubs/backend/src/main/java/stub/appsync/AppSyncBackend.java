// Part of the stand-in for the app's AWS AppSync backend (a service that can't be had here): a plain
// GraphQL-over-HTTP server on 127.0.0.1 that answers the app's operations from an in-memory store.
package stub.appsync;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.GraphQL;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * {@code POST /graphql} with {@code {"query", "variables", "operationName"}}; the caller's identity
 * comes in the {@code X-Identity-Id} header. Answers {@code 200} with {@code {"data", "errors"}}.
 */
public final class AppSyncBackend {
  private static final Gson GSON = new GsonBuilder()
      .serializeNulls()
      .disableHtmlEscaping()
      .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
      .create();

  private final HttpServer server;
  private final GraphQL graphQL;
  private final Store store = new Store();

  private AppSyncBackend(HttpServer server) {
    this.server = server;
    this.graphQL = GraphQL.newGraphQL(Wiring.schema(store)).build();
    server.createContext("/graphql", this::handle);
  }

  /** Starts a server on 127.0.0.1; port 0 picks any free port. */
  public static AppSyncBackend start(int port) throws IOException {
    HttpServer server = HttpServer.create(
        new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    AppSyncBackend backend = new AppSyncBackend(server);
    server.start();
    return backend;
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  /**
   * Stands for the backend's own record of an older account: sets the migration state (TODO,
   * INPROGRESS, COMPLETED, REJECTED) of the user of this identity.
   */
  public synchronized void setMigrationState(String identity, String state) {
    store.setMigrationState(store.user(identity), state);
  }

  /** Runs on the port of the system property {@code appsync.port} (default 8947) until killed. */
  public static void main(String[] args) throws IOException {
    AppSyncBackend backend = start(Integer.getInteger("appsync.port", 8947));
    System.out.println("AppSync stand-in listening on http://127.0.0.1:" + backend.port() + "/graphql");
  }

  @SuppressWarnings("unchecked")
  private synchronized void handle(HttpExchange exchange) throws IOException {
    try {
      if (!"POST".equals(exchange.getRequestMethod())) {
        send(exchange, 405, errors("Only POST is supported"));
        return;
      }
      Map<String, Object> body;
      try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
        body = GSON.fromJson(in, Map.class);
      } catch (JsonParseException e) {
        send(exchange, 400, errors("Request body is not JSON: " + e.getMessage()));
        return;
      }
      if (body == null || !(body.get("query") instanceof String)) {
        send(exchange, 400, errors("Request body needs a \"query\" string"));
        return;
      }
      // The caller is whoever this header names, and nothing checks a signature or token, unlike
      // AppSync, which authorizes every request through its configured auth mode.
      String identity = exchange.getRequestHeaders().getFirst("X-Identity-Id");
      if (identity == null || identity.trim().isEmpty()) {
        send(exchange, 200, errors("Unauthorized"));
        return;
      }
      Object variables = body.get("variables");
      ExecutionInput input = ExecutionInput.newExecutionInput()
          .query((String) body.get("query"))
          .operationName((String) body.get("operationName"))
          .variables(variables instanceof Map ? (Map<String, Object>) variables : Collections.emptyMap())
          .graphQLContext(Collections.singletonMap(Wiring.IDENTITY, identity))
          .build();
      send(exchange, 200, graphQL.execute(input).toSpecification());
    } catch (RuntimeException e) {
      send(exchange, 500, errors("Internal error: " + e));
    } finally {
      exchange.close();
    }
  }

  private static Map<String, Object> errors(String message) {
    return Collections.singletonMap("errors",
        List.of(Collections.singletonMap("message", message)));
  }

  private static void send(HttpExchange exchange, int status, Object answer) throws IOException {
    byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
