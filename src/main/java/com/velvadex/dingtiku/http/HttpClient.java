/*
 * Declares the app's server API as a Retrofit service. Each abstract method pairs an HTTP verb and
 * a path relative to the base URL with an encoding for its parameters, and returns an RxJava 2
 * Observable that yields the server's reply parsed into a bean once subscribed. Callers get an
 * implementation through Builder, which delegates to HttpUtils, then subscribe to one Observable
 * per request. Most endpoints send form-encoded fields, some send query strings, one uploads a
 * multipart part, and the answer-submission calls near the end post a prebuilt JSON RequestBody.
 * Some paths are reached by more than one method, either with fixed fields or with a caller-built
 * map.
 */
package com.velvadex.dingtiku.http;

import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.AddressBean;
import com.velvadex.dingtiku.bean.AdvBean;
import com.velvadex.dingtiku.bean.AnswerQuestionBean;
import com.velvadex.dingtiku.bean.ArticleBean;
import com.velvadex.dingtiku.bean.BannerBean;
import com.velvadex.dingtiku.bean.BuyDetailModel;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.bean.CouponBean;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.CreateOrderBean;
import com.velvadex.dingtiku.bean.ErrorTypeBean;
import com.velvadex.dingtiku.bean.EvaluateBean;
import com.velvadex.dingtiku.bean.LogisticsCode;
import com.velvadex.dingtiku.bean.MaterialBean;
import com.velvadex.dingtiku.bean.MsgBean;
import com.velvadex.dingtiku.bean.NoteBean;
import com.velvadex.dingtiku.bean.OrderBean;
import com.velvadex.dingtiku.bean.ParamBean;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.bean.RechargeBean;
import com.velvadex.dingtiku.bean.ShippingInfo;
import com.velvadex.dingtiku.bean.StatisticalEntity;
import com.velvadex.dingtiku.bean.SubjectBean;
import com.velvadex.dingtiku.bean.SystemInfoBean;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.bean.TestessenceBean;
import com.velvadex.dingtiku.bean.TikeModule;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.bean.UserPurposeBean;
import com.velvadex.dingtiku.custom.CustomResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds a dynamic proxy for this interface, so it must stay an interface that extends no
 * other interface; the constant and the nested class are not proxied. Each returned Observable is
 * cold: nothing is sent until subscription, and every new subscription sends the request again, so
 * two subscribers to one Observable issue two calls. Returning Observable works only if the
 * Retrofit instance behind HttpUtils registers an RxJava 2 call adapter. The BaseObjBean, BaseBean
 * and BasePageBean wrappers need a converter that can build them from the response body;
 * selectClass and getAppVersion are parsed into other shapes.
 */
public interface HttpClient {

    /**
     * Interface fields are implicitly public static final, so this is parsed once when HttpClient
     * is first initialized and is shared by every caller. It names JSON in UTF-8, the content that
     * the finsh, answerCollects and answerErrors bodies carry. Those three methods also declare a
     * Content-Type header, and Retrofit lets that header replace the media type of the RequestBody
     * passed in. The request therefore goes out as plain application/json, whatever type the body
     * was created with.
     */
    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");

    /**
     * A class nested in an interface is implicitly public and static, so Builder needs no
     * HttpClient instance; it holds no state and only offers the static factory below.
     */
    class Builder {
        /**
         * Returns the implementation of this interface. Every call goes through
         * HttpUtils.getInstance(), so the request configuration is whatever getZKIOServer applies.
         * Whether repeated calls return the same proxy also depends on that method.
         */
        public static HttpClient getZkdsBuilder() {
            // Retrofit reads the annotations of the class passed here. An invalid method
            // declaration surfaces as an IllegalArgumentException when that method is first
            // called, unless eager validation is enabled.
            return HttpUtils.getInstance().getZKIOServer(HttpClient.class);
        }
    }

