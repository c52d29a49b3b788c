/*
 * Edits one profile field, chosen by the TYPE extra: 1 is the signature, 2 the email and 3 the
 * nickname. The caller must pass a Bundle under the "bundle" extra holding TEXT and TYPE.
 * saveInput validates the edit, writes it into the loaded UserBean and returns the bean as the
 * activity result under "userBean"; nothing is saved here.
 */
package com.velvadex.dingtiku.activity.we;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityEditextInfoBinding;
import com.velvadex.dingtiku.utils.Utils;
import com.velvadex.mymodule.utils.ToastUtil;

public class EditextInfoActivity extends BaseActivity<ActivityEditextInfoBinding> {
    public static final String TEXT = "text";
    public static final String TYPE = "TYPE";
    public UserBean userBean;
    public int inputType;
    public String initialText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editext_info);

        userBean = UserBean.getUserBean();
        initialText = getIntent().getBundleExtra("bundle").getString(TEXT);
        // getInt returns 0 when TYPE is missing, so no title or field-specific setup applies and
        // saving returns the bean unchanged.
        inputType = getIntent().getBundleExtra("bundle").getInt(TYPE);
        if (inputType == 1) {//个性签名
            setTitle("个性签名");
            bindingView.tvLable.setVisibility(View.VISIBLE);
            bindingView.etContent.setMinLines(5);
            bindingView.etContent.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
        } else if (inputType == 2) {//邮箱
            setTitle("邮箱");
            bindingView.tvLable.setVisibility(View.GONE);
            bindingView.etContent.setMaxLines(1);
            bindingView.etContent.setMinLines(1);
            bindingView.etContent.setHint("请输入你的邮箱地址");
        } else if (inputType == 3) {//昵称
            setTitle("昵称");
            bindingView.tvLable.setVisibility(View.GONE);
            bindingView.etContent.setMaxLines(1);
            bindingView.etContent.setMinLines(1);
            bindingView.etContent.setHint("请输入你的昵称");
        }

        // 去掉输入中的换行
        InputFilter textFilter = (source, start, end, dest, dstart, dend) -> {
            // Strips line breaks from each inserted chunk, so pasting "ab\ncd" inserts "abcd".
            return source.toString().replace("\n", "");
        };

        // setFilters replaces any earlier filters, so type 1 ends up with newline stripping plus
        // the 20-character cap, and the other types get only newline stripping.
        if (inputType == 1) {
            bindingView.etContent.setFilters(new InputFilter[] {textFilter, new InputFilter.LengthFilter(20)});
        } else {
            bindingView.etContent.setFilters(new InputFilter[] {textFilter});
        }
        // Set after the filters so the initial text passes through them too; a longer stored
        // signature is cut to 20 characters.
        bindingView.etContent.setText(initialText);
        setToolbarRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInput();
            }
        });
    }

    /**
     * An empty input gets a field-specific prompt and the screen stays open; for an unknown type
     * it returns with no prompt at all.
     */
    public final void saveInput() {
        String input = bindingView.etContent.getText().toString();
        if (TextUtils.isEmpty(input)) {
            if (inputType == 1) {
                ToastUtil.showToast("请输入个性签名");
            } else if (inputType == 2) {
                ToastUtil.showToast("请输入邮箱");
            } else if (inputType == 3) {
                ToastUtil.showToast("请输入你的昵称");
            }
            return;
        }

        if (inputType == 1) {//个性签名
            userBean.signature = input;
        } else if (inputType == 2) {//邮箱
            // Only the email is format-checked; a bad address keeps the screen open with the input
            // untouched.
            if (!Utils.isEmail(input)) {
                ToastUtil.showToast("请输入正确的邮箱");
                return;
            }
            userBean.email = input;
        } else if (inputType == 3) {//昵称
            userBean.nickName = input;
        }
        Intent intent = new Intent();
        // Returns the whole modified bean with RESULT_OK; persisting or uploading the change is
        // left to the receiving activity.
        intent.putExtra("userBean", userBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
