/*
 * Shows a multiple-choice question's options as a vertical list. init copies the question's option
 * strings into answers, builds the adapter over that list with the given mode, and installs
 * spacing, layout manager and adapter. The other public methods only forward to the adapter, so
 * each does nothing until init has run. setAnswer hands the stored question to the adapter.
 */
package com.velvadex.dingtiku.view.exercise;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.adapter.MultiplechoicChooseItemsAdapter;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.utils.DensityUtil;
import com.velvadex.dingtiku.utils.SpacesItemDecoration;
import com.velvadex.mymodule.base.baseadapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

//多选
public class Multiplechoice extends RecyclerView {

    /**
     * Starts empty and receives the question's options in init; the adapter is built over this
     * same list.
     */
    public List<String> answers=new ArrayList<>();
    public MultiplechoicChooseItemsAdapter adapter;
    public QuestionsBean  question;

    public Multiplechoice(Context context) {
        super(context);
    }

    public Multiplechoice(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Multiplechoice(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void changeFontSize(float fontsize){
        if(adapter!=null)
            adapter.changeFontSize(fontsize);
    }

    public void init(int mode,QuestionsBean  question){
        this.question=question;
        answers.addAll(question.getAswerList());
        adapter=new MultiplechoicChooseItemsAdapter(getContext(),answers,mode);
        adapter.setHasStableIds(true);
        addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getContext(),5)));
        setLayoutManager(new MyLineLayoutManager(getContext()));
        setAdapter(adapter);
    }

    /**
     * Hands over the stored question without checking question.isAnswer(); the adapter null check
     * makes this a no-op before init.
     */
    public void setAnswer(){
        if(adapter!=null){
            adapter.setMyAnswer(question);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        if(adapter!=null)
            adapter.setOnItemClickListener(onItemClickListener);
    }

}
