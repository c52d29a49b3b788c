package com.velvadex.dingtiku.bean;

import com.velvadex.dingtiku.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表及 课程目录
 */

public class CourseBean extends BaseBean {
    public static final String KEY = "viewdeoeben";
    public String name = "";
    public String introduce = "";
    public String lecturer = "";//讲师
    public String lecturerId;
    public String levels = "";
    public String pic;
    public String image;
    public String headPic = "";
    public long createTime;//创建时间
    public String id;//课程ID
    public String url = "";
    //视频相关字段
    public int source;//来源
    public String download_url;
    public String title;//标题
    public String courseInfoId;
    public String courseName;
    /**
     * isBuy, isExpand, isCollect and isHot are int flags, while isCheck is a boolean.
     */
    public int isBuy;
    public int videoCount;
    public int duration;//本地播放需要
    /**
     * The same type nests to form the course catalogue. Both children and videoInfos hold
     * CourseBean entries.
     */
    public List<CourseBean> children;//课程目录
    public String videoCourseId;//课程ID
    public String classifyId;//科目ID
    public String classifySubId;//科目ID
    public long playDuration;//视频播放时长 已经学习时长
    public long maxPlayDuration;//已学习时长
    public double playPercent;//听课百分比
    public boolean isCheck;//是否选中
    public int itemOrders;//固定值0
    public String itemTitle;
    public int isExpand;
    public int orders;
    public int isCollect;//是否收藏
    public int isHot;//是否是热门课程
    public String post;
    public String periodDate;//(,分隔)
    public String period;//5（使用期限）
    public String gift;//礼包 课程中使用
    public List<GiftBean> giftList;//礼包

    public String handoutsPdf;
    public String handouts;//讲义 多个,号分隔
    public String allowTry;
    public List<CourseBean> videoInfos;
    public List<TeacherBean> lecturerList;//老师集合


    public int tryDuration;//试看时长
    public int videoStatus;//0 视频上传中 1视频上传完成 -1视频上传失败
    public int learnNumber;//学习人数
    public String subTitle;

    public String lecturerIntroduce;//服务内容
    public List<ServiceBean> services;//LIVE课程服务内容
    public String serviceTitle;//服务详情标题
    public int isWatermark;//是否打水印 0否 1是

    /**
     * Held as a string, so compare it with "1" rather than the int 1.
     */
    public String isStop;//判断课程是否暂停 0否 1是
    //VIP课程相关
    public String endDate;//到期时间
    public CourseBean lastVideo;//上次播放的视频

    //直播课程
    public String liveStartTime;
    public String liveEndTime;

    public String lastVideoId;//上次学习的视频ID
    public String lastVideoTitle;//上次学习的目录名称


    public String remark;
    public double score;
    public double marketPrice;
    /**
     * price is a string, while marketPrice and score are doubles. Convert price before any
     * arithmetic or comparison.
     */
    public String price;


    /**
     * Gift entry. BuyDetailModel.giftList reuses this same type.
     */
    public static class GiftBean implements Serializable {
        public String id;
        public String tag;//如果是VIP则字段用于比较 无则是名字
        public String name;
        public String giftType;//分类ID
        public String giftTypeName;//单独教材 id 1 yes 无则为 no
    }

    public static class ServiceBean implements Serializable {
        public String name;//课程名称
        public String introduce;//内容
        public String id;
    }
}
