// Stands in for the dairy's backend, the server of the Dairy Delivery app, which can't be had here:
// a small HTTP server on 127.0.0.1 that answers every request the app makes (../shared/notes/endpoints.md)
// from its own in-memory state, seeded at start. See the README, "Stand-ins", for the seeded login and paths.
package dairybackend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class DairyBackend {
    /** The seeded delivery user: mobile login sends SEED_USERNAME (phone code + mobile), email login SEED_EMAIL. */
    public static final String SEED_PHONE_CODE = "91", SEED_MOBILE = "9876543210",
            SEED_USERNAME = SEED_PHONE_CODE + SEED_MOBILE, SEED_EMAIL = "ravi@dairy.example", SEED_PASSWORD = "Milk@123";
    /** The version the stand-in holds at start; the app sends "6". */
    public static final int LATEST_VERSION = 6;
    static final String RUPEE = "\u20B9", TOKEN = "hand-dp-gd-authorization";
    /** Comma-separated, no spaces: every delivery-app and customer permission the app checks. */
    static final String PERMISSIONS = "ACCESS_DELIVERY_APP" + (",_MILK_SALE_ADD,_MILK_SALE_EDIT,_MILK_SALE_VIEW,_MILK_SALE_CHANGE_LITER,"
            + "_MILK_SALE_CHANGE_PRICE,_MILK_SALE_CHANGE_LITER_PAST_DAY,_MILK_SALE_CHANGE_PRICE_PAST_DAY,_MILK_SALE_VIEW_PRICE,"
            + "_RECEIVE_ADVANCE_MILK_SALE").replace(",_", ",ACCESS_DELIVERY_APP_")
            + ",ACCESS_CUSTOMER_VIEW,ACCESS_CUSTOMER_CREATE,ACCESS_CUSTOMER_EDIT,ACCESS_CUSTOMER_DELETE,ACCESS_CUSTOMER_BILL_VIEW,ACCESS_CUSTOMER_BILL_CREATE";
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH),
            TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final String[] LANGS = {"English:en", "Tamil:ta", "Telugu:te", "Hindi:hi", "Malayalam:ml", "Kannada:kn"};
    /** Reply String fields that the app's models hold non-null: filled with "" where a reply has no value. */
    static final List<String> COMMON = List.of("message", "token", "title", "paymentUrl", "expiryInfo", "addressLine1",
            "centerName", "cityName", "landmark", "locality", "pincode", "stateName", "centerEmail", "centerMobileNumber"),
            REGISTER = List.of("message", "token", "title", "content", "centerCurrencySymbol", "permissions");
    static final Map<String, List<String>> STRINGS = new HashMap<>();
    static {
        for (String p : List.of("v1/Account/AndroidUpdate", "v1/Account/SignOut", "v2/Customer/Create", "v2/Customer/Update",
                "v1/Customer/Delete", "v1/Manage/ChangePassword", "v1/Manage/EditProfile", "v1/Bill/Customer/generate",
                "v1/CustomerMilk/Add", "v1/CustomerMilk/Update")) STRINGS.put(p, COMMON);
        for (String p : List.of("v2/MilkCenter/Switch", "v1/Content/AboutUs", "v1/Content/PrivacyPolicy", "v1/Content/TermsAndCondition",
                "v1/delivery/account/logonM", "v1/delivery/account/logonE", "v2/account/Register", "v2/account/RegisterValidotp"))
            STRINGS.put(p, REGISTER);
    }
    static final Object[][] COUNTRIES = {{1, "India", 91, "IN", "INR"}, {2, "Nepal", 977, "NP", "NPR"},
            {3, "Sri Lanka", 94, "LK", "LKR"}, {4, "United Arab Emirates", 971, "AE", "AED"}};

    record Session(int user, int center) {}
    record Center(int id, String name, String address) {}
    record Product(int id, String name, String code, double rate) {}
    record Leave(int id, int customer, int product, int slot, LocalDate date, LocalDate created) {}
    /** type 1 = cash received from the customer (credit), 2 = cash given to the customer (debit). */
    record Advance(int customer, LocalDate date, int type, double amount, String comment) {}
    record Sale(int id, int customer, int product, int slot, LocalDate date, double liter, double rate, double paid,
                LocalDateTime modified) {
        double amount() { return r2(liter * rate); }
    }
    static final class User {
        int id = 1, roleId = 3;
        String name = "Ravi Kumar", mobile = SEED_USERNAME, email = SEED_EMAIL, password = SEED_PASSWORD,
                gender = "Male", dob = "1990-05-14";
        List<Integer> centers = List.of(1, 2);
    }
    static final class Customer implements Cloneable {
        int id, center, milkType = 1, status = 1, invoiceCycle;
        String code = "", displayName = "", mobileNumber = "", address = "", locality = "", landmark = "", pincode = "",
                city = "", state = "", qrCode = "";
        double rateCow, rateBuf, literCow, literBuf, creditLimit, opening;
        boolean creditLimitEnabled;
        LocalDate billedTo;
        /** product id -> {price, morning quantity, evening quantity} */
        Map<Integer, double[]> products = new TreeMap<>();

        Customer copy() throws CloneNotSupportedException {
            Customer k = (Customer) super.clone();
            k.products = new TreeMap<>(products);
            return k;
        }
    }
    record Req(String method, String path, Map<String, String> p, JsonElement body, String token, String lang) {
        String s(String k) { return p.getOrDefault(k, "").trim(); }
    }
    static final class Fail extends RuntimeException {
        final int code;
        final Object body;
        Fail(int code, Object body) { super(null, null, false, false); this.code = code; this.body = body; }
    }

    private final HttpServer server;
    private final SecureRandom rnd = new SecureRandom();
    private final List<User> users = new ArrayList<>();
    private final Map<Integer, Center> centers = new TreeMap<>();
    private final Map<Integer, Product> products = new TreeMap<>();
    private final Map<Integer, Customer> customers = new TreeMap<>();
    private final Map<Integer, Sale> sales = new TreeMap<>();
    private final List<Leave> leaves = new ArrayList<>();
    private final List<Advance> advances = new ArrayList<>();
    private final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private int nextId = 1000, latestVersion = LATEST_VERSION;
    private LocalDate subscriptionExpiry = LocalDate.now().minusDays(1);

    private DairyBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        seed();
    }

    /** Starts a stand-in on 127.0.0.1:port (0 picks a free port). */
    public static DairyBackend start(int port) throws IOException {
        DairyBackend b = new DairyBackend(port);
        b.server.start();
        return b;
    }
    public int port() { return server.getAddress().getPort(); }
    /** http://127.0.0.1:port/ : the origin the app's requests go to. */
    public String url() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { server.stop(0); }
    /** The billing check: unpaid (the start) answers the subscription expired; paid, 365 days left. */
    public synchronized void setSubscriptionPaid(boolean paid) {
        subscriptionExpiry = LocalDate.now().plusDays(paid ? 365 : -1);
    }
    /** Paid, expiring in the given number of days (under 30 shows the app's warning banner). */
    public synchronized void setSubscriptionDaysLeft(int days) { subscriptionExpiry = LocalDate.now().plusDays(days); }
    /** A forced update is due when the app sends an older version than this. */
    public synchronized void setLatestVersion(int version) { latestVersion = version; }
    /** The last OTP sent for a mobile number (with or without its phone code), or null. */
    public synchronized String otpFor(String mobile) {
        String d = digits(mobile);
        return otps.entrySet().stream().filter(e -> e.getKey().endsWith(d) || d.endsWith(e.getKey()))
                .map(Map.Entry::getValue).findFirst().orElse(null);
    }

    public static void main(String[] args) throws IOException {
        DairyBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Dairy backend stand-in at " + b.url() + " (login " + SEED_USERNAME + " / " + SEED_EMAIL
                + ", password " + SEED_PASSWORD + ")");
    }

    private void seed() {
        LocalDate t = LocalDate.now();
        users.add(new User());
        centers.put(1, new Center(1, "Green Valley Milk Centre", "12 Anna Nagar, Chennai"));
        centers.put(2, new Center(2, "Lakeview Milk Centre", "4 T. Nagar, Chennai"));
        products.put(1, new Product(1, "Cow", "COW", 50));
        products.put(2, new Product(2, "Buffalo", "BUFFALO", 60));
        Object[][] cs = { // id, centre, code, name, mobile, milkType, status, opening, cow {rate, am, pm}, buffalo {..}
                {1, 1, "C001", "Anita Sharma", "9812345601", 1, 1, 200.0, new double[]{50, 1, 0.5}, null},
                {2, 1, "C002", "Bala Murugan", "9812345602", 2, 1, -150.0, new double[]{50, 0.5, 0}, new double[]{60, 2, 1}},
                {3, 1, "C003", "Chitra Devi", "9812345603", 1, 1, 0.0, new double[]{52, 1.5, 1.5}, null},
                {4, 1, "C004", "Dinesh Rao", "9812345604", 1, 0, 0.0, new double[]{50, 1, 0}, null},
                {5, 2, "C101", "Farida Begum", "9812345605", 2, 1, 0.0, null, new double[]{62, 1, 1}}};
        for (Object[] o : cs) {
            Customer c = new Customer();
            c.id = (int) o[0]; c.center = (int) o[1]; c.code = (String) o[2]; c.displayName = (String) o[3];
            c.mobileNumber = (String) o[4]; c.milkType = (int) o[5]; c.status = (int) o[6]; c.opening = (double) o[7];
            c.address = c.id + " Lake Road"; c.city = "Chennai"; c.state = "Tamil Nadu"; c.pincode = "600040";
            c.qrCode = "QR" + c.code; c.invoiceCycle = 3;
            for (int p = 1; p <= 2; p++) {
                double[] v = (double[]) o[7 + p];
                if (v == null) continue;
                c.products.put(p, v);
                if (p == 1) { c.rateCow = v[0]; c.literCow = v[1]; } else { c.rateBuf = v[0]; c.literBuf = v[1]; }
            }
            customers.put(c.id, c);
        }
        for (int day = 3; day >= 1; day--) // morning deliveries of the last three days, centre 1
            for (int id = 1; id <= 3; id++)
                for (var e : customers.get(id).products.entrySet())
                    addSeedSale(id, e.getKey(), 1, t.minusDays(day), e.getValue()[1], e.getValue()[0], id == 2 && day == 3 && e.getKey() == 2 ? 100 : 0);
        addSeedSale(5, 2, 1, t.minusDays(1), 1, 62, 0);
        advances.add(new Advance(1, t.minusDays(2), 1, 100, "Cash received"));
        leaves.add(new Leave(1, 2, 2, 2, t, t.minusDays(1)));
        leaves.add(new Leave(2, 3, 1, 1, t.plusDays(2), t.minusDays(1)));
        leaves.add(new Leave(3, 1, 1, 1, t.minusDays(5), t.minusDays(6)));
    }

    private void addSeedSale(int cust, int product, int slot, LocalDate d, double liter, double rate, double paid) {
        int id = ++nextId;
        sales.put(id, new Sale(id, cust, product, slot, d, liter, rate, paid, d.atTime(7, 30)));
    }

    // ---------------------------------------------------------------- HTTP

    @SuppressWarnings("unchecked")
    private void serve(HttpExchange x) throws IOException {
        int code = 200;
        Object out;
        try {
            Map<String, String> p = new LinkedHashMap<>();
            form(x.getRequestURI().getRawQuery(), p);
            String text = new String(x.getRequestBody().readAllBytes(), UTF_8);
            String ct = Objects.toString(x.getRequestHeaders().getFirst("Content-Type"), "");
            JsonElement body = JsonNull.INSTANCE;
            if (ct.contains("x-www-form-urlencoded")) form(text, p);
            else if (!text.isBlank()) body = JsonParser.parseString(text);
            if (body.isJsonObject())
                body.getAsJsonObject().entrySet().forEach(e -> {
                    if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
                });
            var h = x.getRequestHeaders();
            Req r = new Req(x.getRequestMethod(), x.getRequestURI().getPath().replaceFirst("^/+", ""), p, body,
                    Objects.toString(h.getFirst(TOKEN), ""), Objects.toString(h.getFirst("language"), "1"));
            synchronized (this) {
                try {
                    out = route(r);
                } catch (Fail f) {
                    code = f.code;
                    out = f.body;
                }
            }
            if (out instanceof Map<?, ?> m)
                for (String k : STRINGS.getOrDefault(r.path, List.of())) ((Map<String, Object>) m).putIfAbsent(k, "");
        } catch (JsonParseException e) {
            code = 400;
            out = obj("responseCode", 400, "message", "Malformed JSON body", "errorList", List.of(String.valueOf(e.getMessage())));
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = obj("responseCode", 500, "message", "Stand-in error: " + e, "errorList", List.of());
        }
        byte[] b = G.toJson(out).getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        x.sendResponseHeaders(code, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isBlank()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private Object route(Req r) throws CloneNotSupportedException {
        switch (r.method + " " + r.path) {
            // open: no token
            case "GET v1/list/products":
                return products.values().stream().map(p -> obj("id", p.id, "name", p.name, "code", p.code, "responseCode", 0)).toList();
            case "GET v1/list/Country":
                return Arrays.stream(COUNTRIES).map(c -> obj("id", c[0], "name", c[1], "phoneCode", c[2], "flag", c[3], "currencyCode", c[4])).toList();
            case "GET v1/list/languages": {
                List<Object> l = new ArrayList<>();
                for (int i = 0; i < LANGS.length; i++) l.add(obj("id", i + 1, "name", LANGS[i].split(":")[0], "code", LANGS[i].split(":")[1], "responseCode", 0));
                return l;
            }
            case "GET v1/Content/AboutUs":
                return page(r, "About Us", "The milk-delivery app of " + String.join(" and ", centers.values().stream().map(Center::name).toList()) + ".");
            case "GET v1/Content/PrivacyPolicy":
                return page(r, "Privacy Policy", "Your details and your customers' sales stay with the dairy.");
            case "GET v1/Content/TermsAndCondition":
                return page(r, "Terms and Conditions", "Billed sales can't be changed.");
            case "POST v1/delivery/account/logonM": return login(r, false);
            case "POST v1/delivery/account/logonE": return login(r, true);
            case "POST v2/account/Register": {
                String m = digits(r.s("mobileNumber"));
                if (m.length() < 7) return err("Enter a valid mobile number");
                if (userByMobile(m) == null) return err("This mobile number is not registered with any milk centre");
                otps.put(m, String.format("%06d", rnd.nextInt(1000000)));
                return ok("OTP sent to " + m);
            }
            case "POST v2/account/RegisterValidotp": {
                String m = digits(r.s("mobileNumber"));
                if (!r.s("otp").equals(otps.get(m))) return err("Invalid OTP");
                otps.remove(m);
                User u = userByMobile(m);
                return session(u, u.centers.get(0), "OTP verified");
            }
            case "POST v1/Account/AndroidUpdate": {
                if (r.s("appVersion").isEmpty()) return err("appVersion is required");
                boolean due = num(r.s("appVersion")) < latestVersion;
                return ok(due ? "A new version of the app is available" : "The app is up to date", "status", due, "latestVersion", latestVersion);
            }
            // token: account, centres, settings
            case "POST v1/Account/SignOut":
                auth(r, false);
                tokens.remove(r.token);
                return ok("Signed out");
            case "GET v2/MilkCenter/list": {
                User u = user(auth(r, false));
                return ok("Milk centres", "listMilkCenter", u.centers.stream().map(centers::get).map(c -> obj("centerId", c.id,
                        "centerName", c.name, "centerCountryId", 1, "centerCurrencySymbol", RUPEE, "address", c.address,
                        "description", c.name + ", " + c.address)).toList());
            }
            case "POST v2/MilkCenter/Switch": {
                Session s = auth(r, false);
                User u = user(s);
                int id = (int) num(r.s("centerId"));
                if (!u.centers.contains(id)) return obj("responseCode", -1, "message", "You are not a member of this milk centre", "errorList", List.of());
                tokens.remove(r.token);
                return session(u, id, "Switched to " + centers.get(id).name);
            }
            case "GET v1/MilkCenter/HomeOverView": {
                Session s = auth(r, false);
                Center c = centers.get(s.center);
                LocalDate t = LocalDate.now();
                boolean active = !subscriptionExpiry.isBefore(t);
                return ok("Home overview", "centerDetail", obj("centerId", c.id, "centerName", c.name, "address", c.address,
                                "totalCustomers", custs(s).size()),
                        "subscription", obj("daysToExpiry", Math.max(0, (int) (subscriptionExpiry.toEpochDay() - t.toEpochDay())),
                                "expiryDate", subscriptionExpiry.format(DMY), "issueDate", subscriptionExpiry.minusYears(1).format(DMY),
                                "message", active ? "Subscription active" : "Your subscription has expired", "responseCode", active ? 0 : 400,
                                "status", active ? "Active" : "Expired", "title", "Yearly plan"));
            }
            case "GET v1/Synchronization/Delivery/MasterDataToMobile": {
                Session s = auth(r, false);
                Center c = centers.get(s.center);
                List<Object> cip = new ArrayList<>();
                for (Customer k : custs(s)) if (k.status == 1)
                    k.products.forEach((p, v) -> cip.add(obj("productId", p, "customerId", k.id, "price", v[0], "morningQuantity", v[1], "eveningQuantity", v[2])));
                return ok("Master data", "listProduct", products.values().stream().map(p -> obj("productId", p.id, "productName", p.name)).toList(),
                        "listCustomerInProduct", cip, "listSetting", List.of(obj("key", "CenterName", "value", c.name),
                                obj("key", "CurrencySymbol", "value", RUPEE), obj("key", "PhoneCode", "value", SEED_PHONE_CODE)));
            }
            case "GET v1/Manage/Profile/": {
                User u = user(auth(r, false));
                return ok("Profile", "name", u.name, "mobileNumber", u.mobile, "email", u.email, "gender", u.gender, "dob", u.dob);
            }
            case "POST v1/Manage/ChangePassword": {
                User u = user(auth(r, false));
                String p = r.s("newPassword");
                List<String> e = new ArrayList<>();
                if (p.length() < 6) e.add("The new password needs at least 6 characters");
                if (!p.equals(r.s("confirmPassword"))) e.add("The passwords do not match");
                if (!e.isEmpty()) return err(e);
                u.password = p;
                return ok("Password changed");
            }
            case "POST v1/Manage/EditProfile": {
                User u = user(auth(r, false));
                String name = r.p.containsKey("displayName") ? r.s("displayName") : u.name, mail = r.p.containsKey("email") ? r.s("email") : u.email;
                List<String> e = new ArrayList<>();
                if (name.isEmpty()) e.add("Name is required");
                if (!mail.isEmpty() && !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) e.add("Enter a valid e-mail address");
                if (users.stream().anyMatch(o -> o != u && !mail.isEmpty() && o.email.equalsIgnoreCase(mail))) e.add("This e-mail address is already in use");
                if (!e.isEmpty()) return err(e);
                u.name = name; u.email = mail;
                if (r.p.containsKey("gender")) u.gender = r.s("gender");
                if (r.p.containsKey("dob")) u.dob = r.s("dob");
                return ok("Profile updated");
            }
            // token: customers
            case "POST v1/Customer/Delivery/":
                return custs(auth(r, true)).stream().map(this::custItem).toList();
            case "POST v2/Customer/Create": {
                Session s = auth(r, false);
                Customer c = new Customer();
                c.id = nextId + 1; c.center = s.center;
                List<String> e = apply(c, r);
                if (!e.isEmpty()) return err(e);
                customers.put(++nextId, c);
                return ok("Customer added", "id", c.id);
            }
            case "POST v2/Customer/Update": {
                Customer c = cust(auth(r, false), r.s("id"));
                if (c == null) return err("Customer not found");
                c = c.copy();
                List<String> e = apply(c, r);
                if (!e.isEmpty()) return err(e);
                customers.put(c.id, c);
                return ok("Customer updated", "id", c.id);
            }
            case "POST v1/Customer/Delete": {
                Customer c = cust(auth(r, false), r.s("id"));
                if (c == null) return err("Customer not found");
                customers.remove(c.id);
                sales.values().removeIf(x -> x.customer == c.id);
                leaves.removeIf(x -> x.customer == c.id);
                advances.removeIf(x -> x.customer == c.id);
                return ok(c.displayName + " deleted");
            }
            // token: milk sales
            case "POST v1/CustomerMilk/ListUnDeliveryBulkEntry": return undelivered(auth(r, true), r);
            case "POST v1/CustomerMilk/Delivered/List": return delivered(auth(r, true), r);
            case "POST v1/CustomerMilk/Add": {
                Session s = auth(r, false);
                Sale x = new Sale(++nextId, (int) num(r.s("customerUserId")), (int) num(r.s("productId")), (int) num(r.s("timeSlot")),
                        date(r.s("entryDate")), num(r.s("liter")), num(r.s("rate")), num(r.s("paidAmount")), LocalDateTime.now());
                String e = check(s, x, sales);
                if (e != null) return err(e);
                sales.put(x.id, x);
                return ok("Milk sale saved", "id", x.id);
            }
            case "POST v1/CustomerMilk/Update": {
                Session s = auth(r, false);
                Sale x = updated(s, r.p, sales);
                if (x == null) return err("Milk sale entry not found");
                String e = check(s, x, sales);
                if (e != null) return err(e);
                sales.put(x.id, x);
                return ok("Milk sale updated", "id", x.id);
            }
            case "POST v1/CustomerMilk/BulkSave": return bulk(auth(r, false), r);
            // token: bills
            case "POST v1/Invoice/Farmer/pending/":
                auth(r, false); // the delivery app's centres hold customers only, no farmers
                return obj("list", List.of(), "totalLiter", 0.0, "totalPrice", 0.0, "responseCode", 0, "message", "No farmers");
            case "POST v1/Bill/Customer/pending": {
                Session s = auth(r, false);
                LocalDate upTo = r.s("settlementEndDate").isEmpty() ? LocalDate.now() : date(r.s("settlementEndDate"));
                if (upTo == null) return err("Enter a valid settlement end date (yyyy-MM-dd)");
                List<Map<String, Object>> rows = pending(s, upTo);
                return obj("list", rows, "totalLiter", r2(rows.stream().mapToDouble(m -> (double) m.get("totalLiter")).sum()),
                        "totalPrice", r2(rows.stream().mapToDouble(m -> (double) m.get("totalAmount")).sum()),
                        "responseCode", 0, "message", rows.size() + " pending bills", "errorList", List.of());
            }
            case "POST v2/Bill/Customer/pending/GetDetail": return billDetail(bill(auth(r, false), r));
            case "POST v1/Bill/Customer/generate": {
                Bill b = bill(auth(r, false), r);
                b.c.billedTo = b.end;
                return ok("Bill generated for " + b.c.displayName + " up to " + b.end.format(DMY), "id", ++nextId);
            }
            case "POST v1/Bill/Customer/pending/detail/Download": {
                Bill b = bill(auth(r, false), r);
                return file("Bill_" + b.c.code + "_" + b.end + ".pdf", Exports.pdf(billLines(b)));
            }
            default:
        }
        Matcher m;
        if ((m = match(r, "POST", "v1/Customer/ListByStatus/(\\d+)")) != null) {
            int st = Integer.parseInt(m.group(1));
            return custs(auth(r, true)).stream().filter(c -> c.status == st).map(this::custItem).toList();
        }
        if ((m = match(r, "GET", "v2/Customer/Product/(\\d+)")) != null) {
            Customer c = cust(auth(r, true), m.group(1));
            return c == null ? List.of() : c.products.entrySet().stream().map(e -> obj("productId", e.getKey(), "productName",
                    products.get(e.getKey()).name, "price", e.getValue()[0], "shiftMorningQuantity", e.getValue()[1],
                    "shiftEveningQuantity", e.getValue()[2])).toList();
        }
        if ((m = match(r, "GET", "v3/Customer/get/(\\d+)")) != null) {
            Customer c = cust(auth(r, false), m.group(1));
            if (c == null) return err("Customer not found");
            return ok("Customer details", "id", c.id, "code", c.code, "displayName", c.displayName, "mobileNumber", c.mobileNumber,
                    "qrCode", c.qrCode, "address", c.address, "locality", c.locality, "landmark", c.landmark, "city", c.city,
                    "state", c.state, "pincode", c.pincode, "milkType", c.milkType, "status", c.status, "invoiceCycle", c.invoiceCycle,
                    "personalSellingRateCow", c.rateCow, "personalSellingRateBuffalo", c.rateBuf, "personalLiterCow", c.literCow,
                    "personalLiterBuffalo", c.literBuf, "creditLimitEnabled", c.creditLimitEnabled, "creditLimit", c.creditLimit,
                    "totalBalance", balance(c, null));
        }
        if ((m = match(r, "GET", "v2/Customer/leave/(\\d+)")) != null) {
            Customer c = cust(auth(r, true), m.group(1));
            return leaves.stream().filter(l -> c != null && l.customer == c.id).sorted(Comparator.comparing(Leave::date))
                    .map(l -> obj("leaveId", l.id, "productId", l.product, "productName", products.get(l.product).name,
                            "timeSlot", l.slot, "leaveDate", l.date.toString(), "createdDate", l.created.toString())).toList();
        }
        if ((m = match(r, "POST", "v1/Bill/Customer/Pending/(\\d+)/Download")) != null) {
            Session s = auth(r, false);
            int type = Integer.parseInt(m.group(1));
            if (type != 1 && type != 2) return err("exportType must be 1 (PDF) or 2 (Excel)");
            return pendingFile(s, type);
        }
        throw new Fail(404, obj("responseCode", 404, "message", "No such endpoint: " + r.method + " " + r.path, "errorList", List.of()));
    }

    private static Matcher match(Req r, String method, String re) {
        Matcher m = Pattern.compile(re).matcher(r.path);
        return r.method.equals(method) && m.matches() ? m : null;
    }

    // ---------------------------------------------------------------- account

    private Session auth(Req r, boolean array) {
        Session s = tokens.get(r.token);
        if (s != null) return s;
        Map<String, Object> e = obj("responseCode", 401, "message", "Unauthorized: please log in again", "errorList", List.of("Unauthorized"));
        throw new Fail(401, array ? List.of(e) : e);
    }

    private User user(Session s) { return users.stream().filter(u -> u.id == s.user).findFirst().orElseThrow(); }

    private User userByMobile(String digits) {
        return users.stream().filter(u -> u.mobile.equals(digits) || digits.length() >= 7 && u.mobile.endsWith(digits)).findFirst().orElse(null);
    }

    private Object login(Req r, boolean email) {
        String name = r.s("username"), pw = r.p.getOrDefault("password", "");
        if (name.isEmpty() || pw.isEmpty()) return err("Enter your " + (email ? "e-mail" : "mobile number") + " and password");
        User u = email ? users.stream().filter(x -> x.email.equalsIgnoreCase(name)).findFirst().orElse(null) : userByMobile(digits(name));
        if (u == null || !u.password.equals(pw)) return err("Invalid username or password");
        return session(u, u.centers.get(0), "Login successful");
    }

    private Map<String, Object> session(User u, int center, String msg) {
        byte[] b = new byte[24];
        rnd.nextBytes(b);
        String t = HexFormat.of().formatHex(b);
        tokens.put(t, new Session(u.id, center));
        return ok(msg, "token", t, "forceCenterUpdate", false, "roleId", u.roleId, "title", "", "content", "", "centerId", center,
                "centerCountryId", 1, "centerPhoneCode", Integer.parseInt(SEED_PHONE_CODE), "centerCurrencySymbol", RUPEE, "permissions", PERMISSIONS);
    }

    private Object page(Req r, String title, String text) {
        int l = (int) num(r.lang);
        String code = l >= 1 && l <= LANGS.length ? LANGS[l - 1].split(":")[1] : "en";
        return ok(title, "title", title, "content", "<html lang=\"" + code + "\"><body><h2>" + title + "</h2><p>" + text + "</p></body></html>");
    }

    // ---------------------------------------------------------------- customers

    private List<Customer> custs(Session s) { return customers.values().stream().filter(c -> c.center == s.center).toList(); }

    private Customer cust(Session s, String id) {
        Customer c = customers.get((int) num(id));
        return c != null && c.center == s.center ? c : null;
    }

    private Map<String, Object> custItem(Customer c) {
        return obj("id", c.id, "displayName", c.displayName, "mobile", c.mobileNumber, "code", c.code,
                "totalBalance", balance(c, null), "personalLiterCow", c.literCow, "personalLiterBuffalo", c.literBuf,
                "milkType", c.milkType, "status", c.status, "responseCode", 0);
    }

    /** Applies the request's customer keys to c (those present only), then checks it. */
    private List<String> apply(Customer c, Req r) {
        c.code = r.p.containsKey("code") ? r.s("code") : c.code;
        c.displayName = r.p.containsKey("displayName") ? r.s("displayName") : c.displayName;
        c.mobileNumber = r.p.containsKey("mobileNumber") ? digits(r.s("mobileNumber")) : c.mobileNumber;
        c.address = r.p.getOrDefault("address", c.address); c.locality = r.p.getOrDefault("locality", c.locality);
        c.landmark = r.p.getOrDefault("landmark", c.landmark); c.pincode = r.p.getOrDefault("pincode", c.pincode);
        c.city = r.p.getOrDefault("city", c.city); c.state = r.p.getOrDefault("state", c.state);
        c.qrCode = r.p.getOrDefault("qrCode", c.qrCode);
        c.milkType = (int) nr(r, "milkType", c.milkType); c.status = (int) nr(r, "status", c.status);
        c.invoiceCycle = (int) nr(r, "invoiceCycle", c.invoiceCycle);
        c.rateCow = nr(r, "personalSellingRateCow", c.rateCow); c.rateBuf = nr(r, "personalSellingRateBuffalo", c.rateBuf);
        c.literCow = nr(r, "personalLiterCow", c.literCow); c.literBuf = nr(r, "personalLiterBuffalo", c.literBuf);
        c.creditLimit = nr(r, "creditLimit", c.creditLimit);
        if (r.p.containsKey("creditLimitEnabled")) c.creditLimitEnabled = r.s("creditLimitEnabled").matches("(?i)true|1");
        List<String> e = new ArrayList<>();
        if (c.displayName.isEmpty()) e.add("Display name is required");
        if (c.mobileNumber.length() != 10) e.add("Enter a valid 10-digit mobile number");
        if (!(c.rateCow >= 0 && c.rateBuf >= 0 && c.literCow >= 0 && c.literBuf >= 0 && c.creditLimit >= 0))
            e.add("Rates, liters and credit limit must be numbers, not below 0");
        if (c.status != 0 && c.status != 1) e.add("Status must be 1 (active) or 0 (inactive)");
        if (c.invoiceCycle < 0 || c.invoiceCycle > 10) e.add("Invoice cycle must be 0 to 10");
        if (c.code.isEmpty()) c.code = "C" + c.id;
        if (customers.values().stream().anyMatch(o -> o.id != c.id && o.center == c.center && o.code.equalsIgnoreCase(c.code)))
            e.add("Customer code " + c.code + " is already in use");
        for (int p = 1; p <= 2; p++) { // the personal liter/rate of a milk type subscribes the customer to it
            double lit = p == 1 ? c.literCow : c.literBuf, rate = p == 1 ? c.rateCow : c.rateBuf;
            double[] old = c.products.get(p);
            if (lit > 0 || rate > 0) c.products.put(p, new double[]{rate > 0 ? rate : products.get(p).rate, lit, old == null ? 0 : old[2]});
            else c.products.remove(p);
        }
        return e;
    }

    private static double nr(Req r, String k, double def) { return r.p.containsKey(k) ? num(r.s(k)) : def; }

    private double balance(Customer c, LocalDate before) {
        double b = c.opening;
        for (Sale x : sales.values())
            if (x.customer == c.id && (before == null || x.date.isBefore(before))) b += x.paid - x.amount();
        for (Advance a : advances)
            if (a.customer == c.id && (before == null || a.date.isBefore(before))) b += a.type == 1 ? a.amount : -a.amount;
        return r2(b);
    }

    // ---------------------------------------------------------------- milk sales

    private Object undelivered(Session s, Req r) {
        LocalDate d = date(r.s("entryDate"));
        int slot = (int) num(r.s("timeSlot")), pid = r.s("productId").isEmpty() ? 1 : (int) num(r.s("productId"));
        if (d == null || (slot != 1 && slot != 2))
            return List.of(obj("responseCode", 101, "message", "Send entryDate (yyyy-MM-dd) and timeSlot (1 or 2)"));
        List<Object> l = new ArrayList<>();
        for (Customer c : custs(s)) {
            double[] v = c.products.get(pid);
            if (c.status != 1 || v == null || v[slot] <= 0
                    || leaves.stream().anyMatch(x -> x.customer == c.id && x.product == pid && x.slot == slot && x.date.equals(d))
                    || sales.values().stream().anyMatch(x -> x.customer == c.id && x.product == pid && x.slot == slot && x.date.equals(d)))
                continue;
            l.add(obj("id", 0, "customerCode", c.code, "customerId", c.id, "customerDisplayName", c.displayName,
                    "customerMobileNumber", c.mobileNumber, "quantity", v[slot], "rate", v[0], "totalAmount", r2(v[slot] * v[0]),
                    "paidAmount", 0.0, "responseCode", 0, "isSelected", false, "isActive", true, "quantityErrorValue", "",
                    "barcodeErrorValue", "", "quantityIsErrorEnabled", false));
        }
        return l;
    }

    private Object delivered(Session s, Req r) {
        LocalDate d = date(r.s("entryDate"));
        String slot = r.s("timeSlot"), pid = r.s("productId"), cid = r.s("customerUserId");
        Map<Integer, List<Object>> by = new TreeMap<>();
        for (Sale x : sales.values()) {
            Customer c = customers.get(x.customer);
            if (c.center != s.center || !x.date.equals(d) || !slot.isEmpty() && num(slot) != x.slot
                    || !pid.isEmpty() && num(pid) != x.product || !cid.isEmpty() && num(cid) != c.id) continue;
            by.computeIfAbsent(c.id, k -> new ArrayList<>()).add(obj("id", x.id, "productId", x.product,
                    "productDisplayName", products.get(x.product).name, "timeSlot", "" + x.slot, "liter", "" + x.liter,
                    "perLiterPrice", x.rate, "totalAmount", "" + x.amount(), "paidAmount", x.paid, "entryDate", x.date.toString(),
                    "lastModifiedDate", x.modified.format(TS), "canEdit", !billed(c, x.date)));
        }
        List<Object> out = new ArrayList<>();
        by.forEach((id, l) -> {
            Customer c = customers.get(id);
            out.add(obj("customerId", id, "customerCode", c.code, "customerDisplayName", c.displayName, "customerMobilenumber", c.mobileNumber, "list", l));
        });
        return out;
    }

    private static boolean billed(Customer c, LocalDate d) { return c.billedTo != null && !d.isAfter(c.billedTo); }

    /** The entry p["id"] with p's liter, rate and paidAmount applied (those present), or null. */
    private Sale updated(Session s, Map<String, String> p, Map<Integer, Sale> pool) {
        Sale o = pool.get((int) num(p.getOrDefault("id", "")));
        if (o == null || customers.get(o.customer).center != s.center) return null;
        return new Sale(o.id, o.customer, o.product, o.slot, o.date, p.containsKey("liter") ? num(p.get("liter")) : o.liter,
                p.containsKey("rate") ? num(p.get("rate")) : o.rate, p.containsKey("paidAmount") ? num(p.get("paidAmount")) : o.paid,
                LocalDateTime.now());
    }

    /** Why x can't be saved among pool's entries, or null. */
    private String check(Session s, Sale x, Map<Integer, Sale> pool) {
        Customer c = customers.get(x.customer);
        if (c == null || c.center != s.center) return "Customer not found";
        if (c.status != 1) return c.displayName + " is inactive";
        if (!products.containsKey(x.product)) return "Product not found";
        if (x.date == null) return "Enter a valid entry date (yyyy-MM-dd)";
        if (x.date.isAfter(LocalDate.now())) return "The entry date can't be in the future";
        if (x.slot != 1 && x.slot != 2) return "The time slot must be 1 (morning) or 2 (evening)";
        if (!(x.liter > 0)) return "Enter the liters";
        if (!(x.rate >= 0)) return "Enter a valid rate";
        if (!(x.paid >= 0)) return "Enter a valid paid amount";
        if (billed(c, x.date)) return "The bill of " + c.displayName + " up to " + c.billedTo.format(DMY) + " is already generated";
        for (Sale o : pool.values())
            if (o.id != x.id && o.customer == x.customer && o.product == x.product && o.slot == x.slot && o.date.equals(x.date))
                return "A sale for " + c.displayName + " is already entered for this day, shift and product";
        return null;
    }

    /** U4: a JSON array of entries; id 0 adds, an existing id updates. All are saved, or none. */
    private Object bulk(Session s, Req r) {
        if (!r.body.isJsonArray()) return obj("responseCode", -1, "message", "Send a JSON array of entries", "list", List.of());
        Map<Integer, Sale> pool = new TreeMap<>(sales);
        List<Object> res = new ArrayList<>();
        int failed = 0;
        for (JsonElement el : r.body.getAsJsonArray()) {
            Map<String, String> p = new HashMap<>();
            if (el.isJsonObject()) el.getAsJsonObject().entrySet().forEach(e -> {
                if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
            });
            int cid = (int) num(p.getOrDefault("customerUserId", ""));
            Sale x = num(p.getOrDefault("id", "")) > 0 ? updated(s, p, pool) : new Sale(++nextId, cid,
                    (int) num(p.getOrDefault("productId", "")), (int) num(p.getOrDefault("timeSlot", "")),
                    date(p.getOrDefault("entryDate", "")), num(p.getOrDefault("liter", "")), num(p.getOrDefault("rate", "")),
                    num(p.getOrDefault("paidAmount", "0")), LocalDateTime.now());
            String e = x == null ? "Milk sale entry not found" : check(s, x, pool);
            if (e == null) pool.put(x.id, x);
            else failed++;
            res.add(obj("customerId", x == null ? cid : x.customer, "id", x == null ? 0 : x.id, "status", e == null ? 0 : -1,
                    "message", e == null ? "OK" : e));
        }
        if (failed > 0) return obj("responseCode", -1, "message", failed + " of " + res.size() + " entries have errors; none was saved", "list", res);
        sales.clear();
        sales.putAll(pool);
        return obj("responseCode", 0, "message", res.size() + " entries saved", "list", res);
    }

    // ---------------------------------------------------------------- bills

    private List<Sale> unbilled(Customer c, LocalDate upTo) {
        return sales.values().stream().filter(x -> x.customer == c.id && !billed(c, x.date) && !x.date.isAfter(upTo))
                .sorted(Comparator.comparing(Sale::date).thenComparing(Sale::slot).thenComparing(Sale::product)).toList();
    }

    private List<Map<String, Object>> pending(Session s, LocalDate upTo) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Customer c : custs(s)) {
            List<Sale> l = unbilled(c, upTo);
            if (l.isEmpty()) continue;
            rows.add(obj("userId", c.id, "userDisplayName", c.displayName,
                    "startDate", (c.billedTo != null ? c.billedTo.plusDays(1) : l.get(0).date).format(DMY),
                    "endDate", l.get(l.size() - 1).date.format(DMY), "totalLiter", r2(l.stream().mapToDouble(Sale::liter).sum()),
                    "totalAmount", r2(l.stream().mapToDouble(Sale::amount).sum()), "maxEMITotalPay", 0.0, "monthlyRepay", 0.0));
        }
        return rows;
    }

    static final class Bill {
        Customer c;
        LocalDate start, end;
        List<Sale> sales;
        List<Advance> adv;
        double prev, milk, paid, credit, debit, net;
    }

    /** The pending bill of userId up to settlementEndDate; a 101 reply if there is none. */
    private Bill bill(Session s, Req r) {
        Bill b = new Bill();
        b.c = cust(s, r.s("userId"));
        b.end = date(r.s("settlementEndDate"));
        if (b.c == null) throw new Fail(200, err("Customer not found"));
        if (b.end == null) throw new Fail(200, err("Enter a valid settlement end date (yyyy-MM-dd)"));
        b.sales = unbilled(b.c, b.end);
        if (b.sales.isEmpty()) throw new Fail(200, err("No unbilled sales for " + b.c.displayName + " up to " + b.end.format(DMY)));
        b.start = b.c.billedTo != null ? b.c.billedTo.plusDays(1) : b.sales.get(0).date;
        b.adv = advances.stream().filter(a -> a.customer == b.c.id && !a.date.isBefore(b.start) && !a.date.isAfter(b.end)).toList();
        b.prev = balance(b.c, b.start);
        b.milk = r2(b.sales.stream().mapToDouble(Sale::amount).sum());
        b.paid = r2(b.sales.stream().mapToDouble(Sale::paid).sum());
        b.credit = r2(b.adv.stream().filter(a -> a.type == 1).mapToDouble(Advance::amount).sum());
        b.debit = r2(b.adv.stream().filter(a -> a.type != 1).mapToDouble(Advance::amount).sum());
        b.net = r2(b.prev + b.paid + b.credit - b.milk - b.debit);
        return b;
    }

    private Object billDetail(Bill b) {
        double lit = r2(b.sales.stream().mapToDouble(Sale::liter).sum()), due = Math.max(0, -b.net);
        List<Object> items = b.sales.stream().map(x -> (Object) obj("entryDate", x.date.format(DMY),
                "day", x.date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH), "timeSlot", "" + x.slot,
                "product", products.get(x.product).name, "totalLiter", x.liter, "perLiterPrice", x.rate, "totalAmount", x.amount(),
                "paidAmount", x.paid, "fat", 0.0, "snf", 0.0, "clr", 0.0)).toList();
        List<Object> byProduct = new ArrayList<>();
        for (Product p : products.values()) {
            List<Sale> l = b.sales.stream().filter(x -> x.product == p.id).toList();
            if (!l.isEmpty()) byProduct.add(obj("product", p.name, "totalLiter", r2(l.stream().mapToDouble(Sale::liter).sum()),
                    "totalAmount", r2(l.stream().mapToDouble(Sale::amount).sum()), "fat", 0.0, "snf", 0.0, "clr", 0.0));
        }
        List<Object> adv = b.adv.stream().map(a -> (Object) obj("paymentDate", a.date.format(DMY), "comment", a.comment,
                "type", a.type, "amount", a.amount)).toList();
        return ok("Bill details", "userId", b.c.id, "userDisplayName", b.c.displayName, "startDate", b.start.format(DMY),
                "endDate", b.end.format(DMY),
                "collectionSummary", obj("list", items, "totalAmount", b.milk, "totalLiter", lit, "totalPaidAmount", b.paid,
                        "totalRate", lit > 0 ? r2(b.milk / lit) : 0.0, "totalFAT", 0.0, "totalSNF", 0.0, "totalCLR", 0.0),
                "milkSummary", obj("list", byProduct, "totalAmount", b.milk, "totalLiter", lit, "totalFAT", 0.0, "totalSNF", 0.0, "totalCLR", 0.0),
                "listCustomerAdvance", adv,
                "customerAdvanceSummary", obj("list", adv, "totalAmount", r2(b.credit - b.debit), "totalLiter", 0.0,
                        "totalRate", 0.0, "totalFAT", 0.0, "totalSNF", 0.0, "totalCLR", 0.0),
                "milkAmount", b.milk, "totalMilkAmount", b.milk, "milkPaidAmount", b.paid, "previousBalance", b.prev,
                "totalCashAdvanceCreditAmount", b.credit, "totalCashAdvanceDebitAmount", b.debit,
                "amountInDue", due, "balanceInDeposit", Math.max(0, b.net), "finalTotal", due, "totalAmount", due,
                "emiAmount", 0.0, "maxemiAmount", 0.0, "loanAmount", 0, "paidAmount", (int) Math.round(b.paid),
                "balanceAmount", (int) Math.round(b.net));
    }

    private List<String> billLines(Bill b) {
        List<String> l = new ArrayList<>(List.of(centers.get(b.c.center).name, "",
                "Bill of " + b.c.displayName + " (" + b.c.code + "), mobile " + b.c.mobileNumber,
                "Period " + b.start.format(DMY) + " to " + b.end.format(DMY), "",
                String.format("%-12s %-4s %-8s %-8s %8s %8s %10s %9s", "Date", "Day", "Shift", "Product", "Liter", "Rate", "Amount", "Paid")));
        for (Sale x : b.sales)
            l.add(String.format(Locale.ROOT, "%-12s %-4s %-8s %-8s %8.2f %8.2f %10.2f %9.2f", x.date.format(DMY),
                    x.date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH), x.slot == 1 ? "Morning" : "Evening",
                    products.get(x.product).name, x.liter, x.rate, x.amount(), x.paid));
        for (Advance a : b.adv)
            l.add(String.format(Locale.ROOT, "%-12s %-40s %10.2f", a.date.format(DMY), (a.type == 1 ? "Received: " : "Given: ") + a.comment, a.amount));
        l.addAll(List.of("", money("Previous balance", b.prev), money("Milk amount", b.milk), money("Paid with deliveries", b.paid),
                money("Cash received", b.credit), money("Cash given", b.debit),
                b.net < 0 ? money("Amount due", -b.net) : money("Balance in deposit", b.net)));
        return l;
    }

    private static String money(String label, double v) { return String.format(Locale.ROOT, "%-24s Rs. %10.2f", label, v); }

    private Object pendingFile(Session s, int type) {
        List<Map<String, Object>> rows = pending(s, LocalDate.now());
        String name = "PendingBills_" + LocalDate.now();
        double lit = r2(rows.stream().mapToDouble(m -> (double) m.get("totalLiter")).sum()),
                amt = r2(rows.stream().mapToDouble(m -> (double) m.get("totalAmount")).sum());
        if (type == 2) {
            List<Object[]> t = new ArrayList<>();
            t.add(new Object[]{"Customer", "Customer id", "From", "To", "Liter", "Amount"});
            for (var m : rows) t.add(new Object[]{m.get("userDisplayName"), m.get("userId"), m.get("startDate"), m.get("endDate"), m.get("totalLiter"), m.get("totalAmount")});
            t.add(new Object[]{"Total", "", "", "", lit, amt});
            return file(name + ".xlsx", Exports.xlsx("Pending bills", t));
        }
        List<String> l = new ArrayList<>(List.of(centers.get(s.center).name + ": pending customer bills", "",
                String.format("%-24s %-12s %-12s %9s %11s", "Customer", "From", "To", "Liter", "Amount")));
        for (var m : rows)
            l.add(String.format(Locale.ROOT, "%-24.24s %-12s %-12s %9.2f %11.2f", m.get("userDisplayName"), m.get("startDate"),
                    m.get("endDate"), m.get("totalLiter"), m.get("totalAmount")));
        l.add(String.format(Locale.ROOT, "%-50s %9.2f %11.2f", "Total (Rs.)", lit, amt));
        return file(name + ".pdf", Exports.pdf(l));
    }

    private static Object file(String name, byte[] data) {
        return ok("File generated", "fileName", name, "mimeType", name.endsWith(".pdf") ? "application/pdf"
                : "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "content", Base64.getEncoder().encodeToString(data));
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String msg, Object... kv) {
        Map<String, Object> m = obj("responseCode", 0, "message", msg, "errorList", List.of());
        m.putAll(obj(kv));
        return m;
    }

    static Map<String, Object> err(String msg) { return err(List.of(msg)); }

    static Map<String, Object> err(List<String> e) { return obj("responseCode", 101, "message", String.join("\n", e), "errorList", e); }

    static double num(String s) {
        try {
            return s == null || s.isBlank() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** yyyy-MM-dd (or dd-MMM-yyyy), else null */
    static LocalDate date(String s) {
        for (DateTimeFormatter f : List.of(DateTimeFormatter.ISO_LOCAL_DATE, DMY))
            try {
                return LocalDate.parse(s.trim(), f);
            } catch (RuntimeException e) { /* next */ }
        return null;
    }

    static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }
}
