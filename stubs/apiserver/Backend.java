// Stands in for the app's backend: the in-memory state and the rules behind each endpoint that
// ApiServer serves (paths and fields as agreed in PATHS.md). Every answer is computed from the
// request and this state: users and tokens, coins and cash, quiz progress, red packets, sign-in,
// withdrawals, messages and config. Not thread-safe; ApiServer calls it under its lock.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

class Backend {
    static final int OK = 200;
    static final int[] LEVELS = {6, 10, 20, 35, 50, 70, 95, 125, 160, 200, 300, 450, 600};
    static final double[] WD_OPTIONS = {0.3, 1, 5, 10, 20, 50};
    static final int[] SIGN_COINS = {100, 200, 300, 400, 500, 600, 1000};
    static final int RECEIVE_MAX = 10, PAGE = 10, PACKET_EVERY = 5, BOX_MAX = 10, GROUP_FREE_MAX = 3,
            GROUP_VIDEO_MAX = 10, IDIOM_MAX = 20, VIDEO_MAX = 10, COUNTDOWN = 600;
    static final String[][] FAKE_USERS = {{"小明", "1"}, {"阿花", "2"}, {"老王", "3"}, {"晴天", "4"},
            {"月亮", "5"}, {"大雄", "6"}, {"星星", "7"}, {"可乐", "8"}};
    static final String[][] SCRIPTS = {{"大家好！", "今天手气怎么样？", "刚抢到一个大红包", "答题真有意思", "继续加油"},
            {"新人报到", "欢迎欢迎", "红包来啦", "手慢了没抢到", "下一个一定是我的"},
            {"今天答对了好多题", "提现到账了", "真的吗", "是的，0.3元秒到", "我也试试"}};

    static class Reply {
        int status = 200, code = OK;
        String message = "ok";
        Object data;
    }

    static class Resource {
        final String type;
        final byte[] bytes;

