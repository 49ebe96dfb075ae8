/*
 * Loyalty / CRM part of the local replacement of the app's servers (api/LoyaltyApi.kt, prefix
 * /api/loyalty/): sign-up with an SMS PIN, sessions, card and points, rewards, content, cinema,
 * survey claim, and the gift-card purchase page with its receipt.
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.BackendServer.Resp;
import backend.Store.Member;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

final class Loyalty {

    private final Store s;

    Loyalty(Store store) {
        this.s = store;
    }

    Resp handle(Req r) {
        switch (r.sub) {
            case "SignUp": return signUp(r);
            case "Verify": return verify(r);
            case "Login": return login(r);
            case "GetCard": return Resp.json(loginResponse(member(r)));
            case "GetNews": return news(r);
            case "LikeUnlikeNews": return like(r);
            case "GetTerms": return Resp.json(s.seed.get("terms"));
            case "GetCities": return cities();
            case "GiftPrices": return giftPrices();
            case "PayTypes": return Resp.json(s.seed.get("payTypes"));
            case "Checkin": return checkin(r);
            case "GetBalance": return walletBalance(r);
            case "GetProfile": return Resp.json(profileProvider(member(r)));
            case "SetProfile": return setProfile(r);
            case "GetRewardCards": return rewardCards(member(r), 0);
            case "GetUsedRewardCards": return rewardCards(member(r), 1);
            case "GetExpiredRewardCards": return rewardCards(member(r), 2);
            case "GetRewardCardsBalance": return rewardBalance(member(r));
            case "GetOffers": member(r); return banners(s.seed.getAsJsonArray("offers"), false);
            case "GetEvents": member(r); return banners(s.seed.getAsJsonArray("events"), "1".equals(r.get("Archive")));
            case "GetSurvey": return survey(r);
            case "SubmitSurvey": return submitSurvey(r);
            case "SetCard": return setCard(r);
            case "GetNewCard": return newCard(r);
            case "GetAbout": return Resp.json(s.seed.get("about"));
            case "Redeem": return redeem(r);
            case "GetMovies": return movies(r);
            case "GetMovieShowTimes": return showTimes(r);
            case "GiftPurchase": return r.get("card") != null ? giftPay(r) : Resp.html(Pages.giftPage(s, r));
            case "GiftReceipt": return giftReceipt(r);
            default: throw new Fail(404, 404, "Unknown loyalty call " + r.sub);
        }
    }

    private Member member(Req r) {
        Member m = s.byToken(r.get("AccessToken"));
        if (m == null) throw new Fail(401, 103, "Your session has expired, please sign in again");
        return m;
    }

    /** LoginResponse (also used for BalanceLoadResult): token, card, profile and the redeem rules. */
    JsonObject loginResponse(Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", "OK");
        o.addProperty("Token", m.token);
        o.addProperty("CanRedeem", s.canRedeem(m) ? 1 : 0);
        o.addProperty("CanCheckIn", s.canCheckIn(m) ? 1 : 0);
        o.add("Card", s.balance(m));
        o.add("Profile", profile(m));
        o.addProperty("MinRedeem", s.rules.get("minRedeem").getAsInt());
        o.addProperty("ParkingToken", m.evToken == null ? "" : m.evToken);
        o.addProperty("RedeemInterval", s.rules.get("redeemInterval").getAsInt());
        o.addProperty("NewUser", m.newUser ? 1 : 0);
        JsonObject up = new JsonObject();
        up.addProperty("PurpleToBlack", s.cardType("02f12d66-7f38-e111-b7a6-00155d053107").get("upgradeAt").getAsInt());
        up.addProperty("BlackToPrivilege", s.cardType("c363604b-7f38-e111-b7a6-00155d053107").get("upgradeAt").getAsInt());
        o.add("UpgradeRules", up);
        return o;
    }

    private JsonObject profile(Member m) {
        JsonObject p = m.profile.deepCopy();
        p.addProperty("MobileNumber", m.phone);
        p.addProperty("ParkingToken", m.evToken == null ? "" : m.evToken);
        // the member's car is set up for EV parking: its payment card was added (the car is active)
        p.addProperty("IsEvdetroFree", m.vehicles.stream().anyMatch(v -> v.get("isActive").getAsBoolean()));
        List<String> parts = new ArrayList<>();
        for (String k : new String[]{"Street", "Building", "Floor", "City", "Country"}) {
            String v = Store.str(p, k);
            if (v != null && !v.isEmpty()) parts.add(v);
        }
        p.addProperty("Address", String.join(", ", parts));
        return p;
    }

    private JsonObject profileProvider(Member m) {
        JsonObject o = new JsonObject();
        o.add("Profile", profile(m));
        return o;
    }

    private Resp signUp(Req r) {
        String phone = r.need("mobileNumber").trim();
        if (!phone.matches("\\+?[0-9]{7,15}")) throw new Fail(400, 101, "Please enter a valid mobile number");
        phone = Store.phone(phone);
        JsonObject reg = new JsonObject();
        reg.addProperty("phone", phone);
        reg.addProperty("instanceId", r.get("instanceId"));
        reg.addProperty("pin", s.sendPin(phone));
        reg.addProperty("tries", 0);
        String token = UUID.randomUUID().toString();
        s.registrations.values().removeIf(o -> o.get("phone").getAsString().equals(reg.get("phone").getAsString()));
        s.registrations.put(token, reg);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", "A verification code was sent to " + phone);
        o.addProperty("RegistrationToken", token);
        return Resp.json(o);
    }

    private Resp verify(Req r) {
        String token = r.need("RegistrationToken");
        JsonObject reg = s.registrations.get(token);
        if (reg == null) throw new Fail(400, 102, "This verification code has expired, please request a new one");
        if (!reg.get("pin").getAsString().equals(r.need("PinCode").trim())) {
            int tries = reg.get("tries").getAsInt() + 1;
            reg.addProperty("tries", tries);
            if (tries >= 5) s.registrations.remove(token);
            throw new Fail(400, 104, "The verification code is not correct");
        }
        s.registrations.remove(token);
        String phone = reg.get("phone").getAsString();
        Member m = s.members.get(phone);
        if (m == null) {
            m = new Member(phone);
            m.customerId = s.id();
            s.members.put(phone, m);
        }
        m.instanceId = Store.str(reg, "instanceId");
        m.token = UUID.randomUUID().toString();
        return Resp.json(loginResponse(m));
    }

    private Resp login(Req r) {
        Member m = member(r);
        String player = r.get("PlayerId");
        if (player != null && !player.isEmpty()) m.playerId = player;
        return Resp.json(loginResponse(m));
    }

    private Resp news(Req r) {
        Member m = member(r);
        int offset = Math.max(0, r.needInt("Offset"));
        int count = Math.max(1, r.needInt("RecordsCount"));
        List<JsonObject> all = new ArrayList<>(s.news.values());
        all.sort((a, b) -> Long.compare(b.get("DateCreated").getAsLong(), a.get("DateCreated").getAsLong()));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + count); i++) page.add(entry(all.get(i), m, r.base));
        JsonObject o = new JsonObject();
        if (offset + count < all.size()) o.addProperty("NextOffset", offset + count);
        o.add("News", page);
        return Resp.json(o);
    }

    private JsonObject entry(JsonObject n, Member m, String base) {
        JsonObject e = new JsonObject();
        for (String k : new String[]{"Id", "Image", "Video", "Title", "DateCreated", "Text", "URL"})
            if (n.has(k)) e.add(k, n.get(k));
        if (n.has("Image")) e.addProperty("Image", Store.abs(base, Store.str(n, "Image")));
        e.addProperty("NumberOfLikes", n.get("likes").getAsInt());
        e.addProperty("Liked", m.likedNews.contains(n.get("Id").getAsInt()));
        return e;
    }

    private Resp like(Req r) {
        Member m = member(r);
        int id = r.needInt("NewsId");
        JsonObject n = s.news.get(id);
        if (n == null) throw new Fail(404, 130, "This news item is no longer available");
        boolean like = Boolean.parseBoolean(r.need("Like"));
        boolean changed = like ? m.likedNews.add(id) : m.likedNews.remove(id);
        if (changed) n.addProperty("likes", n.get("likes").getAsInt() + (like ? 1 : -1));
        return Resp.json(entry(n, m, r.base));
    }

    private Resp cities() {
        JsonArray out = new JsonArray();
        int id = 1;
        for (JsonElement e : s.seed.getAsJsonArray("cities")) {
            JsonObject c = new JsonObject();
            c.addProperty("id", id++);
            c.addProperty("city", e.getAsString());
            out.add(c);
        }
        return Resp.json(out);
    }

    private Resp giftPrices() {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("giftPrices")) {
            JsonObject p = new JsonObject();
            p.addProperty("Title", String.format(Locale.ENGLISH, "%,d %s", e.getAsLong(), s.rules.get("currency").getAsString()));
            p.add("Price", e);
            out.add(p);
        }
        return Resp.json(out);
    }

    private Resp checkin(Req r) {
        Member m = member(r);
        if (m.card == null) throw new Fail(400, 110, "Please link a card first");
        double lat = Double.parseDouble(r.need("Latitude")), lng = Double.parseDouble(r.need("Longitude"));
        JsonObject at = null;
        for (JsonElement e : s.seed.getAsJsonArray("locations")) {
            JsonObject l = e.getAsJsonObject();
            if (meters(lat, lng, l.get("lat").getAsDouble(), l.get("lng").getAsDouble()) <= s.rules.get("checkinRadiusMeters").getAsDouble()) at = l;
        }
        if (at == null) throw new Fail(400, 120, "You need to be at one of our malls to check in");
        String where = at.get("id").getAsString();
        if (Long.valueOf(Store.day()).equals(m.checkins.get(where)))
            throw new Fail(400, 121, "You already checked in at " + at.get("label").getAsString() + " today");
        m.checkins.put(where, Store.day());
        s.earn(m, s.rules.get("checkinPoints").getAsInt());
        return Resp.json(loginResponse(m));
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Resp walletBalance(Req r) {
        member(r);
        String number = r.need("CardNumber").trim();
        JsonObject c = s.findRewardCard(number);
        if (c == null) throw new Fail(404, 131, "No card with the number " + number + " was found");
        JsonObject o = new JsonObject();
        o.addProperty("AvailableBalance", Store.now() < c.get("DateExpiry").getAsLong() ? c.get("RemainingBalance").getAsLong() : 0);
        o.add("Currency", c.get("Currency"));
        return Resp.json(o);
    }

    private Resp setProfile(Req r) {
        Member m = member(r);
        for (String k : new String[]{"Gender", "FirstName", "LastName", "Email", "MaritalStatus", "Country", "City", "Street", "Building", "Floor"})
            m.profile.addProperty(k, r.need(k).trim());
        String email = r.need("Email").trim();
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, 105, "Please enter a valid e-mail address");
        String dob = r.need("DateOfBirth").trim();
        if (dob.isEmpty()) m.profile.remove("DateOfBirth");
        else m.profile.addProperty("DateOfBirth", birthSeconds(dob));
        m.profile.addProperty("DateLastUpdated", Store.now());
        m.newUser = Store.str(m.profile, "FirstName").isEmpty();
        return Resp.json(profileProvider(m));
    }

    /** DateOfBirth arrives as MM/dd/yyyy (or yyyy-MM-dd, or epoch seconds); the profile keeps seconds. */
    private static long birthSeconds(String v) {
        if (v.matches("-?[0-9]+")) return Long.parseLong(v);
        for (String f : new String[]{"MM/dd/yyyy", "yyyy-MM-dd", "dd-MM-yyyy"}) {
            SimpleDateFormat fmt = new SimpleDateFormat(f, Locale.ENGLISH);
            fmt.setLenient(false);
            fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return fmt.parse(v).getTime() / 1000;
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        throw new Fail(400, 106, "Please enter a valid date of birth");
    }

    /** kind 0 = active, 1 = used up, 2 = expired. Response {"RewardCards":[LoyaltyCard...]}. */
    private Resp rewardCards(Member m, int kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : m.rewardCards) {
            JsonObject c = e.getAsJsonObject();
            boolean used = c.get("RemainingBalance").getAsLong() <= 0;
            boolean expired = !used && c.get("DateExpiry").getAsLong() <= Store.now();
            if ((kind == 1 && used) || (kind == 2 && expired) || (kind == 0 && !used && !expired)) out.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("RewardCards", out);
        return Resp.json(o);
    }

    private Resp rewardBalance(Member m) {
        String currency = s.rules.get("currency").getAsString();
        long total = 0;
        for (JsonElement e : m.rewardCards) {
            JsonObject c = e.getAsJsonObject();
            if (currency.equals(Store.str(c, "Currency")) && c.get("DateExpiry").getAsLong() > Store.now())
                total += c.get("RemainingBalance").getAsLong();
        }
        JsonObject o = new JsonObject();
        o.addProperty("TotalBalance", total);
        o.addProperty("Currency", currency);
        return Resp.json(o);
    }

    /** Offers and events: current ones, or (archive) the ones that ended. */
    private static Resp banners(JsonArray items, boolean archive) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject b = e.getAsJsonObject();
            if ((b.get("endsInDays").getAsInt() < 0) != archive) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"Title", "Image", "Description", "Caption", "Id"}) o.add(k, b.get(k));
            out.add(o);
        }
        return Resp.json(out);
    }

    private Resp survey(Req r) {
        Member m = member(r);
        JsonObject sv = s.seed.getAsJsonObject("survey");
        if (m.surveysClaimed.contains(sv.get("Id").getAsInt())) throw new Fail(404, 140, "There is no new survey for you at the moment");
        JsonObject o = new JsonObject();
        o.add("Id", sv.get("Id"));
        o.add("Url", sv.get("Hash"));
        return Resp.json(o);
    }

    private Resp submitSurvey(Req r) {
        Member m = member(r);
        int id = r.needInt("SurveyId");
        JsonObject sv = s.seed.getAsJsonObject("survey");
        if (id != sv.get("Id").getAsInt()) throw new Fail(404, 140, "This survey is not available");
        if (!m.surveysClaimed.add(id)) throw new Fail(400, 141, "You already took this survey");
        String msg = "Thank you for your feedback!";
        if (m.card != null) {
            int pts = s.rules.get("surveyPoints").getAsInt();
            s.earn(m, pts);
            msg += " " + pts + " points were added to your card.";
        }
        JsonObject o = new JsonObject();
        o.addProperty("Message", msg);
        return Resp.json(o);
    }

    private Resp setCard(Req r) {
        Member m = member(r);
        int number = r.needInt("CardNumber");
        JsonObject c = s.physicalCards.get(number);
        if (c == null) throw new Fail(404, 112, "No card with the number " + number + " was found");
        Member owner = s.byCardNumber(number);
        if (owner != null && owner != m) throw new Fail(400, 111, "This card belongs to another member");
        if (owner == null) {
            m.card = Store.newCard(number, c.get("type").getAsString(), c.get("points").getAsInt(),
                    c.get("qualifying").getAsInt(), c.get("cinema").getAsInt());
        }
        return Resp.json(loginResponse(m));
    }

    private Resp newCard(Req r) {
        Member m = member(r);
        if (m.card != null) throw new Fail(400, 113, "You already have a card");
        int number;
        do number = s.nextCardNumber++; while (s.physicalCards.containsKey(number));
        m.card = Store.newCard(number, s.seed.getAsJsonArray("cardTypes").get(0).getAsJsonObject().get("id").getAsString(), 0, 0, 0);
        s.earn(m, s.rules.get("welcomePoints").getAsInt());
        return Resp.json(loginResponse(m));
    }

    /** Redeem points into a reward card; the balance drops by the points redeemed. */
    private Resp redeem(Req r) {
        Member m = member(r);
        if (m.card == null) throw new Fail(400, 110, "Please link a card first");
        int points = r.needInt("Balance");
        int min = s.rules.get("minRedeem").getAsInt();
        int have = m.card.get("TotalPoints").getAsInt();
        if (points < min) throw new Fail(400, 150, "You can redeem " + min + " points or more");
        if (points > have) throw new Fail(400, 151, "You have only " + have + " points");
        m.card.addProperty("TotalPoints", have - points);
        m.lastRedeem = Store.now();
        JsonObject voucher = s.rewardCard(s.nextRewardCard++, "Reward", "Redeemed points",
                (long) points * s.rules.get("redeemRate").getAsLong(), s.rules.get("currency").getAsString(),
                s.rules.get("rewardCardDays").getAsInt());
        m.rewardCards.add(voucher);
        JsonObject o = new JsonObject();
        o.addProperty("CanRedeem", s.canRedeem(m));
        o.add("Card", s.balance(m));
        o.add("RewardCard", voucher);
        return Resp.json(o);
    }

    private Resp movies(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("cinemas")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            for (JsonElement me : c.getAsJsonArray("Movies")) {
                JsonObject mv = me.getAsJsonObject();
                mv.remove("times");
                mv.addProperty("Thumb", Store.abs(r.base, Store.str(mv, "Thumb")));
            }
            out.add(c);
        }
        return Resp.json(out);
    }

    private Resp showTimes(Req r) {
        JsonObject o = new JsonObject();
        for (String branch : new String[]{"Achrafieh", "Dbayeh", "Verdun"}) {
            String id = r.need("MovieId" + branch);
            JsonArray times = new JsonArray();
            for (JsonElement c : s.seed.getAsJsonArray("cinemas"))
                for (JsonElement me : c.getAsJsonObject().getAsJsonArray("Movies")) {
                    JsonObject mv = me.getAsJsonObject();
                    if (!id.isEmpty() && id.equals(Store.str(mv, "MovieId" + branch)))
                        times.addAll(mv.getAsJsonObject("times").getAsJsonArray(branch));
                }
            o.add("ShowTime" + branch, times);
        }
        return Resp.json(o);
    }

    // ---- gift purchase (web page + receipt fetched by the app) ----

    private Resp giftPay(Req r) {
        Member buyer = member(r);
        long value = Long.parseLong(r.need("Value").trim());
        JsonObject payType = null;
        for (JsonElement e : s.seed.getAsJsonArray("payTypes"))
            if (e.getAsJsonObject().get("Id").getAsString().equals(r.need("PayTypeId"))) payType = e.getAsJsonObject();
        if (payType == null || value <= 0) throw new Fail(400, 160, "Unknown payment type or amount");
        String id = String.valueOf(s.id());
        JsonObject p = new JsonObject();
        p.addProperty("Id", id);
        p.addProperty("Buyer", buyer.phone);
        p.addProperty("ReceiverMobile", Store.phone(r.need("MobileNumber")));
        p.addProperty("ReceiverName", r.need("ReceiverName"));
        p.addProperty("ReceiverEmail", r.get("ReceiverEmailAddress"));
        p.addProperty("Value", value);
        p.addProperty("Charged", value * payType.get("Rate").getAsDouble());
        p.addProperty("ChargedCurrency", payType.get("Currency").getAsString());
        boolean ok = Pages.cardAccepted(r.get("card"));
        p.addProperty("Status", ok ? 1 : 0);
        if (ok) {
            JsonObject card = s.rewardCard(s.nextRewardCard++, "Gift", "Gift from " + Store.str(buyer.profile, "FirstName"),
                    value, s.rules.get("currency").getAsString(), 365);
            p.add("CardId", card.get("CardId"));
            String to = p.get("ReceiverMobile").getAsString();
            Member receiver = s.members.get(to);
            (receiver != null ? receiver : buyer).rewardCards.add(card);
            s.sms.add("SMS to " + to + ": You received a gift card of " + value + " " + s.rules.get("currency").getAsString()
                    + " (card " + card.get("CardId").getAsString() + ")");
        }
        s.giftPurchases.put(id, p);
        return Resp.redirect(r.base + "/api/loyalty/GiftReceipt?Id=" + id + "&result=" + (ok ? "success" : "failed"));
    }

    /** The receipt of a gift purchase: {"Status":1|0,"Message":...,"CardId":...}. Fetched by the app (fetchUrl). */
    private Resp giftReceipt(Req r) {
        JsonObject p = s.giftPurchases.get(r.need("Id"));
        if (p == null) throw new Fail(404, 161, "No such purchase");
        JsonObject o = new JsonObject();
        o.add("Status", p.get("Status"));
        o.addProperty("Message", p.get("Status").getAsInt() == 1
                ? "Your gift card was sent to " + p.get("ReceiverName").getAsString()
                : "The payment was declined");
        o.add("CardId", p.get("CardId"));
        o.add("Value", p.get("Value"));
        return Resp.json(o);
    }
}
