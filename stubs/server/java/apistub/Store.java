/* Stand-in for the app's API server data (the real server can't be had): in-memory state loaded
 * from the class-path file /apistub/seed.json and changed by the requests the app sends. Every
 * request runs while holding this object's monitor; the public accessors used by tests do too. */
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    public static class User {
        public String id, phone, password, nickName = "", sex = "", headPic = "", signature = "",
                email = "", city = "", coin = "0", unionId = "", wxName = "", loginToken = "";
        public List<Integer> purpose = new ArrayList<>();
    }

    public static class Classify {
        public String id, name, alias, pic;
        public List<Classify> children = new ArrayList<>();
    }

    public static class CourseInfo {
        public String id, classifyId, classifySubId, name, alias, pic, twxQrCode;
    }

    /** A paper: type 01 chapter practice, 02 prediction, 03 past papers, 05 pre-exam sprint. A
     * paper without parentId is a group (chapter or year) whose children hold the questions. */
    public static class Paper {
        public String id, courseInfoId, type, parentId = "", name, allowTry = "否", createTime;
        public int isNew, totalTime;
        public List<String> questionIds = new ArrayList<>();
    }

    public static class Question {
        public String id, courseInfoId, type, typeName, category, title, content = "", answer,
                answerAnalysis, videoUrl = "", audioUrl = "";
        public double score, accuracy;
        public int answerTimes;
    }

    public static class Module {
        public long moduleId, sort;
        public String name, alias, code;
        public Boolean isShow = true;
    }

    public static class ExamSubject {
        public long id;
        public String courseInfoId, name, btnName, remark;
        public int totalTime, questionCount;
    }

    public static class Sprint {
        public String courseInfoId, name, tip, openTime, closeTime;
    }

    public static class Essence {
        public String id, courseInfoId, name, title, allowTry, content;
        public List<Essence> children = new ArrayList<>();
    }

    public static class ArticleClassify {
        public String id, name, alias, classifySubId = "";
    }

    public static class Article {
        public String id, classifyId, classifySubId = "", title, content, createTime, views, source, image;
        public int isTop;
    }

    public static class Banner {
        public String id, image, url = "", classifySubId = "";
    }

    public static class Adv {
        public long id;
        public String image, url = "", classifySubId = "";
        public int type;
    }

    public static class Teacher {
        public String id, lecturer, lecturerIntroduce, levels, headPic;
    }

    public static class Gift {
        public String id, tag, name, giftType, giftTypeName;
    }

    public static class Service {
        public String id, name, introduce;
    }

    public static class Lesson {
        public String id, title, url, allowTry = "否", handouts = "", handoutsPdf = "", liveStartTime, liveEndTime;
        public int source = 1, duration;
    }

    public static class Chapter {
        public String id, title;
        public int isExpand;
        public List<Lesson> children = new ArrayList<>();
    }

    public static class VideoCourse {
        public String id, name, subTitle, introduce, lecturerIntroduce, image, price, classifyId, classifySubId,
                courseInfoId, period, periodDate, serviceTitle, handouts = "", url = "", levels, remark, createTime;
        public double marketPrice, score;
        public int learnNumber, isHot, tryDuration;
        public List<String> teacherIds = new ArrayList<>();
        public List<Gift> giftList = new ArrayList<>();
        public List<Service> services = new ArrayList<>();
        public List<Chapter> videoInfos = new ArrayList<>();
    }

    public static class Material {
        public String id, videoCourseId, courseInfoId, type, fileType, name, fullName, url;
    }

    /** Something to buy: type 1 a question bank (targetId = courseInfoId), 2 a video course. */
    public static class Product {
        public String id, targetId, name, introduce, price, period, periodDate, shippingTip;
        public int type;
        public boolean isShipping;
        public List<Gift> giftList = new ArrayList<>();
    }

    /** status 1 unused, 2 used. */
    public static class Coupon {
        public String id, uid, name, sill, beginDate, endDate, orderNumber;
        public double price;
        public int status = 1;
    }

    public static class Trace {
        public String AcceptStation, AcceptTime, Action, Location;
    }

    /** Field names follow the app's OrderBean; type 3 is a coin recharge (not listed as an order). */
    public static class Order {
        public String id, uid, pid, couponId, rechargeId, orderNumber, shippingCode, shippingExpressName,
                shippingTime, expressCode, videoCourseId, videoImage, courseInfoId, classifyId, classifySubId,
                classifySubName, courseInfoName, beginDate, endDate, createTime, packagePeriodDate, name,
                introduce, payTime, reciverAddressDetail, reciverAreaInfo, reciverPhone, reciverRealname;
        public long packagePeriod, payLeftSecs;
        public int type, status, payMode, orderNumberType, isShipping, canStudy = 1;
        public double price, coinPrice, actualPrice, discount;
        public List<Trace> traces = new ArrayList<>();
    }

    public static class Address {
        public String id, uid, realname, phone, areaInfo, addressDetail;
        public int isDefault;
    }

    public static class Message {
        public int id;
        public String uid = "", title, introduce, content, msgType, createTime;
        public List<String> readBy = new ArrayList<>();
    }

    public static class Evaluation {
        public String id, videoCourseId, userId, nickName, headPic, content, createTime;
        public float scores;
    }

    public static class Consult {
        public String id, uid, videoCourseId, videoCourseName, content, tags = "", photos = "", answerContent = "",
                askTime, answerTime = "", acceptTime = "";
        public int isAccept;
    }

    public static class RedeemCode {
        public String code, courseInfoId, videoCourseId, usedBy;
        public int period;
    }

    public static class Recharge {
        public String id, price, coin, discount, status, iosId, createTime;
    }

    public static class ErrorType {
        public String code, value;
    }

    public static class AppVersion {
        public int version;
        public String url, isOnline;
    }

    public static class SystemInfo {
        public String about, website, copyright, version;
    }

    public static class Answer {
        public String myAnswer;
        public int isCorrect;
        public double score;
        public String answerTime;
        public long at;
    }

    /** One sitting: kind "practice" (startTest) or "exam" (startExam / startTestExam / resitExam). */
    public static class Record {
        public String id, uid, kind, testId = "", courseInfoId, name, pName = "", type = "", beginTime, endTime,
                createTime, finishTime, modifyTime, currentQuestion;
        public long rsId;
        public int model = 1, totalTime, currentQuestionOrder;
        public boolean finished;
        public List<String> questionIds = new ArrayList<>();
        public Map<String, String> seedAnswers;
        public Map<String, Answer> answers = new LinkedHashMap<>();
    }

    public static class ErrorItem {
        public String id, uid, questionId, testId, courseInfoId, type, modifyTime;
        public int isSolve, count = 1;
    }

    public static class Collect {
        public String id, uid, questionId, testId, createTime;
    }

    public static class Note {
        public String id, uid, questionId, testId, content, modifyTime;
    }

    public static class ErrorReport {
        public String id, uid, qid, type, content, createTime;
    }

    public static class VideoLog {
        public String uid, lessonId, videoCourseId;
        public long playDuration, maxPlayDuration, at;
    }

    public static class Upload {
        public String name, contentType;
        public byte[] bytes;
    }

    /** The shape of seed.json. */
    static class Seed {
        AppVersion appVersion;
        SystemInfo systemInfo;
        String law, payAgreement;
        List<User> users = new ArrayList<>();
        List<Classify> classifies = new ArrayList<>();
        List<CourseInfo> courseInfos = new ArrayList<>();
        List<Paper> papers = new ArrayList<>();
        List<Question> questions = new ArrayList<>();
        List<Module> modules = new ArrayList<>();
        List<ExamSubject> examSubjects = new ArrayList<>();
        List<Sprint> sprints = new ArrayList<>();
        List<Essence> essences = new ArrayList<>();
        List<ArticleClassify> articleClassifies = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Adv> advs = new ArrayList<>();
        List<Teacher> teachers = new ArrayList<>();
        List<VideoCourse> videoCourses = new ArrayList<>();
        List<Material> materials = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Evaluation> evaluations = new ArrayList<>();
        List<Consult> consults = new ArrayList<>();
        List<RedeemCode> redeemCodes = new ArrayList<>();
        List<Recharge> recharges = new ArrayList<>();
        List<ErrorType> errorTypes = new ArrayList<>();
        List<Record> records = new ArrayList<>();
        List<Collect> collects = new ArrayList<>();
        List<Note> notes = new ArrayList<>();
        List<VideoLog> videoLogs = new ArrayList<>();
    }

    final Seed s;
    final List<ErrorItem> errors = new ArrayList<>();
    final List<ErrorReport> errorReports = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> imageCodes = new HashMap<>();
    final String seedText;
    final SecureRandom random = new SecureRandom();
    String lastOrderNumber;
    private long nextId = 900000;

    public Store() {
        try (InputStream in = Store.class.getResourceAsStream("/apistub/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/apistub/seed.json is not on the class path");
            }
            seedText = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        JsonElement tree = resolveDates(JsonParser.parseString(seedText));
        s = new Gson().fromJson(tree, Seed.class);
        for (Record r : s.records) {
            if (r.seedAnswers != null) {
                for (Map.Entry<String, String> e : r.seedAnswers.entrySet()) {
                    storeAnswer(r, e.getKey(), e.getValue(), r.modifyTime);
                }
                r.seedAnswers = null;
            }
        }
        for (Order o : s.orders) {
            fillOrderDates(o);
        }
        seedErrors();
    }

    // ---- dates ----

    private static final Pattern REL_DATE = Pattern.compile("^@([+-]?\\d+)d( \\d\\d:\\d\\d(:\\d\\d)?)?$");

    /** Seed strings like "@-30d" or "@5d 10:00:00" become dates relative to today. */
    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) {
                o.add(k, resolveDates(o.get(k)));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolveDates(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = REL_DATE.matcher(e.getAsString());
            if (m.matches()) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1)));
                String d = fmt(c.getTime(), "yyyy-MM-dd");
                if (m.group(2) != null) {
                    d += m.group(2) + (m.group(3) == null ? ":00" : "");
                }
                return new JsonPrimitive(d);
            }
        }
        return e;
    }

    static String fmt(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }

    static String now() {
        return fmt(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    static String today() {
        return fmt(new Date(), "yyyy-MM-dd");
    }

    static long parseTime(String s) {
        if (s == null || s.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    static String addMonths(String date, long months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(parseTime(date));
        c.add(Calendar.MONTH, (int) months);
        return fmt(c.getTime(), "yyyy-MM-dd");
    }

    void fillOrderDates(Order o) {
        if (o.status == 1 && o.beginDate != null && o.endDate == null) {
            o.endDate = o.packagePeriod > 0 ? addMonths(o.beginDate, o.packagePeriod) : o.packagePeriodDate;
        }
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    // ---- look-ups ----

    User user(String uid) {
        if (uid == null || uid.isEmpty()) {
            return null;
        }
        for (User u : s.users) {
            if (uid.equals(u.id)) {
                return u;
            }
        }
        return null;
    }

    User userByPhoneInternal(String phone) {
        for (User u : s.users) {
            if (u.phone != null && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    Classify classifySub(String subId) {
        for (Classify c : s.classifies) {
            for (Classify sub : c.children) {
                if (sub.id.equals(subId)) {
                    return sub;
                }
            }
        }
        return null;
    }

    Classify classifyOfSub(String subId) {
        for (Classify c : s.classifies) {
            for (Classify sub : c.children) {
                if (sub.id.equals(subId)) {
                    return c;
                }
            }
        }
        return null;
    }

    CourseInfo courseInfo(String id) {
        for (CourseInfo c : s.courseInfos) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    Paper paper(String id) {
        for (Paper p : s.papers) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    Question question(String id) {
        for (Question q : s.questions) {
            if (q.id.equals(id)) {
                return q;
            }
        }
        return null;
    }

    VideoCourse videoCourse(String id) {
        for (VideoCourse v : s.videoCourses) {
            if (v.id.equals(id)) {
                return v;
            }
        }
        return null;
    }

    Lesson lesson(VideoCourse vc, String lessonId) {
        for (Chapter ch : vc.videoInfos) {
            for (Lesson l : ch.children) {
                if (l.id.equals(lessonId)) {
                    return l;
                }
            }
        }
        return null;
    }

    Record record(String id) {
        for (Record r : s.records) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    Order order(String idOrNumber) {
        for (Order o : s.orders) {
            if (idOrNumber != null && (idOrNumber.equals(o.orderNumber) || idOrNumber.equals(o.id))) {
                return o;
            }
        }
        return null;
    }

    /** The paper a question is asked in: the given id if it is a paper, the paper of a record, or
     * the first paper holding the question. */
    String paperIdFor(String testId, String questionId) {
        if (paper(testId) != null) {
            return testId;
        }
        Record r = record(testId == null ? "" : testId);
        if (r != null && paper(r.testId) != null) {
            return r.testId;
        }
        for (Paper p : s.papers) {
            if (p.questionIds.contains(questionId)) {
                return p.id;
            }
        }
        return testId;
    }

    List<Paper> children(Paper group) {
        List<Paper> list = new ArrayList<>();
        for (Paper p : s.papers) {
            if (group.id.equals(p.parentId)) {
                list.add(p);
            }
        }
        return list;
    }

    List<Paper> groups(String courseInfoId, String type) {
        List<Paper> list = new ArrayList<>();
        for (Paper p : s.papers) {
            if ((p.parentId == null || p.parentId.isEmpty()) && p.courseInfoId.equals(courseInfoId)
                    && (type == null || type.isEmpty() || type.equals(p.type))) {
                list.add(p);
            }
        }
        return list;
    }

    List<Question> courseQuestions(String courseInfoId) {
        List<Question> list = new ArrayList<>();
        for (Question q : s.questions) {
            if (courseInfoId.equals(q.courseInfoId)) {
                list.add(q);
            }
        }
        return list;
    }

    // ---- purchases (paid orders) ----

    /** The newest paid order of the user for a question bank (type 1) or video course (type 2). */
    Order paidOrder(String uid, int type, String targetId) {
        Order best = null;
        for (Order o : s.orders) {
            if (o.status == 1 && o.type == type && uid != null && uid.equals(o.uid)
                    && targetId.equals(type == 1 ? o.courseInfoId : o.videoCourseId)) {
                if (best == null || (o.endDate != null && o.endDate.compareTo(best.endDate == null ? "" : best.endDate) > 0)) {
                    best = o;
                }
            }
        }
        return best;
    }

    boolean valid(Order o) {
        return o != null && (o.endDate == null || o.endDate.compareTo(today()) >= 0);
    }

    boolean boughtCourseInfo(String uid, String courseInfoId) {
        return valid(paidOrder(uid, 1, courseInfoId));
    }

    boolean boughtVideo(String uid, String videoCourseId) {
        return valid(paidOrder(uid, 2, videoCourseId));
    }

    /** 学币 per yuan, as the recharge packages sell them (60 for ¥6). */
    static final int COINS_PER_YUAN = 10;

    /** Marks an unpaid order paid: the bought thing becomes usable, the coins it used are spent, a recharge adds its coins. */
    public synchronized boolean markPaid(String orderNumber) {
        Order o = order(orderNumber);
        if (o == null || o.status != 0) {
            return false;
        }
        o.status = 1;
        o.payTime = now();
        o.beginDate = today();
        o.payLeftSecs = 0;
        fillOrderDates(o);
        for (Coupon c : s.coupons) {
            if (c.id.equals(o.couponId)) {
                c.status = 2;
                c.orderNumber = o.orderNumber;
            }
        }
        if (o.coinPrice > 0) {
            User u = user(o.uid);
            u.coin = String.valueOf(Math.max(0, parseLong(u.coin) - Math.round(o.coinPrice * COINS_PER_YUAN)));
        }
        if (o.type == 3) {
            User u = user(o.uid);
            for (Recharge r : s.recharges) {
                if (u != null && r.id.equals(o.rechargeId)) {
                    long coin = parseLong(u.coin) + parseLong(r.coin) + parseLong(r.discount);
                    u.coin = String.valueOf(coin);
                }
            }
        }
        return true;
    }

    static long parseLong(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double parseDouble(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- answers and scoring ----

    static String normalize(Question q, String a) {
        if (a == null) {
            return "";
        }
        a = a.trim();
        if ("判断题".equals(q.type)) {
            if (a.equals("正确") || a.equals("对") || a.equals("√")) {
                return "A";
            }
            if (a.equals("错误") || a.equals("错") || a.equals("×")) {
                return "B";
            }
        }
        if ("多选题".equals(q.type) || "不定项选择题".equals(q.type)) {
            char[] cs = a.replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
            java.util.Arrays.sort(cs);
            return new String(cs);
        }
        return a;
    }

    static boolean essay(Question q) {
        return "问答题".equals(q.type) || "案例题".equals(q.type) || "填空题".equals(q.type);
    }

    /** The same rule as the app: an essay counts once answered, other types must match. */
    static boolean correct(Question q, String myAnswer) {
        if (myAnswer == null || myAnswer.trim().isEmpty()) {
            return false;
        }
        return essay(q) || normalize(q, myAnswer).equals(normalize(q, q.answer));
    }

    /** Stores (or clears) one answer of a record, scored against the question. */
    Answer storeAnswer(Record r, String questionId, String myAnswer, String answerTime) {
        Question q = question(questionId);
        if (q == null) {
            return null;
        }
        if (myAnswer == null || myAnswer.isEmpty()) {
            r.answers.remove(questionId);
            return null;
        }
        Answer a = new Answer();
        a.myAnswer = myAnswer;
        a.isCorrect = correct(q, myAnswer) ? 1 : 0;
        a.score = a.isCorrect == 1 ? q.score : 0;
        a.answerTime = answerTime == null || answerTime.isEmpty() ? now() : answerTime;
        a.at = parseTime(a.answerTime) > 0 ? parseTime(a.answerTime) : System.currentTimeMillis();
        r.answers.put(questionId, a);
        return a;
    }

    int correctCount(Record r) {
        int n = 0;
        for (Answer a : r.answers.values()) {
            n += a.isCorrect;
        }
        return n;
    }

    double score(Record r) {
        double n = 0;
        for (Answer a : r.answers.values()) {
            n += a.score;
        }
        return n;
    }

    double totalScore(Record r) {
        double n = 0;
        for (String qid : r.questionIds) {
            Question q = question(qid);
            n += q == null ? 0 : q.score;
        }
        return n;
    }

    /** Question accuracy (0..1) and times answered, over every user's stored answers. */
    double[] questionStats(Question q) {
        int total = q.answerTimes, right = (int) Math.round(q.accuracy * q.answerTimes);
        for (Record r : s.records) {
            Answer a = r.answers.get(q.id);
            if (a != null) {
                total++;
                right += a.isCorrect;
            }
        }
        return new double[]{total == 0 ? q.accuracy : (double) right / total, total};
    }

    /** The user's newest practice record of a paper, or null. */
    Record latestPractice(String uid, String paperId) {
        Record best = null;
        for (Record r : s.records) {
            if ("practice".equals(r.kind) && r.uid.equals(uid) && r.testId.equals(paperId)) {
                if (best == null || Long.parseLong(r.id) > Long.parseLong(best.id)) {
                    best = r;
                }
            }
        }
        return best;
    }

    /** Adds a wrong answer to the user's error book, or counts it again. */
    void addError(String uid, Question q, String paperId) {
        Paper p = paper(paperId);
        if (p == null) {
            return;
        }
        for (ErrorItem e : errors) {
            if (e.uid.equals(uid) && e.questionId.equals(q.id) && e.testId.equals(paperId)) {
                e.count++;
                e.isSolve = 0;
                e.modifyTime = now();
                return;
            }
        }
        ErrorItem e = new ErrorItem();
        e.id = newId();
        e.uid = uid;
        e.questionId = q.id;
        e.testId = paperId;
        e.courseInfoId = p.courseInfoId;
        e.type = p.type;
        e.modifyTime = now();
        errors.add(e);
    }

    /** Error-book entries for the wrong answers of the seeded records. */
    void seedErrors() {
        for (Record r : s.records) {
            if (paper(r.testId) != null) {
                for (Map.Entry<String, Answer> e : r.answers.entrySet()) {
                    if (e.getValue().isCorrect == 0) {
                        addError(r.uid, question(e.getKey()), r.testId);
                    }
                }
            }
        }
    }

    Note note(String uid, String questionId) {
        for (Note n : s.notes) {
            if (n.uid.equals(uid) && n.questionId.equals(questionId)) {
                return n;
            }
        }
        return null;
    }

    boolean collected(String uid, String questionId) {
        for (Collect c : s.collects) {
            if (c.uid.equals(uid) && c.questionId.equals(questionId)) {
                return true;
            }
        }
        return false;
    }

    VideoLog videoLog(String uid, String lessonId) {
        for (VideoLog v : s.videoLogs) {
            if (v.uid.equals(uid) && v.lessonId.equals(lessonId)) {
                return v;
            }
        }
        return null;
    }

    // ---- accessors for tests ----

    public synchronized User userByPhone(String phone) {
        return userByPhoneInternal(phone);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(s.users);
    }

    /** The question-bank modules listModule answers (the objects themselves: a test may hide one). */
    public synchronized List<Module> modules() {
        return new ArrayList<>(s.modules);
    }

    public synchronized List<Order> orders(String uid) {
        List<Order> list = new ArrayList<>();
        for (Order o : s.orders) {
            if (o.uid.equals(uid)) {
                list.add(o);
            }
        }
        return list;
    }

    public synchronized String lastOrderNumber() {
        return lastOrderNumber;
    }

    public synchronized List<Record> records(String uid) {
        List<Record> list = new ArrayList<>();
        for (Record r : s.records) {
            if (r.uid.equals(uid)) {
                list.add(r);
            }
        }
        return list;
    }

    public synchronized List<ErrorItem> errors(String uid) {
        List<ErrorItem> list = new ArrayList<>();
        for (ErrorItem e : errors) {
            if (e.uid.equals(uid)) {
                list.add(e);
            }
        }
        return list;
    }

    public synchronized List<Collect> collects(String uid) {
        List<Collect> list = new ArrayList<>();
        for (Collect c : s.collects) {
            if (c.uid.equals(uid)) {
                list.add(c);
            }
        }
        return list;
    }

    public synchronized List<Note> notes(String uid) {
        List<Note> list = new ArrayList<>();
        for (Note n : s.notes) {
            if (n.uid.equals(uid)) {
                list.add(n);
            }
        }
        return list;
    }

    public synchronized List<Address> addresses(String uid) {
        List<Address> list = new ArrayList<>();
        for (Address a : s.addresses) {
            if (a.uid.equals(uid)) {
                list.add(a);
            }
        }
        return list;
    }

    public synchronized List<ErrorReport> errorReports() {
        return new ArrayList<>(errorReports);
    }

    public synchronized List<Evaluation> evaluations(String videoCourseId) {
        List<Evaluation> list = new ArrayList<>();
        for (Evaluation e : s.evaluations) {
            if (e.videoCourseId.equals(videoCourseId)) {
                list.add(e);
            }
        }
        return list;
    }

    public synchronized List<Consult> consults(String uid) {
        List<Consult> list = new ArrayList<>();
        for (Consult c : s.consults) {
            if (c.uid.equals(uid)) {
                list.add(c);
            }
        }
        return list;
    }

    public synchronized List<VideoLog> videoLogs(String uid) {
        List<VideoLog> list = new ArrayList<>();
        for (VideoLog v : s.videoLogs) {
            if (v.uid.equals(uid)) {
                list.add(v);
            }
        }
        return list;
    }

    public synchronized List<Coupon> coupons(String uid) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : s.coupons) {
            if (c.uid.equals(uid)) {
                list.add(c);
            }
        }
        return list;
    }

    public synchronized Upload upload(String name) {
        return uploads.get(name);
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized String imageCode(String phone) {
        return imageCodes.get(phone == null ? "" : phone);
    }

    public synchronized boolean messageRead(String uid, int messageId) {
        for (Message m : s.messages) {
            if (m.id == messageId) {
                return m.readBy.contains(uid);
            }
        }
        return false;
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** The app version the server offers (test-facing: a test may raise it and put it back). */
    public synchronized AppVersion appVersion() {
        return s.appVersion;
    }
}
