/*
 * OrmLite entity for the "testpaper" table, holding one row per attempt a user makes at a test,
 * with that attempt's progress figures. operation starts an attempt or resumes the open one. isExt
 * picks the newest attempt by beginTime, and the update methods rewrite the row keyed by testId,
 * userId and that beginTime. An empty finishTime marks an attempt as open, and upDateFinishTime
 * closes it. isSearchRecord finds the newest open attempt in the stored course, and isUpload
 * returns every attempt with its DBQuestionsBean rows attached. The user and course come from the
 * "user_id" and "KEY_USER_CLASSIFYBEAN" preferences.
 */
package com.velvadex.shengyu.db;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.utils.DateUtil;
import com.velvadex.shengyu.utils.Preferences;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = "testpaper")
public class DBTestPaperBean implements Serializable {
    /**
     * Generated key; DBQuestionsBean rows store it as a string in _exerciseId.
     */
    @DatabaseField(generatedId = true)
    private int _id;
    /**
     * Copied from the "KEY_USER_CLASSIFYBEAN" preference when the attempt is created.
     */
    @DatabaseField
    private String courseInfoId;
    @DatabaseField
    private String testId;
    @DatabaseField
    private String id;
    @DatabaseField
    private int model;
    /**
     * Stored as "yyyy-MM-dd HH:mm:ss", so sorting the text also sorts by time, and the update
     * methods use it as part of their row key.
     */
    @DatabaseField
    private String beginTime;
    @DatabaseField
    private String endTime;
    /**
     * Set from the size of testInfo.questions when the attempt is created.
     */
    @DatabaseField
    private int questionNumber;
    /**
     * The number of answer rows saved for this attempt, recomputed by upDate.
     */
    @DatabaseField
    private int answerNumber;
    @DatabaseField
    private int correctNumber;
    @DatabaseField
    private double score;
    /**
     * A whole-number percentage from 0 to 100, written by upDate.
     */
    @DatabaseField
    private double accuracy;
    @DatabaseField
    private String currentQuestion;
    @DatabaseField
    private int currentQuestionOrder;
    @DatabaseField
    private String userId;
    @DatabaseField
    private long costTime;
    /**
     * Defaults to an empty string, which is the value the open-attempt queries test for; a null
     * would not match eq("finishTime", "").
     */
    @DatabaseField
    private String finishTime = "";

    private List<DBQuestionsBean> questions;

    public String getCourseInfoId() {
        return courseInfoId;
    }

    public void setCourseInfoId(String courseInfoId) {
        this.courseInfoId = courseInfoId;
    }