        Resource(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A reply with another code than OK: a refusal, or a withdrawal's own outcome code. */
    static class Fail extends RuntimeException {
        final int code, status;
        final Object data;

        Fail(int code, String message) {
            this(200, code, message, null);
        }

        Fail(int status, int code, String message, Object data) {
            super(message);
            this.status = status;
            this.code = code;
            this.data = data;
        }
    }

    static class Question {
        int id, type;
        String question, option_one, option_two, answer;
    }

    static class User {
        int id;
        String token, deviceId, source, nick, avatar, openId, phone, certName, banned;
        boolean wx, certified, privilegeOffered;
        int coins, answerCount, levelClaims, packetClaims, guideProcess, signDays;
        long cashFen, withdrawnFen, boxOpenAt;
        LocalDate lastSign;
        boolean onceDone;
        int rebates;
        boolean newUserOptionUsed;
        Set<Integer> solved = new HashSet<>();
        Set<Integer> signRewards = new HashSet<>();
        Map<String, Integer> daily = new HashMap<>();
        LocalDate dailyDay;
        List<Map<String, Object>> messages = new ArrayList<>();
        List<Map<String, Object>> history = new ArrayList<>();

        /** Today's counter of a kind; counters start again each day. */
        int today(String kind) {
            if (!LocalDate.now().equals(dailyDay)) {
                daily.clear();
                dailyDay = LocalDate.now();
            }
            return daily.getOrDefault(kind, 0);
        }

        int bump(String kind) {
            int n = today(kind) + 1;
            daily.put(kind, n);
            return n;
        }

        int level() {
            int level = 1;
            for (int t : LEVELS) {
                if (answerCount >= t) {
                    level++;
                }
            }
            return level;
        }
    }

    String base = "http://127.0.0.1/";
    final List<Question> questions = new ArrayList<>();
    final Map<String, User> byToken = new HashMap<>();
    final Map<String, User> byDevice = new HashMap<>();
    final Map<String, Object[]> sms = new HashMap<>();
    final Map<String, Object> config = new LinkedHashMap<>();
    final List<JsonObject> logs = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    int nextUserId = 10001, nextMessageId = 1;

    Backend() {
        try (InputStreamReader in = new InputStreamReader(
                Backend.class.getResourceAsStream("/apiserver/questions.json"), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("questions")) {
                questions.add(ApiServer.GSON.fromJson(e, Question.class));
            }
        } catch (Exception e) {
            throw new IllegalStateException("questions.json", e);
        }
        config.put("first_splash_open", 0);
        config.put("splash_max_loading_time", 5);
        config.put("splash_max_loading_time_cold", 8);
        config.put("outside_open", 0);
        config.put("step_guide_is_show_six_seven", 1);
        config.put("step_guide_reward_num", 1);
        config.put("can_update_umeng", 1);
        config.put("ad_show_scheme", "36#0#1000#30,37#1#1500#0,38#1#1000#30");
        config.put("video_play_icon_show", 1);
        config.put("as_right_style", 0);
        config.put("latest_version_code", 1);
        config.put("latest_version_name", "1.0.0");
        config.put("start_b_version", 1);
        config.put("key_is_nature", Integer.getInteger("api.key_is_nature", 0));
    }

    void setConfig(String key, Object value) {
        config.put(key, value);
    }

    /** A notice from the operators to a user's message box. */
    void notice(int userId, String type, String content) {
        byToken.values().stream().filter(u -> u.id == userId).forEach(u -> message(u, type, content, "", ""));
    }

    /** Bans a user, as the operators do: each of the user's requests is refused with 403 and the reason. */
    void ban(int userId, String reason) {
        byToken.values().stream().filter(u -> u.id == userId).forEach(u -> u.banned = reason);
    }

    String lastSmsCode(String phone) {
        Object[] s = sms.get(phone);
        return s == null ? null : (String) s[1];
    }

    Reply handle(String method, String path, Map<String, String> q, JsonObject b, String token) {
        Reply r = new Reply();
        try {
            User u = token == null ? null : byToken.get(token);
            r.data = route(method + " " + path, q, b, u);
        } catch (Fail f) {
            r.status = f.status;
            r.code = f.code;
            r.message = f.getMessage();
            r.data = f.data;
        }
        return r;
    }

    private static User need(User u) {
        if (u == null) {
            throw new Fail(401, 401, "请先登录", null);
        }
        if (u.banned != null) {
            throw new Fail(403, 403, u.banned, null);
        }
        return u;
    }

    private Object route(String call, Map<String, String> q, JsonObject b, User u) {
        switch (call) {
            // users
            case "POST user/register": return register(b);
            case "POST user/wx/bind": return wxBind(need(u), b);
            case "GET user/source": return u == null ? "organic" : u.source;
            case "GET user/info": return userInfo(need(u));
            case "GET user/coin/info": return coinInfo(need(u));
            case "POST user/cancel": return cancel(need(u));
            case "POST user/sms/code": return smsCode(need(u), str(b, "phone"));
            case "POST user/bind/phone": return bindPhone(need(u), str(b, "phone"), str(b, "code"));
            case "POST user/certify": return certify(need(u), str(b, "name"), str(b, "id_card"));
            // quiz
            case "GET v1/question/index": return quizIndex(need(u));
            case "GET question/list": return quizPage(need(u), (long) num(q.get("offset")));
            case "POST v1/question/answer": return answer(need(u), (int) num(str(b, "question_id")), str(b, "answer"));
            case "POST question/gold/receive": return quizReward(need(u), (int) num(str(b, "type")));
            case "POST v1/gold/guide/receive": return guide(need(u), "guide_reward".equals(str(b, "guide_reward")));
            // red packets and gold
            case "GET gold/group": return groups(need(u));
            case "GET v1/gold/group/message": return groupMessages(need(u));
            case "POST gold/group/receive": return groupReceive(need(u), (int) num(str(b, "type")));
            case "GET gold/info": return boxInfo(need(u));
            case "POST gold/receive": return boxReceive(need(u));
            case "GET gold/once": return onceInfo(need(u));
            case "POST gold/once/receive": return onceReceive(need(u));
            case "POST gold/once/clear": need(u).onceDone = true; return null;
            case "POST train/gold/receive": return capped(need(u), "train" + num(str(b, "train_id")), 1, 60108, "红包已经被领完了", 300, 5, "课程奖励");
            case "POST gold/idiom/receive": return capped(need(u), "idiom", IDIOM_MAX, 60116, "今日成语奖励已领完", 80, num(str(b, "type")) == 1 ? 10 : 0, "成语奖励");
            case "POST gold/video/receive": return capped(need(u), "video", VIDEO_MAX, 60117, "今日视频奖励已领完", 200, 5, "视频奖励");
            case "POST gold/withdrawal/receive": return box(need(u));
            case "POST gold/rebate/receive": return rebate(need(u));
            // sign-in
            case "GET task/sign/index": return signIndex(need(u));
            case "POST task/sign": return sign(need(u));
            case "POST task/sign/reward": return signReward(need(u), (int) num(str(b, "sign_day")));
            // withdrawal
            case "GET user/withdrawal/info": return wdInfo(need(u));
            case "POST user/v1/withdrawal": return withdraw(need(u), (int) num(str(b, "type")), num(str(b, "money")));
            case "GET user/cash": return history(need(u), (int) num(q.get("cursor")));
            case "POST user/withdrawal/privilege": return privilege(need(u));
            // messages
            case "GET user/message/list": return messages(need(u), (int) num(q.get("offset")));
            case "POST user/message/read": return readMessage(need(u), (int) num(str(b, "messageId")));
            case "POST log/report": logs.add(b); return null;
            // config
            case "GET app/config": return startConfig(u);
            case "GET app/global": return globalInfo();
            case "GET app/sys": return sysInfo(need(u));
            case "GET module/v1/config": return moduleConfig((int) num(q.get("id")));
            case "GET module/v1/lock": return lockConfig(u);
            case "GET weather/data": return weather(q.get("city"), LocalDate.now());
            case "GET app/version": return version((int) num(q.get("version_code")));
            default: throw new Fail(404, 404, "接口不存在", null);
        }
    }

    // ---- users -------------------------------------------------------------------------------

    private Object register(JsonObject b) {
        String device = str(b, "device_id");
        if (device == null || device.isEmpty()) {
            throw new Fail(60001, "设备信息缺失");
        }
        User u = byDevice.get(device);
        boolean isNew = u == null;
        if (isNew) {
            u = new User();
            u.id = nextUserId++;
            u.token = UUID.randomUUID().toString().replace("-", "");
            u.deviceId = device;
            u.source = String.valueOf(str(b, "app_channel"));
            u.nick = "答题用户" + u.id;
            u.avatar = base + "res/avatar/" + u.id + ".png";
            u.boxOpenAt = 0;
            byDevice.put(device, u);
            byToken.put(u.token, u);
            message(u, "系统通知", "欢迎来到答题，答对题目就能领金币和红包！", "去答题", "");
        }
        Map<String, Object> m = login(u);
        m.put("is_new", isNew ? 1 : 0);
        return m;
    }

    private Map<String, Object> login(User u) {
        return map("user_id", u.id, "token", u.token, "nick_name", u.nick, "avatar", u.avatar, "wx_bind", u.wx ? 1 : 0);
    }

    private Object wxBind(User u, JsonObject b) {
        String openId = plain(str(b, "open_id"));
        if (openId == null || openId.isEmpty()) {
            throw new Fail(60131, "微信授权信息缺失");
        }
        for (User other : byToken.values()) {
            if (other != u && openId.equals(other.openId)) {
                throw new Fail(60130, "该微信已绑定其他账号");
            }
        }
        u.openId = openId;
        u.wx = true;
        String nick = plain(str(b, "nick_name"));
        String avatar = plain(str(b, "avatar"));
        if (nick != null && !nick.isEmpty()) {
            u.nick = nick;
        }
        if (avatar != null && !avatar.isEmpty()) {
            u.avatar = avatar;
        }
        return login(u);
    }

    private Object userInfo(User u) {
        long unread = u.messages.stream().filter(m -> (int) m.get("status") == 0).count();
        return map("user_id", u.id, "nick_name", u.nick, "userName", u.nick, "avatar", u.avatar,
                "wx_bind", u.wx ? 1 : 0, "phone_bind", u.phone == null ? 0 : 1,
                "message_unread_count", (int) unread, "certify_status", u.certified ? 1 : 0);
    }

    private Object coinInfo(User u) {
        return map("integral", u.coins, "balance", yuan(u.cashFen), "withdrawal_amount", threshold(u),
                "today_integral", u.today("coins"), "avatar", u.avatar, "nick_name", u.nick,
                "start_b_version", config.get("start_b_version"), "withdrawal_gold_max", BOX_MAX,
                "group_receive_max", GROUP_VIDEO_MAX, "group_free_receive_max", GROUP_FREE_MAX);
    }

    private Object cancel(User u) {
        byToken.remove(u.token);
        byDevice.remove(u.deviceId);
        return null;
    }

    private Object smsCode(User u, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail(62030, "请输入正确的手机号");
        }
        Object[] last = sms.get(phone);
        if (last != null && now() - (long) last[0] < 60_000) {
            throw new Fail(62031, "验证码已发送，请稍后再试");
        }
        String code = String.valueOf(1000 + random.nextInt(9000));
        sms.put(phone, new Object[]{now(), code, u.id});
        // The code is only printed to standard output here, where the app's backend would send it
        // to the phone by SMS; tests read it back through lastSmsCode, which looks in the sms map.
        System.out.println("[apiserver] SMS to " + phone + ": " + code);
        return null;
    }

