/*
 * Profile screen that shows the stored user's data and lets the user change sex, email, nickname,
 * signature and head picture, and bind or unbind WeChat. Text fields are edited in
 * EditextInfoActivity under request code 200, and pictures come from ImagePicker under request
 * code 201. Every profile edit ends in saveUserInfo, which sends all editable fields to the server
 * and, on success, stores the user as JSON under "userBean" and redraws the screen from that
 * stored copy. The WeChat flows write unionId and wxName to the local copy themselves, since
 * updateUserBean does not carry those fields. The shared field user is the working copy that every
 * flow reads and changes.
 */
package com.velvadex.dingtiku.activity.we;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.ThreeUserBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityInfoBinding;
import com.velvadex.dingtiku.dialog.PerssionDialog;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.dingtiku.utils.GsonUtils;
import com.velvadex.dingtiku.utils.MPermissionUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.dialog.LoadDialog;
import com.velvadex.mymodule.utils.ImageLoaderUtil;
import com.velvadex.mymodule.utils.ToastUtil;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;
import com.nanchen.compresshelper.CompressHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InfoActivity extends BaseActivity<ActivityInfoBinding> implements View.OnClickListener {
    /**
     * Working copy of the profile. showUserInfo loads it from storage, the edit screen's result
     * replaces it whole, and the sex, head-picture and WeChat flows change its fields in place
     * before saving.
     */
    public UserBean user;
    /**
     * Absolute path of the external cache directory, handed to ImagePicker in both capture modes.
     */
    public String cachePath;
    public String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Computed once here, so the camera and gallery pickers use the same directory.
        cachePath = getExternalCacheDir().getAbsolutePath();
        // onClick dispatches on view id, so any row routed to this listener is handled in that one
        // method.
        bindingView.layoutWeixin.setOnClickListener(this);
        setTitle("个人资料");
        showUserInfo();
    }

    /**
     * Reloads the stored user and fills every label. If nothing is stored, it returns before
     * touching the views, so they keep whatever they showed before.
     */
    private void showUserInfo() {
        user = UserBean.getUserBean();
        if (user == null) return;
        // The server image URL gets "?dx=128" appended; for example, a headPic path becomes its
        // full URL followed by ?dx=128.
        ImageLoaderUtil.displayImage(this, bindingView.ivImage, HttpUtils.getImageUrl(user.headPic) + "?dx=128", ImageLoaderUtil.getPhotoImageOption());
        bindingView.tvPhone.setText(user.phone);
        bindingView.tvSex.setText(user.sex);
        bindingView.tvEamil.setText(user.email);
        bindingView.tvSignature.setText(user.signature);
        bindingView.tvNickname.setText(user.nickName);
        // A non-empty unionId is treated as "bound" and shows wxName. A null or empty unionId
        // shows 未绑定 (not bound), and onClick uses the same test to choose between binding and
        // unbinding.
        if (!TextUtils.isEmpty(user.unionId)) {
            bindingView.tvWexin.setText(user.wxName);
        } else {
            bindingView.tvWexin.setText("未绑定");

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent there is nothing to read, so a picker or edit screen closed
        // without data changes nothing.
        if (data == null) {
            return;
        }
        // Here -1 is Activity.RESULT_OK. Code 200 comes from editInfo and 201 from
        // showPhotoPicker.
        if (requestCode == 200 && resultCode == -1) {
            // The edit screen returns a complete UserBean, not just the changed field. It replaces
            // user, and saveUserInfo then pushes every field of it.
            user = (UserBean) data.getSerializableExtra("userBean");
            if (user != null) {
                saveUserInfo();
            }
        } else if (requestCode == 201 && resultCode == -1) {
            //选取图片
            List<ImageBean> serializableExtra = (List<ImageBean>) data.getSerializableExtra("ImageBeans");
            try {
                //压缩图像资源文件
                File newFile = CompressHelper.getDefault(this).compressToFile(new File(serializableExtra.get(0).getImagePath()));
                // The preview is set before the upload finishes. If the upload then fails, the
                // view still shows the new picture until showUserInfo runs again.
                bindingView.ivImage.setImageBitmap(BitmapFactory.decodeFile(newFile.getAbsolutePath()));
                uploadHeadPic(newFile);
            } catch (Exception e) {
                ToastUtil.showToast("图片异常,请重新选择上传");
            }

        }
    }

    /**
     * Sends the compressed file as a multipart part named "file". Only the upload result updates
     * the profile.
     */
    private void uploadHeadPic(File imgFile) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imgFile.getName(), requestBody);
        HttpClient.Builder.getZkdsBuilder().modifyUserHead(UserBean.getUserId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<String>>(this, true) {
                    @Override
                    public void onHandleSuccess(int requestType, String msg, BaseObjBean<String> baseBean) {
                        // The server returns the new picture path in data. It goes into user
                        // first, so saveUserInfo sends and stores the new headPic together with
                        // the other fields.
                        user.headPic = baseBean.data;
                        saveUserInfo();
                    }

                    @Override
                    public void onHandleError(int requestType, String msg, BaseObjBean<String> baseBean, Throwable t) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_sex) {
            showSexDialog();
        } else if (v.getId() == R.id.layout_headpic) {
            // Without camera permission, a PerssionDialog is shown first, and the picker opens
            // only when its callback reports 0. Any other choice leaves the head picture
            // unchanged.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                PerssionDialog dialog = new PerssionDialog(this);
                dialog.show();
                dialog.setxClickLister(i -> {
                    if (i == 0) {
                        showPhotoPicker();
                    }
                });
            } else {
                showPhotoPicker();
            }
        } else if (v.getId() == R.id.layout_email) {
            // The int tells EditextInfoActivity which field to edit: 1 is signature, 2 is email, 3
            // is nickname. The current value goes along as the starting text.
            editInfo(2, user.email);
        } else if (v.getId() == R.id.layout_nickname) {
            editInfo(3, user.nickName);
        } else if (v.getId() == R.id.layout_signature) {
            editInfo(1, user.signature);
        } else if (v.getId() == R.id.layout_pwd) {
            changeView(ChangePwdActivity.class, null);
        } else if (v.getId() == R.id.layout_address) {
            changeView(AddressManageActivity.class, null);
        } else if (v.getId() == R.id.layout_weixin) {
            //授权微信登录
            if (TextUtils.isEmpty(user.unionId)) {
                authorizeWechat();
            } else {
                unbindWechat();
            }
        }
    }

    /**
     * @Description: 解绑微信
     */
    private void unbindWechat() {
        // Confirmation dialog naming the bound WeChat account. Only the positive button reaches
        // cancelWechatBind, and cancel just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("是否解除微信绑定")
                .setMessage("解除绑定后将无法使用" + user.wxName + "微信登录")
                .setPositiveButton("解除绑定", (di, i) -> {
                    cancelWechatBind();
                    di.dismiss();
                })
                .setNegativeButton("取消", (di, i) -> {
                    di.dismiss();
                }).show();
    }

    /**
     * Asks the server to drop the binding for the current uid, with a loading dialog shown first.
     */
    public final void cancelWechatBind() {
        LoadDialog.show(this);
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserBean.getUserId());
        HttpClient.Builder.getZkdsBuilder().cancelBind(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this, true) {
                    @Override
                    public void onHandleSuccess(int requestType, String msg, BaseBean baseBean) {
                        bindingView.tvWexin.setText("未绑定");
                        // After the server succeeds, the local copy is cleared and written
                        // straight to storage under "userBean". This keeps the bound/unbound test
                        // in showUserInfo and onClick consistent after a restart.
                        user.unionId = "";
                        user.wxName = "";
                        SpUtil.put("userBean", GsonUtils.GsonString(user));

                    }

                    @Override
                    public void onHandleError(int requestType, String msg, BaseBean baseBean, Throwable t) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Attaches the result listener first and then starts authorization with showUser, so every
     * outcome, including error and cancel, reaches the listener.
     */
    private void authorizeWechat() {
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        weixin.SSOSetting(true);
        weixin.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // runOnUiThread makes the parsing, the network call setup and the view updates run
                // on the main thread, whichever thread delivers onComplete.
                runOnUiThread(() -> {
                    ThreeUserBean threeuser = ThreeUserBean.fromShareMap(hashMap);
                    // Binding needs a unionId from the authorization data. A null bean or a
                    // missing unionId shows the failure toast, and no request is made.
                    if (threeuser != null && threeuser.hasUnionId()) {
                        //调用后台接口绑定微信
                        Map params = new HashMap();
                        params.put("uid", UserBean.getUserId());
                        params.put("unionId", threeuser.unionid);
                        // The nickname is sent with the 钉题库 prefix, and the same prefixed string
                        // becomes wxName on success. For example, a WeChat nickname Lee is stored
                        // as 钉题库Lee on both sides.
                        params.put("nickName", "钉题库" + threeuser.nickname);
                        HttpClient.Builder.getZkdsBuilder().wxBind(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseObserver<BaseBean>(InfoActivity.this, true) {
                                    @Override
                                    public void onHandleSuccess(int requestType, String msg, BaseBean baseBean) {
                                        user.wxName = "钉题库" + threeuser.nickname;
                                        user.unionId = threeuser.unionid;
                                        bindingView.tvWexin.setText(user.wxName);
                                        // As in cancelWechatBind, the WeChat fields are persisted
                                        // directly, because saveUserInfo does not send them.
                                        SpUtil.put("userBean", GsonUtils.GsonString(user));
                                    }

                                    @Override
                                    public void onHandleError(int requestType, String msg, BaseBean baseBean, Throwable t) {
                                        ToastUtil.showToast(msg);
                                    }
                                });


                    } else {
                        ToastUtil.showToast("微信授权失败，请重试");
                    }
                });


            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(InfoActivity.this, "授权登陆失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(InfoActivity.this, "授权登陆取消", Toast.LENGTH_SHORT).show();
            }


        });
        // A missing WeChat client shows a toast and stops before showUser.
        if (!weixin.isClientValid()) {
            Toast.makeText(this, "微信未安装,请先安装微信", Toast.LENGTH_LONG).show();
            return;
        }
        //判断授权是否有效,有效删除账户和授权信息
        if (weixin.isAuthValid()) {
            // Removing a still-valid authorization makes showUser authorize again, so the account
            // returned is the one chosen now, not one cached earlier.
            weixin.removeAccount(true);
        }
        // Starts the authorize-and-fetch-user step. Its result arrives in the listener's
        // onComplete, onError or onCancel.
        weixin.showUser(null);
    }

    /**
     * The result comes back through onActivityResult with request code 200 as a full UserBean.
     */
    public final void editInfo(int type, String text) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putString("text", text);
        changeViewForResult(EditextInfoActivity.class, bundle, 200);
    }

    /**
     * Sends nickName, headPic, sex, signature and email with the user id. On failure, nothing is
     * stored, but in-memory changes such as a new sex stay in user.
     */
    public final void saveUserInfo() {
        HttpClient.Builder.getZkdsBuilder().updateUserBean(user.nickName, user.headPic, user.sex, user.signature, user.email, UserBean.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this, true) {
                    @Override
                    public void onHandleSuccess(int requestType, String msg, BaseBean baseBean) {
                        SpUtil.put("userBean", GsonUtils.GsonString(user));
                        // Reading the bean back from storage makes user and the labels match
                        // exactly what was persisted, not the object that was edited.
                        user = UserBean.getUserBean();
                        showUserInfo();
                        // Posts on code 0 a message of type 2 with no payload, so subscribers
                        // elsewhere can react to the profile change.
                        RxBus.getDefault().post(
                                0,
                                new RxBusBaseMessage(
                                        2, null));
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onHandleError(int requestType, String msg, BaseBean baseBean, Throwable t) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    public final void showSexDialog() {
        // Index 0 is always preselected, whatever user.sex currently holds.
        String[] a = {"男", "女"};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setSingleChoiceItems(a, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label and user.sex change before the save, so the label shows the new choice
                // even if the request later fails.
                bindingView.tvSex.setText(a[which]);
                user.sex = a[which];
                saveUserInfo();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Both options request one image under code 201 with the same cache path. They differ only in
     * pickType: ONLY_CAMERA for 拍照 (take photo) and SINGLE for 选择图库 (choose from gallery).
     */
    public final void showPhotoPicker() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "选择图库"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            new ImagePicker()
                                    .pickType(ImagePickType.ONLY_CAMERA)
                                    .maxNum(1)
                                    .needCamera(false)
                                    .cachePath(cachePath)
                                    .displayer(new GlideImagePickerDisplayer())
                                    .start(InfoActivity.this, 201);
                        } else if (which == 1) {
                            new ImagePicker()
                                    .pickType(ImagePickType.SINGLE)
                                    .maxNum(1)
                                    .needCamera(false)
                                    .cachePath(cachePath)
                                    .displayer(new GlideImagePickerDisplayer())
                                    .start(InfoActivity.this, 201);
                        }
                    }
                }).show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to MPermissionUtils first, so any callbacks it keeps can run, and
        // then to the superclass.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
}
