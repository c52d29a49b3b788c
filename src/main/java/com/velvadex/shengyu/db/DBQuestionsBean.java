/*
 * OrmLite entity for the "questions" table, holding one row per answer the current user gives to a
 * question within one test-paper attempt. Each row points at its attempt through _exerciseId,
 * which holds the generated _id of the newest testpaper row that DBTestPaperBean.isExt returns.
 * operation inserts or updates an answer, and isExt finds an existing answer by user, question and
 * attempt. getTotal and getCorrectNumber add up score and isCorrect with raw SQL. Every query
 * filters on the "user_id" preference, so results follow whichever user is stored there.
 */
package com.velvadex.shengyu.db;

import android.database.Cursor;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.bean.QuestionsBean;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.utils.DateUtil;
import com.velvadex.shengyu.utils.Preferences;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = "questions")
public class DBQuestionsBean implements Serializable {
    /**
     * Generated primary key; other code links rows through _exerciseId, not through this key.
     */
    @DatabaseField(generatedId = true)
    private int _id;
    @DatabaseField
    private String questionId;
    @DatabaseField
    private String id;
    @DatabaseField
    private String exerciseId;
    @DatabaseField
    private String userId;
    @DatabaseField
    private String standardAnswer;
    @DatabaseField
    private String myAnswer;
    /**
     * Stored as 1 or 0, so summing the column counts correct answers.
     */
    @DatabaseField
    private int isCorrect;
    /**
     * Holds the question's score when the answer counts as correct, and 0 otherwise.
     */
    @DatabaseField
    private double score;
    @DatabaseField
    private String answerTime;
    /**
     * operation always writes 0 here.
     */
    @DatabaseField
    private long time;
    @DatabaseField
    private int orders;
    /**
     * The decimal string of the attempt's DBTestPaperBean._id, e.g. "5".
     */
    @DatabaseField
    private String _exerciseId;

    public String get_exerciseId() {
        return _exerciseId;
    }