    private Object bindPhone(User u, String phone, String code) {
        Object[] s = phone == null ? null : sms.get(phone);
        if (s == null || code == null || (int) s[2] != u.id
                || now() - (long) s[0] > 300_000
                || Integer.parseInt((String) s[1]) != (int) num(code)) {
            throw new Fail(62032, "验证码错误或已过期");
        }
        for (User other : byToken.values()) {
            if (other != u && phone.equals(other.phone)) {
                throw new Fail(62033, "该手机号已绑定其他账号");
            }
        }
        sms.remove(phone);
        u.phone = phone;
        message(u, "账号通知", "手机号 " + phone.substring(0, 3) + "****" + phone.substring(7) + " 绑定成功", "", "");
        return null;
    }

    private Object certify(User u, String name, String id) {
        if (name == null || name.trim().isEmpty() || !idCardValid(id)) {
            throw new Fail(62035, "请正确填写身份信息");
        }
        u.certName = name.trim();
        u.certified = true;
        return null;
    }

    static boolean idCardValid(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    // ---- quiz --------------------------------------------------------------------------------

    private Object quizIndex(User u) {
        return map("avatar", u.avatar, "nick_name", u.nick, "balance", yuan(u.cashFen), "integral", u.coins,
                "withdrawal_amount", threshold(u), "question", quizPage(u, 0));
    }

    /** The next page of questions the user hasn't solved, from a cursor that only grows. */
    private Map<String, Object> quizPage(User u, long offset) {
        List<Object> list = new ArrayList<>();
        long p = Math.max(0, offset);
        boolean allSolved = u.solved.size() >= questions.size();
        for (int scanned = 0; list.size() < PAGE && scanned < questions.size() * 2; scanned++, p++) {
            Question qn = questions.get((int) (p % questions.size()));
            if (allSolved || !u.solved.contains(qn.id)) {
                String ext = qn.type == 1 ? ".mp3" : ".png";
                list.add(map("id", qn.id, "type", qn.type, "question", qn.question, "option_one", qn.option_one,
                        "option_two", qn.option_two, "answer", qn.answer, "resource", base + "res/q/" + qn.id + ext));
            }
        }
        int nextId = list.isEmpty() ? 0 : questions.get((int) (p % questions.size())).id;
        return map("answer_count", u.answerCount, "answer_today_count", u.today("answers"),
                "receive_max", RECEIVE_MAX, "next_id", nextId, "offset", (int) p, "list", list);
    }

    private Object answer(User u, int id, String answer) {
        Question qn = questions.stream().filter(x -> x.id == id).findFirst()
                .orElseThrow(() -> new Fail(60102, "题目不存在"));
        if (answer == null || !clean(answer).equals(clean(qn.answer))) {
            throw new Fail(60101, "回答错误");
        }
        boolean first = u.solved.add(qn.id);
        u.answerCount++;
        u.bump("answers");
        int rewarded = u.today("rewarded");
        if (!first || rewarded >= RECEIVE_MAX * 10) {
            return map("free_receive_status", 0, "reward_num", 0, "reward_bonus", 0f);
        }
        u.bump("rewarded");
        int coins = Math.max(20, 120 - 10 * rewarded);
        int fen = Math.max(1, 30 - 2 * rewarded);
        credit(u, coins, fen, null);
        return map("free_receive_status", 1, "reward_num", coins, "reward_bonus", yuan(fen));
    }

    /** type 1: one claim per level reached; other types: one red packet per PACKET_EVERY answers. */
    private Object quizReward(User u, int type) {
        if (type == 1) {
            if (u.levelClaims >= u.level() - 1) {
                throw new Fail(60110, "还没有可领取的升级奖励");
            }
            u.levelClaims++;
            return reward(u, 500 * u.levelClaims, 20 * u.levelClaims, "升级奖励");
        }
        if (u.packetClaims >= u.answerCount / PACKET_EVERY) {
            throw new Fail(60110, "再答对几题就能领红包了");
        }
        u.packetClaims++;
        return reward(u, 300, Math.max(5, 50 - 5 * u.packetClaims), "答题红包");
    }

    /** The new-user red packet, then once its doubled part (guide_reward). */
    private Object guide(User u, boolean doubled) {
        if (u.guideProcess != (doubled ? 1 : 0)) {
            throw new Fail(60111, doubled ? "请先领取新人红包" : "新人红包已领取");
        }
        u.guideProcess++;
        Map<String, Object> m = reward(u, doubled ? 1000 : 0, doubled ? 20 : 30, "新人红包");
        m.put("guide_process", u.guideProcess);
        return m;
    }

    // ---- red packets and gold ----------------------------------------------------------------

    private Object groups(User u) {
        int left = GROUP_FREE_MAX - u.today("group_free") + GROUP_VIDEO_MAX - u.today("group_video");
        List<Object> list = new ArrayList<>();
        list.add(map("avatar", base + "res/avatar/g1.png", "nick_name", "答题红包群", "type", 2,
                "desc", "今日还可抢<font color='#FF3B30'>" + left + "</font>个红包"));
        list.add(map("avatar", base + "res/avatar/g2.png", "nick_name", "新人福利官", "type", 1,
                "desc", u.guideProcess == 0 ? "你有一个<font color='#FF3B30'>新人红包</font>待领取" : "每天答题领红包"));
        return list;
    }

    private Object groupMessages(User u) {
        List<Object> users = new ArrayList<>();
        for (String[] f : FAKE_USERS) {
            users.add(map("nick_name", f[0], "avatar", base + "res/avatar/f" + f[1] + ".png"));
        }
        List<Object> scripts = new ArrayList<>();
        for (String[] s : SCRIPTS) {
            scripts.add(Arrays.asList(s));
        }
        return map("group_receive_count", u.today("group_video"), "group_free_receive_count", u.today("group_free"),
                "user_list", users, "message", scripts);
    }

    private Object groupReceive(User u, int type) {
        String kind = type == 1 ? "group_free" : "group_video";
        int max = type == 1 ? GROUP_FREE_MAX : GROUP_VIDEO_MAX;
        int n = u.today(kind);
        if (n >= max) {
            throw new Fail(60115, "今天的红包已经抢完了，明天再来吧");
        }
        u.bump(kind);
        Map<String, Object> m = reward(u, type == 1 ? 100 : 300 - 20 * n, type == 1 ? 5 : 20 - n, "群红包");
        m.put("receive_count", n + 1);
        return m;
    }

    private Object boxInfo(User u) {
        long left = Math.max(0, u.boxOpenAt - now() / 1000);
        return map("duration", COUNTDOWN, "expire_time", (int) left);
    }

    private Object boxReceive(User u) {
        long now = now() / 1000;
        if (u.boxOpenAt > now) {
            throw new Fail(60113, "红包还没到时间哦");
        }
        u.boxOpenAt = now + COUNTDOWN;
        return reward(u, 200, 10, "倒计时红包");
    }

    private Object onceInfo(User u) {
        return map("reward_num", u.onceDone ? null : 3000);
    }

    private Object onceReceive(User u) {
        if (u.onceDone) {
            throw new Fail(60114, "新人红包已领取");
        }
        u.onceDone = true;
        return reward(u, 3000, 0, "新人金币");
    }

    /** A claim limited to max times a day. */
    private Object capped(User u, String kind, int max, int code, String msg, int coins, int fen, String title) {
        int n = u.today(kind);
        if (n >= max) {
            throw new Fail(code, msg);
        }
        u.bump(kind);
        Map<String, Object> m = reward(u, Math.max(10, coins - 10 * n), fen, title);
        m.put("receive_count", n + 1);
        return m;
    }

    private Object box(User u) {
        int n = u.today("box");
        if (n >= BOX_MAX) {
            throw new Fail(60009, "今日领了太多次金币了，明天再来吧");
        }
        u.bump("box");
        int coins = Math.max(50, 500 - 50 * n);
        credit(u, coins, 0, null);
        return map("reward_num", String.valueOf(coins), "reward_bonus", 0f, "receive_count", n + 1);
    }

    /** Cash back: one claim for each withdrawal made. */
    private Object rebate(User u) {
        long withdrawals = u.history.stream().filter(h -> ((String) h.get("money")).startsWith("-")).count();
        if (u.rebates >= withdrawals) {
            throw new Fail(60112, "提现后才能领取返利");
        }
        u.rebates++;
        credit(u, 500, 10, "提现返利");
        return map("reward_num", "500", "reward_bonus", yuan(10), "receive_count", u.rebates);
    }

    // ---- sign-in -----------------------------------------------------------------------------

    /** Consecutive days as of today: broken when yesterday was missed. */
    private int streak(User u) {
        LocalDate today = LocalDate.now();
        if (u.lastSign == null || u.lastSign.isBefore(today.minusDays(1))) {
            return 0;
        }
        return u.signDays;
    }

    private Object signIndex(User u) {
        int days = streak(u);
        boolean signed = LocalDate.now().equals(u.lastSign);
        List<Object> items = new ArrayList<>();
        for (int d = 1; d <= SIGN_COINS.length; d++) {
            int status = d <= days ? 1 : (!signed && d == days % SIGN_COINS.length + 1 ? 2 : 0);
            items.add(map("day", d, "reward_num", SIGN_COINS[d - 1], "status", status,
                    "reward_taken", u.signRewards.contains(d) ? 1 : 0));
        }
        return map("sign_days", days, "today_signed", signed ? 1 : 0, "items", items);
    }

    private Object sign(User u) {
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastSign)) {
            throw new Fail(60120, "今天已经签到过了");
        }
        int days = streak(u);
        if (days == 0 || days >= SIGN_COINS.length) {
            days = 0;
            u.signRewards.clear();
        }
        u.signDays = days + 1;
        u.lastSign = today;
        Map<String, Object> m = reward(u, SIGN_COINS[days], 0, "签到奖励");
        m.put("sign_day", u.signDays);
        return m;
    }

