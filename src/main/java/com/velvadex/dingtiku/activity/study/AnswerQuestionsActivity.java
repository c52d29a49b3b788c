/*
 * Lets the user write a question about a course video, attach photos, and post both to the server.
 * Each photo is taken or picked (request code 201), compressed and uploaded at once. The server's
 * returned path is stored in photoPaths, which the grid adapter reads directly. On submit, the
 * text and the comma-joined paths are sent, and the screen closes with RESULT_OK when the server
 * accepts them. The intent must carry a "bundle" extra holding the course id, read in onCreate
 * before any request.
 */
package com.velvadex.dingtiku.activity.study;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.PhotoAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityAnswerQuestionsBinding;
import com.velvadex.dingtiku.dialog.PerssionDialog;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.utils.ToastUtil;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.data.ImagePickerOptions;
import com.lwkandroid.imagepicker.ui.pager.view.ImagePagerActivity;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;
import com.nanchen.compresshelper.CompressHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 课程提问页面
 */
public class AnswerQuestionsActivity extends BaseActivity<ActivityAnswerQuestionsBinding> {
    /**
     * Course id taken from the intent's bundle under "id" and sent as the videoCourseId parameter.
     */
    public String courseId;
    public PhotoAdapter photoAdapter;
    /**
     * Server paths of photos already uploaded, not local files. PhotoAdapter is given this same
     * list instance, so adding or removing an entry and then calling notifyDataSetChanged is
     * enough to redraw the grid.
     */
    public List<String> photoPaths = new ArrayList<>();
    /**
     * External cache directory handed to the image picker as its cache path; it is set in onCreate
     * before any pick can start.
     */
    public String cachePath;

    public final void submitQuestion() {
        String content = bindingView.etContent.getText().toString();
        // Blank text stops the submit with a prompt, so no request is sent; photos alone are not
        // enough.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入提问内容");
            return;
        }
        // Joins the paths with commas; for example ["a.jpg","b.jpg"] builds "a.jpg,b.jpg," and the
        // trailing comma is then removed.
        StringBuffer photos = new StringBuffer();
        for (String v : photoPaths) {
            photos.append(v);
            photos.append(",");
        }
        // With no photos the buffer stays empty, and the guard avoids deleteCharAt(-1), so
        // "photos" is sent as an empty string.
        if (photos.length() > 0) {
            photos.deleteCharAt(photos.length() - 1);
        }

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("videoCourseId", courseId);
        paramMap.put("uid", UserBean.getUserId());
        paramMap.put("photos", photos.toString());
        paramMap.put("content", content);