    /**
     * 获取可选择的分类列表
     *
     * @return
     */
    @GET("app/course/selectClass.json")
    Observable<List<ClassifyBean>> selectClass();

    /**
     * 获取课程分类列表
     *
     * @param courseInfoId
     * @return
     */
    @GET("app/course/listClassify")
    Observable<BaseObjBean<List<ClassifyBean>>> listClassify(@QueryMap Map<String, String> courseInfoId);

    /**
     * 获取友情赞助商的信息
     *
     * @param classifySubId
     * @return
     */
    @FormUrlEncoded
    @POST("app/course/listAdv")
    Observable<BaseObjBean<List<AdvBean>>> listAdv(@Field("classifySubId") String classifySubId);

    /**
     * 获取系统文章列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/article/listArticle")
    Observable<BaseObjBean<BasePageBean<ArticleBean>>> listArticle(@FieldMap Map<String, String> params);

    /**
     * 获取系统文章分类列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/article/listClassify")
    Observable<BaseObjBean<List<ClassifyBean>>> listArticleClassify(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as listVideoCourse but sends GET, so the map entries go into the URL
     * query string, URL-encoded, instead of a form body. Retrofit rejects a null map, key or value
     * with IllegalArgumentException at call time, so optional filters must be left out of the map
     * rather than set to null. An empty map requests the bare path.
     */
    @GET("app/video/listVideoCourse")
    Observable<BaseObjBean<BasePageBean<CourseBean>>> listHomeCourse(@QueryMap Map<String, String> params);

    /**
     * Fields are written into the form body in parameter order. Retrofit skips a null String field
     * rather than sending it empty, while page and rows are always present because ints cannot be
     * null. Example: page 2, rows 20, uid "u1", classifySubId null and condition "hot" produce the
     * body page=2&rows=20&uid=u1&condition=hot. Passing "" instead of null keeps the key with an
     * empty value (classifySubId=).
     */
    @FormUrlEncoded
    @POST("app/video/listVideoCourse")
    Observable<BaseObjBean<BasePageBean<CourseBean>>> listVideoCourse(@Field("page") int page, @Field("rows") int rows, @Field("uid") String uid,
                                                                       @Field("classifySubId") String classifySubId, @Field("condition") String condition);

    /**
     * Posts a caller-built map to a separate path, so the caller decides which keys exist. Every
     * key and value must be non-null, or Retrofit throws IllegalArgumentException when the method
     * is called, before any request is made. Values are URL-encoded in the body, and the map's
     * iteration order sets the field order, so a HashMap gives no fixed order.
     */
    @FormUrlEncoded
    @POST("app/video/listVideoCourse2")
    Observable<BaseObjBean<BasePageBean<CourseBean>>> listVideoCourse2(@FieldMap Map<String, String> params);

    /**
     * One of two overloads of listCourseInfo that post to the same path; Java picks this one when
     * it is called with two ints, two Strings and an int. page, rows and showLimit are always
     * sent. Example: page 1, rows 10, classifyId "c", classifySubId null and showLimit 0 give
     * page=1&rows=10&classifyId=c&showLimit=0, with the null classifySubId left out.
     */
    @FormUrlEncoded
    @POST("app/course/listCourseInfo")
    Observable<BaseObjBean<BasePageBean<ClassifyBean>>> listCourseInfo(
            @Field("page") int page, @Field("rows") int rows,
            @Field("classifyId") String classifyId, @Field("classifySubId") String classifySubId, @Field("showLimit") int showLimit);

    /**
     * The map overload reaches the same endpoint but sends only the keys present, so it can omit
     * page, rows or showLimit, which the other overload always sends. Every key and value must be
     * a non-null String. Example: a map holding only classifyId "c" sends classifyId=c alone.
     */
    @FormUrlEncoded
    @POST("app/course/listCourseInfo")
    Observable<BaseObjBean<BasePageBean<ClassifyBean>>> listCourseInfo(@FieldMap Map<String, String> params);

