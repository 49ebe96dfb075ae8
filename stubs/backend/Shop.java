/*
 * Shop part of the local replacement of the app's servers (api/ShopApi.kt, prefix /la_app/api/v3/):
 * catalogue, customer token, cart, coupons, address, orders, favourites, settings.
 * Calls other than the public catalogue need the header "token" = the customer token.
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.BackendServer.Resp;
import backend.Store.Member;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

final class Shop {

    private final Store s;

    Shop(Store store) {
        this.s = store;
    }

    Resp handle(Req r) {
        String p = r.sub;
        if (p.startsWith("products/single/") && !p.equals("products/single/get_sizes"))
            return Resp.json(item(r, s.product(p.substring("products/single/".length())), optional(r)));
        if (p.startsWith("cart/delete_item/")) return deleteItem(r, p.substring("cart/delete_item/".length()));
        switch (p) {
            case "main_page_images": return images(r);
            case "categories": return Resp.json(s.seed.get("categories"));
            case "products": return products(r);
            case "products/single/get_sizes": return sizes(r);
            case "popup": return popup(r);
            case "privacy": return privacy();
            case "settings": return settings(r);
            case "customer_token": return customerToken(r);
            case "set_email": return setEmail(r);
            case "cart/add_item": return addItem(r);
            case "cart/info": return Resp.json(cartInfo(customer(r), "1".equals(r.get("is_employee"))));
            case "cart/items": return cartItems(r);
            case "cart/update_item": return updateItem(r);
            case "cart/coupon_code": return coupon(r, r.need("coupon_code"));
            case "cart/remove_coupon_code": return coupon(r, null);
            case "address": return address(customer(r));
            case "address/set": return setAddress(r);
            case "cart/book": return book(r);
            case "cart/history": return history(r);
            case "cancel_order": return cancel(r);
            case "favorites": return favourites(r);
            case "favorites/action": return favouriteAction(r);
            default: throw new Fail(404, 404, "Unknown shop call " + p);
        }
    }

    private Member customer(Req r) {
        Member m = s.byShopToken(r.header("token"));
        if (m == null) throw new Fail(401, 103, "Your session has expired, please sign in again");
        return m;
    }

    private Member optional(Req r) {
        return s.byShopToken(r.header("token"));
    }

    private static Resp ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", message);
        return Resp.json(o);
    }

    // ---- catalogue ----

    private Resp images(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.settings.getAsJsonArray("mainPageImages")) out.add(Store.abs(r.base, e.getAsString()));
        return Resp.json(out);
    }

    private JsonObject color(JsonObject c, String base) {
        JsonObject o = new JsonObject();
        o.add("option_id", s.settings.get("colorOptionId"));
        o.add("label", c.get("label"));
        o.add("code", c.get("code"));
        o.add("option_value", c.get("value"));
        o.addProperty("image", Store.abs(base, Store.str(c, "image")));
        return o;
    }

    private JsonObject size(JsonObject z) {
        JsonObject o = new JsonObject();
        o.add("option_id", s.settings.get("sizeOptionId"));
        o.add("label", z.get("label"));
        o.add("code", z.get("label"));
        o.add("option_value", z.get("value"));
        return o;
    }

    /** A product in the app's ShopItem shape (ShopItemDTO). */
    private JsonObject item(Req r, JsonObject p, Member m) {
        double rate = s.settings.get("lbpRate").getAsDouble();
        double price = p.get("price").getAsDouble(), discounted = Store.price(p);
        boolean discount = discounted < price;
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.add("name", p.get("name"));
        o.add("sku", p.get("sku"));
        o.add("description", p.get("description"));
        o.add("short_description", p.get("short"));
        o.add("style_description", p.get("style"));
        o.add("brand", p.get("brand"));
        o.addProperty("price_usd", price);
        o.addProperty("discount_price_usd", discount ? discounted : 0);
        o.addProperty("price_lbp", Math.round(price * rate));
        o.addProperty("discount_price_lbp", discount ? Math.round(discounted * rate) : 0);
        o.addProperty("discount_percentage", discount ? p.get("discount").getAsInt() + "%" : null);
        JsonArray media = new JsonArray();
        long i = 1;
        for (JsonElement e : p.getAsJsonArray("images")) {
            JsonObject md = new JsonObject();
            md.addProperty("id", p.get("id").getAsLong() * 100 + i++);
            md.addProperty("media_type", "image");
            md.addProperty("file", Store.abs(r.base, e.getAsString()));
            media.add(md);
        }
        o.addProperty("main_image", media.size() > 0 ? media.get(0).getAsJsonObject().get("file").getAsString() : null);
        o.add("media", media);
        JsonArray colors = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("colors")) colors.add(color(e.getAsJsonObject(), r.base));
        o.add("colors", colors);
        JsonArray sizes = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("sizes")) sizes.add(size(e.getAsJsonObject()));
        o.add("sizes", sizes);
        o.addProperty("is_favorite", m != null && m.favourites.contains(p.get("sku").getAsString()));
        o.addProperty("size_chart", Store.abs(r.base, Store.str(p, "sizeChart")));
        return o;
    }

    /** Paged products {data, next_page_url}: search text, sub-category (with its children), featured. */
    private Resp products(Req r) {
        String search = r.get("search") == null ? "" : r.get("search").trim().toLowerCase(Locale.ROOT);
        long category = r.longOr("sub_category_id", -1);
        boolean featured = "1".equals(r.get("is_featured"));
        Set<Long> cats = category < 0 ? null : s.categoryTree(category);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : s.products.values()) {
            if (cats != null && !cats.contains(p.get("category").getAsLong())) continue;
            if (featured && !p.get("featured").getAsBoolean()) continue;
            String text = (p.get("name").getAsString() + " " + p.get("brand").getAsString() + " " + p.get("short").getAsString()).toLowerCase(Locale.ROOT);
            if (!search.isEmpty() && !text.contains(search)) continue;
            found.add(p);
        }
        int size = s.settings.get("pageSize").getAsInt();
        int page = (int) Math.max(1, r.longOr("page", 1));
        boolean paged = r.get("page") != null;
        int from = paged ? (page - 1) * size : 0, to = paged ? Math.min(found.size(), from + size) : found.size();
        Member m = optional(r);
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) data.add(item(r, found.get(i), m));
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("next_page_url", paged && to < found.size() ? r.base + "/la_app/api/v3/products?page=" + (page + 1) : null);
        return Resp.json(o);
    }

    /** Sizes in stock for the chosen colour (all sizes in stock when no colour is given). */
    private Resp sizes(Req r) {
        JsonObject p = s.product(r.need("sku"));
        long color = r.longOr("color_option_value", -1);
        JsonArray out = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("sizes")) {
            JsonObject z = e.getAsJsonObject();
            long size = z.get("value").getAsLong();
            boolean inStock = false;
            for (JsonElement v : p.getAsJsonArray("stock")) {
                JsonArray a = v.getAsJsonArray();
                if (a.get(1).getAsLong() == size && (color < 0 || a.get(0).getAsLong() == color) && a.get(2).getAsInt() > 0) inStock = true;
            }
            if (inStock) out.add(size(z));
        }
        return Resp.json(out);
    }

    private Resp popup(Req r) {
        JsonObject o = s.settings.getAsJsonObject("popup").deepCopy();
        o.addProperty("image", Store.abs(r.base, Store.str(o, "image")));
        return Resp.json(o);
    }

    private Resp privacy() {
        JsonObject o = new JsonObject();
        o.add("description", s.settings.get("privacy"));
        return Resp.json(o);
    }

    /** Settings (app.auth.AuthResult): current app version code, force-update flag, shop switches.
     *  logged_in: members may sign in to the shop (the app asks for its customer token when it has none;
     *  it reads the settings at start, before any token exists). */
    private Resp settings(Req r) {
        JsonObject o = new JsonObject();
        o.add("version", s.settings.get("version"));
        o.add("force_update", s.settings.get("forceUpdate"));
        o.add("logged_in", s.settings.get("allowShop"));
        o.add("allow_shop", s.settings.get("allowShop"));
        o.add("allow_card_payment", s.settings.get("allowCardPayment"));
        o.add("disable_rmv", s.settings.get("disableRmv"));
        return Resp.json(o);
    }

    // ---- identity ----

    /** Header token = loyalty AccessToken; 455 when the member has no e-mail yet (the app asks for one). */
    private Resp customerToken(Req r) {
        Member m = s.byToken(r.header("token"));
        if (m == null) throw new Fail(401, 103, "Your session has expired, please sign in again");
        String email = Store.str(m.profile, "Email");
        if (email == null || email.isEmpty()) throw new Fail(400, 455, "Please add your e-mail address to use the shop");
        if (m.shopToken == null) m.shopToken = UUID.randomUUID().toString().replace("-", "");
        JsonObject o = new JsonObject();
        o.addProperty("customer_token", m.shopToken);
        return Resp.json(o);
    }

    /** E-mail for the shop customer, found by customer token or by loyalty card number. */
    private Resp setEmail(Req r) {
        Member m = optional(r);
        if (m == null && r.get("card_number") != null) m = s.byCardNumber(r.needInt("card_number"));
        if (m == null) m = s.byToken(r.header("token"));
        if (m == null) throw new Fail(401, 103, "Your session has expired, please sign in again");
        String email = r.need("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, 105, "Please enter a valid e-mail address");
        m.profile.addProperty("Email", email);
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        return Resp.json(o);
    }

    // ---- cart ----

    private static long opt(Req r, String name) {
        return r.longOr(name, 0);
    }

    private JsonObject line(Member m, long itemId) {
        for (JsonObject l : m.cart) if (l.get("item_id").getAsLong() == itemId) return l;
        throw new Fail(404, 220, "This item is no longer in your cart");
    }

    private void checkStock(JsonObject p, long color, long size, int qty) {
        int have = Store.stock(p, color, size);
        if (have < 0) throw new Fail(400, 100, "Incorrect parameters: please choose a colour and size");
        if (qty > have) throw new Fail(400, 221, have == 0 ? "This item is out of stock" : "Only " + have + " left in stock");
    }

    private Resp addItem(Req r) {
        Member m = customer(r);
        JsonObject p = s.product(r.need("sku"));
        int qty = r.needInt("quantity");
        if (qty < 1) throw new Fail(400, 100, "Incorrect parameters: quantity");
        long color = opt(r, "color_option_value"), size = opt(r, "size_option_value");
        JsonObject existing = null;
        for (JsonObject l : m.cart)
            if (l.get("sku").getAsString().equals(p.get("sku").getAsString()) && l.get("color").getAsLong() == color && l.get("size").getAsLong() == size) existing = l;
        int total = qty + (existing == null ? 0 : existing.get("qty").getAsInt());
        checkStock(p, color, size, total);
        if (m.cart.isEmpty()) {
            m.cartId = s.id();
            m.cartCreated = System.currentTimeMillis();
        }
        if (existing == null) {
            existing = new JsonObject();
            existing.addProperty("item_id", s.id());
            existing.add("sku", p.get("sku"));
            existing.addProperty("color", color);
            existing.addProperty("size", size);
            m.cart.add(existing);
        }
        existing.addProperty("qty", total);
        return ok(p.get("name").getAsString() + " was added to your cart");
    }

    private Resp updateItem(Req r) {
        Member m = customer(r);
        JsonObject l = line(m, r.longOr("item_id", -1));
        JsonObject p = s.product(r.need("sku"));
        int qty = r.needInt("quantity");
        if (qty <= 0) {
            m.cart.remove(l);
            return ok("The item was removed from your cart");
        }
        long color = r.get("color_option_value") == null ? l.get("color").getAsLong() : opt(r, "color_option_value");
        long size = r.get("size_option_value") == null ? l.get("size").getAsLong() : opt(r, "size_option_value");
        checkStock(p, color, size, qty);
        l.add("sku", p.get("sku"));
        l.addProperty("color", color);
        l.addProperty("size", size);
        l.addProperty("qty", qty);
        return ok("Your cart was updated");
    }

    private Resp deleteItem(Req r, String id) {
        Member m = customer(r);
        JsonObject l;
        try {
            l = line(m, Long.parseLong(id));
        } catch (NumberFormatException e) {
            throw new Fail(400, 100, "Incorrect parameters: item_id");
        }
        m.cart.remove(l);
        if (m.cart.isEmpty()) m.coupon = null;
        return ok("The item was removed from your cart");
    }

    private double employeeRate(Member m, boolean asEmployee) {
        return asEmployee && m.employee ? s.settings.get("employeeDiscount").getAsDouble() / 100 : 0;
    }

    /** Totals: [sum of lines at their (discounted) price, coupon + employee discount]. */
    private double[] totals(Member m, boolean asEmployee) {
        double total = 0;
        for (JsonObject l : m.cart) total += Store.price(s.product(l.get("sku").getAsString())) * l.get("qty").getAsInt();
        JsonObject c = m.coupon == null ? null : s.coupon(m.coupon);
        double pct = (c == null ? 0 : c.get("percent").getAsDouble() / 100) + employeeRate(m, asEmployee);
        return new double[]{round(total), round(total * pct)};
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private JsonObject cartInfo(Member m, boolean asEmployee) {
        double[] t = totals(m, asEmployee);
        int qty = 0;
        for (JsonObject l : m.cart) qty += l.get("qty").getAsInt();
        JsonObject c = new JsonObject();
        c.addProperty("id", m.cart.isEmpty() ? null : m.cartId);
        c.addProperty("created_at", m.cart.isEmpty() ? null : m.cartCreated);
        c.addProperty("items_count", m.cart.size());
        c.addProperty("items_qty", qty);
        JsonObject cu = new JsonObject();
        cu.addProperty("id", m.customerId);
        cu.addProperty("group_id", m.employee ? 2 : 1);
        cu.addProperty("created_at", java.time.Instant.ofEpochMilli(m.createdAt).toString());
        cu.addProperty("updated_at", java.time.Instant.now().toString());
        cu.addProperty("created_in", "ABC app");
        cu.add("email", m.profile.get("Email"));
        cu.add("firstname", m.profile.get("FirstName"));
        cu.add("lastname", m.profile.get("LastName"));
        cu.addProperty("store_id", 1);
        cu.addProperty("website_id", 1);
        cu.add("addresses", new JsonArray());
        cu.addProperty("disable_auto_group_change", 0);
        c.add("customer", cu);
        c.addProperty("total_price", t[0]);
        c.addProperty("coupon_code", m.coupon);
        c.addProperty("discounted_total_price", round(t[0] - t[1]));
        c.addProperty("discount_amount", t[1]);
        return c;
    }

    private Resp cartItems(Req r) {
        Member m = customer(r);
        boolean employeeDiscount = m.employee && !"1".equals(r.get("without_discount"));
        JsonArray out = new JsonArray();
        for (JsonObject l : m.cart) {
            JsonObject p = s.product(l.get("sku").getAsString());
            JsonObject o = item(r, p, m);
            o.add("item_id", l.get("item_id"));
            o.addProperty("quantity", Math.max(0, Store.stock(p, l.get("color").getAsLong(), l.get("size").getAsLong())));
            o.add("quantity_in_cart", l.get("qty"));
            o.add("colors", pick(p.getAsJsonArray("colors"), l.get("color").getAsLong(), true, r.base));
            o.add("sizes", pick(p.getAsJsonArray("sizes"), l.get("size").getAsLong(), false, r.base));
            o.addProperty("employee_discount", employeeDiscount);
            o.remove("media");
            o.remove("size_chart");
            out.add(o);
        }
        return Resp.json(out);
    }

    private JsonElement pick(JsonArray options, long value, boolean color, String base) {
        for (JsonElement e : options)
            if (e.getAsJsonObject().get("value").getAsLong() == value)
                return color ? color(e.getAsJsonObject(), base) : size(e.getAsJsonObject());
        return com.google.gson.JsonNull.INSTANCE;
    }

    private Resp coupon(Req r, String code) {
        Member m = customer(r);
        if (code != null) {
            if (m.cart.isEmpty()) throw new Fail(400, 210, "Your cart is empty");
            JsonObject c = s.coupon(code.trim());
            if (c == null) throw new Fail(400, 230, "The coupon code " + code.trim() + " is not valid");
            m.coupon = c.get("code").getAsString();
        } else {
            m.coupon = null;
        }
        double[] t = totals(m, false);
        JsonObject o = new JsonObject();
        o.addProperty("total_price", t[0]);
        o.addProperty("discount_amount", t[1]);
        o.addProperty("new_total_price", round(t[0] - t[1]));
        return Resp.json(o);
    }

    private static final String[] ADDRESS = {"country", "city", "street", "building", "floor"};

    private Resp address(Member m) {
        JsonObject o = new JsonObject();
        boolean filled = m.address != null && !m.address.get("city").getAsString().isEmpty() && !m.address.get("street").getAsString().isEmpty();
        o.addProperty("is_filled", filled);
        o.add("address", m.address == null ? com.google.gson.JsonNull.INSTANCE : m.address.deepCopy());
        return Resp.json(o);
    }

    private Resp setAddress(Req r) {
        Member m = customer(r);
        JsonObject a = new JsonObject();
        for (String k : ADDRESS) a.addProperty(k, r.need(k).trim());
        m.address = a;
        return ok("Your address was saved");
    }

    // ---- orders ----

    private Resp book(Req r) {
        Member m = customer(r);
        if (m.cart.isEmpty()) throw new Fail(400, 210, "Your cart is empty");
        String payment = r.need("payment_type");
        if (!payment.equals("cash") && !payment.equals("online")) throw new Fail(400, 100, "Incorrect parameters: payment_type");
        if (payment.equals("online") && !s.settings.get("allowCardPayment").getAsBoolean()) throw new Fail(400, 240, "Card payment is not available");
        for (String k : new String[]{"city", "street"})
            if (r.need(k).trim().isEmpty()) throw new Fail(400, 241, "Please fill in your delivery address");
        for (JsonObject l : m.cart)
            checkStock(s.product(l.get("sku").getAsString()), l.get("color").getAsLong(), l.get("size").getAsLong(), l.get("qty").getAsInt());
        double[] t = totals(m, false);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", s.id());
        o.addProperty("customer", m.phone);
        o.addProperty("total_price", round(t[0] - t[1]));
        o.addProperty("discount_amount", t[1]);
        o.addProperty("created_at", System.currentTimeMillis());
        o.addProperty("address", r.need("street") + ", " + r.need("building") + ", floor " + r.need("floor") + ", " + r.need("country"));
        o.addProperty("city", r.need("city"));
        o.addProperty("payment_type", payment);
        o.addProperty("status", payment.equals("cash") ? "pending" : "pending_payment");
        for (String k : new String[]{"is_gift", "gift_from", "gift_to", "card_message", "delivery_notes"}) o.addProperty(k, r.need(k));
        JsonArray items = new JsonArray();
        for (JsonObject l : m.cart) {
            JsonObject p = s.product(l.get("sku").getAsString());
            int qty = l.get("qty").getAsInt();
            Store.addStock(p, l.get("color").getAsLong(), l.get("size").getAsLong(), -qty);
            JsonObject it = new JsonObject();
            it.add("sku", p.get("sku"));
            it.addProperty("base_price", Store.price(p));
            it.addProperty("total_price", round(Store.price(p) * qty));
            it.addProperty("quantity", qty);
            it.add("name", p.get("name"));
            it.add("image", p.getAsJsonArray("images").get(0));
            it.add("color", l.get("color"));
            it.add("size", l.get("size"));
            it.addProperty("is_exchangeable", true);
            it.addProperty("is_canceled", false);
            items.add(it);
        }
        o.add("items", items);
        s.orders.add(o);
        m.cart.clear();
        m.coupon = null;
        JsonObject out = new JsonObject();
        out.add("id", o.get("order_id"));
        out.add("status", o.get("status"));
        out.addProperty("message", String.format(Locale.ENGLISH, "Order %s is placed: %,.2f %s %s.", o.get("order_id").getAsString(),
                o.get("total_price").getAsDouble(), s.rules.get("currency").getAsString(), payment.equals("cash") ? "due on delivery" : "due by card"));
        return Resp.json(out);
    }

    private static boolean cancellable(JsonObject o) {
        String st = o.get("status").getAsString();
        return st.equals("pending") || st.equals("pending_payment") || st.equals("paid");
    }

    private Resp history(Req r) {
        Member m = customer(r);
        JsonArray out = new JsonArray();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            JsonObject o = s.orders.get(i);
            if (!o.get("customer").getAsString().equals(m.phone)) continue;
            JsonObject h = new JsonObject();
            for (String k : new String[]{"order_id", "total_price", "created_at", "address", "city", "status", "payment_type", "discount_amount"}) h.add(k, o.get(k));
            JsonArray items = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                JsonObject x = new JsonObject();
                for (String k : new String[]{"sku", "base_price", "total_price", "quantity", "name", "is_exchangeable", "is_canceled"}) x.add(k, it.get(k));
                String img = Store.abs(r.base, it.get("image").getAsString());
                x.addProperty("main_image", img);
                JsonArray media = new JsonArray();
                JsonObject md = new JsonObject();
                md.addProperty("id", 1);
                md.addProperty("media_type", "image");
                md.addProperty("file", img);
                media.add(md);
                x.add("media", media);
                items.add(x);
            }
            h.add("items", items);
            h.addProperty("show_cancel_button", cancellable(o));
            out.add(h);
        }
        return Resp.json(out);
    }

    private Resp cancel(Req r) {
        Member m = customer(r);
        long id = r.longOr("order_id", -1);
        for (JsonObject o : s.orders) {
            if (o.get("order_id").getAsLong() != id || !o.get("customer").getAsString().equals(m.phone)) continue;
            if (!cancellable(o)) throw new Fail(400, 250, "This order can no longer be cancelled");
            o.addProperty("status", "canceled");
            for (Iterator<JsonElement> it = o.getAsJsonArray("items").iterator(); it.hasNext(); ) {
                JsonObject x = it.next().getAsJsonObject();
                x.addProperty("is_canceled", true);
                Store.addStock(s.product(x.get("sku").getAsString()), x.get("color").getAsLong(), x.get("size").getAsLong(), x.get("quantity").getAsInt());
            }
            return ok("Order " + id + " was cancelled");
        }
        throw new Fail(404, 251, "Order " + id + " was not found");
    }

    // ---- favourites ----

    private Resp favourites(Req r) {
        Member m = customer(r);
        JsonArray out = new JsonArray();
        for (String sku : m.favourites) if (s.products.containsKey(sku)) out.add(item(r, s.products.get(sku), m));
        return Resp.json(out);
    }

    private Resp favouriteAction(Req r) {
        Member m = customer(r);
        String sku = s.product(r.need("sku")).get("sku").getAsString();
        String action = r.need("action");
        if (action.equals("add")) m.favourites.add(sku);
        else if (action.equals("remove")) m.favourites.remove(sku);
        else throw new Fail(400, 100, "Incorrect parameters: action");
        return ok(action.equals("add") ? "Added to your favourites" : "Removed from your favourites");
    }
}
