/*
 * Shows a true-or-false question as a vertical option list. Unlike the other choice views, the
 * option labels come from the string array resource qusetion_check_array rather than from the
 * question, and the adapter is a CheckChooseItemsAdapter switched with setType(1). setAnswer
 * forwards the question to the adapter only when question.isAnswer() is true, and every forwarding
 * method is a no-op before init.
 */
package com.velvadex.dingtiku.view.exercise;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CheckChooseItemsAdapter;
import com.velvadex.dingtiku.bean.QuestionsBean;
import com.velvadex.dingtiku.utils.DensityUtil;
import com.velvadex.dingtiku.utils.SpacesItemDecoration;
import com.velvadex.mymodule.base.baseadapter.OnItemClickListener;

import java.util.Arrays;

public class TrueOrFlaseChoiceView extends RecyclerView {
    public CheckChooseItemsAdapter adapter;
    public String answer;
    public QuestionsBean  question;
    public TrueOrFlaseChoiceView(Context context) {
        super(context);
    }

    public TrueOrFlaseChoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TrueOrFlaseChoiceView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void changeFontSize(float fontsize){
        if(adapter!=null)
            adapter.changeFontSize(fontsize);
    }

    public void init(int mode,QuestionsBean question){
        this.question=question;
        String[] array=getContext().getResources().getStringArray(R.array.qusetion_check_array);
        // Arrays.asList gives a fixed-size list backed by the array, so adding to or removing from
        // the adapter's option list throws UnsupportedOperationException.
        adapter=new CheckChooseItemsAdapter(getContext(), Arrays.asList(array),mode);
        adapter.setType(1);
        adapter.setHasStableIds(true);
        addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getContext(),5)));
        setLayoutManager(new MyLineLayoutManager(getContext()));
        setAdapter(adapter);
    }

    public void setAnswer(){
        // The adapter check comes first, so calling this before init returns without touching the
        // still-null question.
        if(adapter!=null&&question.isAnswer()){
            adapter.setMyAnswer(question);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        if(adapter!=null)
            adapter.setOnItemClickListener(onItemClickListener);
    }

}
