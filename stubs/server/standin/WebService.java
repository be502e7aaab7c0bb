/*
 * Stand-in for the bureau's web service (BaseConn.SERCIVE and the image host), which can't be had
 * here. A small HTTP server on a free loopback port, started in-process by the tests and by the
 * device stand-in. The app's fixed addresses stay: the JVM settings http.proxyHost and
 * http.proxyPort send its requests here, and the path after /api/ of the absolute request URI
 * names the answer. Answers are computed from stubs/server/data.json and the request's form
 * fields, in the shapes the models in modle/ read; posted letters and consultations are kept in
 * memory. Image addresses are answered with the placeholder PNGs in stubs/server/images.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class WebService {

    private static final Path HOME = Paths.get(System.getProperty("standin.server", "stubs/server"));

    private static WebService running;

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private JsonObject data;

    /**
     * Starts the service (once per class loader) with the data of data.json, posted letters
     * forgotten, and points the JVM's HTTP proxy at it. Returns its port.
     */
    public static synchronized int start() throws IOException {
        if (running == null) {
            running = new WebService();
        }
        running.load();
        int port = running.server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    private WebService() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private synchronized void load() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(HOME.resolve("data.json")), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int slash = path.lastIndexOf('/');
        String name = path.substring(slash + 1);
        byte[] body;
        String type;
        int status = 200;
        if (path.startsWith("/api/")) {
            Map<String, String> form = form(exchange);
            JsonObject reply;
            synchronized (this) {
                reply = answer(name, form);
            }
            if (reply == null) {
                status = 404;
                reply = message("404", "没有这个接口：" + name);
            }
            body = reply.toString().getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        } else if (name.endsWith(".png") && Files.isRegularFile(HOME.resolve("images").resolve(name))) {
            body = Files.readAllBytes(HOME.resolve("images").resolve(name));
            type = "image/png";
        } else {
            status = 404;
            body = ("no such page: " + path).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The form of a POST body and of the query string, decoded as UTF-8. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(bytes);
        }
        String query = exchange.getRequestURI().getRawQuery();
        String text = bytes.toString(StandardCharsets.UTF_8) + (query == null ? "" : "&" + query);
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private JsonObject answer(String name, Map<String, String> form) {
        switch (name) {
            case "homePageData.php":
                return ok(home());
            case "study.php":
                return ok(categories(data.getAsJsonArray("study")));
            case "specialColumn.php":
                return ok(categories(data.getAsJsonArray("specialColumn")));
            case "publicNews.php":
                return ok(categories(data.getAsJsonArray("publicNews")));
            case "type.php":
                return ok(page(children(form.get("typeId")), "list", form));
            case "list.php": {
                String cid = form.get("classyid");
                JsonArray children = children(cid);
                JsonObject page = page(news(item -> isIn(item.get("cid").getAsString(), cid)), "list", form);
                page.add("classy_list", children);
                return ok(page);
            }
            case "search.php": {
                String keywords = form.getOrDefault("keywords", "").trim();
                return ok(page(news(item -> !keywords.isEmpty() && text(item, "title").contains(keywords)), "list", form));
            }
            case "listAndDetail.php":
                return ok(details(form.get("typeId")));
            case "youqinglianjie.php":
                return ok(data.getAsJsonArray("friendLinks").deepCopy());
            case "commerceConsultList.php":
                return ok(consultGroups());
            case "consultList1.php":
                return ok(consultList(form));
            case "consultPub1.php":
                return publish(form);
            case "feedBack.php":
                return feedBack(form);
            default:
                return null;
        }
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "200");
        reply.addProperty("message", "请求成功");
        reply.add("data", payload);
        return reply;
    }

    /** An answer without data: code "200" is a success, any other a failure the app toasts. */
    private static JsonObject message(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private JsonObject home() {
        JsonObject home = new JsonObject();
        home.add("banner", data.getAsJsonArray("banner").deepCopy());
        home.add("menu", categories(data.getAsJsonArray("menu")));
        home.add("navigation", categories(data.getAsJsonArray("navigation")));
        String dynamicCid = data.get("dynamicCid").getAsString();
        String noticeCid = data.get("noticeCid").getAsString();
        home.add("dynamic", first(news(item -> item.get("cid").getAsString().equals(dynamicCid)), 3));
        home.addProperty("dynamicCid", dynamicCid);
        home.add("notice", first(news(item -> item.get("cid").getAsString().equals(noticeCid)), 3));
        home.addProperty("noticeCid", noticeCid);
        JsonArray consult = new JsonArray();
        for (JsonObject item : newest(data.getAsJsonArray("consultations"), "posttime")) {
            if (consult.size() < 3) {
                JsonObject title = new JsonObject();
                title.addProperty("title", text(item, "consult"));
                title.addProperty("time", text(item, "posttime"));
                consult.add(title);
            }
        }
        home.add("consult", consult);
        home.add("phone", data.get("phone"));
        home.add("eMail", data.get("eMail"));
        return home;
    }

    /** The categories of those cids, as ClassifyData (without their parent). */
    private JsonArray categories(JsonArray cids) {
        JsonArray list = new JsonArray();
        for (JsonElement cid : cids) {
            list.add(category(cid.getAsString()));
        }
        return list;
    }

    private JsonObject category(String cid) {
        JsonObject category = stored(cid);
        if (category == null) {
            throw new IllegalStateException("data.json names no category " + cid);
        }
        JsonObject copy = category.deepCopy();
        copy.remove("parent");
        return copy;
    }

    /** The category of that cid as data.json holds it, or null. */
    private JsonObject stored(String cid) {
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("cid").getAsString().equals(cid)) {
                return category;
            }
        }
        return null;
    }

    private JsonArray children(String cid) {
        JsonArray children = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (category.has("parent") && category.get("parent").getAsString().equals(cid)) {
                children.add(category(category.get("cid").getAsString()));
            }
        }
        return children;
    }

    /** Whether the category cid is top or lies below it. */
    private boolean isIn(String cid, String top) {
        for (String at = cid; at != null; at = parentOf(at)) {
            if (at.equals(top)) {
                return true;
            }
        }
        return false;
    }

    private String parentOf(String cid) {
        JsonObject category = stored(cid);
        return category != null && category.has("parent") ? category.get("parent").getAsString() : null;
    }

    /** The news that match, newest first, as NormalListData. */
    private List<JsonObject> news(Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : newest(data.getAsJsonArray("news"), "time")) {
            if (filter.test(item)) {
                JsonObject copy = item.deepCopy();
                copy.remove("cid");
                list.add(copy);
            }
        }
        return list;
    }

    private static List<JsonObject> newest(JsonArray array, String timeField) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        list.sort(Comparator.comparingLong((JsonObject item) -> seconds(item, timeField)).reversed());
        return list;
    }

    private static long seconds(JsonObject item, String field) {
        String value = text(item, field);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }

    private static String text(JsonObject item, String field) {
        return item.has(field) && !item.get(field).isJsonNull() ? item.get(field).getAsString() : "";
    }

    private static JsonArray first(List<JsonObject> list, int count) {
        JsonArray array = new JsonArray();
        list.stream().limit(count).forEach(array::add);
        return array;
    }

    /**
     * One page (pageNumber from 0, pageSize, 10 when not given) under key, with totalPage as a
     * string; nothing matched gives neither.
     */
    private static JsonObject page(Iterable<? extends JsonElement> all, String key, Map<String, String> form) {
        List<JsonElement> list = new ArrayList<>();
        all.forEach(list::add);
        JsonObject page = new JsonObject();
        if (list.isEmpty()) {
            return page;
        }
        int size = (int) Math.max(1, number(form.get("pageSize"), 10));
        int from = (int) number(form.get("pageNumber"), 0) * size;
        JsonArray items = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(list.size(), from + size); i++) {
            items.add(list.get(i));
        }
        page.add(key, items);
        page.addProperty("totalPage", String.valueOf((list.size() + size - 1) / size));
        return page;
    }

    private static long number(String value, long otherwise) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private JsonArray details(String cid) {
        JsonArray rows = new JsonArray();
        JsonObject details = data.getAsJsonObject("details");
        if (cid != null && details.has(cid)) {
            for (JsonElement element : details.getAsJsonArray(cid)) {
                JsonObject row = element.getAsJsonObject().deepCopy();
                row.addProperty("type", false);
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonArray consultGroups() {
        JsonArray groups = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("businessConsult")) {
            JsonObject group = new JsonObject();
            group.add("groupName", element.getAsJsonObject().get("groupName"));
            group.add("items", categories(element.getAsJsonObject().getAsJsonArray("items")));
            groups.add(group);
        }
        return groups;
    }

    /**
     * Type 1: the consultations under list; other types: that type's letters under
     * mailbox_report, of the number asked for; both posted in [startTime, endTime), in seconds.
     */
    private JsonObject consultList(Map<String, String> form) {
        long type = number(form.get("type"), 1);
        long start = number(form.get("startTime"), Long.MIN_VALUE);
        long end = number(form.get("endTime"), Long.MAX_VALUE);
        String wanted = form.getOrDefault("seachNumber", "");
        List<JsonObject> found = new ArrayList<>();
        if (type == 1) {
            for (JsonObject item : newest(data.getAsJsonArray("consultations"), "posttime")) {
                long posted = seconds(item, "posttime");
                if (posted >= start && posted < end) {
                    JsonObject consult = new JsonObject();
                    for (String field : new String[]{"consult", "reply", "posttime"}) {
                        consult.addProperty(field, text(item, field));
                    }
                    found.add(consult);
                }
            }
            return page(found, "list", form);
        }
        for (JsonObject letter : newest(data.getAsJsonArray("letters"), "posttime")) {
            long posted = seconds(letter, "posttime");
            if (letter.get("type").getAsInt() == type && (wanted.isEmpty() || wanted.equals(text(letter, "number")))
                    && posted >= start && posted < end) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"number", "name", "id", "posttime", "blposttime"}) {
                    row.addProperty(field, text(letter, field));
                }
                row.addProperty("zt", text(letter, "reply").isEmpty() ? "0" : "1");
                found.add(row);
            }
        }
        return page(found, "mailbox_report", form);
    }

    /**
     * Keeps a consultation (type 1) or a letter (types 2 and 3); a letter gets a new application
     * code and query password, answered at the top level.
     */
    private JsonObject publish(Map<String, String> form) {
        String[][] required = {{"name", "姓名"}, {"phoneNumber", "联系电话"}, {"eMail", "电子邮箱"},
                {"idNumber", "身份证号码"}, {"content", "留言内容"}};
        for (String[] field : required) {
            if (form.getOrDefault(field[0], "").trim().isEmpty()) {
                return message("400", "请填写" + field[1]);
            }
        }
        long type = number(form.get("type"), 0);
        long now = System.currentTimeMillis() / 1000;
        if (type == 1) {
            JsonObject consult = new JsonObject();
            consult.addProperty("consult", form.get("content"));
            consult.addProperty("reply", "");
            consult.addProperty("posttime", String.valueOf(now));
            data.getAsJsonArray("consultations").add(consult);
            return message("200", "咨询已提交，请等待回复");
        }
        if (type != 2 && type != 3) {
            return message("400", "信件类型不正确");
        }
        JsonArray letters = data.getAsJsonArray("letters");
        int id = 0;
        for (JsonElement letter : letters) {
            id = Math.max(id, letter.getAsJsonObject().get("id").getAsInt());
        }
        id++;
        JsonObject letter = new JsonObject();
        letter.addProperty("id", String.valueOf(id));
        letter.addProperty("type", type);
        letter.addProperty("number", String.format("SW%s%04d", new SimpleDateFormat("yyyy").format(now * 1000), id));
        for (String field : new String[]{"name", "phoneNumber", "idNumber", "eMail", "workUnit", "address", "zipCode", "fax", "content"}) {
            letter.addProperty(field, form.getOrDefault(field, ""));
        }
        letter.addProperty("reply", "");
        letter.addProperty("posttime", String.valueOf(postedAt(form.get("posttime"), now)));
        letter.addProperty("blposttime", "");
        letter.addProperty("queryPassword", String.format("%06d", random.nextInt(1000000)));
        letters.add(letter);
        JsonObject reply = message("200", "信件已提交，请记下申请编码和查询密码");
        reply.add("applicationCoding", letter.get("number"));
        reply.add("queryPassword", letter.get("queryPassword"));
        return reply;
    }

    /** The writing time the form gives (yyyy-MM-dd HH:mm:ss), in seconds; now when it gives none. */
    private static long postedAt(String posttime, long now) {
        if (posttime == null) {
            return now;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(posttime.replaceAll("\\s+", " ")).getTime() / 1000;
        } catch (ParseException e) {
            return now;
        }
    }

    /** A letter's fields at the top level, for its id and query password. */
    private JsonObject feedBack(Map<String, String> form) {
        for (JsonElement element : data.getAsJsonArray("letters")) {
            JsonObject letter = element.getAsJsonObject();
            if (!text(letter, "id").equals(form.getOrDefault("id", ""))) {
                continue;
            }
            if (!text(letter, "queryPassword").equals(form.getOrDefault("queryPassword", ""))) {
                return message("400", "查询密码错误");
            }
            JsonObject reply = message("200", "查询成功");
            for (String field : new String[]{"name", "phoneNumber", "fax", "idNumber", "eMail", "address", "zipCode",
                    "content", "workUnit", "posttime", "reply", "blposttime"}) {
                reply.addProperty(field, text(letter, field));
            }
            reply.add("applicationCoding", letter.get("number"));
            return reply;
        }
        return message("400", "没有找到这封信件");
    }
}
