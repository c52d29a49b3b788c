package com.velvadex.dingtiku.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.mymodule.utils.AppManager;

/**
 * Base of the full-screen screens (splash, welcome, agreements): the data-binding layout is the
 * whole content, without the title bar and loading states of BaseActivity.
 */
public class BaseWActivity<B extends ViewDataBinding> extends AppCompatActivity {

    public B bindingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // DataBindingUtil.setContentView would call back into this method, so inflate and bind here.
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        super.setContentView(bindingView.getRoot());
    }

    /**
     * The window title, also shown in the layout's tv_title when it has one.
     */
    public void setTitle(String title) {
        super.setTitle(title);
        View view = findViewById(R.id.tv_title);
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }

    public void changeView(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
