// Stand-in for the merchant server and the map web service (plain: a full merchant server would
// outgrow the app). It listens on 127.0.0.1, answers each path with the JSON it was given for
// that path, records each request with its form fields, and checks the login against the one
// account it was given.
package merchantserver;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class MerchantServer {

    /** A request as the server saw it: its path (no query) and its form or query fields. */
    public static class Call {
        public final String path;
        public final Map<String, String> fields;
        public final String body;

        Call(String path, Map<String, String> fields, String body) {
            this.path = path;
            this.fields = fields;
            this.body = body;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final String user;
    private final String password;

    public MerchantServer(String user, String password) {
        this.user = user;
        this.password = password;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /**
     * Answers requests to path (as "base/store-lists", without the leading slash) with json. A path
     * with one field value, as "cashier/config/lists?type=bluetooth_print", answers the requests
     * that send that value, before the path's plain answer.
     */
    public MerchantServer answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    public void start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Every request made so far to path, oldest first. */
    public List<Call> calls(String path) {
        List<Call> result = new ArrayList<>();
        for (Call call : calls) {
            if (call.path.equals(path)) {
                result.add(call);
            }
        }
        return result;
    }

    private MockResponse answer(RecordedRequest request) {
        String target = request.getPath();
        int q = target.indexOf('?');
        String path = (q < 0 ? target : target.substring(0, q)).replaceFirst("^/+", "");
        String body = request.getBody().readUtf8();
        Map<String, String> fields = new LinkedHashMap<>();
        if (q >= 0) {
            parse(target.substring(q + 1), fields);
        }
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body, fields);
        }
        calls.add(new Call(path, fields, body));

        if (path.equals("oauth/token")) {
            if (user.equals(fields.get("username")) && password.equals(fields.get("password"))) {
                return json(200, "{\"access_token\":\"" + UUID.randomUUID() + "\",\"refresh_token\":\""
                        + UUID.randomUUID() + "\",\"token_type\":\"Bearer\",\"expires_in\":7200}");
            }
            return json(400, "{\"error\":\"账号或密码错误\"}");
        }
        String json = null;
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (json == null) {
                json = answers.get(path + "?" + field.getKey() + "=" + field.getValue());
            }
        }
        if (json == null) {
            json = answers.get(path);
        }
        if (json == null) {
            return json(404, "{\"error\":\"not found: " + path + "\"}");
        }
        return json(200, json);
    }

    private static MockResponse json(int code, String json) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(json);
    }

    private static void parse(String query, Map<String, String> into) {
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