        // The network call runs on the io scheduler and its result is handled on the main thread.
        // Success reports RESULT_OK so the caller can refresh, then closes this screen; a failure
        // only shows the server message and keeps the entered text.
        HttpClient.Builder.getZkdsBuilder().addQuestion(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this, true) {

                    @Override
                    public void onHandleSuccess(int code, String message, BaseBean baseBean) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onHandleError(int code, String message, BaseBean baseBean, Throwable e) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * The position follows the order of the two-item chooser dialog: 0 opens the camera and 1
     * opens the gallery for a single image. Both use request code 201, which onActivityResult
     * matches, and any other position does nothing.
     */
    public final void startImagePicker(int position) {
        if (position == 0) {
            new ImagePicker()
                    .pickType(ImagePickType.ONLY_CAMERA)
                    .maxNum(1)
                    .needCamera(false)
                    .cachePath(cachePath)
                    .displayer(new GlideImagePickerDisplayer())
                    .start(this, 201);
        } else if (position == 1) {
            new ImagePicker()
                    .pickType(ImagePickType.SINGLE)
                    .maxNum(1)
                    .needCamera(false)
                    .cachePath(cachePath)
                    .displayer(new GlideImagePickerDisplayer())
                    .start(this, 201);
        }
    }

    /**
     * Sends the file as a multipart form part named "file" together with the user id. The string
     * returned in data is appended to photoPaths, so the photo appears in the grid only after the
     * upload succeeds.
     */
    public final void uploadPhoto(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        HttpClient.Builder.getZkdsBuilder().modifyUserHead(UserBean.getUserId(), part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<String>>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<String> data) {
                        photoPaths.add(data.data);
                        photoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onHandleError(int code, String message, BaseObjBean<String> stringBaseObjBean, Throwable e) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker's request code 201 are handled, and a cancelled pick or a
        // null intent is ignored.
        if (requestCode == 201 && resultCode == RESULT_OK && data != null) {
            try {
                List<ImageBean> imageBeans = (List<ImageBean>) data.getSerializableExtra("ImageBeans");

                // Only the first image is used because both picker modes allow one. A missing
                // extra, an empty list or a compression failure all fall into the catch, which
                // asks the user to pick again.
                File file = new File(imageBeans.get(0).getImagePath());
                File compressFile = CompressHelper.getDefault(this).compressToFile(file);
                uploadPhoto(compressFile);
            } catch (Exception e) {
                ToastUtil.showToast("图片异常,请重新选择上传");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_answer_questions);

        // Fails at once if the starting intent has no "bundle" extra.
        Bundle bundle1 = getIntent().getBundleExtra("bundle");
        courseId = bundle1.getString("id");
        cachePath = getExternalCacheDir().getAbsolutePath();

        bindingView.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 500; for example, 12 typed characters show
                // "12/500".
                if (!TextUtils.isEmpty(s)) {
                    bindingView.tvTip.setText(String.format("%s/500", s.toString().length()));
                } else {
                    bindingView.tvTip.setText("0/500");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        photoAdapter = new PhotoAdapter(this, photoPaths);
        bindingView.mgvPhoto.setAdapter(photoAdapter);
        photoAdapter.setImpPhotoListClick(new PhotoAdapter.ImpPhotoListClick() {
            @Override
            public void addPhoto() {
                // Without camera permission, a PerssionDialog is shown first. The photo chooser
                // then opens only if that dialog reports position 0; otherwise nothing further
                // happens.
                if (ContextCompat.checkSelfPermission(AnswerQuestionsActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    PerssionDialog perssionDialog = new PerssionDialog(AnswerQuestionsActivity.this);
                    perssionDialog.show();
                    perssionDialog.setxClickLister(position -> {
                        if (position == 0) {
                            new AlertDialog.Builder(AnswerQuestionsActivity.this).setItems(
                                    new String[]{"拍照", "选择图库"}, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface arg0, int position) {
                                            startImagePicker(position);
                                        }
                                    }).show();
                        }
                    });
                } else {
                    new AlertDialog.Builder(AnswerQuestionsActivity.this).setItems(
                            new String[]{"拍照", "选择图库"}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int position) {
                                    startImagePicker(position);
                                }
                            }).show();
                }
            }

            @Override
            public void lookPhoto(int position) {
                // Each stored server path is turned into a displayable URL through
                // HttpUtils.getImageUrl, and the pager opens at the tapped index.
                ArrayList<ImageBean> imageBeans = new ArrayList<>();
                for (String path : photoPaths) {
                    ImageBean e = new ImageBean();
                    e.setImagePath(HttpUtils.getImageUrl(path));
                    imageBeans.add(e);
                }
                ImagePagerActivity.start(AnswerQuestionsActivity.this, imageBeans, position, new ImagePickerOptions());
            }

            @Override
            public void removePhoto(int position) {
                // Removes by index, so the adapter's position must match photoPaths order. The
                // uploaded file is not deleted from the server here.
                photoPaths.remove(position);
                photoAdapter.notifyDataSetChanged();
            }
        });

        bindingView.tvSave.setOnClickListener(v -> {
            submitQuestion();
        });
        bindingView.tvMBack.setOnClickListener(v -> {
            finish();
        });
    }
}
