/*
 * Holds the server endpoint addresses used with MyOkHttp, each built by appending a path to HOST.
 * The paths are grouped by module prefix: user, course, video, testinfo, question, offline, buy,
 * msg, system and article. Alongside them sits one non-URL constant, the WeChat APP_ID. GETIMG
 * ends in "?url=", so callers must append the image address as the query value rather than posting
 * parameters.
 */
package com.velvadex.shengyu.myokhttp;

/**
 * Only static constants; callers read fields such as HttpUrl.LISTCLASSIFY directly and never
 * create an instance.
 */
public class HttpUrl {
    /**
     * Every endpoint is HOST plus a path, so changing it moves all of them at once. Because HOST
     * and each concatenation are compile-time constants, Java inlines the values into the classes
     * that use them, and those classes must be recompiled for a new HOST to take effect.
     */
    public static final String HOST = "https://admin.course.example";
    //用户登录
    public static final String LOGIN = HOST + "/app/user/login";
    //退出
    public static final String LOGOUT = HOST + "/app/user/logout";
    //发送短信
    public static final String SENDCODE = HOST + "/app/user/sendsms";
    //用户注册
    public static final String CREATEUSER = HOST + "/app/user/create";
    // 修改头像
    public static final String UPLOADHEADPIC = HOST + "/app/user/uploadHeadPic";
    //设置密码
    public static final String SETPASSWORD = HOST + "/app/user/setPassword";
    //用户修改密码
    public static final String MODIFYPASSWORD = HOST + "/app/user/modifyPassword";
    //用户修改信息
    public static final String USERUPADATE = HOST + "/app/user/update";
    //获取用户信息
    public static final String GETUSERINFO = HOST + "/app/user/getUserInfo";
    //课程分类信息
    public static final String LISTCLASSIFY = HOST + "/app/course/listClassify";
    //首页课程列表内容
    public static final String LISTCOURSEINFO = HOST + "/app/course/listCourseInfo";
    //获取用户金币
    public static final String GETUSERSCORE = HOST + "/app/user/getUserScore";
    //視頻课程列表
    public static final String LISTVIDEOCOURSEHTTP = HOST + "/app/video/listVideoCourse";
    //视频课程详情
    public static final String GETVIDEOCOURSEDETAILS = HOST + "/app/video/getVideoCourseDetails";
    //记录视频开始观看
    public static final String BEGINWATCH = HOST + "/app/video/beginWatch";
    //上传视频学习记录
    public static final String ADDVIDEOLOG = HOST + "/app/video/addVideoLog";
    //获取真题解析
    public static final String GETTESTESSENCEDETAILS = HOST + "/app/course/getTestEssenceDetails";
    //真题解析列表
    public static final String LISTTESTESSENCE = HOST + "/app/course/listTestEssence";
    //我的视频课程
    public static final String LISTMYVIDEO = HOST + "/app/video/listMyVideo";
    //用户最后观看的视频
    public static final String GETLASTVIDEO = HOST + "/app/video/getLastVideo";
    //用户最后练习题量
    public static final String GETLASTEXERCISE = HOST + "/app/course/getLastExercise";
    //试题列表
    public static final String LISTTESTINFO = HOST + "/app/testinfo/listTestInfo";
    //生成试题
    public static final String STARTEXAM = HOST + "/app/testinfo/startExam";
    //获取考试
    public static final String GETEXERCISE = HOST + "/app/testinfo/getExercise";
    //答题提交
    public static final String SUBMITERROR = HOST + "/app/question/submitError";
    //下载固定题目试题
    public static final String DOWNLOADEXERCISE = HOST + "/app/offline/downloadExercise";
    //下载课程题目试题
    public static final String DOWNLOADCOURSE = HOST + "/app/offline/downloadCourse";
    //错题集列表
    public static final String LISTERROR = HOST + "/app/question/listError";
    //试题固定模式
    public static final String STARTTEST = HOST + "/app/testinfo/startTest";
    //考试交卷
    public static final String FINISH = HOST + "/app/testinfo/finish";
    //题目纠错
    public static final String COUNTERROR = HOST + "/app/question/countError";
    //获取纠错类型
    public static final String GETERRORTYPE = HOST + "/app/question/getErrorType";
    //试题收藏
    public static final String COLLECTION = HOST + "/app/question/collectOrCancel";
    //添加笔记
    public static final String MAKENOTES = HOST + "/app/question/makeNotes";
    //笔记和问题列表
    public static final String GETNOTEANDCOLLECT = HOST + "/app/question/getNoteAndCollect";
    // 笔记列表
    public static final String NOTELIST = HOST + "/app/question/listNotes";
    //收藏列表
    public static final String LISTCOLLECT = HOST + "/app/question/listCollect";
    //考试列表
    public static final String LISTEXAM = HOST + "/app/testinfo/listExam";
    //答题卡获取试题
    public static final String GETOPENTIME = HOST + "/app/testinfo/getOpenTime";
    //重做取提答题目
    public static final String RESITEXAM = HOST + "/app/testinfo/resitExam";
    //错题收藏列表
    public static final String LISTCOLLECTTEST = HOST + "/app/question/listCollectTest";
    //错题练习列表
    public static final String LISTERRORTEST = HOST + "/app/question/listErrorTest";
    //删除考试成绩
    public static final String DELETEEXAM = HOST + "/app/testinfo/deleteExam";
    /**
     * Answer endpoint under /app/question, next to the collected-question list LISTCOLLECTTEST
     * above and named to match it.
     */
    public static final String ANSWERCOLLECT = HOST + "/app/question/answerCollect";
    /**
     * Answer endpoint under /app/question, named to match the LISTERRORTEST list above.
     */
    public static final String ANSWERERROR = HOST + "/app/question/answerError";
    //请求学习宝
    public static final String LISTPACKAGE = HOST + "/app/buy/listPackage";
    //我的礼包
    public static final String LISTBUYPACKAGE = HOST + "/app/buy/listBuyPackage";
    //我的优惠券
    public static final String LISTCOUPON = HOST + "/app/buy/listCoupon";
    /**
     * Part of the /app/system group, which also serves GETLAW, GETPAYAGREEMENT and GETAPPVERSION.
     */
    public static final String GETSYSTEMINFO = HOST + "/app/system/getSystemInfo";
    //支付
    public static final String PAYMENT = HOST + "/app/buy/payment";
    //获取支付宝订单
    public static final String PAYMENTBYALIPAY = HOST + "/app/buy/paymentByAlipay";
    //获取微信订单
    public static final String PAYMENTBYMICROMSG = HOST + "/app/buy/paymentByMicroMsg";
    //获取用户成绩
    public static final String GETUSERSHARE = HOST + "/app/user/getUserShare";
    //获取充值商品
    public static final String GETGOODS = HOST + "/app/buy/getGoods";
    //获取充值详情
    public static final String GETBUYDETAILS = HOST + "/app/buy/getBuyDetails";
    //支付宝充值
    public static final String RECHARGEBYALIPAY = HOST + "/app/buy/rechargeByAlipay";
    //微信充值
    public static final String RECHARGEBYMICROMSG = HOST + "/app/buy/rechargeByMicroMsg";
    //消息数量
    public static final String COUNTMSG = HOST + "/app/msg/countMsg";
    //公众号列表
    public static final String LISTMESSAGE = HOST + "/app/msg/listMessage";
    //获取公告详情
    public static final String getMessageDetails = HOST + "/app/msg/getMessageDetails";
    //获取法律详情
    public static final String GETLAW = HOST + "/app/system/getLaw";
    //获取支付协议内容
    public static final String GETPAYAGREEMENT = HOST + "/app/system/getPayAgreement";
    //获取图片
    public static final String GETIMG = HOST + "/sysimage/getImg?url=";
    //时候消息设置已经阅读
    public static final String SETREAD = HOST + "/app/msg/setRead";
    //激活礼包
    public static final String ACTIVE = HOST + "/app/buy/active";
    //视频课程收藏或取消收藏
    public static final String COLLECTORCANCEL = HOST + "/app/video/collectOrCancel";
    //视频课程收藏
    public static final String VIEDEOLIST = HOST + "/app/video/listCollect";
    //获取app最新版本
    public static final String GETAPPVERSION = HOST + "/app/system/getAppVersion";

    //微信
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    //轮播图
    public static final String GETBANNER = HOST + "/app/course/getBanner";
    //获取文章
    public static final String LISTARTICLE = HOST + "/app/article/listArticle";
    //获取文章详情
    public static final String GETARTICLEDETAILS = HOST + "/app/article/getArticleDetails";
    //上传真题
    public static final String UPLOADTEST = HOST + "/app/offline/uploadTest";
}