    /**
     * 获取章节下的所有精华题
     *
     * @param page         分页-页码
     * @param rows         分页-每页条数
     * @param uid          用户id
     * @param courseInfoId 课程id
     * @return
     */
    @FormUrlEncoded
    @POST("app/course/listTestEssence")
    Observable<BaseObjBean<BasePageBean<TestessenceBean>>> listTestEssence(@Field("page") int page, @Field("rows") int rows, @Field("uid") String uid, @Field("courseInfoId") String courseInfoId);

    /**
     * 获取章节下的所有精华题
     *
     * @param uid          用户id
     * @param courseInfoId 课程id
     * @return
     */
    @FormUrlEncoded
    @POST("app/course/listTestEssenceV3")
    Observable<BaseObjBean<List<TestessenceBean>>> listTestEssence2(@Field("uid") String uid, @Field("courseInfoId") String courseInfoId);

    /**
     * 获取盯金币对换商品的数据信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/buy/getGoods")
    Observable<BaseObjBean<List<RechargeBean>>> getGoods(@FieldMap Map<String, Object> params);

    /**
     * 获取订单的物流信息，code 和名字
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/buy/direct/getLogisticsCode")
    Observable<BaseObjBean<BasePageBean<LogisticsCode>>> getLogisticsCode(@FieldMap Map<String, Object> params);

    /**
     * 获取用户的详细信息
     *
     * @param uid 用户号
     */
    @FormUrlEncoded
    @POST("app/user/getUserInfo")
    Observable<BaseObjBean<UserBean>> getUserInfo(@Field("uid") String uid);

    /**
     * 获取用户的分数
     *
     * @param userId 用户号
     */
    @FormUrlEncoded
    @POST("app/user/getUserScore")
    Observable<BaseObjBean<ParamBean>> getUserScore(@FieldMap Map<String, String> userId);

    /**
     * 根据课程id查询课程详情
     *
     * @param id
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("app/video/getVideoCourseDetails")
    Observable<BaseObjBean<CourseBean>> getVideoCourseDetails(@Field("id") String id, @Field("uid") String uid);

    /**
     * 获取用户反馈的问题类型
     *
     * @return
     */
    @GET("app/question/getErrorType")
    Observable<BaseObjBean<List<ErrorTypeBean>>> getErrorType();

    /**
     * 按分类获取用户的分数统计
     *
     * @param userId 用户号
     */
    @FormUrlEncoded
    @POST("app/user/getUserScoreByClassify")
    Observable<BaseObjBean<StatisticalEntity>> getUserScoreByClassify(@FieldMap Map<String, String> userId);

    /**
     * 获取用户购买的课程
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/course/listMyCourseV2")
    Observable<BaseObjBean<BasePageBean<ClassifyBean>>> listMyCourseV2(@FieldMap Map<String, String> params);

    /**
     * 获取用户购买的课程
     *
     * @param useId 用户号
     */
    @FormUrlEncoded
    @POST("app/course/listMyCourse")
    Observable<BaseObjBean<BasePageBean<CourseBean>>> listMyCourse(@FieldMap Map<String, String> useId);

    /**
     * 获取用户购买的视频课程
     *
     * @param useId 用户号
     */
    @FormUrlEncoded
    @POST("app/video/listMyVideoV2")
    Observable<BaseObjBean<BasePageBean<CourseBean>>> listMyCourse2(@FieldMap Map<String, String> useId);

    /**
     * 获取订单地址列表 信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/orderaddress/list")
    Observable<BaseObjBean<BasePageBean<AddressBean>>> orderaddressList(@FieldMap Map<String, String> params);

    /**
     * 添加订单地址
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/orderaddress/add")
    Observable<BaseBean> orderaddressAdd(@FieldMap Map<String, String> params);

    /**
     * 用户修改地址
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/orderaddress/update")
    Observable<BaseBean> orderaddressUpdate(@FieldMap Map<String, String> params);

    /**
     * 删除订单地址
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/orderaddress/delete")
    Observable<BaseBean> orderaddressDelet(@FieldMap Map<String, String> params);

    /**
     * 根据课程id 获取题库列表
     *
     * @param uid
     * @param courseInfoId
     * @return
     */
    @FormUrlEncoded
    @POST("app/testinfo/listExam")
    Observable<BaseObjBean<List<TestInfoBean>>> listExam(@Field("uid") String uid, @Field("courseInfoId") String courseInfoId);

