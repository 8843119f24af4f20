/*
 * Stand-in for the app's backend, not the real one: the plain socket part of the loopback server,
 * i.e. what socket.io-client 1.0.2 needs to connect, emit and receive server-pushed events over
 * engine.io protocol 3 long-polling (no websocket upgrade is offered), on the default namespace.
 *
 * Route files add event handlers in their register(StandInServer s):
 *     s.socketPart().on("joinRoom", (client, args) -> { ...; client.emit("joined", obj(...)); return null; });
 * and push to users from HTTP handlers: socketPart().emitToUser(userId, "invite", data).
 * A handler's answer goes back as the ack when the client emitted with an ack callback.
 * The client is known by the handshake query: token=<access token> or userId=<id>.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SocketPart {

    public interface EventHandler {
        /** args are the event's arguments after its name; the answer is the ack (may be null). */
        Object on(Client client, JSONArray args) throws Exception;
    }

    /** One connected socket.io client. */
    public final class Client {
        public final String sid;
        public final Map<String, String> query;
        /** The user of the handshake token / userId, or null for a guest. */
        public volatile String userId;
        /** Free slots for route files (room id, seat...). */
        public final Map<String, Object> attrs = Collections.synchronizedMap(new HashMap<>());
        private final List<String> outbox = new ArrayList<>();
        private long lastSeen = System.currentTimeMillis();

        Client(String sid, Map<String, String> query) {
            this.sid = sid;
            this.query = query;
        }

        /** Pushes a socket.io event to this client. */
        public void emit(String event, Object... args) {
            JSONArray packet = new JSONArray();
            packet.add(event);
            Collections.addAll(packet, args);
            queue("42" + JSON.toJSONString(packet, SerializerFeature.DisableCircularReferenceDetect));
        }

        void queue(String enginePacket) {
            synchronized (outbox) {
                outbox.add(enginePacket);
                outbox.notifyAll();
            }
        }
    }

    static final int PING_INTERVAL = 25000;
    static final int PING_TIMEOUT = 60000;

    private final StandInServer server;
    private final Map<String, Client> clients = new LinkedHashMap<>();
    private final Map<String, EventHandler> handlers = new HashMap<>();

    SocketPart(StandInServer server) {
        this.server = server;
    }

    /** Registers the handler of a client event ("connect" and "disconnect" are called too). */
    public synchronized void on(String event, EventHandler handler) {
        if (handlers.containsKey(event)) {
            throw new IllegalStateException("stand-in socket event registered twice: " + event);
        }
        handlers.put(event, handler);
    }

    public synchronized List<Client> clients() {
        return new ArrayList<>(clients.values());
    }

    /** Pushes an event to every client of the user; answers how many got it. */
    public int emitToUser(String userId, String event, Object... args) {
        int n = 0;
        for (Client c : clients()) {
            if (userId != null && userId.equals(c.userId)) {
                c.emit(event, args);
                n++;
            }
        }
        return n;
    }

    /** Drops every client (StandInServer.reset). */
    synchronized void reset() {
        for (Client c : clients.values()) {
            c.queue("1");
        }
        clients.clear();
    }

    // ---- engine.io over long-polling ----

    void handle(HttpExchange ex, String method, Map<String, String> query, byte[] body) throws IOException {
        if (!"polling".equals(query.get("transport"))) {
            text(ex, 400, "{\"code\":0,\"message\":\"Transport unknown\"}");
            return;
        }
        String sid = query.get("sid");
        if (sid == null) {
            open(ex, query);
            return;
        }
        Client c;
        synchronized (this) {
            c = clients.get(sid);
        }
        if (c == null) {
            text(ex, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            return;
        }
        c.lastSeen = System.currentTimeMillis();
        if ("POST".equals(method)) {
            for (String packet : decodePayload(new String(body, StandardCharsets.UTF_8))) {
                receive(c, packet);
            }
            text(ex, 200, "ok");
        } else {
            text(ex, 200, encodePayload(poll(c)));
        }
    }

    private void open(HttpExchange ex, Map<String, String> query) throws IOException {
        String sid = UUID.randomUUID().toString().replace("-", "");
        Client c = new Client(sid, query);
        JSONObject user = server.store.userByToken(query.get("token"));
        c.userId = user != null ? user.getString("userId") : query.get("userId");
        synchronized (this) {
            dropStale();
            clients.put(sid, c);
        }
        List<String> first = new ArrayList<>();
        first.add("0" + StandInServer.obj("sid", sid, "upgrades", new JSONArray(),
                "pingInterval", PING_INTERVAL, "pingTimeout", PING_TIMEOUT).toJSONString());
        first.add("40");
        text(ex, 200, encodePayload(first));
        call(c, "connect", new JSONArray(), null);
    }

    /** Waits for packets to send (a long poll), at most a little under the ping interval. */
    private List<String> poll(Client c) {
        synchronized (c.outbox) {
            long end = System.currentTimeMillis() + PING_INTERVAL - 5000;
            while (c.outbox.isEmpty()) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return Collections.singletonList("6");
                }
                try {
                    c.outbox.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return Collections.singletonList("6");
                }
            }
            List<String> out = new ArrayList<>(c.outbox);
            c.outbox.clear();
            return out;
        }
    }

    private void receive(Client c, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        char type = packet.charAt(0);
        if (type == '2') {
            c.queue("3" + packet.substring(1));
        } else if (type == '1') {
            close(c);
        } else if (type == '4') {
            socketIo(c, packet.substring(1));
        }
    }

    /** socket.io packets: 0 connect, 1 disconnect, 2 event (with optional ack id). */
    private void socketIo(Client c, String p) {
        if (p.isEmpty()) {
            return;
        }
        char type = p.charAt(0);
        if (type == '1') {
            close(c);
            return;
        }
        // Only event packets reach the handlers in this stub. Client acks (type 3) and binary
        // events (type 5) are dropped here, unlike a socket.io server, which handles both.
        if (type != '2') {
            return;
        }
        int i = 1;
        // A namespace prefix is skipped, so events sent on any namespace go to the same handlers,
        // unlike socket.io, which keeps each namespace apart.
        if (i < p.length() && p.charAt(i) == '/') {
            int comma = p.indexOf(',', i);
            i = comma < 0 ? p.length() : comma + 1;
        }
        int idStart = i;
        while (i < p.length() && Character.isDigit(p.charAt(i))) {
            i++;
        }
        String ackId = i > idStart ? p.substring(idStart, i) : null;
        JSONArray data = JSON.parseArray(p.substring(i));
        if (data == null || data.isEmpty()) {
            return;
        }
        String event = data.getString(0);
        JSONArray args = new JSONArray(new ArrayList<>(data.subList(1, data.size())));
        call(c, event, args, ackId);
    }

    private void call(Client c, String event, JSONArray args, String ackId) {
        EventHandler h;
        synchronized (this) {
            h = handlers.get(event);
        }
        Object answer = null;
        if (h != null) {
            try {
                synchronized (server.store) {
                    answer = h.on(c, args);
                }
            } catch (Exception e) {
                e.printStackTrace();
                answer = StandInServer.obj("error", String.valueOf(e.getMessage()));
            }
        }
        if (ackId != null) {
            JSONArray ack = new JSONArray();
            if (answer != null) {
                ack.add(answer);
            }
            c.queue("43" + ackId + JSON.toJSONString(ack, SerializerFeature.DisableCircularReferenceDetect));
        }
    }

    private void close(Client c) {
        synchronized (this) {
            if (clients.remove(c.sid) == null) {
                return;
            }
        }
        // a long poll still held for the closed client is answered now with the close packet
        c.queue("1");
        call(c, "disconnect", new JSONArray(), null);
    }

    /** Forgets clients that have not polled for longer than the ping timeout. */
    private void dropStale() {
        long now = System.currentTimeMillis();
        clients.values().removeIf(c -> now - c.lastSeen > PING_INTERVAL + PING_TIMEOUT);
    }

    // ---- payload framing of protocol 3 (text): <length>:<packet> ... ----

    static String encodePayload(List<String> packets) {
        StringBuilder sb = new StringBuilder();
        for (String p : packets) {
            sb.append(p.length()).append(':').append(p);
        }
        return sb.toString();
    }

    static List<String> decodePayload(String data) {
        List<String> out = new ArrayList<>();
        int i = 0;
        while (i < data.length()) {
            int colon = data.indexOf(':', i);
            if (colon < 0) {
                break;
            }
            int len;
            try {
                len = Integer.parseInt(data.substring(i, colon));
            } catch (NumberFormatException e) {
                break;
            }
            int end = Math.min(data.length(), colon + 1 + len);
            out.add(data.substring(colon + 1, end));
            i = end;
        }
        return out;
    }

    private static void text(HttpExchange ex, int code, String text) throws IOException {
        StandInServer.send(ex, code, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