    public void set_exerciseId(String _exerciseId) {
        this._exerciseId = _exerciseId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStandardAnswer() {
        return standardAnswer;
    }

    public void setStandardAnswer(String standardAnswer) {
        this.standardAnswer = standardAnswer;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    /**
     * Returns false when the user has no attempt for this test, so DBTestPaperBean.operation must
     * have created one first. Otherwise it updates the existing answer row or inserts a new one.
     */
    public static boolean operation(TestInfoBean testInfo, QuestionsBean question) {
        DBTestPaperBean dbTestPaperBean = DBTestPaperBean.isExt(testInfo.id);
        if (dbTestPaperBean == null) {
            return false;
        }
        int exerciseId = dbTestPaperBean.get_id();
        DatabaseHelper dbHelper = DatabaseHelper.getHelper(MyApplication.getContext());
        boolean isCorrect;
        // These three question types are always counted correct with full score. Any other type
        // compares the trimmed myAnswer with answer exactly, so myAnswer must be non-null for
        // those types.
        if (question.type.equals("问答题") || question.type.equals("案例题") || question.type.equals("填空题")) {
            isCorrect = true;
        } else {
            isCorrect = question.myAnswer.trim().equals(question.answer);
        }
        // Runs the attempt lookup a second time and resolves to the same newest attempt.
        DBQuestionsBean dbQuestionsBean = isExt(testInfo.id, question.id);
        if (dbQuestionsBean != null) {
            try {
                UpdateBuilder<DBQuestionsBean, Integer> updateBuilder = dbHelper.getDao(DBQuestionsBean.class).updateBuilder();
                updateBuilder.updateColumnValue("myAnswer", question.myAnswer);
                updateBuilder.updateColumnValue("standardAnswer", question.answer);
                updateBuilder.updateColumnValue("isCorrect", isCorrect ? 1 : 0);
                updateBuilder.updateColumnValue("score", isCorrect ? question.score : 0D);
                updateBuilder.updateColumnValue("answerTime", DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                // Matches the same user, question and attempt key that isExt searched on.
                updateBuilder.where().eq("userId", Preferences.getString("user_id")).and().eq("questionId", question.id).and().eq("_exerciseId", exerciseId);
                dbHelper.getDao(DBQuestionsBean.class).update(updateBuilder.prepare());
                return true;
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        DBQuestionsBean dbQuestionsBean1 = new DBQuestionsBean();
        dbQuestionsBean1.set_exerciseId(exerciseId + "");
        dbQuestionsBean1.setUserId(Preferences.getString("user_id"));
        dbQuestionsBean1.setQuestionId(question.id);
        dbQuestionsBean1.setMyAnswer(question.myAnswer);
        dbQuestionsBean1.setStandardAnswer(question.answer);
        dbQuestionsBean1.setIsCorrect(isCorrect ? 1 : 0);
        dbQuestionsBean1.setScore(isCorrect ? question.score : 0D);
        dbQuestionsBean1.setAnswerTime(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
        dbQuestionsBean1.setTime(0L);
        // Copies the question's position so that rows can be ordered the way the test presents
        // them.
        dbQuestionsBean1.setOrders(question.orders);
        int insert = 0;
        try {
            insert = dbHelper.getDao(DBQuestionsBean.class).create(dbQuestionsBean1);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // create reports how many rows it inserted, so an exception leaves 0 and the method
        // returns false.
        return insert > 0 ? true : false;
    }

    /**
     * Returns the answer row for the current user and question in the newest attempt of testId.
     * Returns null when there is no attempt, no matching row, or an SQLException.
     */
    public static DBQuestionsBean isExt(String testId, String questionId) {
        DBTestPaperBean dbTestPaperBean = DBTestPaperBean.isExt(testId);
        if (dbTestPaperBean == null) {
            return null;
        }
        int exerciseId = dbTestPaperBean.get_id();
        DatabaseHelper dbHelper = DatabaseHelper.getHelper(MyApplication.getContext());
        try {
            QueryBuilder<DBQuestionsBean, Integer> queryBuilder = dbHelper.getDao(DBQuestionsBean.class).queryBuilder();
            queryBuilder.where().eq("userId", Preferences.getString("user_id")).and().eq("questionId", questionId).and().eq("_exerciseId", exerciseId);
            List<DBQuestionsBean> dbMeters = dbHelper.getDao(DBQuestionsBean.class).query(queryBuilder.prepare());
            if (dbMeters.size() > 0) {
                return dbMeters.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sums score over every answer row of the newest attempt for the current user, e.g. rows
     * scoring 2.0, 0 and 3.5 give 5.5. Returns 0 when the user has no attempt.
     */
    public static double getTotal(String testId) {
        DBTestPaperBean dbTestPaperBean = DBTestPaperBean.isExt(testId);
        if (dbTestPaperBean == null) {
            return 0D;
        }
        int exerciseId = dbTestPaperBean.get_id();
        DatabaseHelper dbHelper = DatabaseHelper.getHelper(MyApplication.getContext());
        String userId = Preferences.getString("user_id");
        String sql = "select sum(score) from questions where userId = ? and _exerciseId = ? ;";
        // A null user id is bound as an empty string, which matches no stored user.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, new String[]{userId == null ? "" : userId, exerciseId + ""});
        double total = 0;
        if (null != cursor && cursor.moveToFirst()) {
            // An aggregate query returns a single row, so this loop reads one value.
            do {
                total = cursor.getDouble(0);
            } while (cursor.moveToNext());
        }
        if (null != cursor) {
            cursor.close();
        }
        return total;
    }

    /**
     * Because isCorrect holds only 1 or 0, the sum is the number of correct answers, e.g. rows 1,
     * 0, 1 give 2. Returns 0 when the user has no attempt.
     */
    public static int getCorrectNumber(String testId) {
        DBTestPaperBean dbTestPaperBean = DBTestPaperBean.isExt(testId);
        if (dbTestPaperBean == null) {
            return 0;
        }
        int exerciseId = dbTestPaperBean.get_id();
        DatabaseHelper dbHelper = DatabaseHelper.getHelper(MyApplication.getContext());
        String userId = Preferences.getString("user_id");
        String sql = "select sum(isCorrect) from questions where userId = ? and _exerciseId = ? ;";
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, new String[]{userId == null ? "" : userId, exerciseId + ""});
        int totalNumber = 0;
        if (null != cursor && cursor.moveToFirst()) {
            do {
                totalNumber = cursor.getInt(0);
            } while (cursor.moveToNext());
        }

        if (null != cursor) {
            cursor.close();
        }
        return totalNumber;
    }
}