    /**
     * 根据题库id 获取模块列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/question/listModule")
    Observable<BaseObjBean<List<TikeModule>>> listModule(@FieldMap Map<String, String> params);

    /**
     * 根据题库id 获取模块下的题库列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/testinfo/listTestInfo")
    Observable<BaseObjBean<BasePageBean<TestInfoBean>>> listTestInfo(@Field("page") int page, @Field("rows") int rows, @Field("uid") String uid,
                                                                     @Field("courseInfoId") String courseInfoId, @Field("type") String type);

    /**
     * 根据模块id 获取错题
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/question/listErrorTest")
    Observable<BaseObjBean<BasePageBean<TestInfoBean>>> listErrorTest(@Field("page") int page, @Field("rows") int rows, @Field("uid") String uid,
                                                                      @Field("courseInfoId") String courseInfoId, @Field("type") String type, @Field("isSolve") String isSolve);

    /**
     * 根据模块id 获取收藏题
     *
     * @param uid
     * @param courseInfoId
     * @return
     */
    @FormUrlEncoded
    @POST("app/question/listCollectTest")
    Observable<BaseObjBean<BasePageBean<TestInfoBean>>> listCollectTest(@Field("page") int page, @Field("rows") int rows, @Field("uid") String uid,
                                                                        @Field("courseInfoId") String courseInfoId, @Field("type") String type);

    /**
     * 根据模块id 获取笔记试题列表
     *
     * @param uid
     * @param courseInfoId
     * @return
     */
    @FormUrlEncoded
    @POST("app/question/listNotesTest")
    Observable<BaseObjBean<BasePageBean<TestInfoBean>>> listNoteTest(@Field("page") int page, @Field("rows") int rows, @Field("uid") String uid,
                                                                     @Field("courseInfoId") String courseInfoId, @Field("type") String type);

    /**
     * 根据模块id 获取自己的笔记列表
     *
     * @param courseInfoId 课程
     * @param type         模块类型
     * @return
     */
    @FormUrlEncoded
    @POST("app/question/listNotes")
    Observable<BaseObjBean<BasePageBean<TestInfoBean>>> listNotes(@Field("page") int page, @Field("rows") int rows, @Field("uid") String uid, @Field("courseInfoId") String courseInfoId, @Field("type") String type);

    /**
     * 用户开始刷题
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/testinfo/startTest")
    Observable<BaseObjBean<TestInfoBean>> startTest(@Field("testId") String testId, @Field("model") int model, @Field("uid") String uid, @Field("isRedo") int isRedo);

    /**
     * 获取练习
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/testinfo/getExercise")
    Observable<BaseObjBean<TestInfoBean>> getExercise(@FieldMap Map<String, String> params);

    /**
     * 获取随机题目列表
     *
     * @param params
     * @return
     */
    @GET("app/testinfo/listRandomSubject")
    Observable<BaseObjBean<List<SubjectBean>>> listRandomSubject(@QueryMap Map<String, String> params);

