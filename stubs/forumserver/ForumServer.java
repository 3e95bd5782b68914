// Stand-in for the forum's real server: serves a board's info-flow modules from the data file
// beside it (stubs/forumserver/plate.json), a page at a time, on 127.0.0.1 only.
package forumserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.app.core.util.SignUtil;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * POST /forum/plate-modules {"fid":1,"page":1} answers {"ret":0,"text":"","data":{"top":[],"head":[...],"feed":[...]}}:
 * head only on page 1, feed 10 modules a page. The request must carry codeSign = SignUtil.getCodeSign(nonce, body, timestamp).
 */
public class ForumServer {
    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final JSONArray head;
    private final JSONArray feed;

    private ForumServer(HttpServer server, JSONObject plate) {
        this.server = server;
        head = plate.getJSONArray("head");
        feed = plate.getJSONArray("feed");
    }

    /**
     * port 0 picks any free port. The data file is read relative to the working directory (the project root).
     */
    public static ForumServer start(int port) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/forumserver/plate.json")), StandardCharsets.UTF_8);
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ForumServer forumServer = new ForumServer(httpServer, JSON.parseObject(text));
        httpServer.createContext("/forum/plate-modules", forumServer::handle);
        httpServer.start();
        return forumServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject answer = new JSONObject(true);
        if (!signed(exchange.getRequestHeaders(), body)) {
            answer.put("ret", 1);
            answer.put("text", "签名校验失败");
            answer.put("data", null);
        } else {
            answer.put("ret", 0);
            answer.put("text", "");
            answer.put("data", page(JSON.parseObject(body).getIntValue("page")));
        }
        byte[] bytes = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean signed(Headers headers, String body) {
        String codeSign = headers.getFirst("codeSign");
        String nonce = headers.getFirst("nonce");
        String timestamp = headers.getFirst("timestamp");
        if (codeSign == null || nonce == null || timestamp == null) {
            return false;
        }
        try {
            return codeSign.equals(SignUtil.getCodeSign(nonce, body, Long.parseLong(timestamp)));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Pages start at 1; a page past the end has an empty feed.
     */
    private JSONObject page(int page) {
        int number = Math.max(page, 1);
        int from = (int) Math.min((number - 1L) * PAGE_SIZE, feed.size());
        JSONObject data = new JSONObject(true);
        data.put("top", new JSONArray());
        data.put("head", number == 1 ? head : new JSONArray());
        data.put("feed", new JSONArray(feed.subList(from, Math.min(from + PAGE_SIZE, feed.size()))));
        return data;
    }
}