    private Object signReward(User u, int day) {
        if (day < 1 || streak(u) < day) {
            throw new Fail(60121, "连续签到天数不足");
        }
        if (!u.signRewards.add(day)) {
            throw new Fail(60122, "该奖励已领取");
        }
        return reward(u, 100 * day, 5 * day, "连签奖励");
    }

    // ---- withdrawal --------------------------------------------------------------------------

    /** The smallest option the user may still take, in yuan. */
    private double threshold(User u) {
        return u.newUserOptionUsed ? WD_OPTIONS[1] : WD_OPTIONS[0];
    }

    private Object wdInfo(User u) {
        List<Object> range = new ArrayList<>();
        for (double m : WD_OPTIONS) {
            if (m != WD_OPTIONS[0] || !u.newUserOptionUsed) {
                range.add(map("money", m));
            }
        }
        return map("range", range, "remark", "1. 新人0.3元提现仅限一次\n2. 10000金币=1元\n3. 提现需绑定手机号（0.3元除外）",
                "balance", yuan(u.cashFen), "integral", u.coins, "gold_receive_count", u.today("box"),
                "certify_status", u.certified ? 1 : 0);
    }

    /** type 1 pays coins (10000 = 1 yuan), type 2 pays the cash balance. */
    private Object withdraw(User u, int type, double money) {
        long fen = Math.round(money * 100);
        boolean known = false;
        for (double m : WD_OPTIONS) {
            known |= Math.round(m * 100) == fen;
        }
        if (!known || (type != 1 && type != 2)) {
            throw new Fail(62017, "提现金额不可用");
        }
        boolean newUserOption = fen == Math.round(WD_OPTIONS[0] * 100);
        if (newUserOption && u.newUserOptionUsed) {
            throw new Fail(62016, "新人专享提现已使用");
        }
        if (type == 1 && u.coins < fen * 100) {
            throw new Fail(62009, "金币不足，还差" + (fen * 100 - u.coins) + "金币");
        }
        if (type == 2 && u.cashFen < fen) {
            throw new Fail(10001, "余额不足，还差<font color='#FF3B30'>" + yuan(fen - u.cashFen) + "</font>元");
        }
        if (!newUserOption && u.phone == null) {
            throw new Fail(62034, "请先绑定手机号");
        }
        if (type == 1) {
            u.coins -= (int) (fen * 100);
        } else {
            u.cashFen -= fen;
        }
        if (newUserOption) {
            u.newUserOptionUsed = true;
        }
        boolean firstWithdrawal = u.withdrawnFen == 0;
        u.withdrawnFen += fen;
        boolean instant = fen <= 100;
        u.history.add(0, map("title", instant ? "提现到微信" : "提现审核中", "time", date(),
                "money", "-" + String.format("%.2f", fen / 100.0)));
        message(u, "提现通知", "您申请的" + String.format("%.2f", fen / 100.0) + "元提现" + (instant ? "已到账" : "正在审核"), "查看", "");
        int give = firstWithdrawal ? 500 : 0;
        u.coins += give;
        Map<String, Object> data = map("give_gold", give, "risk_label", "", "low_worth", false);
        throw new Fail(200, instant ? 62014 : 62015, instant ? "提现成功" : "提现申请已提交，等待审核", data);
    }