    /**
     * 重考
     *
     * @param id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("app/testinfo/resitExam")
    Observable<BaseObjBean<TestInfoBean>> resitExam(@Field("id") String id, @Field("type") String type);

    /**
     * 获取错题小题数量
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/question/countError")
    Observable<BaseObjBean<ParamBean>> countError(@Field("uid") String uid, @Field("courseInfoId") String courseInfoId, @Field("type") String type);

    /**
     * 获取消息的数量
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/msg/countMsg")
    Observable<BaseObjBean<Long>> countMsg(@FieldMap Map<String, String> params);

    /**
     * 开始考试
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("app/testinfo/startExam")
    Observable<BaseObjBean<TestInfoBean>> startExam(@Field("uid") String uid, @Field("courseInfoId") String courseInfoId, @Field("rsId") long rsId);

    /**
     * 删掉考题
     *
     * @param examId 考试id
     * @return
     */
    @FormUrlEncoded
    @POST("app/testinfo/deleteExam")
    Observable<BaseObjBean<String>> deleteExam(@Field("examId") String examId);

    /**
     * 获取考试开始结束时间
     *
     * @param params 获取开始和结束时间
     * @return
     */
    @FormUrlEncoded
    @POST("app/testinfo/getOpenTime")
    Observable<BaseObjBean<ParamBean>> getOpenTime(@FieldMap Map<String, String> params);

    /**
     * 获取轮播图
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/course/getBanner")
    Observable<BaseObjBean<List<BannerBean>>> getBanner(@Field("classifyId") String classifyId, @Field("classifySubId") String classifySubId, @Field("courseInfoId") String courseInfoId);

    /**
     * 获取最近一次练习
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/course/getLastExercise")
    Observable<BaseObjBean<TestInfoBean>> getLastExercise(@FieldMap Map<String, String> params);

    /**
     * 计算页面的订单金额
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/buy/direct/calcOrderPrice")
    Observable<BaseObjBean<ParamBean>> calcOrderPrice(@FieldMap Map<String, String> params);

    /**
     * 创建订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/buy/direct/createOrder")
    Observable<BaseObjBean<CreateOrderBean>> createOrderBean(@FieldMap Map<String, String> params);

    /**
     * 支付订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/buy/direct/payOrder")
    Observable<BaseObjBean<Object>> payOrder(@FieldMap Map<String, String> params);

    /**
     * 支付宝支付下单
     *
     * @params params 支付宝支付传递的参数
     */
    @FormUrlEncoded
    @POST("app/buy/rechargeByAlipay")
    Observable<BaseObjBean<Object>> rechargeByAlipay(@FieldMap Map<String, String> params);

    /**
     * 取消订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/buy/direct/cancelOrder")
    Observable<BaseBean> cancelOrder(@FieldMap Map<String, String> params);

    /**
     * 获取订单信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/buy/direct/listOrder")
    Observable<BaseObjBean<BasePageBean<OrderBean>>> listOrder(@FieldMap Map<String, String> params);

    /**
     * 获取历史订单的详细内容
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/buy/direct/hisOrderDetail")
    Observable<BaseObjBean<OrderBean>> orderDetail(@FieldMap Map<String, String> params);

    /**
     * 获取物流信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/buy/direct/getShippingInfo")
    Observable<BaseObjBean<ShippingInfo>> getShippingInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取可使用的优惠劵列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/buy/listCoupon")
    Observable<BaseObjBean<List<CouponBean>>> listCoupon(@FieldMap Map<String, String> params);


    /**
     * 收藏和取消收藏
     *
     * @param uid
     * @param courseInfoId
     * @return
     */
    @FormUrlEncoded
    @POST("app/question/collectOrCancel")
    Observable<BaseObjBean<Integer>> collectOrCancel(@Field("uid") String uid, @Field("testId") String courseInfoId, @Field("questionId") String questionId);

    /**
     * 获取反馈问题历史记录
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("app/consult/myList")
    Observable<BaseObjBean<BasePageBean<AnswerQuestionBean>>> consultMyList(@FieldMap Map<String, String> uid);


    /**
     * 获取题库的基本配置信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/testinfo/getExamInfo")
    Observable<BaseObjBean<ParamBean>> getExamInfo(@Field("courseInfoId") String courseInfoId, @Field("rsId") long rsId);

    /**
     * 用户开始考试
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/testinfo/startTestExam")
    Observable<BaseObjBean<TestInfoBean>> startExamSetion(@Field("uid") String uid, @Field("testId") String testId, @Field("courseInfoId") String courseInfoId);

    /**
     * 获取验证码
     *
     * @param userId 用户号
     */
    @FormUrlEncoded
    @POST("app/user/getVerifyCode")
    Observable<BaseObjBean<String>> getVerifyCode(@FieldMap Map<String, String> userId);


