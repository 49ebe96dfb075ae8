/*
 * Store directory (api/CatalogApi.kt, /api/v1/*.php), vehicles / EV parking (api/VehicleApi.kt,
 * /api/...) and the survey SDK's service (/r/...) of the local replacement of the app's servers.
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.BackendServer.Resp;
import backend.Store.Member;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.UUID;

final class Others {

    private final Store s;

    Others(Store store) {
        this.s = store;
    }

    // ---- store directory ----

    Resp directory(Req r) {
        switch (r.sub) {
            case "get_locations.php": return locations(r);
            case "get_categories.php": return categories(r);
            case "get_stores.php": return stores(r);
            case "store.php": return Resp.html(Pages.storePage(s, r));
            default: throw new Fail(404, 404, "Unknown directory call " + r.sub);
        }
    }

    private Resp locations(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("locations")) {
            JsonObject l = e.getAsJsonObject(), o = new JsonObject();
            o.add("id", l.get("id"));
            o.add("label", l.get("label"));
            o.addProperty("image", Store.abs(r.base, l.get("image").getAsString()));
            o.addProperty("thumb", Store.abs(r.base, l.get("image").getAsString()));
            out.add(o);
        }
        return Resp.json(out);
    }

    /** Store categories that have at least one store at the location. */
    private Resp categories(Req r) {
        String location = r.need("LocationID");
        JsonArray out = new JsonArray();
        for (JsonElement c : s.seed.getAsJsonArray("storeCategories")) {
            JsonObject cat = c.getAsJsonObject();
            for (JsonElement e : s.seed.getAsJsonArray("stores")) {
                JsonObject st = e.getAsJsonObject();
                if (st.get("location").getAsString().equals(location) && st.get("category").getAsString().equals(cat.get("id").getAsString())) {
                    out.add(cat);
                    break;
                }
            }
        }
        return Resp.json(out);
    }

    /** Stores at a location, optionally of one category (empty or 0 = all) and matching a search text. */
    private Resp stores(Req r) {
        String location = r.need("LocationID"), category = r.need("CategoryID").trim();
        String search = r.need("Search").trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (!location.isEmpty() && !st.get("location").getAsString().equals(location)) continue;
            if (!category.isEmpty() && !category.equals("0") && !st.get("category").getAsString().equals(category)) continue;
            if (!search.isEmpty() && !st.get("label").getAsString().toLowerCase(Locale.ROOT).contains(search)) continue;
            JsonObject o = new JsonObject();
            o.add("id", st.get("id"));
            o.add("label", st.get("label"));
            o.addProperty("world_stores_categories_id", st.get("category").getAsString());
            JsonObject info = new JsonObject();
            info.add("location", st.get("place"));
            info.add("level", st.get("level"));
            info.add("phone", st.get("phone"));
            info.add("opening", st.get("opening"));
            info.add("closing", st.get("closing"));
            info.add("holiday_opening", st.get("holidayOpening"));
            info.add("holiday_closing", st.get("holidayClosing"));
            o.add("location_info", info);
            String logo = Store.abs(r.base, st.get("logo").getAsString());
            o.addProperty("logo", logo);
            o.addProperty("mainimage", logo);
            o.addProperty("mainimage_thumb", logo);
            o.addProperty("webview", r.base + "/api/v1/store.php?id=" + st.get("id").getAsString());
            out.add(o);
        }
        return Resp.json(out);
    }

    // ---- vehicles / EV parking ----

    Resp vehicles(Req r) {
        if (r.sub.startsWith("cardPayment/")) return cardPayment(r, r.sub.substring("cardPayment/".length()));
        switch (r.sub) {
            case "loginABC": return evLogin(r);
            case "getVehicles": return list(driver(r));
            case "addVehicleABC": return add(r);
            case "deleteVehicleABC": return delete(r);
            case "plateInfoABC": return plateInfo(r);
            default: throw new Fail(404, 404, "Unknown vehicle call " + r.sub);
        }
    }

    private static JsonObject base(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** The member of the EV token in Authorization ("Bearer " optional; abcauthorization if Authorization is empty). */
    private Member driver(Req r) {
        String auth = r.header("authorization");
        Member m = s.byEvToken(auth == null || auth.isBlank() ? r.header("abcauthorization") : auth);
        if (m == null) throw new Fail(401, 401, "Unauthorized");
        return m;
    }

    /** Registers the member with the EV service: loyalty AccessToken in, the member's EV access token out
     *  (AuthResponse). Login / GetProfile hand the same token back as ParkingToken. */
    private Resp evLogin(Req r) {
        Member m = s.byToken(r.need("AccessToken"));
        if (m == null) throw new Fail(401, 103, "Your session has expired, please sign in again");
        if (m.evToken == null) m.evToken = UUID.randomUUID().toString();
        JsonObject o = base(1, "OK");
        o.addProperty("access_token", m.evToken);
        o.addProperty("verificationCode", String.valueOf(Math.abs(m.phone.hashCode() % 9000) + 1000));
        return Resp.json(o);
    }

    private Resp list(Member m) {
        JsonObject o = base(1, m.vehicles.isEmpty() ? "No vehicles" : m.vehicles.size() + " vehicle(s)");
        JsonArray out = new JsonArray();
        for (JsonObject v : m.vehicles) out.add(v.deepCopy());
        o.add("vehicles", out);
        return Resp.json(o);
    }

    private static String field(JsonObject b, String... names) {
        for (String n : names) {
            JsonElement e = b.get(n);
            if (e != null && !e.isJsonNull() && !e.getAsString().isBlank()) return e.getAsString().trim();
        }
        return null;
    }

    private static String country(String code) {
        String name = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
        return name.isEmpty() ? code : name;
    }

    /** Body {plateNumber, countryCode (or plateCountryOfOrigin), regionCode = the car type, which names the car}: registers the car
     *  (inactive until a payment card is added) and answers the card page's URL. */
    private Resp add(Req r) {
        Member m = driver(r);
        JsonObject b = r.json();
        String plate = field(b, "plateNumber", "plate_number"), coo = field(b, "countryCode", "plateCountryOfOrigin", "country_code");
        if (plate == null || coo == null) throw new Fail(400, 100, "Incorrect parameters: plateNumber and countryCode are required");
        String region = field(b, "regionCode", "region_code");
        for (Member other : s.members.values())
            for (JsonObject v : other.vehicles)
                if (v.get("plateNumber").getAsString().equalsIgnoreCase(plate) && v.get("plateCountryOfOrigin").getAsString().equalsIgnoreCase(coo))
                    throw new Fail(400, 300, "This vehicle is already registered");
        JsonObject v = new JsonObject();
        v.addProperty("id", s.id());
        v.addProperty("plateNumber", plate);
        v.addProperty("regionCode", region);
        v.addProperty("isActive", false);
        v.addProperty("insideParking", false);
        v.add("enterTime", com.google.gson.JsonNull.INSTANCE);
        v.addProperty("carName", region == null ? plate : region);
        v.addProperty("plateCountryOfOrigin", coo.toUpperCase(Locale.ROOT));
        v.addProperty("plateCountryOfOriginName", country(coo.toUpperCase(Locale.ROOT)));
        v.addProperty("currentUsageCountry", coo.toUpperCase(Locale.ROOT));
        v.add("newPlateCountryOfOrigin", com.google.gson.JsonNull.INSTANCE);
        m.vehicles.add(v);
        String session = UUID.randomUUID().toString().replace("-", "");
        JsonObject cs = new JsonObject();
        cs.addProperty("phone", m.phone);
        cs.add("vehicle", v.get("id"));
        s.cardSessions.put(session, cs);
        JsonObject o = base(1, "Vehicle added, please add a payment card");
        o.addProperty("url", r.base + "/api/cardPayment/" + session);
        return Resp.json(o);
    }

    /** Body {plateNumber, plateCountryOfOrigin}. */
    private Resp delete(Req r) {
        Member m = driver(r);
        JsonObject b = r.json();
        String plate = field(b, "plateNumber", "plate_number"), coo = field(b, "plateCountryOfOrigin", "countryCode");
        if (plate == null) throw new Fail(400, 100, "Incorrect parameters: plateNumber is required");
        boolean removed = m.vehicles.removeIf(v -> v.get("plateNumber").getAsString().equalsIgnoreCase(plate)
                && (coo == null || v.get("plateCountryOfOrigin").getAsString().equalsIgnoreCase(coo)));
        if (!removed) throw new Fail(404, 301, "Vehicle " + plate + " was not found");
        return Resp.json(base(1, "Vehicle " + plate + " was deleted"));
    }

    /** Body {image: Base64 JPEG}. The "camera" reads the plate written in the JPEG comment segment
     *  (COM, 0xFFFE) as "PLATE/COUNTRY"; status 0 when no plate can be read. */
    private Resp plateInfo(Req r) {
        driver(r);
        String img = field(r.json(), "image", "photo", "file");
        if (img == null) throw new Fail(400, 100, "Incorrect parameters: image is required");
        byte[] jpeg;
        try {
            jpeg = Base64.getMimeDecoder().decode(img.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            throw new Fail(400, 100, "Incorrect parameters: image is not Base64");
        }
        String text = null;
        for (int i = 2; i + 4 <= jpeg.length && (jpeg[i] & 0xFF) == 0xFF; ) {
            int marker = jpeg[i + 1] & 0xFF, len = ((jpeg[i + 2] & 0xFF) << 8) | (jpeg[i + 3] & 0xFF);
            if (marker == 0xFE && i + 2 + len <= jpeg.length) text = new String(jpeg, i + 4, len - 2, StandardCharsets.UTF_8).trim();
            if (marker == 0xDA || len < 2) break;
            i += 2 + len;
        }
        if (text == null || !text.matches("[A-Za-z0-9 ]+/[A-Za-z]{2}")) return Resp.json(base(0, "The plate could not be read, please type it"));
        JsonObject o = base(1, "OK");
        o.addProperty("plateNumber", text.substring(0, text.indexOf('/')).trim());
        o.addProperty("plateCoo", text.substring(text.indexOf('/') + 1).toUpperCase(Locale.ROOT));
        return Resp.json(o);
    }

    /** The EV payment-card page; a valid card activates the car. Its result goes to the app as callback:{status,message}. */
    private Resp cardPayment(Req r, String session) {
        JsonObject cs = s.cardSessions.get(session);
        if (cs == null) throw new Fail(404, 302, "This payment page has expired");
        if (!"POST".equals(r.method)) return Resp.html(Pages.evCardPage(r.path));
        Member m = s.members.get(cs.get("phone").getAsString());
        boolean ok = Pages.cardAccepted(r.get("card"));
        String message = ok ? "Your card was added" : "The card was declined";
        if (ok) {
            for (JsonObject v : m.vehicles)
                if (v.get("id").getAsLong() == cs.get("vehicle").getAsLong()) {
                    v.addProperty("isActive", true);
                    String digits = r.get("card").replaceAll("\\D", "");
                    v.addProperty("card", "**** " + digits.substring(digits.length() - 4));
                }
            s.cardSessions.remove(session);
        }
        JsonObject cb = base(ok ? 1 : 0, message);
        return Resp.html(Pages.callbackPage("callback:" + cb));
    }

    // ---- survey SDK ----

    Resp survey(Req r) {
        JsonObject sv = s.seed.getAsJsonObject("survey");
        if (r.sub.startsWith("respondent/")) {
            String token = r.sub.substring("respondent/".length());
            for (JsonObject a : s.surveyAnswers)
                if (a.get("respondent_token").getAsString().equals(token)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("respondent_token", token);
                    o.add("mashery_api_key", sv.get("apiKey"));
                    return Resp.json(o);
                }
            throw new Fail(404, 404, "Unknown respondent");
        }
        if (!r.sub.equals(sv.get("Hash").getAsString())) throw new Fail(404, 404, "No survey " + r.sub);
        if (!"POST".equals(r.method)) return Resp.html(Pages.surveyPage(sv, r.path, UUID.randomUUID().toString()));
        JsonObject a = new JsonObject();
        a.add("survey_id", sv.get("Id"));
        a.addProperty("respondent_token", r.need("respondent_token"));
        JsonArray answers = new JsonArray();
        for (int i = 0; i < sv.getAsJsonArray("questions").size(); i++) answers.add(r.need("q" + i));
        a.add("answers", answers);
        a.addProperty("at", Store.now());
        s.surveyAnswers.add(a);
        return Resp.html(Pages.page("Thank you", "<p>Your answers were recorded.</p>"));
    }
}
