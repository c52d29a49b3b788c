/*
 * Shows and stores the user's settings: a switch backed by the night preference, text size,
 * keep-alive and Wi-Fi-download switches, the image cache size and the user's city. initViews
 * wires each control to its Preferences key, then showData copies the stored values back into the
 * controls. The city comes from the cached user, a one-shot AMap location or the city picker.
 * Whatever tvAddress shows when the activity is destroyed is sent with the rest of the profile by
 * saveInfo. Toggling the night switch recreates the activity and notifies MainActivity through
 * EventBus.
 */
package com.velvadex.shengyu.we;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.velvadex.shengyu.MainActivity;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.UserBean;
import com.velvadex.shengyu.citypicker.CityPickerActivity;
import com.velvadex.shengyu.dialog.UIAlertView;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.FileSizeUtil;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.wight.SwitchView;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {


    private RadioGroup rb_group;
    private RelativeLayout layoutAddress;
    private TextView tvAddress;
    private RadioButton rbSmall;
    private RadioButton rbCenter;
    private RadioButton rbBg;
    private SwitchView swDisturbing;
    private SwitchView swConstant;
    private SwitchView swWifi;
    private RelativeLayout layoutClearData;
    private TextView tvMb;
    /**
     * Snapshot of the cached user read in initViews; saveInfo sends its profile fields and, after
     * a successful update, stores it back with the new city.
     */
    private UserBean userBean;
    //城市选择请求码
    private int REQUEST_CODE_PICK_CITY = 233;

    @Override
    protected int setViewLayout() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViews() {
        setTitle("设置界面");

        userBean = UserBean.getCurrentUser();
        rb_group = (RadioGroup) findViewById(R.id.rb_group);
        layoutAddress = (RelativeLayout) findViewById(R.id.layout_address);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        rbSmall = (RadioButton) findViewById(R.id.rb_small);
        rbCenter = (RadioButton) findViewById(R.id.rb_center);
        rbBg = (RadioButton) findViewById(R.id.rb_bg);
        swDisturbing = (SwitchView) findViewById(R.id.sw_disturbing);
        swConstant = (SwitchView) findViewById(R.id.sw_constant);
        swWifi = (SwitchView) findViewById(R.id.sw_wifi);
        layoutClearData = (RelativeLayout) findViewById(R.id.layout_clear_data);
        tvMb = (TextView) findViewById(R.id.tv_mb);
        layoutClearData.setOnClickListener(this);
        layoutAddress.setOnClickListener(this);

        swDisturbing.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                alertNight(true);

            }

            @Override
            public void toggleToOff() {
                alertNight(false);
            }
        });
        swConstant.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                // Each of these switches persists its new state and then sets itself to match, so
                // the stored flag and the shown state stay equal.
                Preferences.saveBoolean("keeplive", true);
                swConstant.setState(true);
            }

            @Override
            public void toggleToOff() {
                Preferences.saveBoolean("keeplive", false);
                swConstant.setState(false);
            }
        });
        swWifi.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                Preferences.saveBoolean("wifiDowload", true);
                swWifi.setState(true);
            }

            @Override
            public void toggleToOff() {
                Preferences.saveBoolean("wifiDowload", false);
                swWifi.setState(false);
            }
        });
        // Maps each size button to a point value: small 12, center 14, big 16; showData reads the
        // same key back.
        rb_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_small) {
                    Preferences.saveInt("textsize", 12);
                } else if (checkedId == R.id.rb_center) {
                    Preferences.saveInt("textsize", 14);

                } else if (checkedId == R.id.rb_bg) {
                    Preferences.saveInt("textsize", 16);

                }

            }
        });
        // showData runs after the listeners are attached, so checking a size button there fires
        // the listener and re-saves the same value.
        showData();
        // A stored city is shown as is; with no cached user, or with an empty city, the device
        // location is looked up instead.
        if (userBean != null) {
            if (TextUtils.isEmpty(userBean.city)) {
                initLocation();
            } else {
                tvAddress.setText(userBean.city);
            }
        } else {
            initLocation();
        }
    }

    private void showData() {
        boolean aBoolean = Preferences.getBoolean("night");
        // The switch shows the inverse of the stored night flag, matching alertNight, which stores
        // !isChecked.
        swDisturbing.setState(!aBoolean);
        int anInt = Preferences.getInt("textsize");
        // Only 12, 14 and 16 select a button; any other stored size leaves all three unchecked.
        if (anInt == 12) {
            rbSmall.setChecked(true);
        } else if (anInt == 14) {
            rbCenter.setChecked(true);
        } else if (anInt == 16) {
            rbBg.setChecked(true);
        }
        boolean isKeeplive = Preferences.getBoolean("keeplive");
        swConstant.setState(isKeeplive);
        boolean wifiDowload = Preferences.getBoolean("wifiDowload");
        swWifi.setState(wifiDowload);
        // The size label reflects ImageLoader's disk cache directory, formatted by FileSizeUtil.
        File cache = ImageLoader.getInstance().getDiskCache().getDirectory();
        if(cache!=null) {
            String autoFileOrFilesSize = FileSizeUtil.getAutoFileOrFilesSize(cache.getAbsolutePath());
            tvMb.setText(autoFileOrFilesSize);
        }

    }

    /**
     * Stores night as the opposite of the switch, e.g. turning it on saves false, then calls
     * chengNight and recreate. Recreating destroys this activity, so onDestroy runs saveInfo and
     * each toggle also posts the profile, and the new instance reruns initViews. The event tagged
     * with MainActivity's simple name lets that screen react as well.
     */
    private void alertNight(boolean isChecked) {
        Preferences.saveBoolean("night", !isChecked);
        swDisturbing.setState(isChecked);
        chengNight();
        recreate();
        DataSynEvent dataSynEvent=new DataSynEvent();
        dataSynEvent.tagName=MainActivity.class.getSimpleName();
        EventBus.getDefault().post(dataSynEvent);
    }


    /**
     * Created only by initLocation, so it stays null when the city came from the cached user;
     * onDestroy checks for that.
     */
    private AMapLocationClient mLocationClient;

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        /**
         * 高精度模式，单次定位
         */
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A single fix is requested, so the listener is expected to fire once per startLocation.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Error code 0 means a fix and the city is shown; any error clears the label,
                    // so saveInfo then sends an empty city. A null location leaves the label
                    // untouched.
                    if (amapLocation.getErrorCode() == 0) {
                        //城市
                        String address = amapLocation.getCity();
                        tvAddress.setText(address);
                    } else {

                        tvAddress.setText("");
                    }
                }
            }
        });
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // saveInfo runs on every destroy, including the one caused by recreate in alertNight.
        saveInfo();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();//销毁定位客户端。
        }
    }

    private void saveInfo() {
        // Without a cached user nothing is sent. The other profile fields are resent unchanged
        // from userBean, and city is whatever tvAddress shows: the stored city, the located city,
        // a picked city or an empty string.
        if (userBean == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("nickName", userBean.nickName);
        map.put("headPic", userBean.headPic);
        map.put("sex", userBean.sex);
        map.put("signature", userBean.signature);
        map.put("email", userBean.email);
        map.put("city", tvAddress.getText().toString());
        map.put("id", Preferences.getString("user_id"));
        MyOkHttp.get().post("https://admin.portal.example/app/user/update", map, new GsonResponseHandler<String>() {
            @Override
            public void onSuccess(int statusCode, String message, String response) {
                // Only after the server accepts the update does the cached user get the new city
                // and get saved under user_obj; a failure is ignored, so the cache keeps the old
                // city.
                userBean.city = tvAddress.getText().toString();
                Preferences.saveObject("user_obj", userBean);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_address:
                Intent intent = new Intent(this, CityPickerActivity.class);
                // Request code 233 lets onActivityResult recognise the picker's reply.
                startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
                break;
            case R.id.layout_clear_data:
                UIAlertView.showAlertView(this, "温馨提示","清除缓存",
                        new String[]{"取消", "确认"}, new UIAlertView.OnAlertViewClickListener() {
                            @Override
                            public void OnAlertViewClick(int position) {
                                UIAlertView.dissmiss();
                                // Position 1 is the second button, the confirm choice; position 0
                                // only dismisses. After both caches are cleared the size is read
                                // again, so the label shows the emptied directory.
                                if(position==1){
                                    ImageLoader.getInstance().clearDiskCache();
                                    ImageLoader.getInstance().clearMemoryCache();
                                    File cache = ImageLoader.getInstance().getDiskCache().getDirectory();
                                    if(cache!=null) {
                                        String autoFileOrFilesSize = FileSizeUtil.getAutoFileOrFilesSize(cache.getAbsolutePath());
                                        tvMb.setText(autoFileOrFilesSize);
                                    }
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label changes only for this request code, a RESULT_OK reply and non-null data; the
        // picked_city extra is shown and later sent by saveInfo.
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String city = data.getStringExtra("picked_city");
                    tvAddress.setText(city);
                }
            }
        }
    }
}