    /**
     * 获取用户授权公众号以后通信的令牌
     *
     * @param userId 用户号
     */
    @FormUrlEncoded
    @POST("app/user/loginByWX")
    Observable<BaseObjBean<Object>> loginByWX(@FieldMap Map<String, String> userId);

    /**
     * 编辑仅自己可见笔记
     *
     * @param questionId
     * @param testId
     * @param uid
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("app/question/makeNotes")
    Observable<BaseObjBean<List<QuestionsBean>>> makeNotes(@Field("questionId") String questionId, @Field("testId") String testId,
                                                           @Field("uid") String uid, @Field("content") String content);


    /**
     * 根据questionId获取其它人的笔记
     *
     * @param page
     * @param rows
     * @param uid
     * @param questionId
     * @return
     */
    @FormUrlEncoded
    @POST("app/question/getOtherNotes")
    Observable<BaseObjBean<BasePageBean<NoteBean>>> listNetFrenidNote(@Field("page") int page, @Field("rows") int rows,
                                                                      @Field("uid") String uid, @Field("questionId") String questionId);

    /**
     * 根据questionId获取收藏列表
     *
     * @param uid
     * @param questionId
     * @return
     */
    @FormUrlEncoded
    @POST("app/question/listCollect")
    Observable<BaseObjBean<List<QuestionsBean>>> listCollect(@Field("uid") String uid, @Field("testId") String questionId);

    /**
     * 根据questionId获取笔记列表
     *
     * @param uid
     * @param questionId
     * @return
     */
    @FormUrlEncoded
    @POST("app/question/listNotesByTest")
    Observable<BaseObjBean<List<QuestionsBean>>> listTestNotes(@Field("uid") String uid, @Field("testId") String questionId);

    /**
     * 根据questionId获取自己的错题列表
     *
     * @param uid
     * @param questionId
     * @return
     */
    @FormUrlEncoded
    @POST("app/question/listError")
    Observable<BaseObjBean<List<QuestionsBean>>> listError(@Field("uid") String uid, @Field("testId") String questionId, @Field("isSolve") String isSolve);

    /**
     * 批量删除自己的笔记
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("app/question/batchDeleteNote")
    Observable<BaseBean> batchDeleteNote(@FieldMap Map<String, String> uid);

    /**
     * 批量取消收藏
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("app/question/batchCancelCollect")
    Observable<BaseBean> batchCancelCollect(@FieldMap Map<String, String> uid);

    /**
     * 批量删除自己的错题
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("app/question/batchDeleteError")
    Observable<BaseBean> batchDeleteError(@FieldMap Map<String, String> uid);

    /**
     * 修改用户的部分信息
     *
     * @param nickName
     * @param headPic
     * @param sex
     * @param signature
     * @param email
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/update")
    Observable<BaseObjBean<BasePageBean<ArticleBean>>> updateUserBean(@Field("nickName") String nickName, @Field("headPic") String headPic,
                                                                      @Field("sex") String sex, @Field("signature") String signature, @Field("email") String email, @Field("id") String id);

    /**
     * 修改用户的部分信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/update")
    Observable<BaseBean> updateUser(@FieldMap Map<String, String> update);


    /**
     * 通过电话和密码进行登录
     *
     * @param phone 手机号
     * @param pwd   密码
     */
    @FormUrlEncoded
    @POST("app/user/login")
    Observable<BaseObjBean<UserBean>> login(@Field("phone") String phone, @Field("password") String pwd);

