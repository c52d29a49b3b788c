/* Stand-in for the app's API server: the question bank (modules, papers, practice and exams with
 * stored and scored answers, error book, collections, notes, feedback, statistics). */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class ExerciseApi extends Api {

    private static final List<String> TYPE_ORDER = List.of("单选题", "多选题", "不定项选择题", "判断题", "填空题", "问答题", "案例题");

    ExerciseApi(ApiServer server) {
        super(server);
    }

    @Override
    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("app/question/listModule", r -> ok(store.s.modules));
        routes.put("app/testinfo/listTestInfo", this::listTestInfo);
        routes.put("app/testinfo/startTest", this::startTest);
        routes.put("app/testinfo/getExercise", r -> {
            Store.Record rec = store.record(r.str("id"));
            if (rec == null || !rec.uid.equals(r.str("uid"))) {
                return fail(0, "练习记录不存在");
            }
            return ok(testInfo(rec, false, false));
        });
        routes.put("app/course/getLastExercise", this::lastExercise);
        routes.put("app/testinfo/finish", this::finish);
        routes.put("app/testinfo/listRandomSubject", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.ExamSubject s : store.s.examSubjects) {
                if (s.courseInfoId.equals(r.str("courseInfoId"))) {
                    list.add(map("id", s.id, "name", s.name, "btnName", s.btnName, "remark", s.remark));
                }
            }
            return ok(list);
        });
        routes.put("app/testinfo/getExamInfo", this::examInfo);
        routes.put("app/testinfo/startExam", this::startExam);
        routes.put("app/testinfo/startTestExam", this::startTestExam);
        routes.put("app/testinfo/resitExam", this::resitExam);
        routes.put("app/testinfo/listExam", this::listExam);
        routes.put("app/testinfo/deleteExam", r -> {
            Store.Record rec = store.record(r.str("examId"));
            if (rec == null || !"exam".equals(rec.kind)) {
                return fail(0, "考试记录不存在");
            }
            store.s.records.remove(rec);
            return ok(rec.id, "删除成功");
        });
        routes.put("app/testinfo/getOpenTime", this::openTime);
        routes.put("app/question/collectOrCancel", this::collect);
        routes.put("app/question/listErrorTest", r -> {
            String solve = r.str("isSolve");
            return grouped(r, (uid, paper) -> {
                List<Object> out = new ArrayList<>();
                for (Store.ErrorItem e : store.errors) {
                    if (e.uid.equals(uid) && e.testId.equals(paper.id) && (empty(solve) || String.valueOf(e.isSolve).equals(solve))) {
                        out.add(e);
                    }
                }
                return out;
            });
        });
        routes.put("app/question/listCollectTest", r -> grouped(r, (uid, paper) -> {
            List<Object> out = new ArrayList<>();
            for (Store.Collect c : store.s.collects) {
                if (c.uid.equals(uid) && c.testId.equals(paper.id)) {
                    out.add(c);
                }
            }
            return out;
        }));
        routes.put("app/question/listNotesTest", r -> grouped(r, (uid, paper) -> {
            List<Object> out = new ArrayList<>();
            for (Store.Note n : store.s.notes) {
                if (n.uid.equals(uid) && n.testId.equals(paper.id)) {
                    out.add(n);
                }
            }
            return out;
        }));
        routes.put("app/question/listError", this::listError);
        routes.put("app/question/listCollect", this::listCollect);
        routes.put("app/question/listNotesByTest", r -> ok(notesOfPaper(r.str("uid"), r.str("testId"))));
        routes.put("app/question/countError", r -> {
            int solve = 0, noSolve = 0;
            for (Store.ErrorItem e : store.errors) {
                if (e.uid.equals(r.str("uid")) && e.courseInfoId.equals(r.str("courseInfoId"))
                        && (empty(r.str("type")) || e.type.equals(r.str("type")))) {
                    if (e.isSolve == 1) {
                        solve++;
                    } else {
                        noSolve++;
                    }
                }
            }
            return ok(map("solve", solve, "noSolve", noSolve));
        });
        routes.put("app/question/answerErrors", this::answerErrors);
        routes.put("app/question/answerCollects", this::answerCollects);
        routes.put("app/question/batchDeleteError", r -> {
            store.errors.removeIf(e -> e.uid.equals(r.str("uid")) && r.list("ids[]").contains(e.id));
            return ok(null, "删除成功");
        });
        routes.put("app/question/batchCancelCollect", r -> {
            store.s.collects.removeIf(c -> c.uid.equals(r.str("uid")) && r.list("ids[]").contains(c.id));
            return ok(null, "已取消收藏");
        });
        routes.put("app/question/batchDeleteNote", r -> {
            store.s.notes.removeIf(n -> n.uid.equals(r.str("uid")) && r.list("ids[]").contains(n.id));
            return ok(null, "删除成功");
        });
        routes.put("app/question/makeNotes", this::makeNote);
        routes.put("app/question/getOtherNotes", this::otherNotes);
        routes.put("app/question/getErrorType", r -> ok(store.s.errorTypes));
        routes.put("app/question/submitError", this::submitError);
        routes.put("app/user/deleteExerciseData", this::deleteExerciseData);
        routes.put("app/user/getUserScore", this::userScore);
        routes.put("app/user/getUserScoreByClassify", this::userScoreByClassify);
    }

    // ---- shapes ----

    Map<String, Object> question(Store.Question q, String uid, String paperId, Store.Answer a, int order) {
        double[] st = store.questionStats(q);
        Store.Note note = store.note(uid, q.id);
        return map("id", q.id, "questionId", q.id, "testId", paperId, "type", q.type, "typeName", q.typeName,
                "category", q.category, "title", q.title, "content", q.content, "answer", q.answer,
                "answerAnalysis", q.answerAnalysis, "videoUrl", q.videoUrl, "audioUrl", q.audioUrl,
                "score", q.score, "questionScore", q.score, "accuracy", round2(st[0]),
                "answerTimes", String.valueOf((long) st[1]), "answerNumber", (int) Math.round(st[0] * st[1]),
                "orders", order, "isCollect", store.collected(uid, q.id) ? 1 : 0,
                "noteContent", note == null ? "" : note.content, "myAnswer", a == null ? "" : a.myAnswer,
                "answerTime", a == null ? null : a.answerTime, "isCorrect", a == null ? 0 : a.isCorrect == 1 ? 1 : 2);
    }

    static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private boolean sameSitting(Store.Record a, Store.Record b) {
        return a.kind.equals(b.kind) && ("exam".equals(a.kind) && a.rsId != 0 ? a.rsId == b.rsId : a.testId.equals(b.testId));
    }

    /** A record as the app's TestInfoBean, scored by the server. */
    Map<String, Object> testInfo(Store.Record r, boolean withQuestions, boolean withAnswers) {
        boolean exam = "exam".equals(r.kind);
        Store.Paper p = store.paper(r.testId);
        int answered = r.answers.size(), right = store.correctCount(r);
        double score = store.score(r), total = store.totalScore(r);
        double avgScore = 0, avgAcc = 0;
        int n = 0;
        for (Store.Record o : store.s.records) {
            if (o.finished && sameSitting(o, r) && !o.questionIds.isEmpty()) {
                avgScore += store.score(o);
                avgAcc += (double) store.correctCount(o) / o.questionIds.size();
                n++;
            }
        }
        Map<String, Object> m = map("id", r.id, "eid", r.id, "examId", Long.parseLong(r.id),
                "testId", exam || p == null ? toInt(r.id) : toInt(p.id), "name", r.name, "pName", r.pName,
                "courseInfoId", r.courseInfoId, "model", r.model, "testType", r.type, "beginTime", r.beginTime,
                "endTime", r.endTime, "createTime", r.createTime, "finishTime", r.finishTime, "modifyTime", r.modifyTime,
                "totalTime", r.totalTime, "questionNumber", r.questionIds.size(), "answerNumber", answered,
                "correctNumber", right, "totalScore", (int) Math.round(total), "lastScore", score,
                "percent", total == 0 ? 0 : round1(score * 100 / total),
                "accuracy", answered == 0 ? 0 : round2((double) right / answered),
                "avgScore", n == 0 ? 0 : round1(avgScore / n), "avgAccuracy", n == 0 ? 0 : round2(avgAcc / n),
                "currentQuestion", r.currentQuestion, "currentQuestionOrder", r.currentQuestionOrder,
                "isBuy", store.boughtCourseInfo(r.uid, r.courseInfoId) ? 1 : 0,
                "allowTry", p == null ? "是" : p.allowTry, "isStop", "0");
        if (withQuestions) {
            List<Object> qs = new ArrayList<>();
            int i = 0;
            for (String qid : r.questionIds) {
                Store.Question q = store.question(qid);
                if (q != null) {
                    qs.add(question(q, r.uid, p == null ? r.testId : p.id, withAnswers ? r.answers.get(qid) : null, i++));
                }
            }
            m.put("questions", qs);
        }
        return m;
    }

    private Map<String, Object> paperMap(Store.Paper p, String uid, boolean bought) {
        Store.Paper parent = store.paper(nz(p.parentId));
        Store.Record last = store.latestPractice(uid, p.id);
        int answered = last == null ? 0 : last.answers.size();
        return map("id", p.id, "testId", toInt(p.id), "name", p.name, "pName", parent == null ? "" : parent.name,
                "parentId", p.parentId, "courseInfoId", p.courseInfoId, "testType", p.type, "allowTry", p.allowTry,
                "questionNumber", p.questionIds.size(), "answerNumber", answered,
                "accuracy", answered == 0 ? 0 : round2((double) store.correctCount(last) / answered),
                "lastScore", last == null ? 0 : store.score(last), "isNew", p.isNew, "isBuy", bought ? 1 : 0,
                "createTime", p.createTime, "number", String.valueOf(p.questionIds.size()));
    }

    private Object listTestInfo(ApiServer.Req r) {
        String uid = r.str("uid");
        boolean bought = store.boughtCourseInfo(uid, r.str("courseInfoId"));
        List<Object> list = new ArrayList<>();
        for (Store.Paper g : store.groups(r.str("courseInfoId"), r.str("type"))) {
            List<Object> children = new ArrayList<>();
            int questions = 0;
            for (Store.Paper c : store.children(g)) {
                children.add(paperMap(c, uid, bought));
                questions += c.questionIds.size();
            }
            Map<String, Object> m = map("id", g.id, "testId", toInt(g.id), "name", g.name, "courseInfoId", g.courseInfoId,
                    "testType", g.type, "allowTry", g.allowTry, "isBuy", bought ? 1 : 0, "isExpand", 0, "isNew", g.isNew,
                    "questionNumber", questions, "answerNumber", 0, "createTime", g.createTime, "children", children);
            list.add(m);
        }
        return ok(page(list, r));
    }

    // ---- practice ----

    /** isRedo 0 carries on with the newest sitting of the paper (answers kept), 1 starts afresh. */
    private Object startTest(ApiServer.Req r) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        Store.Paper p = store.paper(r.str("testId"));
        if (p == null || p.questionIds.isEmpty()) {
            return fail(0, "暂无题目");
        }
        if (!"是".equals(p.allowTry) && !store.boughtCourseInfo(uid, p.courseInfoId)) {
            return fail(0, "请先购买题库");
        }
        Store.Record rec = r.integer("isRedo", 0) == 1 ? null : store.latestPractice(uid, p.id);
        if (rec == null) {
            rec = newRecord(uid, "practice", p.courseInfoId, p.name, new ArrayList<>(p.questionIds));
            Store.Paper parent = store.paper(nz(p.parentId));
            rec.testId = p.id;
            rec.type = p.type;
            rec.pName = parent == null ? "" : parent.name;
        }
        rec.model = r.integer("model", 1);
        rec.modifyTime = Store.now();
        return ok(testInfo(rec, true, true));
    }

    private Store.Record newRecord(String uid, String kind, String courseInfoId, String name, List<String> questionIds) {
        Store.Record rec = new Store.Record();
        rec.id = store.newId();
        rec.uid = uid;
        rec.kind = kind;
        rec.courseInfoId = courseInfoId;
        rec.name = name;
        rec.questionIds = questionIds;
        rec.beginTime = rec.createTime = rec.modifyTime = Store.now();
        store.s.records.add(rec);
        return rec;
    }

    private Object lastExercise(ApiServer.Req r) {
        Store.Record best = null;
        for (Store.Record rec : store.s.records) {
            if ("practice".equals(rec.kind) && rec.uid.equals(r.str("uid")) && rec.courseInfoId.equals(r.str("courseInfoId"))) {
                int c = best == null ? 1 : nz(rec.modifyTime).compareTo(nz(best.modifyTime));
                if (c > 0 || (c == 0 && Long.parseLong(rec.id) > Long.parseLong(best.id))) {
                    best = rec;
                }
            }
        }
        return ok(best == null ? null : testInfo(best, false, false));
    }

    /** Stores and scores the answers; wrong ones go to the error book. */
    private Object finish(ApiServer.Req r) {
        if (r.json == null || !r.json.isJsonObject()) {
            return fail(0, "参数错误");
        }
        JsonObject body = r.json.getAsJsonObject();
        Store.Record rec = store.record(text(body, "eid"));
        if (rec == null) {
            return fail(0, "试卷不存在");
        }
        JsonArray qs = body.has("questions") && body.get("questions").isJsonArray() ? body.getAsJsonArray("questions") : new JsonArray();
        for (JsonElement e : qs) {
            JsonObject o = e.getAsJsonObject();
            String qid = text(o, "questionId").isEmpty() ? text(o, "id") : text(o, "questionId");
            Store.Answer a = store.storeAnswer(rec, qid, text(o, "myAnswer"), text(o, "answerTime"));
            if (a != null && a.isCorrect == 0) {
                store.addError(rec.uid, store.question(qid), rec.testId);
            }
        }
        if (body.has("currentQuestion")) {
            rec.currentQuestion = text(body, "currentQuestion");
            rec.currentQuestionOrder = toInt(text(body, "currentQuestionOrder"));
        }
        rec.finished = true;
        rec.finishTime = rec.modifyTime = Store.now();
        return ok(rec.id, "提交成功");
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---- exams ----

    private Store.ExamSubject subject(String courseInfoId, long rsId) {
        for (Store.ExamSubject s : store.s.examSubjects) {
            if (s.courseInfoId.equals(courseInfoId) && (rsId == 0 || s.id == rsId)) {
                return s;
            }
        }
        return null;
    }

    private Object examInfo(ApiServer.Req r) {
        Store.ExamSubject s = subject(r.str("courseInfoId"), Store.parseLong(r.str("rsId")));
        if (s == null) {
            return fail(0, "暂无考试");
        }
        double total = 0;
        for (Store.Question q : pick(s)) {
            total += q.score;
        }
        Store.CourseInfo ci = store.courseInfo(s.courseInfoId);
        return ok(map("courseInfoId", s.courseInfoId, "courseInfoName", ci == null ? "" : ci.name, "name", s.name,
                "totalTime", String.valueOf(s.totalTime), "totalScore", String.valueOf((int) total), "testNum", s.questionCount));
    }

    /** The exam's questions: random ones of the bank, ordered by question type. */
    private List<Store.Question> pick(Store.ExamSubject s) {
        List<Store.Question> all = store.courseQuestions(s.courseInfoId);
        Collections.shuffle(all, store.random);
        List<Store.Question> chosen = new ArrayList<>(all.subList(0, Math.min(s.questionCount, all.size())));
        chosen.sort(Comparator.comparingInt((Store.Question q) -> TYPE_ORDER.indexOf(q.type)).thenComparing(q -> q.id));
        return chosen;
    }

    private Store.Record unfinishedExam(String uid, Predicate<Store.Record> which) {
        for (Store.Record rec : store.s.records) {
            if ("exam".equals(rec.kind) && rec.uid.equals(uid) && !rec.finished && which.test(rec)) {
                return rec;
            }
        }
        return null;
    }

    private Store.Record newExam(String uid, String courseInfoId, String name, List<String> questionIds, int minutes) {
        Store.Record rec = newRecord(uid, "exam", courseInfoId, name, questionIds);
        rec.model = 3; // the app tells an exam's result by model 3 (with isKaoshi)
        rec.totalTime = minutes;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, minutes);
        rec.endTime = Store.fmt(c.getTime(), "yyyy-MM-dd HH:mm:ss");
        return rec;
    }

    /** code 4 (with data.id) while an earlier sitting of the same exam is not handed in; code 1 "未购买题库" for an unbought bank. */
    private Object startExam(ApiServer.Req r) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        Store.ExamSubject s = subject(r.str("courseInfoId"), Store.parseLong(r.str("rsId")));
        if (s == null) {
            return fail(0, "暂无考试");
        }
        if (!store.boughtCourseInfo(uid, s.courseInfoId)) {
            return ok(null, "未购买题库"); // code 1 with this message: the app opens the purchase
        }
        Store.Record open = unfinishedExam(uid, rec -> rec.rsId == s.id);
        if (open != null) {
            return fail(4, "您有未交卷的考试", map("id", open.id));
        }
        List<String> ids = new ArrayList<>();
        for (Store.Question q : pick(s)) {
            ids.add(q.id);
        }
        Store.Record rec = newExam(uid, s.courseInfoId, s.name, ids, s.totalTime);
        rec.rsId = s.id;
        return ok(testInfo(rec, true, false));
    }

    private Object startTestExam(ApiServer.Req r) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        Store.Paper p = store.paper(r.str("testId"));
        if (p == null || p.questionIds.isEmpty()) {
            return fail(0, "暂无题目");
        }
        if (!"是".equals(p.allowTry) && !store.boughtCourseInfo(uid, p.courseInfoId)) {
            return fail(0, "请先购买题库");
        }
        Store.Record open = unfinishedExam(uid, rec -> rec.rsId == 0 && rec.testId.equals(p.id));
        if (open != null) {
            return fail(4, "您有未交卷的考试", map("id", open.id));
        }
        Store.Record rec = newExam(uid, p.courseInfoId, p.name, new ArrayList<>(p.questionIds),
                p.totalTime > 0 ? p.totalTime : Math.max(30, p.questionIds.size() * 2));
        rec.testId = p.id;
        rec.type = p.type;
        return ok(testInfo(rec, true, false));
    }

    /** type 1: sit the same exam again (a new sitting); 2: the handed-in sitting with its answers. */
    private Object resitExam(ApiServer.Req r) {
        Store.Record rec = store.record(r.str("id"));
        if (rec == null || !"exam".equals(rec.kind)) {
            return fail(0, "考试记录不存在");
        }
        if (!rec.finished) {
            return fail(4, "您有未交卷的考试", map("id", rec.id));
        }
        if ("2".equals(r.str("type"))) {
            return ok(testInfo(rec, true, true));
        }
        Store.Record again = newExam(rec.uid, rec.courseInfoId, rec.name, new ArrayList<>(rec.questionIds), rec.totalTime);
        again.rsId = rec.rsId;
        again.testId = rec.testId;
        again.type = rec.type;
        return ok(testInfo(again, true, false));
    }

    private Object listExam(ApiServer.Req r) {
        List<Store.Record> list = new ArrayList<>();
        for (Store.Record rec : store.s.records) {
            if ("exam".equals(rec.kind) && rec.uid.equals(r.str("uid"))
                    && (empty(r.str("courseInfoId")) || rec.courseInfoId.equals(r.str("courseInfoId")))) {
                list.add(rec);
            }
        }
        list.sort(Comparator.comparingLong((Store.Record rec) -> Long.parseLong(rec.id)).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.Record rec : list.subList(0, Math.min(20, list.size()))) {
            out.add(testInfo(rec, false, false));
        }
        return ok(out);
    }

    /** countdown: ms until the sprint closes while it is open; countdown2: ms until it opens. */
    private Object openTime(ApiServer.Req r) {
        String info = r.str("courseInfoId");
        Store.CourseInfo ci = store.courseInfo(info);
        int testNum = 0;
        for (Store.Paper g : store.groups(info, "05")) {
            for (Store.Paper c : store.children(g)) {
                testNum += c.questionIds.size();
            }
        }
        Map<String, Object> m = map("courseInfoId", info, "courseInfoName", ci == null ? "" : ci.name,
                "isBuy", store.boughtCourseInfo(r.str("uid"), info) ? 1 : 0, "testNum", testNum,
                "countdown", 0L, "countdown2", 0L, "name", "", "tip", "暂未开放考前冲刺");
        for (Store.Sprint s : store.s.sprints) {
            if (s.courseInfoId.equals(info)) {
                long now = System.currentTimeMillis(), open = Store.parseTime(s.openTime), close = Store.parseTime(s.closeTime);
                m.put("name", s.name);
                if (now < open) {
                    m.put("countdown2", open - now);
                    m.put("tip", "考前冲刺尚未开启");
                } else if (now < close) {
                    m.put("countdown", close - now);
                    m.put("tip", s.tip);
                } else {
                    m.put("tip", "考前冲刺已结束");
                }
            }
        }
        return ok(m);
    }

    // ---- collections, error book, notes ----

    private Object collect(ApiServer.Req r) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        Store.Question q = store.question(r.str("questionId"));
        if (q == null) {
            return fail(0, "题目不存在");
        }
        if (store.s.collects.removeIf(c -> c.uid.equals(uid) && c.questionId.equals(q.id))) {
            return ok(0, "已取消收藏");
        }
        Store.Collect c = new Store.Collect();
        c.id = store.newId();
        c.uid = uid;
        c.questionId = q.id;
        c.testId = store.paperIdFor(r.str("testId"), q.id);
        c.createTime = Store.now();
        store.s.collects.add(c);
        return ok(1, "收藏成功");
    }

    interface PaperItems {
        List<Object> items(String uid, Store.Paper paper);
    }

    /** The groups (chapters or years) of a module holding papers with matching items, each paper
     * with its count in number. */
    private Object grouped(ApiServer.Req r, PaperItems items) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        boolean bought = store.boughtCourseInfo(uid, r.str("courseInfoId"));
        List<Object> list = new ArrayList<>();
        for (Store.Paper g : store.groups(r.str("courseInfoId"), r.str("type"))) {
            List<Object> children = new ArrayList<>();
            int sum = 0;
            for (Store.Paper p : store.children(g)) {
                List<Object> found = items.items(uid, p);
                if (!found.isEmpty()) {
                    Map<String, Object> m = paperMap(p, uid, bought);
                    m.put("number", String.valueOf(found.size()));
                    m.put("questionNumber", found.size());
                    Object lastItem = found.get(found.size() - 1);
                    if (lastItem instanceof Store.Note) {
                        m.put("noteContent", ((Store.Note) lastItem).content);
                        m.put("modifyTime", ((Store.Note) lastItem).modifyTime);
                    }
                    children.add(m);
                    sum += found.size();
                }
            }
            if (!children.isEmpty()) {
                list.add(map("id", g.id, "testId", toInt(g.id), "name", g.name, "courseInfoId", g.courseInfoId,
                        "testType", g.type, "number", String.valueOf(sum), "allowTry", g.allowTry, "children", children));
            }
        }
        return ok(page(list, r));
    }

    private Object listError(ApiServer.Req r) {
        String uid = r.str("uid"), solve = r.str("isSolve");
        List<Object> list = new ArrayList<>();
        int i = 0;
        for (Store.ErrorItem e : store.errors) {
            if (e.uid.equals(uid) && e.testId.equals(r.str("testId")) && (empty(solve) || String.valueOf(e.isSolve).equals(solve))) {
                Map<String, Object> m = question(store.question(e.questionId), uid, e.testId, null, i++);
                m.put("id", e.id);
                list.add(m);
            }
        }
        return ok(list);
    }

    private Object listCollect(ApiServer.Req r) {
        String uid = r.str("uid");
        List<Object> list = new ArrayList<>();
        int i = 0;
        for (Store.Collect c : store.s.collects) {
            if (c.uid.equals(uid) && c.testId.equals(r.str("testId"))) {
                Map<String, Object> m = question(store.question(c.questionId), uid, c.testId, null, i++);
                m.put("id", c.id);
                list.add(m);
            }
        }
        return ok(list);
    }

    private List<Object> notesOfPaper(String uid, String paperId) {
        List<Object> list = new ArrayList<>();
        int i = 0;
        for (Store.Note n : store.s.notes) {
            if (n.uid.equals(uid) && n.testId.equals(paperId)) {
                Map<String, Object> m = question(store.question(n.questionId), uid, n.testId, null, i++);
                m.put("id", n.id);
                list.add(m);
            }
        }
        return list;
    }

    private List<JsonObject> items(ApiServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        if (r.json != null && r.json.isJsonArray()) {
            for (JsonElement e : r.json.getAsJsonArray()) {
                list.add(e.getAsJsonObject());
            }
        } else if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("questions")) {
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("questions")) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** A right answer clears the error (已消灭); a wrong one keeps it and counts it again. */
    private Object answerErrors(ApiServer.Req r) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        int solved = 0;
        for (JsonObject o : items(r)) {
            String answer = text(o, "answer").isEmpty() ? text(o, "myAnswer") : text(o, "answer");
            String id = text(o, "id");
            for (Store.ErrorItem e : store.errors) {
                if (e.uid.equals(uid) && (id.isEmpty() ? e.questionId.equals(text(o, "questionId")) : e.id.equals(id))) {
                    if (Store.correct(store.question(e.questionId), answer)) {
                        e.isSolve = 1;
                        solved++;
                    } else {
                        e.count++;
                    }
                    e.modifyTime = Store.now();
                    break;
                }
            }
        }
        return ok(String.valueOf(solved), "提交成功");
    }

    /** Wrong answers to collected questions go to the error book. */
    private Object answerCollects(ApiServer.Req r) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        int right = 0;
        for (JsonObject o : items(r)) {
            String answer = text(o, "answer").isEmpty() ? text(o, "myAnswer") : text(o, "answer");
            for (Store.Collect c : store.s.collects) {
                if (c.uid.equals(uid) && (c.id.equals(text(o, "id")) || c.questionId.equals(text(o, "questionId")))) {
                    Store.Question q = store.question(c.questionId);
                    if (Store.correct(q, answer)) {
                        right++;
                    } else {
                        store.addError(uid, q, c.testId);
                    }
                    break;
                }
            }
        }
        return ok(String.valueOf(right), "提交成功");
    }

    /** Saves the user's note on a question (empty content removes it); answers the paper's notes. */
    private Object makeNote(ApiServer.Req r) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        Store.Question q = store.question(r.str("questionId"));
        if (q == null) {
            return fail(0, "题目不存在");
        }
        String paperId = store.paperIdFor(r.str("testId"), q.id);
        Store.Note n = store.note(uid, q.id);
        if (empty(r.str("content").trim())) {
            store.s.notes.remove(n);
        } else {
            if (n == null) {
                n = new Store.Note();
                n.id = store.newId();
                n.uid = uid;
                n.questionId = q.id;
                store.s.notes.add(n);
            }
            n.testId = paperId;
            n.content = r.str("content");
            n.modifyTime = Store.now();
        }
        return ok(notesOfPaper(uid, paperId), "保存成功");
    }

    private Object otherNotes(ApiServer.Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Note n : Store.reversed(store.s.notes)) {
            Store.User u = store.user(n.uid);
            if (u != null && n.questionId.equals(r.str("questionId")) && !n.uid.equals(r.str("uid"))) {
                list.add(map("uid", u.id, "nickName", u.nickName, "headPic", u.headPic, "content", n.content,
                        "questionId", n.questionId));
            }
        }
        return ok(page(list, r));
    }

    private Object submitError(ApiServer.Req r) {
        if (store.user(r.str("uid")) == null) {
            return needLogin();
        }
        if (store.question(r.str("qid")) == null) {
            return fail(0, "题目不存在");
        }
        if (empty(r.str("type")) && empty(r.str("content").trim())) {
            return fail(0, "请选择错误类型或填写反馈内容");
        }
        Store.ErrorReport e = new Store.ErrorReport();
        e.id = store.newId();
        e.uid = r.str("uid");
        e.qid = r.str("qid");
        e.type = r.str("type");
        e.content = r.str("content");
        e.createTime = Store.now();
        store.errorReports.add(e);
        return ok(e.id, "反馈成功，感谢您的反馈");
    }

    private Object deleteExerciseData(ApiServer.Req r) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        List<String> infos = r.list("courseInfoIds");
        store.s.records.removeIf(rec -> rec.uid.equals(uid) && infos.contains(rec.courseInfoId));
        store.errors.removeIf(e -> e.uid.equals(uid) && infos.contains(e.courseInfoId));
        return ok(null, "删除成功");
    }

    // ---- statistics ----

    /** {answers, right answers, answers given today} of a user in a question bank (null: everyone). */
    private long[] counts(String uid, String courseInfoId) {
        long total = 0, right = 0, today = 0;
        String day = Store.today();
        for (Store.Record rec : store.s.records) {
            if ((uid == null || rec.uid.equals(uid)) && rec.courseInfoId.equals(courseInfoId)) {
                for (Store.Answer a : rec.answers.values()) {
                    total++;
                    right += a.isCorrect;
                    if (nz(a.answerTime).startsWith(day)) {
                        today++;
                    }
                }
            }
        }
        return new long[]{total, right, today};
    }

    private Object userScore(ApiServer.Req r) {
        if (store.user(r.str("uid")) == null) {
            return needLogin();
        }
        long[] c = counts(r.str("uid"), r.str("courseInfoId"));
        return ok(map("courseInfoId", r.str("courseInfoId"), "correct", c[0] == 0 ? 0 : round1(c[1] * 100.0 / c[0]),
                "number", c[0], "learn", c[0], "todayNumber", c[2],
                "total", (long) store.courseQuestions(r.str("courseInfoId")).size()));
    }

    private Object userScoreByClassify(ApiServer.Req r) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        long learn = 0;
        List<Object> list = new ArrayList<>();
        for (Store.CourseInfo ci : store.s.courseInfos) {
            if (!ci.classifySubId.equals(r.str("classifySubId"))) {
                continue;
            }
            long[] c = counts(uid, ci.id);
            Set<String> takers = new HashSet<>();
            for (Store.Record rec : store.s.records) {
                if (rec.courseInfoId.equals(ci.id) && !rec.answers.isEmpty()) {
                    takers.add(rec.uid);
                }
            }
            learn += c[0];
            list.add(map("id", ci.id, "name", ci.name, "alias", ci.alias, "number", String.valueOf(takers.size()),
                    "correct", String.valueOf(c[0] == 0 ? 0 : round1(c[1] * 100.0 / c[0])), "learn", String.valueOf(c[0]),
                    "total", String.valueOf(store.courseQuestions(ci.id).size())));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("learn", String.valueOf(learn));
        m.put("courseList", list);
        return ok(m);
    }
}
