/*
 * Shows a time label that, when tapped, opens a pause dialog with a fixed elapsed-time message and
 * one button that only closes the dialog.
 */
package com.velvadex.shengyu.tike;

import android.view.View;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.dialog.UIAlertView;

public class ZjltActivity extends BaseActivity {


    private TextView tv_time;

    @Override
    protected void initViews() {
       tv_time=findView(R.id.tv_time);
       tv_time.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId()==R.id.tv_time){
            // The elapsed time in the message is literal text, not read from a timer, and nothing
            // here stops or resumes any timing.
            UIAlertView.showAlertView(this, "休息一下", "已用时: 20:02(暂时不会继续计时哦)", new String[]{"继续做题"}, new UIAlertView.OnAlertViewClickListener() {
                @Override
                public void OnAlertViewClick(int position) {
                   UIAlertView.dissmiss();
                }
            });
        }
    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_zjlt;
    }
}