    /**
     * 通过电话和验证码进行登录
     *
     * @param phone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/loginByCode")
    Observable<BaseObjBean<UserBean>> loginByCode(@Field("phone") String phone, @Field("code") String code);

    /**
     * 完善用户的目的
     *
     * @param params
     * @return
     */
    @GET("app/user/fillPurpose")
    Observable<BaseBean> fillPurpose(@QueryMap Map<String, String> params);

    /**
     * 判断用户是否需要完善目的
     *
     * @param params
     * @return
     */
    @GET("app/user/needFillPurpose")
    Observable<BaseObjBean<UserPurposeBean>> needFillPurpose(@QueryMap Map<String, String> params);

    /**
     * 删除用户的练习数据
     *
     * @param cancel_user
     * @return
     */
    @GET("app/user/deleteExerciseData")
    Observable<BaseBean> deleteExerciseData(@QueryMap Map<String, String> cancel_user);

    /**
     * 注销用户的信息
     *
     * @param cancel_user
     * @return
     */
    @GET("app/user/cancel")
    Observable<BaseBean> cancelAccount(@QueryMap Map<String, String> cancel_user);

    /**
     * 一键快速登录
     *
     * @param quickLoginToken
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/quick-login")
    Observable<BaseObjBean<UserBean>> quickLogin(@Field("quickLoginToken") String quickLoginToken);

    /**
     * 通过电话和设置密码
     *
     * @param phone 手机号
     * @param pwd   密码
     * @param code  验证码
     */
    @FormUrlEncoded
    @POST("app/user/setPassword")
    Observable<BaseBean> setPassword(@Field("phone") String phone, @Field("password") String pwd, @Field("code") String code);

    /**
     * 修改用户的头像
     *
     * @param userId       用户号
     * @param imageMulties
     */
    @Multipart
    @POST("app/user/uploadHeadPic")
    Observable<BaseObjBean<String>> modifyUserHead(@Query("userid") String userId, @Part MultipartBody.Part imageMulties);

    /**
     * 修改用户的密码
     *
     * @param userId 参数
     */
    @FormUrlEncoded
    @POST("app/user/modifyPassword")
    Observable<BaseBean> modifyPassword(@FieldMap Map<String, String> userId);

    /**
     * 注册成员
     *
     * @param phone  手机号
     * @param pwd    密码
     * @param vercod 验证码
     * @param name   昵称
     * @param hang   邀请手机号
     */
    @FormUrlEncoded
    @POST("app/user/create")
    Observable<BaseBean> register(@Field("phone") String phone, @Field("password") String pwd,
                                  @Field("code") String vercod, @Field("nickName") String name, @Field("invitePhone") String hang);

    /**
     * 发送短信
     *
     * @param mobile 手机号
     */
    @FormUrlEncoded
    @POST("app/user/sendsms")
    Observable<BaseBean> sendSms(@Field("phone") String mobile);

    /**
     * 发送短信接口V2版本
     * 发送短信
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("app/user/sendsmsV2")
    Observable<BaseBean> sendsmsV2(@FieldMap Map<String, String> params);

    /**
     * 设置消息已读
     *
     * @param ids 消息id
     * @return
     */
    @FormUrlEncoded
    @POST("app/msg/setReadAll")
    Observable<BaseBean> setRead(@Field("ids[]") String ids, @Field("uid") String uid);

    /**
     * 获取消息列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/msg/listMessage")
    Observable<BaseObjBean<BasePageBean<MsgBean>>> listMessage(@Field("uid") String id, @Field("page") int page, @Field("rows") int rows);

    /**
     * 推荐列表
     *
     * @return
     */
    @GET("app/video/listRecommend")
    Observable<BaseObjBean<List<CourseBean>>> listRecommend(@Query("classifySubId") String classifySubId, @Query("uid") String uid);

