/* Stand-in for the app's API server: subjects and question banks, home page pieces (banners, ads,
 * articles), video courses with their catalogue, study log, handouts, materials, evaluations and
 * course Q&A; the home page's teacher and invite web pages. */
package apistub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CourseApi extends Api {

    CourseApi(ApiServer server) {
        super(server);
    }

    @Override
    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("app/course/selectClass.json", r -> selectClass());
        routes.put("app/course/listClassify", this::listClassify);
        routes.put("app/course/listCourseInfo", this::listCourseInfo);
        routes.put("app/course/listMyCourseV2", this::listMyCourse);
        routes.put("app/course/listClassifySubBySibling", this::siblings);
        routes.put("app/course/getBanner", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Banner b : store.s.banners) {
                if (empty(b.classifySubId) || b.classifySubId.equals(r.str("classifySubId"))) {
                    list.add(map("id", b.id, "image", b.image, "url", b.url));
                }
            }
            return ok(list);
        });
        routes.put("app/course/listAdv", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Adv a : store.s.advs) {
                if (empty(a.classifySubId) || a.classifySubId.equals(r.str("classifySubId"))) {
                    list.add(map("id", a.id, "image", a.image, "url", a.url, "type", a.type));
                }
            }
            return ok(list);
        });
        routes.put("h5/add-teacher-page", r -> {
            String qr = "";
            for (Store.CourseInfo ci : store.s.courseInfos) {
                if (qr.isEmpty() && ci.classifySubId.equals(r.str("classifySubId")) && !empty(ci.twxQrCode)) {
                    qr = ci.twxQrCode;
                }
            }
            return new Html("资料免费领", "<p>添加老师微信，免费领取备考资料。</p>"
                    + (qr.isEmpty() ? "" : "<img src=\"" + absolute(qr) + "\" width=\"200\">"));
        });
        routes.put("h5/invite-user-page", r -> {
            Store.User u = store.user(r.str("uid"));
            if (u == null) {
                return new Html("邀请有礼", "<p>请先登录</p>");
            }
            String link = server.url() + "h5/invite-user-page?uid=" + u.id;
            return new Html("邀请有礼", "<p>" + u.nickName + " 邀请你一起刷题学习。</p><button onclick=\"WebViewJavascriptBridge"
                    + ".callHandler('jsInviteUserShare',{url:'" + link + "',text:'一起来刷题',imageUrl:''})\">分享给好友</button>");
        });
        routes.put("app/course/listTestEssenceV3", this::essences);
        routes.put("app/article/listClassify", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.ArticleClassify c : store.s.articleClassifies) {
                if (empty(c.classifySubId) || c.classifySubId.equals(r.str("classifySubId"))) {
                    list.add(map("id", c.id, "name", c.name, "alias", c.alias));
                }
            }
            return ok(list);
        });
        routes.put("app/article/listArticle", this::listArticle);
        routes.put("app/article/getArticleDetails", r -> {
            for (Store.Article a : store.s.articles) {
                if (a.id.equals(r.str("id"))) {
                    a.views = String.valueOf(Store.parseLong(a.views) + 1);
                    return new Html(a.title, "<p>" + nz(a.source) + " " + nz(a.createTime) + "</p>" + nz(a.content));
                }
            }
            return new Html("文章不存在", "");
        });
        routes.put("app/course/getTestEssenceDetails", r -> {
            for (Store.Essence e : store.s.essences) {
                for (Store.Essence c : e.children) {
                    if (c.id.equals(r.str("id"))) {
                        return new Html(c.title, nz(c.content));
                    }
                }
            }
            return new Html("考点不存在", "");
        });
        routes.put("app/video/listVideoCourse", this::listVideoCourse);
        routes.put("app/video/listVideoCourse2", this::listVideoCourse);
        routes.put("app/video/listRecommend", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.VideoCourse vc : store.s.videoCourses) {
                if (vc.isHot == 1 && (empty(r.str("classifySubId")) || vc.classifySubId.equals(r.str("classifySubId")))) {
                    list.add(courseMap(vc, r.str("uid"), false));
                }
            }
            return ok(list);
        });
        routes.put("app/video/getVideoCourseDetails", r -> {
            Store.VideoCourse vc = store.videoCourse(r.str("id"));
            return vc == null ? fail(0, "课程不存在") : ok(courseMap(vc, r.str("uid"), true));
        });
        routes.put("app/video/listMyVideoV2", this::listMyVideo);
        routes.put("app/video/addVideoLog", this::addVideoLog);
        routes.put("app/video/getVideoHandouts", this::handouts);
        routes.put("app/video/listMaterial", this::listMaterial);
        routes.put("app/video/addEvaluate", this::addEvaluate);
        routes.put("app/video/listEvaluate", r -> {
            List<Store.Evaluation> list = new ArrayList<>();
            for (Store.Evaluation e : store.s.evaluations) {
                if (e.videoCourseId.equals(r.str("videoCourseId"))) {
                    list.add(e);
                }
            }
            list.sort(Comparator.comparing((Store.Evaluation e) -> nz(e.createTime)).reversed());
            return ok(page(list, r));
        });
        routes.put("app/consult/addQuestion", this::addQuestion);
        routes.put("app/consult/myList", this::myConsults);
        routes.put("app/consult/listByVideoCourse", r -> {
            List<Store.Consult> list = new ArrayList<>();
            for (Store.Consult c : store.s.consults) {
                if (c.videoCourseId.equals(r.str("videoCourseId"))) {
                    list.add(c);
                }
            }
            list.sort(Comparator.comparing((Store.Consult c) -> nz(c.askTime)).reversed());
            return ok(page(list, r));
        });
        routes.put("app/consult/acceptAnswer", this::acceptAnswer);
    }

    // ---- subjects ----

    private Map<String, Object> subMap(Store.Classify c, Store.Classify sub) {
        return map("id", sub.id, "name", sub.name, "alias", sub.alias, "pic", sub.pic, "classifyId", c.id,
                "classifySubId", sub.id, "classifySubName", sub.name);
    }

    /** Not wrapped: the whole tree classify > sub-classify > question bank. */
    private Object selectClass() {
        List<Object> list = new ArrayList<>();
        for (Store.Classify c : store.s.classifies) {
            List<Object> subs = new ArrayList<>();
            for (Store.Classify sub : c.children) {
                Map<String, Object> m = subMap(c, sub);
                List<Object> infos = new ArrayList<>();
                for (Store.CourseInfo ci : store.s.courseInfos) {
                    if (ci.classifySubId.equals(sub.id)) {
                        infos.add(map("id", ci.id, "name", ci.name, "alias", ci.alias, "classifyId", c.id,
                                "classifySubId", sub.id, "children", new ArrayList<>()));
                    }
                }
                m.put("children", infos);
                subs.add(m);
            }
            list.add(map("id", c.id, "name", c.name, "alias", c.alias, "pic", c.pic, "children", subs));
        }
        return list;
    }

    /** showBuy=2 keeps the sub-classifies holding a question bank the user has bought. */
    private Object listClassify(ApiServer.Req r) {
        String uid = r.str("uid");
        boolean onlyBought = "2".equals(r.str("showBuy"));
        List<Object> list = new ArrayList<>();
        for (Store.Classify c : store.s.classifies) {
            List<Object> subs = new ArrayList<>();
            for (Store.Classify sub : c.children) {
                boolean bought = false;
                for (Store.CourseInfo ci : store.s.courseInfos) {
                    bought |= ci.classifySubId.equals(sub.id) && store.paidOrder(uid, 1, ci.id) != null;
                }
                if (!onlyBought || bought) {
                    subs.add(subMap(c, sub));
                }
            }
            if (!subs.isEmpty()) {
                list.add(map("id", c.id, "name", c.name, "alias", c.alias, "pic", c.pic, "children", subs));
            }
        }
        return ok(list);
    }

    Map<String, Object> courseInfoMap(Store.CourseInfo ci, String uid) {
        Store.Classify sub = store.classifySub(ci.classifySubId);
        Store.Order o = store.paidOrder(uid, 1, ci.id);
        Map<String, Object> m = map("id", ci.id, "name", ci.name, "alias", ci.alias, "pic", ci.pic,
                "classifyId", ci.classifyId, "classifySubId", ci.classifySubId,
                "classifySubName", sub == null ? "" : sub.name, "twxQrCode", ci.twxQrCode,
                "questionNumber", store.courseQuestions(ci.id).size(),
                "courseStatus", store.valid(o) ? 2 : 1);
        if (o != null) {
            m.put("endDate", o.endDate);
            m.put("surplus", (int) Math.max(0, (Store.parseTime(o.endDate) - Store.parseTime(Store.today())) / 86400000L));
        }
        return m;
    }

    private Object listCourseInfo(ApiServer.Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.CourseInfo ci : store.s.courseInfos) {
            if (!empty(r.str("classifySubId")) ? ci.classifySubId.equals(r.str("classifySubId"))
                    : empty(r.str("classifyId")) || ci.classifyId.equals(r.str("classifyId"))) {
                list.add(courseInfoMap(ci, r.str("uid")));
            }
        }
        return ok(page(list, r));
    }

    /** courseStatus 1: still valid, 2: expired. */
    private Object listMyCourse(ApiServer.Req r) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        List<Object> list = new ArrayList<>();
        for (Store.CourseInfo ci : store.s.courseInfos) {
            Store.Order o = store.paidOrder(uid, 1, ci.id);
            if (o != null) {
                int status = store.valid(o) ? 1 : 2;
                if (status == r.integer("courseStatus", 1)) {
                    Map<String, Object> m = courseInfoMap(ci, uid);
                    m.put("courseStatus", status);
                    list.add(m);
                }
            }
        }
        return ok(page(list, r));
    }

    private Object siblings(ApiServer.Req r) {
        Store.Classify c = store.classifyOfSub(r.str("classifySubId"));
        if (c == null && !store.s.classifies.isEmpty()) {
            c = store.s.classifies.get(0);
        }
        List<Object> list = new ArrayList<>();
        if (c != null) {
            for (Store.Classify sub : c.children) {
                list.add(subMap(c, sub));
            }
        }
        return ok(list);
    }

    private Object essences(ApiServer.Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Essence e : store.s.essences) {
            if (e.courseInfoId.equals(r.str("courseInfoId"))) {
                List<Object> children = new ArrayList<>();
                for (Store.Essence c : e.children) {
                    children.add(map("id", c.id, "name", c.title, "title", c.title, "allowTry", c.allowTry, "content", c.content));
                }
                list.add(map("id", e.id, "name", e.name, "title", e.name, "allowTry", e.allowTry, "children", children));
            }
        }
        return ok(list);
    }

    // ---- articles ----

    private Object listArticle(ApiServer.Req r) {
        String sub = r.str("classifySubId"), parent = r.str("articleClassifyParentId"),
                classify = r.str("articleClassifyId"), condition = r.str("condition");
        List<Store.Article> list = new ArrayList<>();
        for (Store.Article a : store.s.articles) {
            if ((empty(a.classifySubId) || empty(sub) || a.classifySubId.equals(sub))
                    && (empty(parent) || parent.equals(a.classifyId))
                    && (empty(classify) || classify.equals(a.classifyId))
                    && (empty(condition) || a.title.contains(condition) || nz(a.content).contains(condition))) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparing((Store.Article a) -> a.isTop).thenComparing(a -> nz(a.createTime)).reversed());
        return ok(page(list, r));
    }

    // ---- video courses ----

    Map<String, Object> courseMap(Store.VideoCourse vc, String uid, boolean detail) {
        Store.Order o = store.paidOrder(uid, 2, vc.id);
        boolean bought = store.valid(o);
        String lecturer = "";
        List<Object> teachers = new ArrayList<>();
        for (String tid : vc.teacherIds) {
            for (Store.Teacher t : store.s.teachers) {
                if (t.id.equals(tid)) {
                    lecturer += (lecturer.isEmpty() ? "" : "、") + t.lecturer;
                    teachers.add(map("lecturer", t.lecturer, "lecturerIntroduce", t.lecturerIntroduce,
                            "levels", t.levels, "headPic", t.headPic));
                }
            }
        }
        int videoCount = 0;
        for (Store.Chapter ch : vc.videoInfos) {
            videoCount += ch.children.size();
        }
        Map<String, Object> m = map("id", vc.id, "name", vc.name, "subTitle", vc.subTitle, "image", vc.image,
                "pic", vc.image, "headPic", teachers.isEmpty() ? "" : ((Map<?, ?>) teachers.get(0)).get("headPic"),
                "price", vc.price, "marketPrice", vc.marketPrice, "learnNumber", vc.learnNumber, "lecturer", lecturer,
                "levels", vc.levels, "isHot", vc.isHot, "url", vc.url, "score", vc.score, "videoCount", videoCount,
                "courseInfoId", vc.courseInfoId, "classifyId", vc.classifyId, "classifySubId", vc.classifySubId,
                "period", vc.period, "periodDate", vc.periodDate, "isBuy", bought ? 1 : 0,
                "createTime", Store.parseTime(vc.createTime), "isStop", "0", "videoStatus", 1);
        if (o != null) {
            m.put("endDate", o.endDate);
        }
        if (!detail) {
            return m;
        }
        m.put("introduce", vc.introduce);
        m.put("lecturerIntroduce", vc.lecturerIntroduce == null ? "" : vc.lecturerIntroduce);
        m.put("lecturerList", teachers);
        m.put("giftList", vc.giftList);
        m.put("services", vc.services);
        m.put("serviceTitle", vc.serviceTitle);
        m.put("handouts", vc.handouts);
        m.put("remark", vc.remark);
        m.put("tryDuration", vc.tryDuration);
        m.put("playPercent", playPercent(vc, uid));
        m.put("isWatermark", 0);
        List<Object> chapters = new ArrayList<>();
        Store.VideoLog last = null;
        for (Store.Chapter ch : vc.videoInfos) {
            List<Object> lessons = new ArrayList<>();
            for (Store.Lesson l : ch.children) {
                lessons.add(lessonMap(vc, l, uid));
                Store.VideoLog log = store.videoLog(uid, l.id);
                if (log != null && (last == null || log.at > last.at)) {
                    last = log;
                }
            }
            chapters.add(map("id", ch.id, "title", ch.title, "name", ch.title, "isExpand", ch.isExpand,
                    "videoCourseId", vc.id, "children", lessons));
        }
        m.put("videoInfos", chapters);
        if (last != null) {
            m.put("lastVideo", lessonMap(vc, store.lesson(vc, last.lessonId), uid));
            m.put("lastVideoId", last.lessonId);
        }
        return m;
    }

    private Map<String, Object> lessonMap(Store.VideoCourse vc, Store.Lesson l, String uid) {
        Store.VideoLog log = store.videoLog(uid, l.id);
        return map("id", l.id, "title", l.title, "name", l.title, "url", l.url, "source", l.source,
                "allowTry", l.allowTry, "duration", l.duration, "videoCourseId", vc.id, "courseInfoId", vc.courseInfoId,
                "image", vc.image, "handoutsPdf", absolute(l.handoutsPdf), "liveStartTime", l.liveStartTime,
                "liveEndTime", l.liveEndTime, "playDuration", log == null ? 0 : log.playDuration,
                "maxPlayDuration", log == null ? 0 : log.maxPlayDuration);
    }

    private Object listVideoCourse(ApiServer.Req r) {
        String sub = r.str("classifySubId"), info = r.str("courseInfoId"), condition = r.str("condition");
        List<Object> list = new ArrayList<>();
        for (Store.VideoCourse vc : store.s.videoCourses) {
            if ((empty(sub) || vc.classifySubId.equals(sub)) && (empty(info) || info.equals(vc.courseInfoId))
                    && (empty(condition) || vc.name.contains(condition))) {
                list.add(courseMap(vc, r.str("uid"), false));
            }
        }
        return ok(page(list, r));
    }

    /** videoStatus 1: still valid, 2: expired; with the study progress of the user. */
    private Object listMyVideo(ApiServer.Req r) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        List<Object> list = new ArrayList<>();
        for (Store.VideoCourse vc : store.s.videoCourses) {
            Store.Order o = store.paidOrder(uid, 2, vc.id);
            if (o == null || (!empty(r.str("condition")) && !vc.name.contains(r.str("condition")))) {
                continue;
            }
            int status = store.valid(o) ? 1 : 2;
            if (status != r.integer("videoStatus", 1)) {
                continue;
            }
            Map<String, Object> m = courseMap(vc, uid, false);
            Store.VideoLog last = null;
            for (Store.Chapter ch : vc.videoInfos) {
                for (Store.Lesson l : ch.children) {
                    Store.VideoLog log = store.videoLog(uid, l.id);
                    if (log != null && (last == null || log.at > last.at)) {
                        last = log;
                    }
                }
            }
            m.put("videoStatus", status);
            m.put("playPercent", playPercent(vc, uid));
            if (last != null) {
                m.put("lastVideoId", last.lessonId);
                m.put("lastVideoTitle", store.lesson(vc, last.lessonId).title);
            } else {
                m.put("lastVideoTitle", "未开始学习");
            }
            list.add(m);
        }
        return ok(page(list, r));
    }

    /** The share of the course's video time (lives aside) that the user has watched, in percent. */
    private double playPercent(Store.VideoCourse vc, String uid) {
        long total = 0, done = 0;
        for (Store.Chapter ch : vc.videoInfos) {
            for (Store.Lesson l : ch.children) {
                Store.VideoLog log = store.videoLog(uid, l.id);
                if (l.source != 5) {
                    total += l.duration;
                    done += log == null ? 0 : Math.min(log.maxPlayDuration, l.duration);
                }
            }
        }
        return total == 0 ? 0.0 : round1(done * 100.0 / total);
    }

    /** time is the play position in seconds. */
    private Object addVideoLog(ApiServer.Req r) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        String lessonId = r.str("vid");
        Store.VideoCourse vc = store.videoCourse(r.str("videoCourseId"));
        if (vc == null || store.lesson(vc, lessonId) == null) {
            return fail(0, "视频不存在");
        }
        Store.VideoLog log = store.videoLog(uid, lessonId);
        if (log == null) {
            log = new Store.VideoLog();
            log.uid = uid;
            log.lessonId = lessonId;
            log.videoCourseId = vc.id;
            store.s.videoLogs.add(log);
        }
        log.playDuration = Store.parseLong(r.str("time"));
        log.maxPlayDuration = Math.max(log.maxPlayDuration, log.playDuration);
        log.at = System.currentTimeMillis();
        return ok(null, "记录成功");
    }

    private Object handouts(ApiServer.Req r) {
        String id = r.str("id");
        for (Store.VideoCourse vc : store.s.videoCourses) {
            Store.Lesson l = store.lesson(vc, id);
            if (l != null) {
                return ok(empty(l.handouts) ? vc.handouts : l.handouts);
            }
            if (vc.id.equals(id)) {
                return ok(vc.handouts);
            }
        }
        return ok("");
    }

    private Object listMaterial(ApiServer.Req r) {
        String vcId = r.str("videoCourseId"), info = r.str("courseInfoId");
        List<Object> list = new ArrayList<>();
        for (Store.Material m : store.s.materials) {
            if (!empty(vcId) ? vcId.equals(m.videoCourseId) || (empty(m.videoCourseId) && nz(m.courseInfoId).equals(info))
                    : nz(m.courseInfoId).equals(info)) {
                list.add(map("id", m.id, "type", m.type, "fileType", m.fileType, "name", m.name,
                        "fullName", m.fullName, "url", absolute(m.url)));
            }
        }
        return ok(page(list, r));
    }

    private Object addEvaluate(ApiServer.Req r) {
        Store.User u = store.user(r.str("uid"));
        if (u == null) {
            return needLogin();
        }
        if (store.videoCourse(r.str("videoCourseId")) == null) {
            return fail(0, "课程不存在");
        }
        if (empty(r.str("content").trim())) {
            return fail(0, "请输入评价内容");
        }
        Store.Evaluation e = new Store.Evaluation();
        e.id = store.newId();
        e.videoCourseId = r.str("videoCourseId");
        e.userId = u.id;
        e.nickName = u.nickName;
        e.headPic = u.headPic;
        e.scores = (float) Store.parseDouble(r.str("scores"));
        e.content = r.str("content");
        e.createTime = Store.now();
        store.s.evaluations.add(e);
        return ok(null, "评价成功");
    }

    private Object addQuestion(ApiServer.Req r) {
        Store.User u = store.user(r.str("uid"));
        if (u == null) {
            return needLogin();
        }
        Store.VideoCourse vc = store.videoCourse(r.str("videoCourseId"));
        if (vc == null) {
            return fail(0, "课程不存在");
        }
        if (empty(r.str("content").trim())) {
            return fail(0, "请输入提问内容");
        }
        Store.Consult c = new Store.Consult();
        c.id = store.newId();
        c.uid = u.id;
        c.videoCourseId = vc.id;
        c.videoCourseName = vc.name;
        c.content = r.str("content");
        c.photos = r.str("photos");
        c.tags = "课程答疑";
        c.askTime = Store.now();
        store.s.consults.add(c);
        return ok(null, "提问成功");
    }

    /** replyType 1: not answered yet, 2: answered, 3 or none: all. */
    private Object myConsults(ApiServer.Req r) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        String type = r.str("replyType");
        List<Store.Consult> list = new ArrayList<>();
        for (Store.Consult c : store.s.consults) {
            boolean answered = !empty(c.answerContent);
            if (c.uid.equals(uid) && (!"1".equals(type) || !answered) && (!"2".equals(type) || answered)
                    && (empty(r.str("videoCourseId")) || r.str("videoCourseId").equals(c.videoCourseId))) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing((Store.Consult c) -> nz(c.askTime)).reversed());
        return ok(page(list, r));
    }

    private Object acceptAnswer(ApiServer.Req r) {
        for (Store.Consult c : store.s.consults) {
            if (c.id.equals(r.str("consultId"))) {
                if (!c.uid.equals(r.str("uid"))) {
                    return fail(0, "只能采纳自己提问的回答");
                }
                if (empty(c.answerContent)) {
                    return fail(0, "该问题还没有回答");
                }
                c.isAccept = 1;
                c.acceptTime = Store.now();
                return ok(null, "已采纳");
            }
        }
        return fail(0, "问题不存在");
    }
}
