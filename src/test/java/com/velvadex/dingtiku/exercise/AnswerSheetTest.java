/*
 * Tests the answer sheet, DTKActivity, opened from a practice's ZuotiActivity. It checks the
 * progress shown, which cells are answered, jumping back to a tapped question, and handing in from
 * the sheet. A jump only reaches the practice when the sheet's result is passed back with
 * returnResult, using the intent peeked before the sheet was started.
 */
package com.velvadex.dingtiku.exercise;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.ResultActivity;
import com.velvadex.dingtiku.activity.exercise.DTKActivity;
import com.velvadex.dingtiku.activity.exercise.ZuotiActivity;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The answer sheet (DTKActivity) of a practice. */
public class AnswerSheetTest extends SessionTestBase {

    /**
     * Gives the drawable resource a cell's background was created from, so answered and unanswered
     * cells can be told apart by resource id.
     */
    private static int background(View cell) {
        return shadowOf(cell.getBackground()).getCreatedFromResId();
    }

    @Test
    public void theSheetShowsWhatIsAnsweredAndJumpsToTheTappedQuestion() {
        ZuotiActivity zuoti = openFirstPaper();
        pick(zuoti, "A");
        Screens.click(zuoti.findViewById(R.id.tv_dtk));
        // Peeking leaves the intent queued for Screens.next and keeps it for returning the sheet's
        // result later.
        Intent started = shadowOf(zuoti).peekNextStartedActivity();
        Activity sheet = Screens.next(zuoti);
        assertTrue(sheet instanceof DTKActivity);
        Screens.settle();
        assertEquals("1/3", text(sheet, R.id.tv_current_proess));
        // Question 1 was answered and gets choosed_bg; question 2 was not and gets
        // choosed_bg_trans.
        assertEquals(R.drawable.choosed_bg, background(Screens.findText(root(sheet), "1")));
        assertEquals(R.drawable.choosed_bg_trans, background(Screens.findText(root(sheet), "2")));

        ((RecyclerView) sheet.findViewById(R.id.rv_list)).scrollToPosition(2); // the 判断题 group
        // The cell for question 3 can only be found after the list has scrolled and laid it out.
        Screens.settle();
        Screens.click(Screens.findText(root(sheet), "3"));
        assertTrue(sheet.isFinishing());
        returnResult(zuoti, started, sheet);
        // Tapping "3" gives the zero-based index 2 and shows the number 3.
        assertEquals(2, zuoti.currentIndex);
        assertEquals("3", text(zuoti, R.id.tv_current_number));
    }

    @Test
    public void handingInFromTheSheetShowsTheResult() {
        ZuotiActivity zuoti = openFirstPaper();
        pick(zuoti, "A");
        Screens.click(zuoti.findViewById(R.id.tv_dtk));
        Activity sheet = Screens.next(zuoti);
        // The sheet closes at once, and the warning dialog then appears because questions remain
        // unanswered.
        Screens.click(sheet.findViewById(R.id.btn_hand));
        assertTrue(sheet.isFinishing());
        assertEquals("你还有题目未完成，确定交卷吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        confirmDialog();
        assertTrue(Screens.next(zuoti) instanceof ResultActivity);
    }
}