    /**
     * 添加课程评价（评分、评论）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/video/addEvaluate")
    Observable<BaseBean> addEvaluate(@FieldMap Map<String, String> params);

    /**
     * 课程评价列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/video/listEvaluate")
    Observable<BaseObjBean<BasePageBean<EvaluateBean>>> listEvaluate(@FieldMap Map<String, String> params);

    /**
     * 添加学习记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/video/addVideoLog")
    Observable<BaseBean> addVideoLog(@FieldMap Map<String, Object> params);

    /**
     * 获取视频讲义
     *
     * @return
     */
    @GET("app/video/getVideoHandouts")
    Observable<BaseObjBean<String>> getVideoHandouts(@QueryMap Map<String, String> params);

    /**
     * 获取问题
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/consult/listByVideoCourse")
    Observable<BaseObjBean<BasePageBean<AnswerQuestionBean>>> listByVideoCourse(@FieldMap Map<String, String> params);


    /**
     * 获取视频教程资料列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/video/listMaterial")
    Observable<BaseObjBean<BasePageBean<MaterialBean>>> listMaterial(@FieldMap Map<String, String> params);

    /**
     * 根据分类id查询分类信息及下级分类列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/course/listClassifySubBySibling")
    Observable<BaseObjBean<List<ClassifyBean>>> listClassifySubBySibling(@Field("classifySubId") String classifySubId);

    /**
     * 采纳回答
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/consult/acceptAnswer")
    Observable<BaseBean> acceptAnswer(@FieldMap Map<String, String> params);

    /**
     * 提交问题
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/consult/addQuestion")
    Observable<BaseBean> addQuestion(@FieldMap Map<String, String> params);

    /**
     * 获取系统的版本信息
     *
     * @return
     */
    @GET("app/system/getAppVersion")
    Observable<CustomResult> getAppVersion(@QueryMap Map<String, String> params);

  /**
     * 用户反馈
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/question/submitError")
    Observable<BaseObjBean<String>> submitError(@Field("qid") String qid, @Field("uid") String uid,
                                                @Field("type") String type, @Field("content") String content);

    /**
     * 微信公众号下单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/buy/rechargeByMicroMsg")
    Observable<BaseObjBean<Object>> rechargeByMicroMsg(@FieldMap Map<String, String> params);

    /**
     * 获取购买详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/buy/getBuyDetails")
    Observable<BaseObjBean<BuyDetailModel>> getBuyDetails(@FieldMap Map<String, String> params);


    /**
     * 激活码激活
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/buy/active")
    Observable<BaseObjBean<ParamBean>> active(@Field("uid") String uid, @Field("code") String code);

    /**
     * 绑定微信
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/wxBindNew")
    Observable<BaseBean> wxBindNew(@FieldMap Map<String, String> params);

    /**
     * 取消绑定微信
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/wechat/cancelBind")
    Observable<BaseBean> cancelBind(@FieldMap Map<String, String> params);

    /**
     * 获取系统的配置信息
     *
     * @return
     */
    @GET("app/system/getSystemInfo")
    Observable<BaseObjBean<SystemInfoBean>> getSystemInfo();


    /**
     * 获取系统的法律信息
     *
     * @return
     */
    @GET("app/system/getLaw")
    Observable<BaseObjBean<String>> getLaw();

    /**
     * 获取支付协议
     *
     * @return
     */
    @GET("app/system/getPayAgreement")
    Observable<BaseObjBean<String>> getPayAgreement();

    /**
     * 绑定微信
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/wxBind")
    Observable<BaseBean> wxBind(@FieldMap Map<String, String> params);

    /**
     * 提交试卷
     * @param json
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/testinfo/finish")
    Observable<BaseObjBean<String>> finsh(@Body RequestBody json);

    /**
     * 提交收藏题的答案
     * @param json
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/question/answerCollects")
    Observable<BaseObjBean<String>> answerCollects(@Query("uid") String uid,@Body  RequestBody json);

    /**
     * 提交错题的答案
     * @param json
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/question/answerErrors")
    Observable<BaseObjBean<String>> answerErrors(@Query("uid") String uid,@Body  RequestBody json);

}
