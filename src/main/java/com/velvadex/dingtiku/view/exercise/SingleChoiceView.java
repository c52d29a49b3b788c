/*
 * Shows a single-choice question's options as a vertical list driven by ChooseItemsAdapter. init
 * stores the question and creates the adapter over the answers list, then fills that list and
 * installs the layout manager, 5dp spacing and adapter. setAnswer passes the question to the
 * adapter only once the question reports isAnswer(). Font size, click listener and answer calls
 * are ignored until init has run.
 */
package com.velvadex.dingtiku.view.exercise;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.adapter.ChooseItemsAdapter;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.utils.DensityUtil;
import com.velvadex.dingtiku.utils.SpacesItemDecoration;
import com.velvadex.mymodule.base.baseadapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

//单选
public class SingleChoiceView extends RecyclerView {
    public ChooseItemsAdapter adapter;
    public List<String> answers=new ArrayList<>();
    public QuestionsBean question;
    public SingleChoiceView(Context context) {
        super(context);
    }

    public SingleChoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleChoiceView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void changeFontSize(float fontsize){
        if(adapter!=null)
            adapter.changeFontSize(fontsize);
    }

    /**
     * Must run before setAnswer, changeFontSize and setOnItemClickListener, each of which checks
     * adapter for null and otherwise does nothing.
     */
    public void init(int mode,QuestionsBean question){
        this.question=question;
        adapter=new ChooseItemsAdapter(getContext(), answers,mode);
        adapter.setHasStableIds(true);
        answers.addAll(question.getAswerList());
        setLayoutManager(new MyLineLayoutManager(getContext()));
        addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getContext(),5)));
        setAdapter(adapter);
    }

    public void setAnswer(){
        // adapter is tested first, so before init the still-null question is never dereferenced.
        if(adapter!=null&&question.isAnswer()){
            adapter.setMyAnswer(question);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        if(adapter!=null)
            adapter.setOnItemClickListener(onItemClickListener);
    }
}
