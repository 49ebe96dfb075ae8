/*
 * Plain web pages of the local replacement of the app's servers: shop payment page (its result goes
 * to .../check_result/success|failed?message=..., the URL CheckoutWebViewActivity watches), terms,
 * FAQ, policies, gift purchase, EV payment card (result as callback:{status,message}), store
 * pages, movies, survey.
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.BackendServer.Resp;
import backend.Store.Member;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

final class Pages {

    private final Store s;

    Pages(Store store) {
        this.s = store;
    }

    static String esc(String v) {
        if (v == null) return "";
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String form(String action, Map<String, String> hidden, String button) {
        StringBuilder b = new StringBuilder("<form method=\"post\" action=\"" + esc(action) + "\">");
        hidden.forEach((k, v) -> b.append("<input type=\"hidden\" name=\"").append(esc(k)).append("\" value=\"").append(esc(v)).append("\">"));
        b.append("<p><label>Card number <input name=\"card\" inputmode=\"numeric\" autocomplete=\"cc-number\"></label></p>")
                .append("<p><label>Expiry (MM/YY) <input name=\"expiry\"></label> <label>CVV <input name=\"cvv\" size=\"4\"></label></p>")
                .append("<p><button type=\"submit\">").append(esc(button)).append("</button></p></form>");
        return b.toString();
    }

    /** A card is accepted when it has 13 to 19 digits and passes the Luhn check. */
    static boolean cardAccepted(String card) {
        if (card == null) return false;
        String d = card.replaceAll("[\\s-]", "");
        if (!d.matches("[0-9]{13,19}")) return false;
        int sum = 0;
        for (int i = 0; i < d.length(); i++) {
            int n = d.charAt(d.length() - 1 - i) - '0';
            if (i % 2 == 1) n = n * 2 > 9 ? n * 2 - 9 : n * 2;
            sum += n;
        }
        return sum % 10 == 0;
    }

    private static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** /la_app/...: payment/{customerToken}/{orderId}, payment/check_result/..., terms, FAQ and policy pages. */
    Resp shopPages(Req r) {
        String p = r.sub;
        if (p.startsWith("payment/check_result/")) {
            String msg = r.get("message");
            return Resp.html(page(p.endsWith("success") ? "Payment complete" : "Payment failed", "<p>" + esc(msg) + "</p>"));
        }
        if (p.startsWith("payment/")) return payment(r, p.substring("payment/".length()).split("/"));
        switch (p) {
            case "terms.html": {
                StringBuilder b = new StringBuilder();
                for (JsonElement e : s.seed.getAsJsonArray("terms"))
                    b.append("<h2>").append(esc(Store.str(e.getAsJsonObject(), "Title"))).append("</h2><p>")
                            .append(esc(Store.str(e.getAsJsonObject(), "Body"))).append("</p>");
                return Resp.html(page("Terms and conditions", b.toString()));
            }
            case "faqs.html": {
                StringBuilder b = new StringBuilder();
                for (JsonElement e : s.seed.getAsJsonArray("faqs"))
                    b.append("<h2>").append(esc(Store.str(e.getAsJsonObject(), "q"))).append("</h2><p>")
                            .append(esc(Store.str(e.getAsJsonObject(), "a"))).append("</p>");
                return Resp.html(page("Frequently asked questions", b.toString()));
            }
            case "privacy_policy.html": return Resp.html(page("Privacy policy", "<p>" + esc(s.seed.get("privacyPolicy").getAsString()) + "</p>"));
            case "exchange_policy.html": return Resp.html(page("Exchange policy", "<p>" + esc(s.seed.get("exchangePolicy").getAsString()) + "</p>"));
            default: throw new Fail(404, 404, "No page " + p);
        }
    }

    /** GET shows the order to pay; POST charges the card and redirects to the result URL. */
    private Resp payment(Req r, String[] parts) {
        Member m = parts.length == 2 ? s.byShopToken(parts[0]) : null;
        JsonObject order = null;
        if (m != null)
            for (JsonObject o : s.orders)
                if (o.get("order_id").getAsString().equals(parts[1]) && o.get("customer").getAsString().equals(m.phone)) order = o;
        String result = r.base + "/la_app/payment/check_result/";
        if (order == null) {
            if (!"POST".equals(r.method)) return Resp.html(page("Payment", "<p>This order was not found.</p>"));
            return Resp.redirect(result + "failed?message=" + enc("This order was not found"));
        }
        if (!"POST".equals(r.method)) {
            return Resp.html(page("Payment", "<p>Order " + esc(order.get("order_id").getAsString()) + ": "
                    + String.format(Locale.ENGLISH, "%.2f USD", order.get("total_price").getAsDouble()) + "</p>"
                    + form(r.path, Map.of(), "Pay now")));
        }
        if (!order.get("status").getAsString().equals("pending_payment"))
            return Resp.redirect(result + "failed?message=" + enc("This order is " + order.get("status").getAsString()));
        if (!cardAccepted(r.get("card")))
            return Resp.redirect(result + "failed?message=" + enc("The card was declined"));
        order.addProperty("status", "paid");
        String d = r.get("card").replaceAll("\\D", "");
        order.addProperty("paid_with", "**** " + d.substring(d.length() - 4));
        return Resp.redirect(result + "success?message=" + enc("Payment received for order " + order.get("order_id").getAsString()));
    }

    /** The gift purchase page (loaded with the app's query, by GET or POST); its form charges the card. */
    static String giftPage(Store s, Req r) {
        Member m = s.byToken(r.get("AccessToken"));
        if (m == null) return page("Gift card", "<p>Your session has expired, please sign in again.</p>");
        JsonObject payType = null;
        for (JsonElement e : s.seed.getAsJsonArray("payTypes"))
            if (e.getAsJsonObject().get("Id").getAsString().equals(r.get("PayTypeId"))) payType = e.getAsJsonObject();
        long value;
        try {
            value = Long.parseLong(r.need("Value").trim());
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (payType == null || value <= 0) return page("Gift card", "<p>Unknown payment type or amount.</p>");
        Map<String, String> hidden = new java.util.LinkedHashMap<>();
        for (String k : new String[]{"AccessToken", "MobileNumber", "Value", "ReceiverName", "PayTypeId", "ReceiverEmailAddress", "Ver"})
            if (r.get(k) != null) hidden.put(k, k.equals("MobileNumber") ? Store.phone(r.get(k)) : r.get(k).trim());
        String charge = String.format(Locale.ENGLISH, "%,.2f %s", value * payType.get("Rate").getAsDouble(), payType.get("Currency").getAsString());
        return page("Gift card", "<p>Gift card of " + value + " " + esc(s.rules.get("currency").getAsString()) + " for "
                + esc(r.get("ReceiverName")) + " (" + esc(hidden.get("MobileNumber")) + ")</p><p>To pay: " + esc(charge) + "</p>"
                + form(r.path, hidden, "Pay"));
    }

    static String evCardPage(String action) {
        return page("Add a payment card", "<p>The card is charged for parking when the car leaves.</p>" + form(action, Map.of(), "Add card"));
    }

    /** Hands the result to the app's web client: it navigates to "callback:{json}". */
    static String callbackPage(String callback) {
        return page("Payment card", "<p id=\"result\">" + esc(callback) + "</p><script>window.location.href = "
                + BackendServer.GSON.toJson(callback) + ";</script>");
    }

    static String storePage(Store s, Req r) {
        for (JsonElement e : s.seed.getAsJsonArray("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (!st.get("id").getAsString().equals(r.get("id"))) continue;
            return page(st.get("label").getAsString(), "<p>" + esc(st.get("place").getAsString()) + ", level " + esc(st.get("level").getAsString())
                    + "</p><p>Open " + esc(st.get("opening").getAsString()) + "-" + esc(st.get("closing").getAsString())
                    + " (holidays " + esc(st.get("holidayOpening").getAsString()) + "-" + esc(st.get("holidayClosing").getAsString())
                    + ")</p><p><a href=\"tel:" + esc(st.get("phone").getAsString()) + "\">" + esc(st.get("phone").getAsString()) + "</a></p>");
        }
        throw new Fail(404, 404, "No store " + r.get("id"));
    }

    Resp movies(Req r) {
        StringBuilder b = new StringBuilder();
        for (JsonElement c : s.seed.getAsJsonArray("cinemas"))
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("Movies")) {
                JsonObject mv = e.getAsJsonObject();
                b.append("<h2>").append(esc(Store.str(mv, "Title"))).append("</h2><p>").append(esc(Store.str(mv, "Genre")))
                        .append(" - ").append(esc(Store.str(mv, "Summary"))).append("</p>");
                for (Map.Entry<String, JsonElement> t : mv.getAsJsonObject("times").entrySet())
                    if (t.getValue().getAsJsonArray().size() > 0)
                        b.append("<p>").append(esc(t.getKey())).append(": ").append(esc(t.getValue().toString().replaceAll("[\\[\\]\"]", ""))).append("</p>");
            }
        return Resp.html(page("Movies", b.toString()));
    }

    /** Survey page as the SDK reads it: the survey status JSON in '…' after id="embed_data". */
    static String surveyPage(JsonObject sv, String action, String respondent) {
        JsonObject status = new JsonObject();
        status.add("survey_id", sv.get("Id"));
        status.addProperty("status", "open");
        status.addProperty("respondent_token", respondent);
        StringBuilder b = new StringBuilder("<div id=\"embed_data\" data-status='" + status + "'></div>");
        b.append("<form method=\"post\" action=\"").append(esc(action)).append("\">")
                .append("<input type=\"hidden\" name=\"respondent_token\" value=\"").append(esc(respondent)).append("\">");
        int i = 0;
        for (JsonElement q : sv.getAsJsonArray("questions"))
            b.append("<p><label>").append(esc(q.getAsString())).append(" <input name=\"q").append(i++).append("\"></label></p>");
        b.append("<p><button type=\"submit\">Done</button></p></form>");
        return page(sv.get("Title").getAsString(), b.toString());
    }
}
