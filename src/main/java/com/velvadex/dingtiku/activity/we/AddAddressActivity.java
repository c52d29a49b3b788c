/*
 * Form for creating or editing a delivery address. A "bundle" extra switches to edit mode,
 * prefilling the fields from the passed AddressBean and showing the delete button; without it the
 * form starts empty and delete is hidden. saveAddress validates the fields and posts them to
 * either the update or the add endpoint, and deleteAddress posts the address id. Both finish with
 * RESULT_OK on success. The area field is filled only from the picker popup, which dims the window
 * while open.
 */
package com.velvadex.dingtiku.activity.we;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.addresspickerlib.AddressPickerView;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.bean.AddressBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityAddAddressBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.mymodule.utils.CommonUtils;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AddAddressActivity extends BaseActivity<ActivityAddAddressBinding>
        implements View.OnClickListener {

    /**
     * Address being edited; null means a new address is being created, which decides between the
     * update and add endpoints in saveAddress.
     */
    public AddressBean address;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        bindingView.tvSelectAddress.setOnClickListener(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A bundle is present only when an existing address is being edited.
        if (bundle != null) {
            setTitle("修改收货地址");
            address = (AddressBean) bundle.getSerializable("AddressBean");
            fillForm();
        } else {
            setTitle("新增收货地址");
            // Hiding delete in add mode keeps deleteAddress, which reads address.id, from running
            // while address is null.
            bindingView.tvDelete.setVisibility(View.GONE);
        }
        bindingView.tvSave.setOnClickListener(this);
        bindingView.tvDelete.setOnClickListener(this);
    }

    private void fillForm() {
        bindingView.etName.setText(address.realname);
        bindingView.etPhone.setText(address.phone);
        bindingView.tvSelectAddress.setText(address.areaInfo);
        bindingView.etAddressDetail.setText(address.addressDetail);
        // Only an isDefault of 1 checks the box; any other value leaves it unchecked.
        bindingView.cbAddress.setChecked(address.isDefault == 1);
    }

    /**
     * Checks the fields in order (name, phone presence, phone format, area, detail) and stops at
     * the first failure with a toast, so an empty name reports only the name even when the phone
     * is also empty. Valid input is sent as string parameters, and success returns RESULT_OK and
     * closes the screen.
     */
    public final void saveAddress() {
        String realName = bindingView.etName.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showToast("请输入收货人名称");
            return;
        }
        String phone = bindingView.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        if (!CommonUtils.isMobileExact(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        // This text is set only by the picker's confirm callback or by fillForm, so it stays empty
        // until a region is chosen.
        String areaInfo = bindingView.tvSelectAddress.getText().toString();
        if (TextUtils.isEmpty(areaInfo)) {
            ToastUtil.showToast("请选择所在地区");
            return;
        }
        String addressDetail = bindingView.etAddressDetail.getText().toString();
        if (TextUtils.isEmpty(addressDetail)) {
            ToastUtil.showToast("请输入详细地址");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserBean.getUserId());
        params.put("realname", realName);
        params.put("phone", phone);
        params.put("areaInfo", areaInfo);
        params.put("addressDetail", addressDetail);
        // The checkbox is sent as "1" when checked and "0" otherwise, mirroring how fillForm reads
        // isDefault.
        params.put("isDefault", bindingView.cbAddress.isChecked() ? String.valueOf(1) : String.valueOf(0));
        params.put("uid", UserBean.getUserId());
        Observable<BaseBean> observable;
        // Edit mode adds the existing id and targets the update endpoint; otherwise the same
        // parameters go to the add endpoint.
        if (address != null) {
            params.put("id", address.id);
            observable = HttpClient.Builder.getZkdsBuilder().orderaddressUpdate(params);
        } else {
            observable = HttpClient.Builder.getZkdsBuilder().orderaddressAdd(params);
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseBean data) {
                        // RESULT_OK lets the calling screen know the list changed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onHandleError(int code, String s, BaseBean data, Throwable throwable) {
                        ToastUtil.showToast(s);
                    }
                });

    }

    public final void deleteAddress() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserBean.getUserId());
        // The single id is sent under an array-style "ids[]" key.
        params.put("ids[]", address.id);
        HttpClient.Builder.getZkdsBuilder().orderaddressDelet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseBean data) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onHandleError(int code, String s, BaseBean data, Throwable throwable) {
                        ToastUtil.showToast(s);
                    }
                });
    }

    /**
     * Inflates the address picker into a full-width popup anchored below the area field.
     * Confirming writes the chosen address string into that field and dismisses the popup.
     * Dismissal by any route restores window opacity through the dismiss listener.
     */
    public final void showAddressPicker() {
        PopupWindow popupWindow = new PopupWindow(this);
        View event = LayoutInflater.from(this).inflate(R.layout.pop_address_picker, null, false);
        AddressPickerView apv = event.findViewById(R.id.apvAddress);
        apv.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String province, String city, String area) {
                bindingView.tvSelectAddress.setText(address);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(AddAddressActivity.this, 1f);
            }
        });
        popupWindow.setContentView(event);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.dialogWindowAnim);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so taps outside the popup
        // can close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000000));
        popupWindow.showAsDropDown(bindingView.tvSelectAddress);
        // Dims the activity to 0.7 after showing the popup; the dismiss listener sets it back to
        // 1.
        setWindowAlpha(this, 0.7f);
    }

    /**
     * Changing the fetched attributes alone has no effect, so they are written back with
     * setAttributes for the new alpha to apply.
     */
    public final void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_select_address)
            showAddressPicker();
        else if (v.getId() == R.id.tv_save) {
            saveAddress();
        } else if (v.getId() == R.id.tv_delete) {
            deleteAddress();
        }
    }
}
