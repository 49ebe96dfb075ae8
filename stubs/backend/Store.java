/*
 * In-memory store of the local replacement of the app's servers: the seed (seed.json) plus
 * everything the calls change (members, tokens, PINs, cards, carts, orders, vehicles).
 * Callers hold the store's lock (BackendServer synchronises every request on it).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    /** A loyalty member; the same person is the shop customer and the vehicle owner. */
    static final class Member {
        final String phone;
        String instanceId;
        String token;
        String playerId;
        String shopToken;
        String evToken;
        boolean newUser = true;
        boolean employee;
        long customerId;
        long createdAt = System.currentTimeMillis();
        final JsonObject profile = new JsonObject();
        JsonObject card;
        final JsonArray rewardCards = new JsonArray();
        final Set<Integer> likedNews = new LinkedHashSet<>();
        final Set<Integer> surveysClaimed = new LinkedHashSet<>();
        final Map<String, Long> checkins = new HashMap<>();
        long lastRedeem;
        final List<JsonObject> cart = new ArrayList<>();
        long cartId;
        long cartCreated;
        String coupon;
        JsonObject address;
        final Set<String> favourites = new LinkedHashSet<>();
        final List<JsonObject> vehicles = new ArrayList<>();

        Member(String phone) {
            this.phone = phone;
        }
    }

    final JsonObject seed;
    final JsonObject rules;
    final JsonObject settings;
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, String> pins = new HashMap<>();
    final List<String> sms = new ArrayList<>();
    /** Pending sign-ups by registration token: phone, pin, instanceId, tries. */
    final Map<String, JsonObject> registrations = new HashMap<>();
    final Map<Integer, JsonObject> physicalCards = new LinkedHashMap<>();
    final Map<Integer, JsonObject> news = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final List<JsonObject> giftCards = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> surveyAnswers = new ArrayList<>();
    final Map<String, JsonObject> giftPurchases = new LinkedHashMap<>();
    final Map<String, JsonObject> cardSessions = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    long nextId = 1;
    int nextCardNumber;
    int nextRewardCard = 880100;

    Store(JsonObject seed) {
        this.seed = seed;
        this.rules = seed.getAsJsonObject("rules");
        this.settings = seed.getAsJsonObject("settings");
        nextCardNumber = rules.get("firstCardNumber").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("physicalCards")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            physicalCards.put(c.get("number").getAsInt(), c);
        }
        for (JsonElement e : seed.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("DateCreated", System.currentTimeMillis() / 1000 - n.get("daysAgo").getAsLong() * 86400);
            news.put(n.get("Id").getAsInt(), n);
        }
        for (JsonElement e : seed.getAsJsonArray("giftCards")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("DateIssue", now());
            g.addProperty("DateExpiry", now() + g.get("validDays").getAsLong() * 86400);
            giftCards.add(g);
        }
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            products.put(p.get("sku").getAsString(), p);
        }
    }

    long id() {
        return nextId++;
    }

    /** Mobile numbers are kept as +digits; an unencoded "+" in a query arrives as a space. */
    static String phone(String raw) {
        String p = raw.trim().replace(" ", "");
        return p.startsWith("+") ? p : "+" + p;
    }

    static String abs(String base, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return base + "/" + path;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long day() {
        return System.currentTimeMillis() / 86_400_000L;
    }

    // ---- members and tokens ----

    Member byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Member m : members.values()) if (token.equals(m.token)) return m;
        return null;
    }

    Member byShopToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Member m : members.values()) if (token.equals(m.shopToken)) return m;
        return null;
    }

    Member byEvToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String t = token.startsWith("Bearer ") ? token.substring(7) : token;
        for (Member m : members.values()) if (t.equals(m.evToken)) return m;
        return null;
    }

    Member byCardNumber(int number) {
        for (Member m : members.values())
            if (m.card != null && m.card.get("CardNumber").getAsInt() == number) return m;
        return null;
    }

    /** The 4-digit PIN goes out "by SMS": logged like a gateway would, and kept for lastPin(). */
    String sendPin(String phone) {
        String pin = String.format("%04d", random.nextInt(10000));
        pins.put(phone, pin);
        String line = "SMS to " + phone + ": Your ABC verification code is " + pin;
        sms.add(line);
        System.out.println("[backend] " + line);
        return pin;
    }

    // ---- cards ----

    JsonObject cardType(String id) {
        for (JsonElement e : seed.getAsJsonArray("cardTypes"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return seed.getAsJsonArray("cardTypes").get(0).getAsJsonObject();
    }

    static JsonObject newCard(int number, String type, int points, int qualifying, int cinema) {
        JsonObject c = new JsonObject();
        c.addProperty("CardNumber", number);
        c.addProperty("CardType", type);
        c.addProperty("TotalPoints", points);
        c.addProperty("QualifyingPoints", qualifying);
        c.addProperty("GrandCinemaPoints", cinema);
        return c;
    }

    /** Adds points; qualifying points move the card up a tier when they pass its threshold. */
    void earn(Member m, int points) {
        JsonObject c = m.card;
        c.addProperty("TotalPoints", c.get("TotalPoints").getAsInt() + points);
        c.addProperty("QualifyingPoints", c.get("QualifyingPoints").getAsInt() + points);
        JsonObject t = cardType(c.get("CardType").getAsString());
        while (t.get("upgradeAt").getAsInt() > 0 && !t.get("next").isJsonNull()
                && c.get("QualifyingPoints").getAsInt() >= t.get("upgradeAt").getAsInt()) {
            c.addProperty("CardType", t.get("next").getAsString());
            t = cardType(t.get("next").getAsString());
        }
    }

    /** The app's Balance: the card plus the tier graph computed from the card type. */
    JsonObject balance(Member m) {
        if (m.card == null) return null;
        JsonObject b = m.card.deepCopy();
        JsonObject t = cardType(b.get("CardType").getAsString());
        int upgradeAt = t.get("upgradeAt").getAsInt();
        int q = b.get("QualifyingPoints").getAsInt();
        int max = upgradeAt > 0 ? upgradeAt : Math.max(q, 1);
        b.addProperty("GraphMaxPoints", max);
        b.addProperty("GraphIntervalPoints", Math.max(max / 5, 1));
        b.addProperty("QualifyingPointsMessage", upgradeAt > 0 && !t.get("next").isJsonNull()
                ? (upgradeAt - q) + " more qualifying points to reach " + cardType(t.get("next").getAsString()).get("name").getAsString()
                : t.get("name").getAsString() + " is the highest tier");
        return b;
    }

    boolean canRedeem(Member m) {
        return m.card != null && m.card.get("TotalPoints").getAsInt() >= rules.get("minRedeem").getAsInt();
    }

    boolean canCheckIn(Member m) {
        return m.card != null && !m.checkins.containsValue(day());
    }

    /** A reward card (redeemed points, gifts) in the app's LoyaltyCard shape. */
    JsonObject rewardCard(long id, String type, String display, long amount, String currency, int validDays) {
        JsonObject c = new JsonObject();
        c.addProperty("CardId", id);
        c.addProperty("CardType", type);
        c.addProperty("RemainingBalance", amount);
        c.addProperty("InitialBalance", amount);
        c.addProperty("DateIssue", now());
        c.addProperty("DateExpiry", now() + validDays * 86400L);
        c.addProperty("CardDisplayType", display);
        c.addProperty("LoyaltyCardType", type);
        c.addProperty("Currency", currency);
        return c;
    }

    /** Finds a reward or gift card by number, across members and the seeded gift cards. */
    JsonObject findRewardCard(String number) {
        for (Member m : members.values())
            for (JsonElement e : m.rewardCards)
                if (e.getAsJsonObject().get("CardId").getAsString().equals(number)) return e.getAsJsonObject();
        for (JsonObject g : giftCards)
            if (g.get("CardId").getAsString().equals(number)) return g;
        return null;
    }

    // ---- shop ----

    JsonObject product(String sku) {
        JsonObject p = products.get(sku);
        if (p == null) throw new BackendServer.Fail(404, 201, "Product " + sku + " was not found");
        return p;
    }

    static double price(JsonObject p) {
        double price = p.get("price").getAsDouble();
        int pct = p.get("discount").getAsInt();
        return pct > 0 ? Math.round(price * (100 - pct)) / 100.0 : price;
    }

    /** Stock of one colour/size variant (0 = the product has no such option). */
    static int stock(JsonObject p, long color, long size) {
        for (JsonElement e : p.getAsJsonArray("stock")) {
            JsonArray v = e.getAsJsonArray();
            if (v.get(0).getAsLong() == color && v.get(1).getAsLong() == size) return v.get(2).getAsInt();
        }
        return -1;
    }

    static void addStock(JsonObject p, long color, long size, int delta) {
        for (JsonElement e : p.getAsJsonArray("stock")) {
            JsonArray v = e.getAsJsonArray();
            if (v.get(0).getAsLong() == color && v.get(1).getAsLong() == size) v.set(2, new com.google.gson.JsonPrimitive(v.get(2).getAsInt() + delta));
        }
    }

    /** Category ids at or below the given one. */
    Set<Long> categoryTree(long id) {
        Set<Long> out = new LinkedHashSet<>();
        collect(seed.getAsJsonArray("categories"), id, false, out);
        return out;
    }

    private static void collect(JsonArray cats, long id, boolean inside, Set<Long> out) {
        if (cats == null) return;
        for (JsonElement e : cats) {
            JsonObject c = e.getAsJsonObject();
            boolean in = inside || c.get("id").getAsLong() == id;
            if (in) out.add(c.get("id").getAsLong());
            collect(c.getAsJsonArray("sub_categories"), id, in, out);
        }
    }

    JsonObject coupon(String code) {
        for (JsonElement e : seed.getAsJsonArray("coupons"))
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
        return null;
    }
}