    public List<DBQuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<DBQuestionsBean> questions) {
        this.questions = questions;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getTestId() {
        return testId;
    }

    public int getCurrentQuestionOrder() {
        return currentQuestionOrder;
    }

    public void setCurrentQuestionOrder(int currentQuestionOrder) {
        this.currentQuestionOrder = currentQuestionOrder;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public int getAnswerNumber() {
        return answerNumber;
    }

    public void setAnswerNumber(int answerNumber) {
        this.answerNumber = answerNumber;
    }

    public int getCorrectNumber() {
        return correctNumber;
    }

    public void setCorrectNumber(int correctNumber) {
        this.correctNumber = correctNumber;
    }

    public String getCurrentQuestion() {
        return currentQuestion;
    }

    public void setCurrentQuestion(String currentQuestion) {
        this.currentQuestion = currentQuestion;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * When the newest attempt exists and is still open, only its model is changed and true is
     * returned. When there is no attempt, or the newest one is finished, a fresh attempt row is
     * inserted, and older attempts are kept.
     */
    public static boolean operation(TestInfoBean testInfo, int model) {
        DBTestPaperBean dbTestPaperBean = isExt(testInfo.id);
        if (dbTestPaperBean != null) {
            if (TextUtils.isEmpty(dbTestPaperBean.finishTime)) {
                upDateModle(testInfo.id, model);
                return true;
            }
        }
        DBTestPaperBean dbtpb = new DBTestPaperBean();
        dbtpb.setTestId(testInfo.id);
        dbtpb.setModel(model);
        dbtpb.setBeginTime(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
        dbtpb.setEndTime("");
        // testInfo.questions must be non-null here.
        dbtpb.setQuestionNumber(testInfo.questions.size());
        dbtpb.setAnswerNumber(0);
        dbtpb.setCorrectNumber(0);
        dbtpb.setCurrentQuestion("");
        dbtpb.setCurrentQuestionOrder(0);
        dbtpb.setScore(0);
        dbtpb.setAccuracy(0);
        dbtpb.setFinishTime("");
        dbtpb.setCostTime(0L);
        dbtpb.setCourseInfoId(Preferences.getString("KEY_USER_CLASSIFYBEAN"));
        dbtpb.setUserId(Preferences.getString("user_id"));
        int insert = 0;
        DatabaseHelper dbHelper = DatabaseHelper.getHelper(MyApplication.getContext());
        try {
            insert = dbHelper.getDao(DBTestPaperBean.class).create(dbtpb);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // true only when create inserted a row; an SQLException leaves insert at 0.
        return insert > 0 ? true : false;
    }

    /**
     * Returns the newest open attempt of the current user in the stored course, or null when there
     * is none.
     */
    public static DBTestPaperBean isSearchRecord() {
        DatabaseHelper dbHelper = DatabaseHelper.getHelper(MyApplication.getContext());
        try {
            QueryBuilder<DBTestPaperBean, Integer> queryBuilder = dbHelper.getDao(DBTestPaperBean.class).queryBuilder();
            queryBuilder.where().eq("userId", Preferences.getString("user_id")).and().eq("courseInfoId", Preferences.getString("KEY_USER_CLASSIFYBEAN")).and().eq("finishTime", "");
            queryBuilder.orderBy("beginTime", false);
            List<DBTestPaperBean> dbMeters = dbHelper.getDao(DBTestPaperBean.class).query(queryBuilder.prepare());
            if (dbMeters.size() > 0) {
                return dbMeters.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the newest attempt of testId for the current user, finished or not, or null. The
     * descending beginTime order puts the most recent start first.
     */
    public static DBTestPaperBean isExt(String testId) {
        DatabaseHelper dbHelper = DatabaseHelper.getHelper(MyApplication.getContext());
        try {
            QueryBuilder<DBTestPaperBean, Integer> queryBuilder = dbHelper.getDao(DBTestPaperBean.class).queryBuilder();
            queryBuilder.where().eq("testId", testId).and().eq("userId", Preferences.getString("user_id"));
            queryBuilder.orderBy("beginTime", false);
            List<DBTestPaperBean> dbMeters = dbHelper.getDao(DBTestPaperBean.class).query(queryBuilder.prepare());
            if (dbMeters.size() > 0) {
                return dbMeters.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Never returns null: the list is empty when the user has no attempts or a query throws. Each
     * attempt gets its answers through a separate query matching _exerciseId against its _id.
     */
    public static List<DBTestPaperBean> isUpload() {
        List<DBTestPaperBean> mDatasBeans = new ArrayList<>();
        DatabaseHelper dbHelper = DatabaseHelper.getHelper(MyApplication.getContext());
        try {
            QueryBuilder<DBTestPaperBean, Integer> queryBuilder = dbHelper.getDao(DBTestPaperBean.class).queryBuilder();
            queryBuilder.where().eq("userId", Preferences.getString("user_id"));
            queryBuilder.orderBy("beginTime", false);
            List<DBTestPaperBean> dbMeters = dbHelper.getDao(DBTestPaperBean.class).query(queryBuilder.prepare());
            if (dbMeters.size() > 0) {
                for (DBTestPaperBean dbTestPaperBean : dbMeters) {
                    QueryBuilder<DBQuestionsBean, Integer> queryBuilder1 = dbHelper.getDao(DBQuestionsBean.class).queryBuilder();
                    queryBuilder1.where().eq("userId", Preferences.getString("user_id")).and().eq("_exerciseId", dbTestPaperBean.get_id());
                    List<DBQuestionsBean> dbQuestionsBeans = dbHelper.getDao(DBQuestionsBean.class).query(queryBuilder1.prepare());
                    dbTestPaperBean.setQuestions(dbQuestionsBeans);
                    mDatasBeans.add(dbTestPaperBean);
                }
                return mDatasBeans;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mDatasBeans;
    }

    /**
     * Stamps the current time into finishTime on the newest attempt. It returns false on every
     * path, including after a successful update, so the result does not show whether the update
     * worked.
     */
    public static boolean upDateFinishTime(String testId) {
        DBTestPaperBean dbTestPaperBean = isExt(testId);
        if (dbTestPaperBean == null) {
            return false;
        }
        String beginTime = dbTestPaperBean.beginTime;
        DatabaseHelper dbHelper = DatabaseHelper.getHelper(MyApplication.getContext());
        try {
            UpdateBuilder<DBTestPaperBean, Integer> updateBuilder = dbHelper.getDao(DBTestPaperBean.class).updateBuilder();
            updateBuilder.updateColumnValue("finishTime", DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
            // The key uses beginTime to the second, so two attempts at the same test started
            // within the same second would both be changed.
            updateBuilder.where().eq("testId", testId).and().eq("userId", Preferences.getString("user_id")).and().eq("beginTime", beginTime);
            dbHelper.getDao(DBTestPaperBean.class).update(updateBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Sets model on the newest attempt. Like upDateFinishTime, it returns false on every path.
     */
    public static boolean upDateModle(String testId,int model) {
        DBTestPaperBean dbTestPaperBean = isExt(testId);
        if (dbTestPaperBean == null) {
            return false;
        }
        String beginTime = dbTestPaperBean.beginTime;
        DatabaseHelper dbHelper = DatabaseHelper.getHelper(MyApplication.getContext());
        try {
            UpdateBuilder<DBTestPaperBean, Integer> updateBuilder = dbHelper.getDao(DBTestPaperBean.class).updateBuilder();
            updateBuilder.updateColumnValue("model", model);
            updateBuilder.where().eq("testId", testId).and().eq("userId", Preferences.getString("user_id")).and().eq("beginTime", beginTime);
            dbHelper.getDao(DBTestPaperBean.class).update(updateBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Recomputes the newest attempt's figures from its saved answers and records the caller's
     * current question. It returns false on every path.
     */
    public static boolean upDate(TestInfoBean testInfo, String currentQuestion, int currentQuestionOrder) {
        DBTestPaperBean dbTestPaperBean = isExt(testInfo.id);
        if (dbTestPaperBean == null) {
            return false;
        }
        String beginTime = dbTestPaperBean.beginTime;
        DatabaseHelper dbHelper = DatabaseHelper.getHelper(MyApplication.getContext());
        try {
            QueryBuilder<DBQuestionsBean, Integer> queryBuilder = dbHelper.getDao(DBQuestionsBean.class).queryBuilder();
            queryBuilder.where().eq("userId", Preferences.getString("user_id")).and().eq("_exerciseId", dbTestPaperBean.get_id());
            List<DBQuestionsBean> dbMeters = dbHelper.getDao(DBQuestionsBean.class).query(queryBuilder.prepare());
            // getCorrectNumber and getTotal each look up the attempt again and resolve to the same
            // newest row.
            int correntNumber = DBQuestionsBean.getCorrectNumber(testInfo.id);
            UpdateBuilder<DBTestPaperBean, Integer> updateBuilder = dbHelper.getDao(DBTestPaperBean.class).updateBuilder();
            updateBuilder.updateColumnValue("answerNumber", dbMeters.size());
            updateBuilder.updateColumnValue("correctNumber", correntNumber);
            updateBuilder.updateColumnValue("currentQuestion", currentQuestion);
            updateBuilder.updateColumnValue("currentQuestionOrder", currentQuestionOrder);
            updateBuilder.updateColumnValue("score", DBQuestionsBean.getTotal(testInfo.id));
            // Truncated to a whole percentage: 3 correct out of 4 questions gives 0.75 * 100 = 75.
            // An empty question list gives 0/0, which is NaN and is cast to 0.
            updateBuilder.updateColumnValue("accuracy", (int) (((float) correntNumber / (float) testInfo.questions.size()) * 100));
            updateBuilder.where().eq("testId", testInfo.id).and().eq("userId", Preferences.getString("user_id")).and().eq("beginTime", beginTime);
            dbHelper.getDao(DBTestPaperBean.class).update(updateBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }
}