    private Object history(User u, int cursor) {
        int from = Math.max(0, cursor);
        List<Map<String, Object>> items = u.history.subList(Math.min(from, u.history.size()),
                Math.min(from + PAGE, u.history.size()));
        int next = from + PAGE < u.history.size() ? from + PAGE : 0;
        return map("amount", String.format("%.2f", u.withdrawnFen / 100.0), "items", new ArrayList<>(items), "next", next);
    }

    private Object privilege(User u) {
        boolean first = !u.privilegeOffered;
        u.privilegeOffered = true;
        return map("privilege", first ? 1 : 0, "money", WD_OPTIONS[0]);
    }

    // ---- messages ----------------------------------------------------------------------------

    private void message(User u, String type, String content, String button, String url) {
        u.messages.add(0, map("id", nextMessageId++, "message_type_name", type, "date", date(), "content", content,
                "icon", base + "res/icon/msg.png", "status", 0, "button_title", button, "button_url", url));
    }

    /** A first page (offset 0) also marks every message read; the page shows the state before. */
    private Object messages(User u, int offset) {
        int from = Math.max(0, offset);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> m : u.messages.subList(Math.min(from, u.messages.size()),
                Math.min(from + PAGE, u.messages.size()))) {
            items.add(new LinkedHashMap<>(m));
        }
        int unread = (int) u.messages.stream().filter(m -> (int) m.get("status") == 0).count();
        if (from == 0) {
            u.messages.forEach(m -> m.put("status", 1));
        }
        return map("items", items, "offset", from + PAGE < u.messages.size() ? from + PAGE : 0, "unread_count", unread);
    }

    private Object readMessage(User u, int id) {
        boolean found = false;
        for (Map<String, Object> m : u.messages) {
            if (id == 0 || (int) m.get("id") == id) {
                m.put("status", 1);
                found = true;
            }
        }
        if (!found && id != 0) {
            throw new Fail(60140, "消息不存在");
        }
        return null;
    }

    // ---- config ------------------------------------------------------------------------------

    private Object startConfig(User u) {
        Map<String, Object> m = new LinkedHashMap<>(config);
        m.remove("latest_version_code");
        m.remove("latest_version_name");
        m.put("newuser_redpacket_Amount", u == null || !u.onceDone ? "0.3" : "");
        return m;
    }

    private Object globalInfo() {
        return map("ad_show_answer", "5#2001;10#2001;20#1001;50#1001;300#1001",
                "ad_interstitial_show_answer", "3#3001;8#3001;15#3001");
    }

    private Object sysInfo(User u) {
        return map("withdrawal_gold_max", BOX_MAX, "start_b_version", config.get("start_b_version"),
                "group_receive_count", u.today("group_video"), "group_free_receive_count", u.today("group_free"));
    }

    private Object moduleConfig(int id) {
        switch (id) {
            case 1: case 9: case 10:
                return map("charge_switch", id == 9 ? 1 : 0, "charge_keep_time", 600,
                        "key_noti_activity_show_interval", 1800, "key_noti_guide_show_interval", 3600,
                        "key_noti_show_open_ad", id == 10 ? 1 : 0);
            case 18:
                return map("v_guide_switch", 1, "v_guide_protect_time", 30f, "v_guide_timing", "30,90",
                        "tab_ad_interval", 60, "continuous_no_click_count_next_open", 3);
            default:
                throw new Fail(60150, "未知模块");
        }
    }

    /** Lock screen stays off during the first day after register. */
    private Object lockConfig(User u) {
        return map("start_background_use_method", 0, "lock_more_package_type", 0,
                "lock_screen", u != null && u.answerCount > 0 ? 1 : 0, "protect_duration", 24,
                "lock_view_type", 1, "charge_lock_go_next", 0);
    }

    /** The weather of a city on a day (a fixed pick from city and date). */
    private Map<String, Object> weather(String city, LocalDate day) {
        String c = city == null || city.isEmpty() ? "北京" : city;
        String[] kinds = {"晴", "多云", "阴", "小雨"};
        int h = Math.floorMod((c + day).hashCode(), 1 << 20);
        String kind = kinds[h % kinds.length];
        return map("city", c, "weather", kind, "temperature", (10 + h % 20) + "℃",
                "icon", base + "res/weather/" + (h % kinds.length) + ".png",
                "link", base + "res/weather.html?city=" + java.net.URLEncoder.encode(c, StandardCharsets.UTF_8));
    }

    private Object version(int versionCode) {
        int latest = (int) num(String.valueOf(config.get("latest_version_code")));
        return map("has_update", versionCode < latest ? 1 : 0, "force", versionCode < latest - 1 ? 1 : 0,
                "version_code", latest, "version_name", config.get("latest_version_name"),
                "url", base + "res/app.apk", "desc", "修复已知问题");
    }

    // ---- resources (unsigned GETs under res/) ------------------------------------------------

    Resource resource(String path, Map<String, String> q) {
        if (path.endsWith(".png")) {
            // One solid square, its colour taken from the name so different items look different.
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    img.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (Exception e) {
                return null;
            }
            return new Resource("image/png", out.toByteArray());
        }
        if (path.endsWith(".mp3")) {
            // One silent MPEG-1 layer III frame (128 kbit/s, 44.1 kHz): a 4-byte header and zeros.
            byte[] frame = new byte[417];
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) 0x90;
            frame[3] = (byte) 0x64;
            return new Resource("audio/mpeg", frame);
        }
        if (path.equals("weather.html")) {
            String c = q.getOrDefault("city", "北京");
            StringBuilder sb = new StringBuilder("<html><body><h3>" + c + " 七日天气预报</h3><ul>");
            for (int d = 0; d < 7; d++) {
                Map<String, Object> w = weather(c, LocalDate.now().plusDays(d));
                sb.append("<li>").append(LocalDate.now().plusDays(d)).append(' ').append(w.get("weather"))
                        .append(' ').append(w.get("temperature")).append("</li>");
            }
            return new Resource("text/html; charset=utf-8", sb.append("</ul></body></html>").toString()
                    .getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** Credits coins and cash (fen) and writes an income row for cash. */
    private void credit(User u, int coins, long fen, String title) {
        u.coins += coins;
        u.cashFen += fen;
        u.daily.put("coins", u.today("coins") + coins);
        if (fen > 0 && title != null) {
            u.history.add(0, map("title", title, "time", date(), "money", "+" + String.format("%.2f", fen / 100.0)));
        }
    }

    private Map<String, Object> reward(User u, int coins, long fen, String title) {
        credit(u, coins, fen, title);
        return map("reward_num", coins, "reward_bonus", yuan(fen));
    }

    static float yuan(long fen) {
        return Math.round(fen) / 100f;
    }

    /** The server clock (real time, also under Robolectric's clock), in ms. */
    static long now() {
        return Instant.now().toEpochMilli();
    }

    static String date() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    static String clean(String s) {
        return s.replace("\n", "").replace("\\n", "").trim();
    }

    /** Encrypted WeChat fields: Base64 of UTF-8 text, else taken as they are. */
    static String plain(String s) {
        if (s == null) {
            return null;
        }
        try {
            String t = new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
            return t.chars().allMatch(ch -> ch >= 0x20 && ch != 0xFFFD) ? t : s;
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
