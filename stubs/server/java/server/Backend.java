// Stand-in for the app's own backend (the server behind config.AdsConfigHolder.basePath), written
// from the app's Fuel clients in utils/data/api, for tests and the start command. Not the real server.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import server.StubServer.Reply;
import server.StubServer.Request;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;

/** Routes and state of the stand-in: users, codes, profiles, uploads, referrals, eligibility, data files. */
final class Backend {
    static final ObjectMapper M = new ObjectMapper();
    private static final String[] PROFILE_KEYS = {"modeIncomingCall", "modeOutgoingCall", "modeUnlock",
            "modePostcall", "dob", "sex", "maritalStatus", "city", "interests"};
    private static final Set<String> UPLOADS = Set.of("adHistory", "users/adview-trigger-events",
            "users/permissionHistory", "users/user-action-events", "users/mobileTaskInfo",
            "users/pushNotificationInfo", "users/downloadedAds", "users/transaction-known");

    /** Ends a request with {"code":status,"message":...}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class User {
        final String msisdn;
        String uuid, token, pendingCode, lastCode, language, registeredStatus, lastUpdateType;
        boolean verified;
        int wrongCodes;
        long registeredAt;
        final ObjectNode profile = M.createObjectNode();

        User(String msisdn) {
            this.msisdn = msisdn;
            for (String mode : List.of("modeIncomingCall", "modeOutgoingCall", "modeUnlock", "modePostcall")) {
                profile.put(mode, true);
            }
            for (String key : List.of("dob", "sex", "maritalStatus", "city")) profile.putNull(key);
            profile.putArray("interests");
        }
    }

    private record Upload(String route, String msisdn, JsonNode item) {}

    private static final class Invitation {
        final String sender, receiver;
        final long sentAt;
        boolean verified;

        Invitation(String sender, String receiver, long sentAt) {
            this.sender = sender;
            this.receiver = receiver;
            this.sentAt = sentAt;
        }
    }

    private final Path data;
    private final Supplier<String> baseUrl;
    private final ZoneId zone = ZoneId.systemDefault();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byMsisdn = new HashMap<>(), byToken = new HashMap<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final List<Invitation> invitations = new ArrayList<>();
    private int tagHits;
    private Integer minimumAppVersion;

    Backend(Path data, Supplier<String> baseUrl) {
        this.data = data;
        this.baseUrl = baseUrl;
    }

    synchronized Reply route(Request q) {
        if (q.method.equals("GET") && q.path.startsWith("tags/")) {
            tagHits++;
            return Reply.text("OK");
        }
        if (q.method.equals("GET") && q.path.startsWith("media/")) return media(q.path.substring(6));
        if (q.method.equals("POST") && UPLOADS.contains(q.path)) return upload(q.path, auth(q), q.json());
        switch (q.method + " " + q.path) {
            case "GET ping": return Reply.text("OK");
            case "POST users/registerUser": return register(q);
            case "POST users/validateRegistration": return validate(q);
            case "GET users": return Reply.json(Map.of("user", profileOf(auth(q))));
            case "PUT users": return updateProfile(q, auth(q));
            case "GET appdefaultconfig": return config(q);
            case "GET users/cities": auth(q); return translated(q, "cities.json", "cities");
            case "GET users/interests": return translated(q, "interests.json", "interests");
            case "GET users/activeNotificationsForUser": auth(q); return notifications();
            case "GET users/activeAdsForUser": return ads(auth(q));
            case "POST users/transaction-unknown": return unknownTransaction(q);
            case "GET users/invitationEligibility": return invitationEligibility(auth(q));
            case "GET users/invitationHistory": return invitationHistory(auth(q));
            case "POST users/sendInvitations": return sendInvitations(auth(q), q.json());
            case "POST users/verifyInvitations": return verifyInvitations(auth(q), q.json());
            case "GET users/userEligibilityHistoryDateLimit": return calendar(auth(q), q);
            case "GET users/userEligibilityHistory": return eligibilityInfo(auth(q));
            default: throw new Fail(404, "No route " + q.method + " /" + q.path);
        }
    }

    // ---- accessors for tests (through StubServer) ----

    synchronized String smsCode(String msisdn) {
        User u = byMsisdn.get(digits(msisdn));
        return u == null ? null : u.lastCode;
    }

    synchronized String token(String msisdn) {
        User u = byMsisdn.get(digits(msisdn));
        return u == null ? null : u.token;
    }

    synchronized JsonNode profile(String msisdn) {
        User u = byMsisdn.get(digits(msisdn));
        return u == null ? null : profileOf(u);
    }

    synchronized List<JsonNode> uploads(String route, String msisdn) {
        String r = route.replaceAll("^/+", "");
        List<JsonNode> out = new ArrayList<>();
        for (Upload up : uploads) {
            if (up.route.equals(r) && (msisdn == null || Objects.equals(up.msisdn, digits(msisdn)))) {
                out.add(up.item.deepCopy());
            }
        }
        return out;
    }

    synchronized int tagHits() { return tagHits; }

    synchronized void setMinimumAppVersion(int version) { minimumAppVersion = version; }

    // ---- users ----

    private User auth(Request q) {
        String h = q.header("Authorization");
        if (h == null || !h.startsWith("Bearer ")) throw new Fail(401, "Missing user token");
        User u = byToken.get(h.substring(7).trim());
        if (u == null) throw new Fail(401, "Unknown user token");
        if (!u.verified) throw new Fail(401, "Registration not confirmed by SMS code");
        return u;
    }

    private User userOrNull(Request q) {
        try {
            return auth(q);
        } catch (Fail f) {
            return null;
        }
    }

    private Reply register(Request q) {
        String msisdn = digits(q.param("msisdn")), uuid = q.param("uuid");
        if (msisdn.isEmpty() || uuid == null || uuid.isBlank()) throw new Fail(400, "msisdn and uuid are required");
        User u = byMsisdn.computeIfAbsent(msisdn, User::new);
        if (u.token != null) byToken.remove(u.token);
        u.uuid = uuid;
        u.language = q.param("language");
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        u.token = HexFormat.of().formatHex(raw);
        byToken.put(u.token, u);
        if (u.registeredAt == 0) u.registeredAt = System.currentTimeMillis();
        boolean whitelisted = false;
        for (JsonNode n : settings().path("whitelist")) whitelisted |= digits(n.asText()).equals(msisdn);
        u.verified = whitelisted;
        u.pendingCode = u.lastCode = String.format("%06d", random.nextInt(1_000_000));
        u.wrongCodes = 0;
        System.out.println("SMS to " + msisdn + ": " + u.lastCode);
        System.out.flush();
        ObjectNode r = M.createObjectNode().put("userToken", u.token).put("isUserInWhiteList", whitelisted);
        return Reply.json(r);
    }

    private Reply validate(Request q) {
        User u = byMsisdn.get(digits(q.param("msisdn")));
        if (u == null || u.pendingCode == null || !Objects.equals(u.uuid, q.param("uuid"))) {
            throw new Fail(403, "No pending registration for this number and device");
        }
        String code = q.param("smsCode") == null ? "" : q.param("smsCode").replaceAll("\\s", "");
        if (!u.pendingCode.equals(code)) {
            if (++u.wrongCodes >= settings().path("smsCodeAttempts").asInt(5)) {
                u.pendingCode = null;
                throw new Fail(403, "Too many wrong codes; register again");
            }
            throw new Fail(401, "Wrong SMS code");
        }
        u.pendingCode = null;
        u.verified = true;
        return ok();
    }

    private ObjectNode profileOf(User u) {
        return u.profile.deepCopy().put("token", u.token).put("msisdn", u.msisdn);
    }

    private Reply updateProfile(Request q, User u) {
        JsonNode body = q.json();
        if (!body.isObject()) throw new Fail(400, "Expected a user object");
        JsonNode interests = body.get("interests");
        if (interests != null && !interests.isArray() && !interests.isNull()) throw new Fail(400, "interests must be a list");
        for (String key : PROFILE_KEYS) {
            if (body.has(key)) u.profile.set(key, key.equals("interests") && body.get(key).isNull() ? M.createArrayNode() : body.get(key));
        }
        u.registeredStatus = q.param("registeredStatus");
        u.lastUpdateType = q.param("Type");
        return ok();
    }

    private Reply upload(String route, User u, JsonNode body) {
        if (!body.isArray()) throw new Fail(400, "Expected a JSON list");
        for (JsonNode item : body) uploads.add(new Upload(route, u.msisdn, item));
        return ok();
    }

    /** Sent before a token exists, with the apiKey header; the event's uuid ties it to a user if known. */
    private Reply unknownTransaction(Request q) {
        String key = q.header("apiKey");
        if ((key == null || key.isBlank()) && userOrNull(q) == null) throw new Fail(401, "Missing apiKey");
        JsonNode body = q.json();
        for (JsonNode item : body.isArray() ? body : M.createArrayNode().add(body)) {
            String owner = null;
            for (User u : byMsisdn.values()) if (u.uuid != null && u.uuid.equals(item.path("uuid").asText(null))) owner = u.msisdn;
            uploads.add(new Upload("users/transaction-unknown", owner, item));
        }
        return ok();
    }

