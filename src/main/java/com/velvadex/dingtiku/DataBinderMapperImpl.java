/*
 * Resolves Android data binding layouts for this package: it turns a layout resource id plus an
 * inflated root view into the matching binding object, and turns a root view's tag string back
 * into a layout resource id. Three tables work together: the integer constants give each layout a
 * small positive local id, layoutIdToBindingId maps resource ids to those local ids for the switch
 * in getDataBinder, and InnerLayoutIdLookup maps tag strings to resource ids for getLayoutId. A
 * layout is handled only when it has a map entry, a switch case and a tag entry, so adding or
 * removing one means touching all three in step. Lookups that find nothing return 0 or null rather
 * than throwing, which leaves the layout to the mappers listed by collectDependencies.
 */
package com.velvadex.dingtiku;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.databinding.ActivityAboutBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityActiveBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityAddAddressBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityAddNoteBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityAddressManageBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityAgreementCenterBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityAnswerQuestionTypeBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityAnswerQuestionsBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityBaseBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityBeikaoSearchListBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityCacheBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityCacheCourse2BindingImpl;
import com.velvadex.dingtiku.databinding.ActivityCancelAccountBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityChangePwdBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityChoosingSubjectBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityChoosingSubjectSonBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityCommentCourseBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityCouponBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityCouseBuyStartBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityCouseDetailBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityCtggRefreshRvlistBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityDownListBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityDtkBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityEditextInfoBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityEnterExamsBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityErrorRecoveryBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityFilterCouseBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityFindpwdBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityForgetPwdCodeBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityForgetPwdNewBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityForgetPwdPhoneBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityInfoBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityLocalVideoBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityLoginBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityLogisticsQueryBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityMainBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityMessageBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityMistakeConsolidationBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityMyCouse2BindingImpl;
import com.velvadex.dingtiku.databinding.ActivityMyCouseBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityMyCouseDetailBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityOrderConfirmBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityOrderDetailBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityOverCache2BindingImpl;
import com.velvadex.dingtiku.databinding.ActivityOvercacheBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityPreviewPhotoBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityQuestionDeleteBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityRechargeBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityRefreshListBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityRegisterBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityResultBindingImpl;
import com.velvadex.dingtiku.databinding.ActivitySettingBindingImpl;
import com.velvadex.dingtiku.databinding.ActivitySlpshBindingImpl;
import com.velvadex.dingtiku.databinding.ActivitySprintBeforeExamBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityStatisticsBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityWecomeBindingImpl;
import com.velvadex.dingtiku.databinding.ActivityZuotiBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentAgreementCenterBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentBaseBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentBeikaomainBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentCacheFinishBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentCourseAnswerQuestionBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentCourseCommentBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentCourseDetail2BindingImpl;
import com.velvadex.dingtiku.databinding.FragmentCourseDetailBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentCourseLectureNotesBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentCourseMainBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentCourseServiceDetailBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentCourseTeacherBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentCouseDataBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentDownBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentExerciseBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentHavaBuyBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentInformationBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentLoginCodeBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentLoginPwdBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentQuestionBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentResultBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentStudyCatalogueBindingImpl;
import com.velvadex.dingtiku.databinding.FragmentWeBindingImpl;
import com.velvadex.dingtiku.databinding.FramentExerciseBindingImpl;
import com.velvadex.dingtiku.databinding.FramgentStudyBindingImpl;
import com.velvadex.dingtiku.databinding.FramgneZuotiBindingImpl;
import com.velvadex.dingtiku.databinding.FramgnetCacheBindingImpl;
import com.velvadex.dingtiku.databinding.FramgnetIntroductionBindingImpl;
import com.velvadex.dingtiku.databinding.FramgnetNoBuyStudyBindingImpl;
import com.velvadex.dingtiku.databinding.ItemAddressManageBindingImpl;
import com.velvadex.dingtiku.databinding.ItemAnswerQuestionRecordBindingImpl;
import com.velvadex.dingtiku.databinding.ItemBeikaoBindingImpl;
import com.velvadex.dingtiku.databinding.ItemCacheFinishBindingImpl;
import com.velvadex.dingtiku.databinding.ItemCacheProcessBindingImpl;
import com.velvadex.dingtiku.databinding.ItemChooseBindingImpl;
import com.velvadex.dingtiku.databinding.ItemChooseResultBindingImpl;
import com.velvadex.dingtiku.databinding.ItemChoosingSubjectBindingImpl;
import com.velvadex.dingtiku.databinding.ItemChoosingSubjectLeftBindingImpl;
import com.velvadex.dingtiku.databinding.ItemChoosingSubjectRightBindingImpl;
import com.velvadex.dingtiku.databinding.ItemChoosingSubjectSonBindingImpl;
import com.velvadex.dingtiku.databinding.ItemCouponBindingImpl;
import com.velvadex.dingtiku.databinding.ItemCourseBindingImpl;
import com.velvadex.dingtiku.databinding.ItemCourseCommentBindingImpl;
import com.velvadex.dingtiku.databinding.ItemCourseGiveBindingImpl;
import com.velvadex.dingtiku.databinding.ItemCourseServieceBindingImpl;
import com.velvadex.dingtiku.databinding.ItemCourseTeacherBindingImpl;
import com.velvadex.dingtiku.databinding.ItemCouseAdvBindingImpl;
import com.velvadex.dingtiku.databinding.ItemCouseDataBindingImpl;
import com.velvadex.dingtiku.databinding.ItemCtggLyztBindingImpl;
import com.velvadex.dingtiku.databinding.ItemCtggZjlxOneBindingImpl;
import com.velvadex.dingtiku.databinding.ItemCtggZjlxTwoBindingImpl;
import com.velvadex.dingtiku.databinding.ItemErroryTypeBindingImpl;
import com.velvadex.dingtiku.databinding.ItemEssenceBindingImpl;
import com.velvadex.dingtiku.databinding.ItemEssenceTitleBindingImpl;
import com.velvadex.dingtiku.databinding.ItemExamsRecordBindingImpl;
import com.velvadex.dingtiku.databinding.ItemExerciseLnztBindingImpl;
import com.velvadex.dingtiku.databinding.ItemExerciseModuleBindingImpl;
import com.velvadex.dingtiku.databinding.ItemHomeBeikaoBindingImpl;
import com.velvadex.dingtiku.databinding.ItemHomeCourseBindingImpl;
import com.velvadex.dingtiku.databinding.ItemHotCourseBindingImpl;
import com.velvadex.dingtiku.databinding.ItemInformationBindingImpl;
import com.velvadex.dingtiku.databinding.ItemLogisticsBindingImpl;
import com.velvadex.dingtiku.databinding.ItemLogisticsCodeBindingImpl;
import com.velvadex.dingtiku.databinding.ItemLyztBindingImpl;
import com.velvadex.dingtiku.databinding.ItemMessageBindingImpl;
import com.velvadex.dingtiku.databinding.ItemMulChooseBindingImpl;
import com.velvadex.dingtiku.databinding.ItemMyCouseBindingImpl;
import com.velvadex.dingtiku.databinding.ItemMyTikuBindingImpl;
import com.velvadex.dingtiku.databinding.ItemNetfriendNoteBindingImpl;
import com.velvadex.dingtiku.databinding.ItemNoteBindingImpl;
import com.velvadex.dingtiku.databinding.ItemOrderBindingImpl;
import com.velvadex.dingtiku.databinding.ItemOverCacheBindingImpl;
import com.velvadex.dingtiku.databinding.ItemOverTwoBindingImpl;
import com.velvadex.dingtiku.databinding.ItemProgessCacheBindingImpl;
import com.velvadex.dingtiku.databinding.ItemQuestionDeleteBindingImpl;
import com.velvadex.dingtiku.databinding.ItemRecommendCourseBindingImpl;
import com.velvadex.dingtiku.databinding.ItemResultGroupItemsBindingImpl;
import com.velvadex.dingtiku.databinding.ItemSetionBindingImpl;
import com.velvadex.dingtiku.databinding.ItemSlideBindingImpl;
import com.velvadex.dingtiku.databinding.ItemStatisticsBindingImpl;
import com.velvadex.dingtiku.databinding.ItemStudyBindingImpl;
import com.velvadex.dingtiku.databinding.ItemStudyCatalougueContentBindingImpl;
import com.velvadex.dingtiku.databinding.ItemStudyCatalougueTitleBindingImpl;
import com.velvadex.dingtiku.databinding.ItemTikuRecordBindingImpl;
import com.velvadex.dingtiku.databinding.ItemVideoChidrenBindingImpl;
import com.velvadex.dingtiku.databinding.ItemZjlxOneBindingImpl;
import com.velvadex.dingtiku.databinding.ItemZjlxThreeBindingImpl;
import com.velvadex.dingtiku.databinding.ItemZjlxTwoBindingImpl;
import com.velvadex.dingtiku.databinding.LayoutExerciseHeaderBindingImpl;
import com.velvadex.dingtiku.databinding.LayoutStudyHeaderBindingImpl;
import com.velvadex.dingtiku.databinding.LayoutWebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so the framework calls the overridden
 * methods with resource ids, views and tags. The class keeps no instance state; every table it
 * reads is static and filled during class initialization, which Java completes before any method
 * of the class can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because layoutIdToBindingId.get returns 0 for a resource id it
   * does not hold, and getDataBinder treats any result that is not above 0 as unknown. A layout
   * given the value 0 could not be told apart from a missing one, and getDataBinder would return
   * null for it without building a binding.
   */
  public static final int LAYOUT_ACTIVITY_ABOUT = 1;

  public static final int LAYOUT_ACTIVITY_ACTIVE = 2;

  /**
   * Values follow the ASCII order of the layout names, not any grouping by screen. The numbers
   * carry no meaning beyond being distinct and positive: both layoutIdToBindingId and the switch
   * refer to them by name, so renumbering a constant changes nothing else as long as no two values
   * collide.
   */
  public static final int LAYOUT_ACTIVITY_ADD_ADDRESS = 3;

  public static final int LAYOUT_ACTIVITY_ADD_NOTE = 4;

  public static final int LAYOUT_ACTIVITY_ADDRESS_MANAGE = 5;

  public static final int LAYOUT_ACTIVITY_AGREEMENT_CENTER = 6;

  public static final int LAYOUT_ACTIVITY_ANSWER_QUESTION_TYPE = 7;

  /**
   * activity_answer_question_type sorts before activity_answer_questions because at the point
   * where the names differ the underscore (code 95) comes before the letter s (code 115); the same
   * byte-wise rule explains every neighbouring pair here that looks out of order.
   */
  public static final int LAYOUT_ACTIVITY_ANSWER_QUESTIONS = 8;

  public static final int LAYOUT_ACTIVITY_BASE = 9;

  public static final int LAYOUT_ACTIVITY_BEIKAO_SEARCH_LIST = 10;

  public static final int LAYOUT_ACTIVITY_CACHE = 11;

  public static final int LAYOUT_ACTIVITY_CACHE_COURSE2 = 12;

  public static final int LAYOUT_ACTIVITY_CANCEL_ACCOUNT = 13;

  public static final int LAYOUT_ACTIVITY_CHANGE_PWD = 14;

  public static final int LAYOUT_ACTIVITY_CHOOSING_SUBJECT = 15;

  public static final int LAYOUT_ACTIVITY_CHOOSING_SUBJECT_SON = 16;

  public static final int LAYOUT_ACTIVITY_COMMENT_COURSE = 17;

  public static final int LAYOUT_ACTIVITY_COUPON = 18;

  public static final int LAYOUT_ACTIVITY_COUSE_BUY_START = 19;

  public static final int LAYOUT_ACTIVITY_COUSE_DETAIL = 20;

  public static final int LAYOUT_ACTIVITY_CTGG_REFRESH_RVLIST = 21;

  public static final int LAYOUT_ACTIVITY_DOWN_LIST = 22;

  public static final int LAYOUT_ACTIVITY_DTK = 23;

  public static final int LAYOUT_ACTIVITY_EDITEXT_INFO = 24;

  public static final int LAYOUT_ACTIVITY_ENTER_EXAMS = 25;

  public static final int LAYOUT_ACTIVITY_ERROR_RECOVERY = 26;

  public static final int LAYOUT_ACTIVITY_FILTER_COUSE = 27;

  public static final int LAYOUT_ACTIVITY_FINDPWD = 28;

  public static final int LAYOUT_ACTIVITY_FORGET_PWD_CODE = 29;

  public static final int LAYOUT_ACTIVITY_FORGET_PWD_NEW = 30;

  public static final int LAYOUT_ACTIVITY_FORGET_PWD_PHONE = 31;

  public static final int LAYOUT_ACTIVITY_INFO = 32;

  public static final int LAYOUT_ACTIVITY_LOCAL_VIDEO = 33;

  public static final int LAYOUT_ACTIVITY_LOGIN = 34;

  public static final int LAYOUT_ACTIVITY_LOGISTICS_QUERY = 35;

  /**
   * 36 is the local id that the map stores for R.layout.activity_main and the label the switch
   * jumps to for it; the value is used nowhere else, only through this name.
   */
  public static final int LAYOUT_ACTIVITY_MAIN = 36;

  public static final int LAYOUT_ACTIVITY_MESSAGE = 37;

  public static final int LAYOUT_ACTIVITY_MISTAKE_CONSOLIDATION = 38;

  public static final int LAYOUT_ACTIVITY_MY_COUSE = 39;

  /**
   * activity_my_couse2 (40) sits between activity_my_couse (39) and activity_my_couse_detail (41):
   * the plain name is a prefix of both, and the digit 2 (code 50) sorts before the underscore
   * (code 95).
   */
  public static final int LAYOUT_ACTIVITY_MY_COUSE2 = 40;

  public static final int LAYOUT_ACTIVITY_MY_COUSE_DETAIL = 41;

  public static final int LAYOUT_ACTIVITY_ORDER_CONFIRM = 42;

  public static final int LAYOUT_ACTIVITY_ORDER_DETAIL = 43;

  public static final int LAYOUT_ACTIVITY_OVER_CACHE2 = 44;

  /**
   * activity_overcache gets 45, after activity_over_cache2 at 44, because at the fifth character
   * the underscore (95) sorts before c (99). They are separate layouts, each with its own map
   * entry, switch case and tag string.
   */
  public static final int LAYOUT_ACTIVITY_OVERCACHE = 45;

  public static final int LAYOUT_ACTIVITY_PREVIEW_PHOTO = 46;

  public static final int LAYOUT_ACTIVITY_QUESTION_DELETE = 47;

  public static final int LAYOUT_ACTIVITY_RECHARGE = 48;

  public static final int LAYOUT_ACTIVITY_REFRESH_LIST = 49;

  public static final int LAYOUT_ACTIVITY_REFRESH_RVLIST = 50;

  public static final int LAYOUT_ACTIVITY_REGISTER = 51;

  public static final int LAYOUT_ACTIVITY_RESULT = 52;

  public static final int LAYOUT_ACTIVITY_SETTING = 53;

  public static final int LAYOUT_ACTIVITY_SLPSH = 54;

  public static final int LAYOUT_ACTIVITY_SPRINT_BEFORE_EXAM = 55;

  public static final int LAYOUT_ACTIVITY_STATISTICS = 56;

  public static final int LAYOUT_ACTIVITY_WECOME = 57;

  public static final int LAYOUT_ACTIVITY_ZUOTI = 58;

  /**
   * Fragment layouts begin at 59, right after the 58 activity constants. A new layout can take any
   * unused positive value, for example 150, or the later values can be shifted; either works while
   * all values stay unique, because every use goes through the constant's name.
   */
  public static final int LAYOUT_FRAGMENT_AGREEMENT_CENTER = 59;

  public static final int LAYOUT_FRAGMENT_BASE = 60;

  public static final int LAYOUT_FRAGMENT_BEIKAOMAIN = 61;

  public static final int LAYOUT_FRAGMENT_CACHE_FINISH = 62;

  public static final int LAYOUT_FRAGMENT_COURSE_ANSWER_QUESTION = 63;

  public static final int LAYOUT_FRAGMENT_COURSE_COMMENT = 64;

  public static final int LAYOUT_FRAGMENT_COURSE_DETAIL = 65;

  /**
   * fragment_course_detail2 follows fragment_course_detail because the shorter name is a prefix of
   * the longer one, and a prefix always sorts first.
   */
  public static final int LAYOUT_FRAGMENT_COURSE_DETAIL2 = 66;

  public static final int LAYOUT_FRAGMENT_COURSE_LECTURE_NOTES = 67;

  public static final int LAYOUT_FRAGMENT_COURSE_MAIN = 68;

  public static final int LAYOUT_FRAGMENT_COURSE_SERVICE_DETAIL = 69;

  public static final int LAYOUT_FRAGMENT_COURSE_TEACHER = 70;

  public static final int LAYOUT_FRAGMENT_COUSE_DATA = 71;

  public static final int LAYOUT_FRAGMENT_DOWN = 72;

  public static final int LAYOUT_FRAGMENT_EXERCISE = 73;

  public static final int LAYOUT_FRAGMENT_HAVA_BUY = 74;

  public static final int LAYOUT_FRAGMENT_INFORMATION = 75;

  public static final int LAYOUT_FRAGMENT_LOGIN_CODE = 76;

  public static final int LAYOUT_FRAGMENT_LOGIN_PWD = 77;

  public static final int LAYOUT_FRAGMENT_QUESTION = 78;

  public static final int LAYOUT_FRAGMENT_RESULT = 79;

  public static final int LAYOUT_FRAGMENT_STUDY_CATALOGUE = 80;

  public static final int LAYOUT_FRAGMENT_WE = 81;

  /**
   * This constant and the FRAMGENT, FRAMGNE and FRAMGNET ones after it mirror their layout file
   * names character for character, which is also why they sort after every fragment_ name. At run
   * time only the tag strings and R.layout ids matter, so renaming a constant alone changes no
   * behaviour.
   */
  public static final int LAYOUT_FRAMENT_EXERCISE = 82;

  public static final int LAYOUT_FRAMGENT_STUDY = 83;

  public static final int LAYOUT_FRAMGNE_ZUOTI = 84;

  public static final int LAYOUT_FRAMGNET_CACHE = 85;

  public static final int LAYOUT_FRAMGNET_INTRODUCTION = 86;

  public static final int LAYOUT_FRAMGNET_NO_BUY_STUDY = 87;

  /**
   * Item layouts begin at 88: 58 activity layouts (1 to 58) plus 29 fragment-style layouts (59 to
   * 87) come before them, and the items run from here to 146.
   */
  public static final int LAYOUT_ITEM_ADDRESS_MANAGE = 88;

  public static final int LAYOUT_ITEM_ANSWER_QUESTION_RECORD = 89;

  public static final int LAYOUT_ITEM_BEIKAO = 90;

  public static final int LAYOUT_ITEM_CACHE_FINISH = 91;

  public static final int LAYOUT_ITEM_CACHE_PROCESS = 92;

  public static final int LAYOUT_ITEM_CHOOSE = 93;

  public static final int LAYOUT_ITEM_CHOOSE_RESULT = 94;

  public static final int LAYOUT_ITEM_CHOOSING_SUBJECT = 95;

  public static final int LAYOUT_ITEM_CHOOSING_SUBJECT_LEFT = 96;

  public static final int LAYOUT_ITEM_CHOOSING_SUBJECT_RIGHT = 97;

  public static final int LAYOUT_ITEM_CHOOSING_SUBJECT_SON = 98;

  public static final int LAYOUT_ITEM_COUPON = 99;

  public static final int LAYOUT_ITEM_COURSE = 100;

  public static final int LAYOUT_ITEM_COURSE_COMMENT = 101;

  public static final int LAYOUT_ITEM_COURSE_GIVE = 102;

  public static final int LAYOUT_ITEM_COURSE_SERVIECE = 103;

  public static final int LAYOUT_ITEM_COURSE_TEACHER = 104;

  public static final int LAYOUT_ITEM_COUSE_ADV = 105;

  public static final int LAYOUT_ITEM_COUSE_DATA = 106;

  public static final int LAYOUT_ITEM_CTGG_LYZT = 107;

  public static final int LAYOUT_ITEM_CTGG_ZJLX_ONE = 108;

  public static final int LAYOUT_ITEM_CTGG_ZJLX_TWO = 109;

  public static final int LAYOUT_ITEM_ERRORY_TYPE = 110;

  public static final int LAYOUT_ITEM_ESSENCE = 111;

  public static final int LAYOUT_ITEM_ESSENCE_TITLE = 112;

  public static final int LAYOUT_ITEM_EXAMS_RECORD = 113;

  public static final int LAYOUT_ITEM_EXERCISE_LNZT = 114;

  public static final int LAYOUT_ITEM_EXERCISE_MODULE = 115;

  public static final int LAYOUT_ITEM_HOME_BEIKAO = 116;

  public static final int LAYOUT_ITEM_HOME_COURSE = 117;

  public static final int LAYOUT_ITEM_HOT_COURSE = 118;

  public static final int LAYOUT_ITEM_INFORMATION = 119;

  public static final int LAYOUT_ITEM_LOGISTICS = 120;

  public static final int LAYOUT_ITEM_LOGISTICS_CODE = 121;

  public static final int LAYOUT_ITEM_LYZT = 122;

  public static final int LAYOUT_ITEM_MESSAGE = 123;

  public static final int LAYOUT_ITEM_MUL_CHOOSE = 124;

  public static final int LAYOUT_ITEM_MY_COUSE = 125;

  public static final int LAYOUT_ITEM_MY_TIKU = 126;

  public static final int LAYOUT_ITEM_NETFRIEND_NOTE = 127;

  public static final int LAYOUT_ITEM_NOTE = 128;

  public static final int LAYOUT_ITEM_ORDER = 129;

  public static final int LAYOUT_ITEM_OVER_CACHE = 130;

  public static final int LAYOUT_ITEM_OVER_TWO = 131;

  public static final int LAYOUT_ITEM_PROGESS_CACHE = 132;

  public static final int LAYOUT_ITEM_QUESTION_DELETE = 133;

  public static final int LAYOUT_ITEM_RECOMMEND_COURSE = 134;

  public static final int LAYOUT_ITEM_RESULT_GROUP_ITEMS = 135;

  public static final int LAYOUT_ITEM_SETION = 136;

  public static final int LAYOUT_ITEM_SLIDE = 137;

  public static final int LAYOUT_ITEM_STATISTICS = 138;

  public static final int LAYOUT_ITEM_STUDY = 139;

  public static final int LAYOUT_ITEM_STUDY_CATALOUGUE_CONTENT = 140;

  public static final int LAYOUT_ITEM_STUDY_CATALOUGUE_TITLE = 141;

  public static final int LAYOUT_ITEM_TIKU_RECORD = 142;

  public static final int LAYOUT_ITEM_VIDEO_CHIDREN = 143;

  /**
   * item_zjlx_one, item_zjlx_three and item_zjlx_two take 144, 145 and 146 in that order because
   * the words sort alphabetically (o, th, tw), not by the number they spell.
   */
  public static final int LAYOUT_ITEM_ZJLX_ONE = 144;

  public static final int LAYOUT_ITEM_ZJLX_THREE = 145;

  public static final int LAYOUT_ITEM_ZJLX_TWO = 146;

  /**
   * Constants of the form LAYOUT_LAYOUT_ come from layout files whose own names start with
   * layout_; the first LAYOUT_ is the prefix shared by every constant here.
   */
  public static final int LAYOUT_LAYOUT_EXERCISE_HEADER = 147;

  public static final int LAYOUT_LAYOUT_STUDY_HEADER = 148;

  /**
   * 149 is both the highest local id and the number of layouts, since the values run from 1 to 149
   * with no gaps; the initial capacities of layoutIdToBindingId and InnerLayoutIdLookup.sKeys use
   * the same figure.
   */
  public static final int LAYOUT_LAYOUT_WEBVIEW = 149;

  /**
   * Maps an R.layout resource id to the local id the switch in getDataBinder is written against,
   * converting the large build-time resource ids into the dense range 1 to 149. It is public and
   * mutable, and getDataBinder reads it on every call, so any entry put into it after class
   * initialization changes which layouts are recognized.
   */
  public static final SparseIntArray layoutIdToBindingId;

  static {
    // The capacity 149 equals the number of puts below, so the backing arrays do not grow while
    // the block runs. SparseIntArray keeps keys sorted and finds them by binary search, so with
    // 149 entries a lookup takes at most eight comparisons (2^7 = 128 < 149 ≤ 256 = 2^8).
    layoutIdToBindingId = new SparseIntArray(149);
    // Each put pairs a resource id with the constant of the same name. SparseIntArray inserts
    // every key at its sorted position, so the order of these lines does not affect lookups;
    // putting the same resource id twice would keep only the later value.
    layoutIdToBindingId.put(R.layout.activity_about, LAYOUT_ACTIVITY_ABOUT);
    layoutIdToBindingId.put(R.layout.activity_active, LAYOUT_ACTIVITY_ACTIVE);
    layoutIdToBindingId.put(R.layout.activity_add_address, LAYOUT_ACTIVITY_ADD_ADDRESS);
    layoutIdToBindingId.put(R.layout.activity_add_note, LAYOUT_ACTIVITY_ADD_NOTE);
    layoutIdToBindingId.put(R.layout.activity_address_manage, LAYOUT_ACTIVITY_ADDRESS_MANAGE);
    layoutIdToBindingId.put(R.layout.activity_agreement_center, LAYOUT_ACTIVITY_AGREEMENT_CENTER);
    layoutIdToBindingId.put(R.layout.activity_answer_question_type, LAYOUT_ACTIVITY_ANSWER_QUESTION_TYPE);
    layoutIdToBindingId.put(R.layout.activity_answer_questions, LAYOUT_ACTIVITY_ANSWER_QUESTIONS);
    layoutIdToBindingId.put(R.layout.activity_base, LAYOUT_ACTIVITY_BASE);
    layoutIdToBindingId.put(R.layout.activity_beikao_search_list, LAYOUT_ACTIVITY_BEIKAO_SEARCH_LIST);
    layoutIdToBindingId.put(R.layout.activity_cache, LAYOUT_ACTIVITY_CACHE);
    // activity_cache_course2 gets its own entry separate from activity_cache; getDataBinder
    // matches resource ids exactly, so no entry covers a layout whose name merely starts with
    // another's.
    layoutIdToBindingId.put(R.layout.activity_cache_course2, LAYOUT_ACTIVITY_CACHE_COURSE2);
    layoutIdToBindingId.put(R.layout.activity_cancel_account, LAYOUT_ACTIVITY_CANCEL_ACCOUNT);
    layoutIdToBindingId.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITY_CHANGE_PWD);
    layoutIdToBindingId.put(R.layout.activity_choosing_subject, LAYOUT_ACTIVITY_CHOOSING_SUBJECT);
    layoutIdToBindingId.put(R.layout.activity_choosing_subject_son, LAYOUT_ACTIVITY_CHOOSING_SUBJECT_SON);
    layoutIdToBindingId.put(R.layout.activity_comment_course, LAYOUT_ACTIVITY_COMMENT_COURSE);
    layoutIdToBindingId.put(R.layout.activity_coupon, LAYOUT_ACTIVITY_COUPON);
    layoutIdToBindingId.put(R.layout.activity_couse_buy_start, LAYOUT_ACTIVITY_COUSE_BUY_START);
    layoutIdToBindingId.put(R.layout.activity_couse_detail, LAYOUT_ACTIVITY_COUSE_DETAIL);
    layoutIdToBindingId.put(R.layout.activity_ctgg_refresh_rvlist, LAYOUT_ACTIVITY_CTGG_REFRESH_RVLIST);
    layoutIdToBindingId.put(R.layout.activity_down_list, LAYOUT_ACTIVITY_DOWN_LIST);
    layoutIdToBindingId.put(R.layout.activity_dtk, LAYOUT_ACTIVITY_DTK);
    layoutIdToBindingId.put(R.layout.activity_editext_info, LAYOUT_ACTIVITY_EDITEXT_INFO);
    layoutIdToBindingId.put(R.layout.activity_enter_exams, LAYOUT_ACTIVITY_ENTER_EXAMS);
    layoutIdToBindingId.put(R.layout.activity_error_recovery, LAYOUT_ACTIVITY_ERROR_RECOVERY);
    layoutIdToBindingId.put(R.layout.activity_filter_couse, LAYOUT_ACTIVITY_FILTER_COUSE);
    layoutIdToBindingId.put(R.layout.activity_findpwd, LAYOUT_ACTIVITY_FINDPWD);
    layoutIdToBindingId.put(R.layout.activity_forget_pwd_code, LAYOUT_ACTIVITY_FORGET_PWD_CODE);
    layoutIdToBindingId.put(R.layout.activity_forget_pwd_new, LAYOUT_ACTIVITY_FORGET_PWD_NEW);
    layoutIdToBindingId.put(R.layout.activity_forget_pwd_phone, LAYOUT_ACTIVITY_FORGET_PWD_PHONE);
    layoutIdToBindingId.put(R.layout.activity_info, LAYOUT_ACTIVITY_INFO);
    layoutIdToBindingId.put(R.layout.activity_local_video, LAYOUT_ACTIVITY_LOCAL_VIDEO);
    layoutIdToBindingId.put(R.layout.activity_login, LAYOUT_ACTIVITY_LOGIN);
    layoutIdToBindingId.put(R.layout.activity_logistics_query, LAYOUT_ACTIVITY_LOGISTICS_QUERY);
    // When the framework binds R.layout.activity_main, getDataBinder reads 36 from this entry and
    // takes the LAYOUT_ACTIVITY_MAIN case.
    layoutIdToBindingId.put(R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
    layoutIdToBindingId.put(R.layout.activity_message, LAYOUT_ACTIVITY_MESSAGE);
    layoutIdToBindingId.put(R.layout.activity_mistake_consolidation, LAYOUT_ACTIVITY_MISTAKE_CONSOLIDATION);
    layoutIdToBindingId.put(R.layout.activity_my_couse, LAYOUT_ACTIVITY_MY_COUSE);
    layoutIdToBindingId.put(R.layout.activity_my_couse2, LAYOUT_ACTIVITY_MY_COUSE2);
    layoutIdToBindingId.put(R.layout.activity_my_couse_detail, LAYOUT_ACTIVITY_MY_COUSE_DETAIL);
    layoutIdToBindingId.put(R.layout.activity_order_confirm, LAYOUT_ACTIVITY_ORDER_CONFIRM);
    layoutIdToBindingId.put(R.layout.activity_order_detail, LAYOUT_ACTIVITY_ORDER_DETAIL);
    // activity_over_cache2 and activity_overcache are two different resources with two different
    // keys, so both entries stay and neither overwrites the other.
    layoutIdToBindingId.put(R.layout.activity_over_cache2, LAYOUT_ACTIVITY_OVER_CACHE2);
    layoutIdToBindingId.put(R.layout.activity_overcache, LAYOUT_ACTIVITY_OVERCACHE);
    layoutIdToBindingId.put(R.layout.activity_preview_photo, LAYOUT_ACTIVITY_PREVIEW_PHOTO);
    layoutIdToBindingId.put(R.layout.activity_question_delete, LAYOUT_ACTIVITY_QUESTION_DELETE);
    layoutIdToBindingId.put(R.layout.activity_recharge, LAYOUT_ACTIVITY_RECHARGE);
    layoutIdToBindingId.put(R.layout.activity_refresh_list, LAYOUT_ACTIVITY_REFRESH_LIST);
    layoutIdToBindingId.put(R.layout.activity_refresh_rvlist, LAYOUT_ACTIVITY_REFRESH_RVLIST);
    layoutIdToBindingId.put(R.layout.activity_register, LAYOUT_ACTIVITY_REGISTER);
    layoutIdToBindingId.put(R.layout.activity_result, LAYOUT_ACTIVITY_RESULT);
    layoutIdToBindingId.put(R.layout.activity_setting, LAYOUT_ACTIVITY_SETTING);
    layoutIdToBindingId.put(R.layout.activity_slpsh, LAYOUT_ACTIVITY_SLPSH);
    layoutIdToBindingId.put(R.layout.activity_sprint_before_exam, LAYOUT_ACTIVITY_SPRINT_BEFORE_EXAM);
    layoutIdToBindingId.put(R.layout.activity_statistics, LAYOUT_ACTIVITY_STATISTICS);
    layoutIdToBindingId.put(R.layout.activity_wecome, LAYOUT_ACTIVITY_WECOME);
    layoutIdToBindingId.put(R.layout.activity_zuoti, LAYOUT_ACTIVITY_ZUOTI);
    // From here the fragment layouts map to 59 and up. A layout missing from this table is never
    // reached by the switch even if its case exists, because getDataBinder returns null before
    // switching when the lookup yields 0.
    layoutIdToBindingId.put(R.layout.fragment_agreement_center, LAYOUT_FRAGMENT_AGREEMENT_CENTER);
    layoutIdToBindingId.put(R.layout.fragment_base, LAYOUT_FRAGMENT_BASE);
    layoutIdToBindingId.put(R.layout.fragment_beikaomain, LAYOUT_FRAGMENT_BEIKAOMAIN);
    layoutIdToBindingId.put(R.layout.fragment_cache_finish, LAYOUT_FRAGMENT_CACHE_FINISH);
    layoutIdToBindingId.put(R.layout.fragment_course_answer_question, LAYOUT_FRAGMENT_COURSE_ANSWER_QUESTION);
    layoutIdToBindingId.put(R.layout.fragment_course_comment, LAYOUT_FRAGMENT_COURSE_COMMENT);
    layoutIdToBindingId.put(R.layout.fragment_course_detail, LAYOUT_FRAGMENT_COURSE_DETAIL);
    layoutIdToBindingId.put(R.layout.fragment_course_detail2, LAYOUT_FRAGMENT_COURSE_DETAIL2);
    layoutIdToBindingId.put(R.layout.fragment_course_lecture_notes, LAYOUT_FRAGMENT_COURSE_LECTURE_NOTES);
    layoutIdToBindingId.put(R.layout.fragment_course_main, LAYOUT_FRAGMENT_COURSE_MAIN);
    layoutIdToBindingId.put(R.layout.fragment_course_service_detail, LAYOUT_FRAGMENT_COURSE_SERVICE_DETAIL);
    layoutIdToBindingId.put(R.layout.fragment_course_teacher, LAYOUT_FRAGMENT_COURSE_TEACHER);
    layoutIdToBindingId.put(R.layout.fragment_couse_data, LAYOUT_FRAGMENT_COUSE_DATA);
    layoutIdToBindingId.put(R.layout.fragment_down, LAYOUT_FRAGMENT_DOWN);
    layoutIdToBindingId.put(R.layout.fragment_exercise, LAYOUT_FRAGMENT_EXERCISE);
    layoutIdToBindingId.put(R.layout.fragment_hava_buy, LAYOUT_FRAGMENT_HAVA_BUY);
    layoutIdToBindingId.put(R.layout.fragment_information, LAYOUT_FRAGMENT_INFORMATION);
    layoutIdToBindingId.put(R.layout.fragment_login_code, LAYOUT_FRAGMENT_LOGIN_CODE);
    layoutIdToBindingId.put(R.layout.fragment_login_pwd, LAYOUT_FRAGMENT_LOGIN_PWD);
    layoutIdToBindingId.put(R.layout.fragment_question, LAYOUT_FRAGMENT_QUESTION);
    layoutIdToBindingId.put(R.layout.fragment_result, LAYOUT_FRAGMENT_RESULT);
    layoutIdToBindingId.put(R.layout.fragment_study_catalogue, LAYOUT_FRAGMENT_STUDY_CATALOGUE);
    layoutIdToBindingId.put(R.layout.fragment_we, LAYOUT_FRAGMENT_WE);
    // The frament, framgent, framgne and framgnet resources are looked up by their R.layout ids,
    // so their spellings must match the resource names exactly for the R references to compile.
    layoutIdToBindingId.put(R.layout.frament_exercise, LAYOUT_FRAMENT_EXERCISE);
    layoutIdToBindingId.put(R.layout.framgent_study, LAYOUT_FRAMGENT_STUDY);
    layoutIdToBindingId.put(R.layout.framgne_zuoti, LAYOUT_FRAMGNE_ZUOTI);
    layoutIdToBindingId.put(R.layout.framgnet_cache, LAYOUT_FRAMGNET_CACHE);
    layoutIdToBindingId.put(R.layout.framgnet_introduction, LAYOUT_FRAMGNET_INTRODUCTION);
    layoutIdToBindingId.put(R.layout.framgnet_no_buy_study, LAYOUT_FRAMGNET_NO_BUY_STUDY);
    // Item layouts, 88 through 146. The same resource id must also appear as a value in
    // InnerLayoutIdLookup for getLayoutId to find it from a root view's tag.
    layoutIdToBindingId.put(R.layout.item_address_manage, LAYOUT_ITEM_ADDRESS_MANAGE);
    layoutIdToBindingId.put(R.layout.item_answer_question_record, LAYOUT_ITEM_ANSWER_QUESTION_RECORD);
    layoutIdToBindingId.put(R.layout.item_beikao, LAYOUT_ITEM_BEIKAO);
    layoutIdToBindingId.put(R.layout.item_cache_finish, LAYOUT_ITEM_CACHE_FINISH);
    layoutIdToBindingId.put(R.layout.item_cache_process, LAYOUT_ITEM_CACHE_PROCESS);
    layoutIdToBindingId.put(R.layout.item_choose, LAYOUT_ITEM_CHOOSE);
    layoutIdToBindingId.put(R.layout.item_choose_result, LAYOUT_ITEM_CHOOSE_RESULT);
    layoutIdToBindingId.put(R.layout.item_choosing_subject, LAYOUT_ITEM_CHOOSING_SUBJECT);
    layoutIdToBindingId.put(R.layout.item_choosing_subject_left, LAYOUT_ITEM_CHOOSING_SUBJECT_LEFT);
    layoutIdToBindingId.put(R.layout.item_choosing_subject_right, LAYOUT_ITEM_CHOOSING_SUBJECT_RIGHT);
    layoutIdToBindingId.put(R.layout.item_choosing_subject_son, LAYOUT_ITEM_CHOOSING_SUBJECT_SON);
    layoutIdToBindingId.put(R.layout.item_coupon, LAYOUT_ITEM_COUPON);
    layoutIdToBindingId.put(R.layout.item_course, LAYOUT_ITEM_COURSE);
    layoutIdToBindingId.put(R.layout.item_course_comment, LAYOUT_ITEM_COURSE_COMMENT);
    layoutIdToBindingId.put(R.layout.item_course_give, LAYOUT_ITEM_COURSE_GIVE);
    layoutIdToBindingId.put(R.layout.item_course_serviece, LAYOUT_ITEM_COURSE_SERVIECE);
    layoutIdToBindingId.put(R.layout.item_course_teacher, LAYOUT_ITEM_COURSE_TEACHER);
    layoutIdToBindingId.put(R.layout.item_couse_adv, LAYOUT_ITEM_COUSE_ADV);
    layoutIdToBindingId.put(R.layout.item_couse_data, LAYOUT_ITEM_COUSE_DATA);
    layoutIdToBindingId.put(R.layout.item_ctgg_lyzt, LAYOUT_ITEM_CTGG_LYZT);
    layoutIdToBindingId.put(R.layout.item_ctgg_zjlx_one, LAYOUT_ITEM_CTGG_ZJLX_ONE);
    layoutIdToBindingId.put(R.layout.item_ctgg_zjlx_two, LAYOUT_ITEM_CTGG_ZJLX_TWO);
    layoutIdToBindingId.put(R.layout.item_errory_type, LAYOUT_ITEM_ERRORY_TYPE);
    layoutIdToBindingId.put(R.layout.item_essence, LAYOUT_ITEM_ESSENCE);
    layoutIdToBindingId.put(R.layout.item_essence_title, LAYOUT_ITEM_ESSENCE_TITLE);
    layoutIdToBindingId.put(R.layout.item_exams_record, LAYOUT_ITEM_EXAMS_RECORD);
    layoutIdToBindingId.put(R.layout.item_exercise_lnzt, LAYOUT_ITEM_EXERCISE_LNZT);
    layoutIdToBindingId.put(R.layout.item_exercise_module, LAYOUT_ITEM_EXERCISE_MODULE);
    layoutIdToBindingId.put(R.layout.item_home_beikao, LAYOUT_ITEM_HOME_BEIKAO);
    layoutIdToBindingId.put(R.layout.item_home_course, LAYOUT_ITEM_HOME_COURSE);
    layoutIdToBindingId.put(R.layout.item_hot_course, LAYOUT_ITEM_HOT_COURSE);
    layoutIdToBindingId.put(R.layout.item_information, LAYOUT_ITEM_INFORMATION);
    layoutIdToBindingId.put(R.layout.item_logistics, LAYOUT_ITEM_LOGISTICS);
    layoutIdToBindingId.put(R.layout.item_logistics_code, LAYOUT_ITEM_LOGISTICS_CODE);
    layoutIdToBindingId.put(R.layout.item_lyzt, LAYOUT_ITEM_LYZT);
    layoutIdToBindingId.put(R.layout.item_message, LAYOUT_ITEM_MESSAGE);
    layoutIdToBindingId.put(R.layout.item_mul_choose, LAYOUT_ITEM_MUL_CHOOSE);
    layoutIdToBindingId.put(R.layout.item_my_couse, LAYOUT_ITEM_MY_COUSE);
    layoutIdToBindingId.put(R.layout.item_my_tiku, LAYOUT_ITEM_MY_TIKU);
    layoutIdToBindingId.put(R.layout.item_netfriend_note, LAYOUT_ITEM_NETFRIEND_NOTE);
    layoutIdToBindingId.put(R.layout.item_note, LAYOUT_ITEM_NOTE);
    layoutIdToBindingId.put(R.layout.item_order, LAYOUT_ITEM_ORDER);
    layoutIdToBindingId.put(R.layout.item_over_cache, LAYOUT_ITEM_OVER_CACHE);
    layoutIdToBindingId.put(R.layout.item_over_two, LAYOUT_ITEM_OVER_TWO);
    layoutIdToBindingId.put(R.layout.item_progess_cache, LAYOUT_ITEM_PROGESS_CACHE);
    layoutIdToBindingId.put(R.layout.item_question_delete, LAYOUT_ITEM_QUESTION_DELETE);
    layoutIdToBindingId.put(R.layout.item_recommend_course, LAYOUT_ITEM_RECOMMEND_COURSE);
    layoutIdToBindingId.put(R.layout.item_result_group_items, LAYOUT_ITEM_RESULT_GROUP_ITEMS);
    layoutIdToBindingId.put(R.layout.item_setion, LAYOUT_ITEM_SETION);
    layoutIdToBindingId.put(R.layout.item_slide, LAYOUT_ITEM_SLIDE);
    layoutIdToBindingId.put(R.layout.item_statistics, LAYOUT_ITEM_STATISTICS);
    layoutIdToBindingId.put(R.layout.item_study, LAYOUT_ITEM_STUDY);
    layoutIdToBindingId.put(R.layout.item_study_catalougue_content, LAYOUT_ITEM_STUDY_CATALOUGUE_CONTENT);
    layoutIdToBindingId.put(R.layout.item_study_catalougue_title, LAYOUT_ITEM_STUDY_CATALOUGUE_TITLE);
    layoutIdToBindingId.put(R.layout.item_tiku_record, LAYOUT_ITEM_TIKU_RECORD);
    layoutIdToBindingId.put(R.layout.item_video_chidren, LAYOUT_ITEM_VIDEO_CHIDREN);
    // The three zjlx entries map to 144, 146 and 145 respectively, following the constants'
    // alphabetical numbering, not the order the words one, two, three suggest.
    layoutIdToBindingId.put(R.layout.item_zjlx_one, LAYOUT_ITEM_ZJLX_ONE);
    layoutIdToBindingId.put(R.layout.item_zjlx_three, LAYOUT_ITEM_ZJLX_THREE);
    layoutIdToBindingId.put(R.layout.item_zjlx_two, LAYOUT_ITEM_ZJLX_TWO);
    layoutIdToBindingId.put(R.layout.layout_exercise_header, LAYOUT_LAYOUT_EXERCISE_HEADER);
    layoutIdToBindingId.put(R.layout.layout_study_header, LAYOUT_LAYOUT_STUDY_HEADER);
    // The last put brings the table to 149 entries, matching its initial capacity and the highest
    // constant.
    layoutIdToBindingId.put(R.layout.layout_webview, LAYOUT_LAYOUT_WEBVIEW);
  }

  /**
   * Builds the binding for a single-root layout. It translates layoutId through
   * layoutIdToBindingId, requires the root view to carry a tag, and picks the binding class by
   * local id; the tag must then equal the expected string or the call throws. A layoutId this
   * class does not know yields null, which is how this mapper reports that it does not handle the
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from the table comes back as 0, SparseIntArray's default, rather than
    // throwing; that includes ids of layouts that belong to the mappers from collectDependencies.
    int localizedLayoutId = layoutIdToBindingId.get(layoutId);
    // Only known layouts reach the tag check, so an unknown layout returns null even when its view
    // has no tag, and the null-tag error below is raised only for layouts this class owns.
    if(localizedLayoutId > 0) {
      // The root tag is read once and used both for the null test and for the string match in the
      // chosen case. If view itself is null, this call throws a NullPointerException, but only for
      // a known layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // Every layout in the switch needs a tagged root, so a view inflated without its layout
        // tag, or one whose tag was cleared afterwards, stops here with a RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with "layout/" + layout name + "_0",
      // construct the matching binding class from component and view, and otherwise throw. Each
      // local id from 1 to 149 has a case that either returns or throws, so control never falls
      // out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_ABOUT: {
          // equals is called on the string literal, so a tag of another type, such as an Integer
          // set elsewhere, just fails the match and reaches the IllegalArgumentException below
          // instead of a ClassCastException. The _0 suffix is the only variant accepted for each
          // layout.
          if ("layout/activity_about_0".equals(tag)) {
            // A new binding object is created on every call; the mapper keeps no cache, so calling
            // getDataBinder twice on the same view builds two separate binding instances.
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message includes the received tag through string concatenation, which uses its
          // toString. For example, passing R.layout.activity_about with a view tagged
          // "layout/activity_main_0" ends here and reports that tag.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ACTIVE: {
          if ("layout/activity_active_0".equals(tag)) {
            return new ActivityActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_active is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ADD_ADDRESS: {
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ADD_NOTE: {
          if ("layout/activity_add_note_0".equals(tag)) {
            return new ActivityAddNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ADDRESS_MANAGE: {
          if ("layout/activity_address_manage_0".equals(tag)) {
            return new ActivityAddressManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_AGREEMENT_CENTER: {
          if ("layout/activity_agreement_center_0".equals(tag)) {
            return new ActivityAgreementCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ANSWER_QUESTION_TYPE: {
          if ("layout/activity_answer_question_type_0".equals(tag)) {
            return new ActivityAnswerQuestionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer_question_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ANSWER_QUESTIONS: {
          if ("layout/activity_answer_questions_0".equals(tag)) {
            return new ActivityAnswerQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_BASE: {
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_BEIKAO_SEARCH_LIST: {
          if ("layout/activity_beikao_search_list_0".equals(tag)) {
            return new ActivityBeikaoSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beikao_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_CACHE: {
          if ("layout/activity_cache_0".equals(tag)) {
            return new ActivityCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_CACHE_COURSE2: {
          if ("layout/activity_cache_course2_0".equals(tag)) {
            return new ActivityCacheCourse2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cache_course2 is invalid. Received: " + tag);
        }
        // A mismatch always throws rather than returning null, so once layoutId names one of this
        // class's layouts, the caller gets either the right binding or an exception, never a
        // silent null.
        case  LAYOUT_ACTIVITY_CANCEL_ACCOUNT: {
          if ("layout/activity_cancel_account_0".equals(tag)) {
            return new ActivityCancelAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_CHANGE_PWD: {
          if ("layout/activity_change_pwd_0".equals(tag)) {
            return new ActivityChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_CHOOSING_SUBJECT: {
          if ("layout/activity_choosing_subject_0".equals(tag)) {
            return new ActivityChoosingSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choosing_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_CHOOSING_SUBJECT_SON: {
          if ("layout/activity_choosing_subject_son_0".equals(tag)) {
            return new ActivityChoosingSubjectSonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choosing_subject_son is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_COMMENT_COURSE: {
          if ("layout/activity_comment_course_0".equals(tag)) {
            return new ActivityCommentCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_COUPON: {
          if ("layout/activity_coupon_0".equals(tag)) {
            return new ActivityCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_COUSE_BUY_START: {
          if ("layout/activity_couse_buy_start_0".equals(tag)) {
            return new ActivityCouseBuyStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_couse_buy_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_COUSE_DETAIL: {
          if ("layout/activity_couse_detail_0".equals(tag)) {
            return new ActivityCouseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_couse_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_CTGG_REFRESH_RVLIST: {
          if ("layout/activity_ctgg_refresh_rvlist_0".equals(tag)) {
            return new ActivityCtggRefreshRvlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ctgg_refresh_rvlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_DOWN_LIST: {
          if ("layout/activity_down_list_0".equals(tag)) {
            return new ActivityDownListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_down_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_DTK: {
          if ("layout/activity_dtk_0".equals(tag)) {
            return new ActivityDtkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dtk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_EDITEXT_INFO: {
          if ("layout/activity_editext_info_0".equals(tag)) {
            return new ActivityEditextInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editext_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ENTER_EXAMS: {
          if ("layout/activity_enter_exams_0".equals(tag)) {
            return new ActivityEnterExamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_exams is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ERROR_RECOVERY: {
          if ("layout/activity_error_recovery_0".equals(tag)) {
            return new ActivityErrorRecoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_FILTER_COUSE: {
          if ("layout/activity_filter_couse_0".equals(tag)) {
            return new ActivityFilterCouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_couse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_FINDPWD: {
          if ("layout/activity_findpwd_0".equals(tag)) {
            return new ActivityFindpwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_findpwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_FORGET_PWD_CODE: {
          if ("layout/activity_forget_pwd_code_0".equals(tag)) {
            return new ActivityForgetPwdCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_FORGET_PWD_NEW: {
          if ("layout/activity_forget_pwd_new_0".equals(tag)) {
            return new ActivityForgetPwdNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_FORGET_PWD_PHONE: {
          if ("layout/activity_forget_pwd_phone_0".equals(tag)) {
            return new ActivityForgetPwdPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_INFO: {
          if ("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_LOCAL_VIDEO: {
          if ("layout/activity_local_video_0".equals(tag)) {
            return new ActivityLocalVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_video is invalid. Received: " + tag);
        }
        // Worked path: R.layout.activity_login maps to 34, this case is taken, and a view tagged
        // "layout/activity_login_0" yields ActivityLoginBindingImpl; the same tag is what
        // getLayoutId maps back to R.layout.activity_login.
        case  LAYOUT_ACTIVITY_LOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_LOGISTICS_QUERY: {
          if ("layout/activity_logistics_query_0".equals(tag)) {
            return new ActivityLogisticsQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics_query is invalid. Received: " + tag);
        }
        // A view tagged "layout/activity_main_0" builds ActivityMainBindingImpl here; any other
        // tag, even "layout/activity_main_1", throws, because only the _0 variant is listed.
        case  LAYOUT_ACTIVITY_MAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MISTAKE_CONSOLIDATION: {
          if ("layout/activity_mistake_consolidation_0".equals(tag)) {
            return new ActivityMistakeConsolidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mistake_consolidation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MY_COUSE: {
          if ("layout/activity_my_couse_0".equals(tag)) {
            return new ActivityMyCouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_couse is invalid. Received: " + tag);
        }
        // The expected tag is "layout/activity_my_couse2_0": the 2 belongs to the layout name and
        // the trailing _0 is the separate suffix, so the two must not be merged or dropped when
        // editing the string.
        case  LAYOUT_ACTIVITY_MY_COUSE2: {
          if ("layout/activity_my_couse2_0".equals(tag)) {
            return new ActivityMyCouse2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_couse2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MY_COUSE_DETAIL: {
          if ("layout/activity_my_couse_detail_0".equals(tag)) {
            return new ActivityMyCouseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_couse_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ORDER_CONFIRM: {
          if ("layout/activity_order_confirm_0".equals(tag)) {
            return new ActivityOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ORDER_DETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_OVER_CACHE2: {
          if ("layout/activity_over_cache2_0".equals(tag)) {
            return new ActivityOverCache2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_over_cache2 is invalid. Received: " + tag);
        }
        // Matches "layout/activity_overcache_0" only; a view tagged for activity_over_cache2 would
        // fail here even though the names differ by a single underscore.
        case  LAYOUT_ACTIVITY_OVERCACHE: {
          if ("layout/activity_overcache_0".equals(tag)) {
            return new ActivityOvercacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overcache is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_PREVIEW_PHOTO: {
          if ("layout/activity_preview_photo_0".equals(tag)) {
            return new ActivityPreviewPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_QUESTION_DELETE: {
          if ("layout/activity_question_delete_0".equals(tag)) {
            return new ActivityQuestionDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_RECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_REFRESH_LIST: {
          if ("layout/activity_refresh_list_0".equals(tag)) {
            return new ActivityRefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refresh_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_REFRESH_RVLIST: {
          if ("layout/activity_refresh_rvlist_0".equals(tag)) {
            return new ActivityRefreshRvlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refresh_rvlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_REGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_RESULT: {
          if ("layout/activity_result_0".equals(tag)) {
            return new ActivityResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SLPSH: {
          if ("layout/activity_slpsh_0".equals(tag)) {
            return new ActivitySlpshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_slpsh is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SPRINT_BEFORE_EXAM: {
          if ("layout/activity_sprint_before_exam_0".equals(tag)) {
            return new ActivitySprintBeforeExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sprint_before_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_STATISTICS: {
          if ("layout/activity_statistics_0".equals(tag)) {
            return new ActivityStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WECOME: {
          if ("layout/activity_wecome_0".equals(tag)) {
            return new ActivityWecomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wecome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ZUOTI: {
          if ("layout/activity_zuoti_0".equals(tag)) {
            return new ActivityZuotiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zuoti is invalid. Received: " + tag);
        }
        // Fragment cases have the same shape as activity cases; nothing in this method treats a
        // fragment layout differently, only the local id chooses the case.
        case  LAYOUT_FRAGMENT_AGREEMENT_CENTER: {
          if ("layout/fragment_agreement_center_0".equals(tag)) {
            return new FragmentAgreementCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agreement_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_BASE: {
          if ("layout/fragment_base_0".equals(tag)) {
            return new FragmentBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_BEIKAOMAIN: {
          if ("layout/fragment_beikaomain_0".equals(tag)) {
            return new FragmentBeikaomainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beikaomain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_CACHE_FINISH: {
          if ("layout/fragment_cache_finish_0".equals(tag)) {
            return new FragmentCacheFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cache_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_COURSE_ANSWER_QUESTION: {
          if ("layout/fragment_course_answer_question_0".equals(tag)) {
            return new FragmentCourseAnswerQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_answer_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_COURSE_COMMENT: {
          if ("layout/fragment_course_comment_0".equals(tag)) {
            return new FragmentCourseCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_COURSE_DETAIL: {
          if ("layout/fragment_course_detail_0".equals(tag)) {
            return new FragmentCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_detail is invalid. Received: " + tag);
        }
        // The tag for the second course-detail layout keeps the 2 before the _0 suffix, matching
        // its entry in InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENT_COURSE_DETAIL2: {
          if ("layout/fragment_course_detail2_0".equals(tag)) {
            return new FragmentCourseDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_detail2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_COURSE_LECTURE_NOTES: {
          if ("layout/fragment_course_lecture_notes_0".equals(tag)) {
            return new FragmentCourseLectureNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_lecture_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_COURSE_MAIN: {
          if ("layout/fragment_course_main_0".equals(tag)) {
            return new FragmentCourseMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_COURSE_SERVICE_DETAIL: {
          if ("layout/fragment_course_service_detail_0".equals(tag)) {
            return new FragmentCourseServiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_service_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_COURSE_TEACHER: {
          if ("layout/fragment_course_teacher_0".equals(tag)) {
            return new FragmentCourseTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_COUSE_DATA: {
          if ("layout/fragment_couse_data_0".equals(tag)) {
            return new FragmentCouseDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_couse_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_DOWN: {
          if ("layout/fragment_down_0".equals(tag)) {
            return new FragmentDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_down is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_EXERCISE: {
          if ("layout/fragment_exercise_0".equals(tag)) {
            return new FragmentExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exercise is invalid. Received: " + tag);
        }
        // Like every case, this one passes the caller's DataBindingComponent straight to the
        // binding constructor without inspecting it, so a null component is handed on as is.
        case  LAYOUT_FRAGMENT_HAVA_BUY: {
          if ("layout/fragment_hava_buy_0".equals(tag)) {
            return new FragmentHavaBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hava_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_INFORMATION: {
          if ("layout/fragment_information_0".equals(tag)) {
            return new FragmentInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_LOGIN_CODE: {
          if ("layout/fragment_login_code_0".equals(tag)) {
            return new FragmentLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_LOGIN_PWD: {
          if ("layout/fragment_login_pwd_0".equals(tag)) {
            return new FragmentLoginPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_QUESTION: {
          if ("layout/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_RESULT: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new FragmentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_STUDY_CATALOGUE: {
          if ("layout/fragment_study_catalogue_0".equals(tag)) {
            return new FragmentStudyCatalogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_catalogue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_WE: {
          if ("layout/fragment_we_0".equals(tag)) {
            return new FragmentWeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_we is invalid. Received: " + tag);
        }
        // The tag strings in this and the next cases keep the spellings frament, framgent, framgne
        // and framgnet from the layout names; changing a string alone, without renaming the layout
        // file and its InnerLayoutIdLookup key, would make every such view fail the match and
        // throw.
        case  LAYOUT_FRAMENT_EXERCISE: {
          if ("layout/frament_exercise_0".equals(tag)) {
            return new FramentExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMGENT_STUDY: {
          if ("layout/framgent_study_0".equals(tag)) {
            return new FramgentStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for framgent_study is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMGNE_ZUOTI: {
          if ("layout/framgne_zuoti_0".equals(tag)) {
            return new FramgneZuotiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for framgne_zuoti is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMGNET_CACHE: {
          if ("layout/framgnet_cache_0".equals(tag)) {
            return new FramgnetCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for framgnet_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMGNET_INTRODUCTION: {
          if ("layout/framgnet_introduction_0".equals(tag)) {
            return new FramgnetIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for framgnet_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMGNET_NO_BUY_STUDY: {
          if ("layout/framgnet_no_buy_study_0".equals(tag)) {
            return new FramgnetNoBuyStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for framgnet_no_buy_study is invalid. Received: " + tag);
        }
        // From here to the LAYOUT_ITEM_ZJLX_TWO case the switch covers the 59 item layouts, local
        // ids 88 through 146.
        case  LAYOUT_ITEM_ADDRESS_MANAGE: {
          if ("layout/item_address_manage_0".equals(tag)) {
            return new ItemAddressManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ANSWER_QUESTION_RECORD: {
          if ("layout/item_answer_question_record_0".equals(tag)) {
            return new ItemAnswerQuestionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_question_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_BEIKAO: {
          if ("layout/item_beikao_0".equals(tag)) {
            return new ItemBeikaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_beikao is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CACHE_FINISH: {
          if ("layout/item_cache_finish_0".equals(tag)) {
            return new ItemCacheFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cache_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CACHE_PROCESS: {
          if ("layout/item_cache_process_0".equals(tag)) {
            return new ItemCacheProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cache_process is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CHOOSE: {
          if ("layout/item_choose_0".equals(tag)) {
            return new ItemChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CHOOSE_RESULT: {
          if ("layout/item_choose_result_0".equals(tag)) {
            return new ItemChooseResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CHOOSING_SUBJECT: {
          if ("layout/item_choosing_subject_0".equals(tag)) {
            return new ItemChoosingSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choosing_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CHOOSING_SUBJECT_LEFT: {
          if ("layout/item_choosing_subject_left_0".equals(tag)) {
            return new ItemChoosingSubjectLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choosing_subject_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CHOOSING_SUBJECT_RIGHT: {
          if ("layout/item_choosing_subject_right_0".equals(tag)) {
            return new ItemChoosingSubjectRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choosing_subject_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CHOOSING_SUBJECT_SON: {
          if ("layout/item_choosing_subject_son_0".equals(tag)) {
            return new ItemChoosingSubjectSonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choosing_subject_son is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_COUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_COURSE: {
          if ("layout/item_course_0".equals(tag)) {
            return new ItemCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_COURSE_COMMENT: {
          if ("layout/item_course_comment_0".equals(tag)) {
            return new ItemCourseCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_COURSE_GIVE: {
          if ("layout/item_course_give_0".equals(tag)) {
            return new ItemCourseGiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_give is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_COURSE_SERVIECE: {
          if ("layout/item_course_serviece_0".equals(tag)) {
            return new ItemCourseServieceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_serviece is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_COURSE_TEACHER: {
          if ("layout/item_course_teacher_0".equals(tag)) {
            return new ItemCourseTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_COUSE_ADV: {
          if ("layout/item_couse_adv_0".equals(tag)) {
            return new ItemCouseAdvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_couse_adv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_COUSE_DATA: {
          if ("layout/item_couse_data_0".equals(tag)) {
            return new ItemCouseDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_couse_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CTGG_LYZT: {
          if ("layout/item_ctgg_lyzt_0".equals(tag)) {
            return new ItemCtggLyztBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ctgg_lyzt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CTGG_ZJLX_ONE: {
          if ("layout/item_ctgg_zjlx_one_0".equals(tag)) {
            return new ItemCtggZjlxOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ctgg_zjlx_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CTGG_ZJLX_TWO: {
          if ("layout/item_ctgg_zjlx_two_0".equals(tag)) {
            return new ItemCtggZjlxTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ctgg_zjlx_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ERRORY_TYPE: {
          if ("layout/item_errory_type_0".equals(tag)) {
            return new ItemErroryTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_errory_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ESSENCE: {
          if ("layout/item_essence_0".equals(tag)) {
            return new ItemEssenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_essence is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ESSENCE_TITLE: {
          if ("layout/item_essence_title_0".equals(tag)) {
            return new ItemEssenceTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_essence_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EXAMS_RECORD: {
          if ("layout/item_exams_record_0".equals(tag)) {
            return new ItemExamsRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exams_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EXERCISE_LNZT: {
          if ("layout/item_exercise_lnzt_0".equals(tag)) {
            return new ItemExerciseLnztBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise_lnzt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EXERCISE_MODULE: {
          if ("layout/item_exercise_module_0".equals(tag)) {
            return new ItemExerciseModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_HOME_BEIKAO: {
          if ("layout/item_home_beikao_0".equals(tag)) {
            return new ItemHomeBeikaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_beikao is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_HOME_COURSE: {
          if ("layout/item_home_course_0".equals(tag)) {
            return new ItemHomeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_HOT_COURSE: {
          if ("layout/item_hot_course_0".equals(tag)) {
            return new ItemHotCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_INFORMATION: {
          if ("layout/item_information_0".equals(tag)) {
            return new ItemInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LOGISTICS: {
          if ("layout/item_logistics_0".equals(tag)) {
            return new ItemLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LOGISTICS_CODE: {
          if ("layout/item_logistics_code_0".equals(tag)) {
            return new ItemLogisticsCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_logistics_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LYZT: {
          if ("layout/item_lyzt_0".equals(tag)) {
            return new ItemLyztBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lyzt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MUL_CHOOSE: {
          if ("layout/item_mul_choose_0".equals(tag)) {
            return new ItemMulChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mul_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MY_COUSE: {
          if ("layout/item_my_couse_0".equals(tag)) {
            return new ItemMyCouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_couse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MY_TIKU: {
          if ("layout/item_my_tiku_0".equals(tag)) {
            return new ItemMyTikuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_tiku is invalid. Received: " + tag);
        }
        // Each item case builds from the single root view it is given; item layouts go through
        // this single-view method, since the multi-view variant below has no cases.
        case  LAYOUT_ITEM_NETFRIEND_NOTE: {
          if ("layout/item_netfriend_note_0".equals(tag)) {
            return new ItemNetfriendNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_netfriend_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_NOTE: {
          if ("layout/item_note_0".equals(tag)) {
            return new ItemNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_OVER_CACHE: {
          if ("layout/item_over_cache_0".equals(tag)) {
            return new ItemOverCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_over_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_OVER_TWO: {
          if ("layout/item_over_two_0".equals(tag)) {
            return new ItemOverTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_over_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_PROGESS_CACHE: {
          if ("layout/item_progess_cache_0".equals(tag)) {
            return new ItemProgessCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_progess_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_QUESTION_DELETE: {
          if ("layout/item_question_delete_0".equals(tag)) {
            return new ItemQuestionDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_RECOMMEND_COURSE: {
          if ("layout/item_recommend_course_0".equals(tag)) {
            return new ItemRecommendCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_RESULT_GROUP_ITEMS: {
          if ("layout/item_result_group_items_0".equals(tag)) {
            return new ItemResultGroupItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_result_group_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SETION: {
          if ("layout/item_setion_0".equals(tag)) {
            return new ItemSetionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SLIDE: {
          if ("layout/item_slide_0".equals(tag)) {
            return new ItemSlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_STATISTICS: {
          if ("layout/item_statistics_0".equals(tag)) {
            return new ItemStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_STUDY: {
          if ("layout/item_study_0".equals(tag)) {
            return new ItemStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_STUDY_CATALOUGUE_CONTENT: {
          if ("layout/item_study_catalougue_content_0".equals(tag)) {
            return new ItemStudyCatalougueContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_catalougue_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_STUDY_CATALOUGUE_TITLE: {
          if ("layout/item_study_catalougue_title_0".equals(tag)) {
            return new ItemStudyCatalougueTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_catalougue_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_TIKU_RECORD: {
          if ("layout/item_tiku_record_0".equals(tag)) {
            return new ItemTikuRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tiku_record is invalid. Received: " + tag);
        }
        // Matches "layout/item_video_chidren_0" exactly as spelled in the layout name; the
        // comparison is case-sensitive and character-exact.
        case  LAYOUT_ITEM_VIDEO_CHIDREN: {
          if ("layout/item_video_chidren_0".equals(tag)) {
            return new ItemVideoChidrenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_chidren is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ZJLX_ONE: {
          if ("layout/item_zjlx_one_0".equals(tag)) {
            return new ItemZjlxOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zjlx_one is invalid. Received: " + tag);
        }
        // item_zjlx_three is local id 145, between one (144) and two (146), following the
        // alphabetical numbering of the constants.
        case  LAYOUT_ITEM_ZJLX_THREE: {
          if ("layout/item_zjlx_three_0".equals(tag)) {
            return new ItemZjlxThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zjlx_three is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ZJLX_TWO: {
          if ("layout/item_zjlx_two_0".equals(tag)) {
            return new ItemZjlxTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zjlx_two is invalid. Received: " + tag);
        }
        // The last three cases belong to layouts whose names start with layout_, which is why
        // their tags read "layout/layout_..._0": the first segment is the fixed prefix and the
        // second belongs to the name.
        case  LAYOUT_LAYOUT_EXERCISE_HEADER: {
          if ("layout/layout_exercise_header_0".equals(tag)) {
            return new LayoutExerciseHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_exercise_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_STUDY_HEADER: {
          if ("layout/layout_study_header_0".equals(tag)) {
            return new LayoutStudyHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_study_header is invalid. Received: " + tag);
        }
        // Local id 149, the last case; any new layout needs a case added after or among these, a
        // constant, a map entry and a tag entry.
        case  LAYOUT_LAYOUT_WEBVIEW: {
          if ("layout/layout_webview_0".equals(tag)) {
            return new LayoutWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIdToBindingId held no positive value for layoutId, since every
    // positive local id has a case that returns or throws.
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout id, the reverse direction of the tag check
   * in getDataBinder. It returns 0 both for a null tag and for a string not in
   * InnerLayoutIdLookup, and 0 is never a valid Android resource id, so callers can test for it.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first because HashMap accepts a null key and would look it up like any other;
    // returning 0 here puts null and unknown tags on the same result.
    if (tag == null) {
      return 0;
    }
    // The lookup is exact and case-sensitive: "layout/activity_login_0" returns
    // R.layout.activity_login, while "layout/activity_login" without the suffix returns 0. First
    // use of InnerLayoutIdLookup triggers its static initializer, so its 149 entries are built on
    // the first call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing; converting a null Integer to int would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Only id 0 is present, giving
   * "_all"; SparseArray.get returns null for any other id, such as 3, and that null is returned
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts this one does not cover. The list is built fresh on each
   * call, sized 2 for its two entries, so a caller that changes it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Adds the mapper from the data binding library's base adapters package, constructed new on
    // each call like the module mapper added after it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the com.velvadex.mymodule module. Layouts defined in that module resolve through it,
    // not through the tables in this class.
    result.add(new com.velvadex.mymodule.DataBinderMapperImpl());
    // Only these two mappers are reported; a layout from any other module is found neither here
    // nor through this list.
    return result;
  }

  /**
   * Counterpart of getDataBinder for layouts whose binding spans several root views, taking the
   * tag from the first one. Its switch has no cases, so for a layout in layoutIdToBindingId it
   * either throws on a null tag of views[0] or returns null; no binding is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException, and a null array a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method, so only this class's layouts get past the next
    // check.
    int localizedLayoutId = layoutIdToBindingId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on later views in the array are not examined. A
      // null views[0] throws a NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Returned for unknown layouts and, since the switch matches nothing, for known ones whose
    // first view is tagged.
    return null;
  }

  /**
   * Holds the id-to-name table for binding variables used by convertBrIdToString. As a nested
   * static class it is initialized on its first access, not when DataBinderMapperImpl itself
   * loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below, so the arrays do not grow.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only binding-variable id this table names; every other id resolves to null in
      // convertBrIdToString.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId. Keys are the same strings the switch in
   * getDataBinder compares against, so the two must agree: a key spelled differently from its case
   * would let getLayoutId find the layout while getDataBinder throws for that tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With initial capacity 149, HashMap rounds its table up to 256 buckets and resizes only past
     * 192 entries (256 × 0.75), so the 149 puts never trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(149);

    static {
      // Each key is "layout/" + layout name + "_0" and each value the R.layout id of that name,
      // the reverse of the pairing checked in getDataBinder. A repeated key would keep only its
      // last value.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_active_0", R.layout.activity_active);
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/activity_add_note_0", R.layout.activity_add_note);
      sKeys.put("layout/activity_address_manage_0", R.layout.activity_address_manage);
      sKeys.put("layout/activity_agreement_center_0", R.layout.activity_agreement_center);
      sKeys.put("layout/activity_answer_question_type_0", R.layout.activity_answer_question_type);
      sKeys.put("layout/activity_answer_questions_0", R.layout.activity_answer_questions);
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_beikao_search_list_0", R.layout.activity_beikao_search_list);
      sKeys.put("layout/activity_cache_0", R.layout.activity_cache);
      sKeys.put("layout/activity_cache_course2_0", R.layout.activity_cache_course2);
      sKeys.put("layout/activity_cancel_account_0", R.layout.activity_cancel_account);
      sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      sKeys.put("layout/activity_choosing_subject_0", R.layout.activity_choosing_subject);
      sKeys.put("layout/activity_choosing_subject_son_0", R.layout.activity_choosing_subject_son);
      sKeys.put("layout/activity_comment_course_0", R.layout.activity_comment_course);
      sKeys.put("layout/activity_coupon_0", R.layout.activity_coupon);
      sKeys.put("layout/activity_couse_buy_start_0", R.layout.activity_couse_buy_start);
      sKeys.put("layout/activity_couse_detail_0", R.layout.activity_couse_detail);
      sKeys.put("layout/activity_ctgg_refresh_rvlist_0", R.layout.activity_ctgg_refresh_rvlist);
      sKeys.put("layout/activity_down_list_0", R.layout.activity_down_list);
      sKeys.put("layout/activity_dtk_0", R.layout.activity_dtk);
      sKeys.put("layout/activity_editext_info_0", R.layout.activity_editext_info);
      sKeys.put("layout/activity_enter_exams_0", R.layout.activity_enter_exams);
      sKeys.put("layout/activity_error_recovery_0", R.layout.activity_error_recovery);
      sKeys.put("layout/activity_filter_couse_0", R.layout.activity_filter_couse);
      sKeys.put("layout/activity_findpwd_0", R.layout.activity_findpwd);
      sKeys.put("layout/activity_forget_pwd_code_0", R.layout.activity_forget_pwd_code);
      sKeys.put("layout/activity_forget_pwd_new_0", R.layout.activity_forget_pwd_new);
      sKeys.put("layout/activity_forget_pwd_phone_0", R.layout.activity_forget_pwd_phone);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_local_video_0", R.layout.activity_local_video);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logistics_query_0", R.layout.activity_logistics_query);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_mistake_consolidation_0", R.layout.activity_mistake_consolidation);
      sKeys.put("layout/activity_my_couse_0", R.layout.activity_my_couse);
      sKeys.put("layout/activity_my_couse2_0", R.layout.activity_my_couse2);
      sKeys.put("layout/activity_my_couse_detail_0", R.layout.activity_my_couse_detail);
      sKeys.put("layout/activity_order_confirm_0", R.layout.activity_order_confirm);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_over_cache2_0", R.layout.activity_over_cache2);
      sKeys.put("layout/activity_overcache_0", R.layout.activity_overcache);
      sKeys.put("layout/activity_preview_photo_0", R.layout.activity_preview_photo);
      sKeys.put("layout/activity_question_delete_0", R.layout.activity_question_delete);
      sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
      sKeys.put("layout/activity_refresh_list_0", R.layout.activity_refresh_list);
      sKeys.put("layout/activity_refresh_rvlist_0", R.layout.activity_refresh_rvlist);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_result_0", R.layout.activity_result);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_slpsh_0", R.layout.activity_slpsh);
      sKeys.put("layout/activity_sprint_before_exam_0", R.layout.activity_sprint_before_exam);
      sKeys.put("layout/activity_statistics_0", R.layout.activity_statistics);
      sKeys.put("layout/activity_wecome_0", R.layout.activity_wecome);
      sKeys.put("layout/activity_zuoti_0", R.layout.activity_zuoti);
      // Fragment tags start here; as with activities, only the _0 form of each name is registered,
      // so any other suffix makes getLayoutId return 0.
      sKeys.put("layout/fragment_agreement_center_0", R.layout.fragment_agreement_center);
      sKeys.put("layout/fragment_base_0", R.layout.fragment_base);
      sKeys.put("layout/fragment_beikaomain_0", R.layout.fragment_beikaomain);
      sKeys.put("layout/fragment_cache_finish_0", R.layout.fragment_cache_finish);
      sKeys.put("layout/fragment_course_answer_question_0", R.layout.fragment_course_answer_question);
      sKeys.put("layout/fragment_course_comment_0", R.layout.fragment_course_comment);
      sKeys.put("layout/fragment_course_detail_0", R.layout.fragment_course_detail);
      sKeys.put("layout/fragment_course_detail2_0", R.layout.fragment_course_detail2);
      sKeys.put("layout/fragment_course_lecture_notes_0", R.layout.fragment_course_lecture_notes);
      sKeys.put("layout/fragment_course_main_0", R.layout.fragment_course_main);
      sKeys.put("layout/fragment_course_service_detail_0", R.layout.fragment_course_service_detail);
      sKeys.put("layout/fragment_course_teacher_0", R.layout.fragment_course_teacher);
      sKeys.put("layout/fragment_couse_data_0", R.layout.fragment_couse_data);
      sKeys.put("layout/fragment_down_0", R.layout.fragment_down);
      sKeys.put("layout/fragment_exercise_0", R.layout.fragment_exercise);
      sKeys.put("layout/fragment_hava_buy_0", R.layout.fragment_hava_buy);
      sKeys.put("layout/fragment_information_0", R.layout.fragment_information);
      sKeys.put("layout/fragment_login_code_0", R.layout.fragment_login_code);
      sKeys.put("layout/fragment_login_pwd_0", R.layout.fragment_login_pwd);
      sKeys.put("layout/fragment_question_0", R.layout.fragment_question);
      sKeys.put("layout/fragment_result_0", R.layout.fragment_result);
      sKeys.put("layout/fragment_study_catalogue_0", R.layout.fragment_study_catalogue);
      sKeys.put("layout/fragment_we_0", R.layout.fragment_we);
      sKeys.put("layout/frament_exercise_0", R.layout.frament_exercise);
      sKeys.put("layout/framgent_study_0", R.layout.framgent_study);
      sKeys.put("layout/framgne_zuoti_0", R.layout.framgne_zuoti);
      sKeys.put("layout/framgnet_cache_0", R.layout.framgnet_cache);
      sKeys.put("layout/framgnet_introduction_0", R.layout.framgnet_introduction);
      sKeys.put("layout/framgnet_no_buy_study_0", R.layout.framgnet_no_buy_study);
      // Item tags, one per item layout; each value must be the same resource id that
      // layoutIdToBindingId maps for that item, or the tag would lead to a layout getDataBinder
      // rejects.
      sKeys.put("layout/item_address_manage_0", R.layout.item_address_manage);
      sKeys.put("layout/item_answer_question_record_0", R.layout.item_answer_question_record);
      sKeys.put("layout/item_beikao_0", R.layout.item_beikao);
      sKeys.put("layout/item_cache_finish_0", R.layout.item_cache_finish);
      sKeys.put("layout/item_cache_process_0", R.layout.item_cache_process);
      sKeys.put("layout/item_choose_0", R.layout.item_choose);
      sKeys.put("layout/item_choose_result_0", R.layout.item_choose_result);
      sKeys.put("layout/item_choosing_subject_0", R.layout.item_choosing_subject);
      sKeys.put("layout/item_choosing_subject_left_0", R.layout.item_choosing_subject_left);
      sKeys.put("layout/item_choosing_subject_right_0", R.layout.item_choosing_subject_right);
      sKeys.put("layout/item_choosing_subject_son_0", R.layout.item_choosing_subject_son);
      sKeys.put("layout/item_coupon_0", R.layout.item_coupon);
      sKeys.put("layout/item_course_0", R.layout.item_course);
      sKeys.put("layout/item_course_comment_0", R.layout.item_course_comment);
      sKeys.put("layout/item_course_give_0", R.layout.item_course_give);
      sKeys.put("layout/item_course_serviece_0", R.layout.item_course_serviece);
      sKeys.put("layout/item_course_teacher_0", R.layout.item_course_teacher);
      sKeys.put("layout/item_couse_adv_0", R.layout.item_couse_adv);
      sKeys.put("layout/item_couse_data_0", R.layout.item_couse_data);
      sKeys.put("layout/item_ctgg_lyzt_0", R.layout.item_ctgg_lyzt);
      sKeys.put("layout/item_ctgg_zjlx_one_0", R.layout.item_ctgg_zjlx_one);
      sKeys.put("layout/item_ctgg_zjlx_two_0", R.layout.item_ctgg_zjlx_two);
      sKeys.put("layout/item_errory_type_0", R.layout.item_errory_type);
      sKeys.put("layout/item_essence_0", R.layout.item_essence);
      sKeys.put("layout/item_essence_title_0", R.layout.item_essence_title);
      sKeys.put("layout/item_exams_record_0", R.layout.item_exams_record);
      sKeys.put("layout/item_exercise_lnzt_0", R.layout.item_exercise_lnzt);
      sKeys.put("layout/item_exercise_module_0", R.layout.item_exercise_module);
      sKeys.put("layout/item_home_beikao_0", R.layout.item_home_beikao);
      sKeys.put("layout/item_home_course_0", R.layout.item_home_course);
      sKeys.put("layout/item_hot_course_0", R.layout.item_hot_course);
      sKeys.put("layout/item_information_0", R.layout.item_information);
      sKeys.put("layout/item_logistics_0", R.layout.item_logistics);
      sKeys.put("layout/item_logistics_code_0", R.layout.item_logistics_code);
      sKeys.put("layout/item_lyzt_0", R.layout.item_lyzt);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_mul_choose_0", R.layout.item_mul_choose);
      sKeys.put("layout/item_my_couse_0", R.layout.item_my_couse);
      sKeys.put("layout/item_my_tiku_0", R.layout.item_my_tiku);
      sKeys.put("layout/item_netfriend_note_0", R.layout.item_netfriend_note);
      sKeys.put("layout/item_note_0", R.layout.item_note);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_over_cache_0", R.layout.item_over_cache);
      sKeys.put("layout/item_over_two_0", R.layout.item_over_two);
      sKeys.put("layout/item_progess_cache_0", R.layout.item_progess_cache);
      sKeys.put("layout/item_question_delete_0", R.layout.item_question_delete);
      sKeys.put("layout/item_recommend_course_0", R.layout.item_recommend_course);
      sKeys.put("layout/item_result_group_items_0", R.layout.item_result_group_items);
      sKeys.put("layout/item_setion_0", R.layout.item_setion);
      sKeys.put("layout/item_slide_0", R.layout.item_slide);
      sKeys.put("layout/item_statistics_0", R.layout.item_statistics);
      sKeys.put("layout/item_study_0", R.layout.item_study);
      sKeys.put("layout/item_study_catalougue_content_0", R.layout.item_study_catalougue_content);
      sKeys.put("layout/item_study_catalougue_title_0", R.layout.item_study_catalougue_title);
      sKeys.put("layout/item_tiku_record_0", R.layout.item_tiku_record);
      sKeys.put("layout/item_video_chidren_0", R.layout.item_video_chidren);
      sKeys.put("layout/item_zjlx_one_0", R.layout.item_zjlx_one);
      sKeys.put("layout/item_zjlx_three_0", R.layout.item_zjlx_three);
      sKeys.put("layout/item_zjlx_two_0", R.layout.item_zjlx_two);
      sKeys.put("layout/layout_exercise_header_0", R.layout.layout_exercise_header);
      sKeys.put("layout/layout_study_header_0", R.layout.layout_study_header);
      // The final entry brings the map to 149 keys, one for each layout in layoutIdToBindingId.
      sKeys.put("layout/layout_webview_0", R.layout.layout_webview);
    }
  }
}
