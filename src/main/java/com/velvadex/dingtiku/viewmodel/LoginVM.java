/*
 * Shares one selected string between observers; select uses setValue, so it must be called on the
 * main thread.
 */
package com.velvadex.dingtiku.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LoginVM extends ViewModel {
    public final MutableLiveData<String> selected = new MutableLiveData<String>();
    public LiveData<String> getSelected(){
        return selected;
    }
    public void select(String item) {
        selected.setValue(item);
    }
}
