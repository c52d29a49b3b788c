/*
 * Holds the password tab's account and password fields; LoginActivity reads them through
 * getAccount and getPwd when the login button is pressed on this tab.
 */
package com.velvadex.dingtiku.activity;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.databinding.FragmentLoginPwdBinding;

public class LoginPwdFragment extends BaseFragment<FragmentLoginPwdBinding> {

    @Override
    public int setContent() {
        return  R.layout.fragment_login_pwd;
    }


    public String getAccount() {
        return bindingView.etAccount.getText().toString();
    }

    public String getPwd(){
        return  bindingView.etPwd.getText().toString();
    }

}