    // ---- data files ----

    private JsonNode load(String name) {
        try {
            String text = Files.readString(data.resolve(name), StandardCharsets.UTF_8);
            return M.readTree(text.replace("${base}", baseUrl.get()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private JsonNode settings() { return load("server.json"); }

    private Reply config(Request q) {
        ObjectNode c = (ObjectNode) load("appdefaultconfig.json");
        // The app stores only the flat googleAdUnits_* columns, so both shapes go out.
        c.path("googleAdUnits").fields().forEachRemaining(e -> c.set("googleAdUnits_" + e.getKey(), e.getValue()));
        int minimum = minimumAppVersion != null ? minimumAppVersion : settings().path("minimumAppVersion").asInt(0);
        // The app blocks sign-up when its version code <= noRegistrationsAllowedVersion (and a store URL is set).
        if (minimum > 0) c.put("noRegistrationsAllowedVersion", String.valueOf(minimum - 1));
        User u = userOrNull(q);
        if (u != null) {
            c.put("registrationDate", u.registeredAt);
            c.put("nextBonusDate", millis(LocalDate.now(zone).withDayOfMonth(1).plusMonths(1)));
        }
        return Reply.json(Map.of("appdefaultconfig", c));
    }

    /** Items {"value","translation":{lang:text}} become {"value","translation":text} in the User-Language. */
    private Reply translated(Request q, String file, String key) {
        String lang = q.header("User-Language") == null ? "en" : q.header("User-Language").toLowerCase();
        ArrayNode out = M.createArrayNode();
        for (JsonNode item : load(file)) {
            JsonNode t = item.path("translation");
            String text = t.isObject() ? t.path(lang).asText(t.path("en").asText(item.path("value").asText())) : t.asText();
            out.addObject().put("value", item.path("value").asText()).put("translation", text);
        }
        return Reply.json(Map.of(key, out));
    }

    private Reply notifications() {
        ArrayNode out = M.createArrayNode();
        for (JsonNode n : load("notifications.json")) {
            if (n.path("active").asBoolean() && current(n.get("startPublishDate"), n.get("endPublishDate"))) out.add(n);
        }
        return Reply.json(Map.of("data", out));
    }

    /** Active ads in their dates, minus those the user has already seen maxImpressionsPerUser times. */
    private Reply ads(User u) {
        Map<String, Integer> seen = new HashMap<>();
        for (JsonNode h : uploads("adHistory", u.msisdn)) seen.merge(h.path("adID").asText(), 1, Integer::sum);
        ArrayNode out = M.createArrayNode();
        for (JsonNode ad : load("ads.json")) {
            JsonNode cap = ad.get("maxImpressionsPerUser");
            boolean capped = cap != null && cap.isNumber() && seen.getOrDefault(ad.path("_id").asText(), 0) >= cap.asInt();
            if ("active".equalsIgnoreCase(ad.path("status").asText()) && current(ad.get("startDate"), ad.get("endDate")) && !capped) {
                out.add(ad);
            }
        }
        try {
            long updated = Files.getLastModifiedTime(data.resolve("ads.json")).toMillis();
            return Reply.json(Map.of("data", out)).header("Ads-Update-Date", String.valueOf(updated));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Reply media(String name) {
        Path file = data.resolve("media").resolve(name);
        if (!name.matches("[A-Za-z0-9._-]+") || !Files.isRegularFile(file)) throw new Fail(404, "No media " + name);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
        try {
            return new Reply(200, type, Files.readAllBytes(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- referrals ----

    private List<Invitation> recentInvitations(User u) {
        long since = System.currentTimeMillis() - settings().path("referral").path("periodDays").asLong(30) * 86_400_000L;
        List<Invitation> out = new ArrayList<>();
        for (Invitation i : invitations) if (i.sender.equals(u.msisdn) && i.sentAt > since) out.add(i);
        return out;
    }

    private int invitationsLeft(User u) {
        return Math.max(0, settings().path("referral").path("invitationsPerPeriod").asInt(5) - recentInvitations(u).size());
    }

    private Reply invitationEligibility(User u) {
        int left = invitationsLeft(u);
        ObjectNode e = M.createObjectNode().put("invitationsLeft", left);
        List<Invitation> recent = recentInvitations(u);
        if (left == 0 && !recent.isEmpty()) {
            e.put("nextOpenDate", recent.get(0).sentAt + settings().path("referral").path("periodDays").asLong(30) * 86_400_000L);
        }
        return Reply.json(Map.of("invitationEligibility", e));
    }

    private Reply invitationHistory(User u) {
        ArrayNode out = M.createArrayNode();
        for (Invitation i : invitations) {
            if (i.sender.equals(u.msisdn)) out.addObject().put("receiver", i.receiver).put("verified", i.verified);
        }
        return Reply.json(Map.of("invitationHistory", out));
    }

    /** Keeps new invitees; answers those already registered, already invited, the sender, or over the quota. */
    private Reply sendInvitations(User u, JsonNode body) {
        if (!body.isArray()) throw new Fail(400, "Expected a list of numbers");
        int left = invitationsLeft(u);
        ArrayNode ineligible = M.createArrayNode();
        for (JsonNode n : body) {
            String m = digits(n.asText());
            boolean invited = invitations.stream().anyMatch(i -> same(i.receiver, m));
            boolean registered = byMsisdn.keySet().stream().anyMatch(r -> same(r, m));
            if (m.isEmpty() || same(m, u.msisdn) || registered || invited || left <= 0) {
                ineligible.add(n.asText());
            } else {
                invitations.add(new Invitation(u.msisdn, m, System.currentTimeMillis()));
                left--;
            }
        }
        return Reply.json(Map.of("ineligibleInvitees", ineligible));
    }

    /** The new user names who invited them; that invitation becomes verified. */
    private Reply verifyInvitations(User u, JsonNode body) {
        if (!body.isArray()) throw new Fail(400, "Expected a list of numbers");
        boolean found = false;
        for (JsonNode n : body) {
            for (Invitation i : invitations) {
                if (same(i.receiver, u.msisdn) && same(i.sender, digits(n.asText()))) found = i.verified = true;
            }
        }
        if (!found) throw new Fail(404, "No invitation for this user from " + body);
        return ok();
    }

    // ---- eligibility: a day is eligible when the user's uploaded ad history has an impression that day ----

    private Set<LocalDate> impressionDays(User u) {
        Set<LocalDate> days = new HashSet<>();
        for (JsonNode h : uploads("adHistory", u.msisdn)) {
            Long t = millisOf(h.get("displayDateTime"));
            if (t != null) days.add(LocalDate.ofInstant(Instant.ofEpochMilli(t), zone));
        }
        return days;
    }

    private Reply calendar(User u, Request q) {
        LocalDate start, end;
        try {
            start = LocalDate.parse(String.valueOf(q.param("start")));
            end = LocalDate.parse(String.valueOf(q.param("end")));
        } catch (DateTimeParseException e) {
            throw new Fail(400, "start and end must be yyyy-MM-dd");
        }
        if (end.isBefore(start) || ChronoUnit.DAYS.between(start, end) > 400) throw new Fail(400, "Bad date range");
        Set<LocalDate> days = impressionDays(u);
        ArrayNode list = M.createArrayNode();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            list.addObject().put("day", millis(d)).put("isEligible", days.contains(d));
        }
        return Reply.json(Map.of("List", list));
    }

    private Reply eligibilityInfo(User u) {
        JsonNode rules = settings().path("eligibility");
        int threshold = rules.path("daysWithoutImpressionsThreshold").asInt(3);
        LocalDate today = LocalDate.now(zone), monthStart = today.withDayOfMonth(1);
        Set<LocalDate> days = impressionDays(u);
        ObjectNode current = period(u, days, monthStart, monthStart.plusMonths(1).minusDays(1), today, threshold);
        ObjectNode previous = period(u, days, monthStart.minusMonths(1), monthStart.minusDays(1), today, threshold);
        ObjectNode info = M.createObjectNode()
                .put("activeBonus", previous != null && previous.path("userEligible").asBoolean())
                .put("billingPeriodCalculationType", rules.path("billingPeriodCalculationType").asText("CALENDAR_MONTH"))
                .put("billingPeriodCounter", load("appdefaultconfig.json").path("billingPeriodCounter").asInt(1))
                .put("userEligibilityDaysWithoutImpressionsThreshold", threshold);
        info.set("currentUserEligibility", current);
        info.set("previousUserEligibility", previous);
        return Reply.json(Map.of("usereligibilityinfo", info));
    }

    /** One billing period from the user's sign-up day on; today is not counted as missed yet. Null before sign-up. */
    private ObjectNode period(User u, Set<LocalDate> days, LocalDate from, LocalDate to, LocalDate today, int threshold) {
        LocalDate signUp = LocalDate.ofInstant(Instant.ofEpochMilli(u.registeredAt), zone);
        LocalDate first = from.isBefore(signUp) ? signUp : from, last = to.isAfter(today) ? today : to;
        if (first.isAfter(last)) return null;
        ArrayNode perDay = M.createArrayNode();
        int missed = 0;
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            boolean seen = days.contains(d);
            perDay.addObject().put(d.toString(), seen);
            if (!seen && !d.equals(today)) missed++;
        }
        ObjectNode p = M.createObjectNode().put("msisdn", u.msisdn)
                .put("startEligibilityCheckDate", millis(first)).put("endEligibilityCheckDate", millis(to))
                .put("userEligible", missed <= threshold);
        p.set("perDayEligibility", perDay);
        return p.put("noImpressionDayCount", missed).put("currentBonusStatus",
                missed == 0 ? "BONUS_STATUS_OK" : missed <= threshold ? "BONUS_STATUS_WARNING" : "BONUS_STATUS_MISSING");
    }

    // ---- helpers ----

    private static Reply ok() { return Reply.json(Map.of("message", "OK", "code", 200)); }

    private static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    /** Same phone number, written with or without country code / trunk zero ("0887..." vs "359887..."). */
    private static boolean same(String a, String b) {
        String x = a.replaceFirst("^0+", ""), y = b.replaceFirst("^0+", "");
        if (x.length() < y.length()) { String t = x; x = y; y = t; }
        return y.length() >= 7 ? x.endsWith(y) : x.equals(y) && !x.isEmpty();
    }

    private long millis(LocalDate d) { return d.atStartOfDay(zone).toInstant().toEpochMilli(); }

    private boolean current(JsonNode start, JsonNode end) {
        long now = System.currentTimeMillis();
        Long s = millisOf(start), e = millisOf(end);
        return (s == null || s <= now) && (e == null || now <= e);
    }

    /** Epoch-ms numbers (what the app sends) or ISO dates / date-times. */
    private Long millisOf(JsonNode n) {
        if (n == null || n.isNull()) return null;
        if (n.isNumber()) return n.asLong();
        String s = n.asText();
        for (DateTimeFormatter f : List.of(DateTimeFormatter.ISO_OFFSET_DATE_TIME,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))) {
            try {
                return OffsetDateTime.parse(s, f).toInstant().toEpochMilli();
            } catch (DateTimeParseException ignored) {
                // try the next form
            }
        }
        try {
            return millis(LocalDate.parse(s));
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
