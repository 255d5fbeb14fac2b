// Stand-in for the subscription server, a billing service that can't be had here. It answers the
// three calls of RetrofitInstance on 127.0.0.1, from what the requests carry, and answers unpaid:
// the package list is always empty, for every user.
package subscription;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zallarex.musicsafari.Model.ResponseBody;
import com.zallarex.musicsafari.Model.ResponsePojo;
import com.zallarex.musicsafari.Model.ServerPojo;
import com.zallarex.musicsafari.Model.SubscriptionCnfmResponsePojo;
import com.zallarex.musicsafari.Model.SubscriptionCnfmServerPojo;
import com.zallarex.musicsafari.Model.UserSubscriptionResposePojo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SubscriptionServer {

    private final Gson gson = new Gson();
    /** The session recorded by createUser, by user name. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** Starts on a free port of 127.0.0.1. */
    public SubscriptionServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/createUser", exchange -> answer(exchange, createUser(read(exchange, ServerPojo.class))));
        server.createContext("/SubscriptionCnfm", exchange -> answer(exchange, confirm(read(exchange, SubscriptionCnfmServerPojo.class))));
        server.createContext("/UserSubscription", exchange -> answer(exchange, packages(exchange.getRequestHeaders().getFirst("Authorization"))));
        server.start();
    }

    public String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private ResponsePojo createUser(ServerPojo request) {
        ResponsePojo response = new ResponsePojo();
        response.setCreateDate(new Date().toString());
        if (request == null || isBlank(request.getSessionId()) || isBlank(request.getUserName())) {
            response.setStatus(0L);
            response.setStatusDesc("sessionId and userName are required");
        } else {
            sessions.put(request.getUserName(), request.getSessionId());
            response.setUserID(request.getUserName());
            response.setStatus(1L);
            response.setStatusDesc("User created");
        }
        return response;
    }

    private SubscriptionCnfmResponsePojo confirm(SubscriptionCnfmServerPojo request) {
        SubscriptionCnfmResponsePojo response = new SubscriptionCnfmResponsePojo();
        boolean valid = request != null && request.getToken() != null
                && request.getToken().equals(sessions.get(request.getUserID()));
        response.setStatus(valid ? 0L : 1L);
        response.setStatusDesc(valid ? "Token validated" : "Token not validated");
        return response;
    }

    /** Reads user:session from the Basic credentials; the list is empty whatever they are. */
    private UserSubscriptionResposePojo packages(String authorization) {
        String credentials = "";
        if (authorization != null) {
            try {
                credentials = new String(Base64.getDecoder().decode(authorization.replaceFirst("^Basic ", "")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                // not Base64: the credentials stay unknown
            }
        }
        String[] parts = credentials.split(":", 2);
        boolean known = parts.length == 2 && parts[1].equals(sessions.get(parts[0]));
        UserSubscriptionResposePojo response = new UserSubscriptionResposePojo();
        response.setResponseBody(new ArrayList<ResponseBody>());
        response.setResponseCode(known ? "200" : "401");
        response.setResponseDescription(known ? "No subscriptions for " + parts[0] : "Unknown credentials");
        return response;
    }

    private <T> T read(HttpExchange exchange, Class<T> type) {
        return gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), type);
    }

    private void answer(HttpExchange exchange, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

}
