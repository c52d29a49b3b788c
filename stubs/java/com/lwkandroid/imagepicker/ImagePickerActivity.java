/*
 * Part of the ImagePicker stand-in (com.lwkandroid:ImagePicker, not served): lists the .jpg,
 * .jpeg and .png files of ImagePicker.getPickDir(this) by name; tapping one finishes with
 * RESULT_OK and an ArrayList<ImageBean> holding its path under ImagePicker.INTENT_RESULT_DATA.
 */
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lists the pick folder's files sorted by path, keeping only those whose lowercased name ends in
 * .jpg, .jpeg or .png. ONLY_CAMERA changes only the title text, since no camera is used. The
 * images list and the adapter's names are filled in the same order, so tapping row i returns
 * images.get(i).
 */
public class ImagePickerActivity extends Activity {

    private final List<File> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean camera = ImagePickType.ONLY_CAMERA.name().equals(getIntent().getStringExtra(ImagePicker.EXTRA_PICK_TYPE));
        File dir = ImagePicker.getPickDir(this);
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    images.add(file);
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (File image : images) {
            names.add(image.getName());
        }

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setPadding(pad, pad, pad, pad);
        title.setTextSize(17);
        title.setText(images.isEmpty()
                ? "没有可选的图片（" + dir.getAbsolutePath() + "）"
                : (camera ? "无相机，请选择一张图片" : "选择图片"));
        root.addView(title, new LinearLayout.LayoutParams(-1, -2));
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(images.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);
    }

    private void pick(File image) {
        ImageBean bean = new ImageBean();
        bean.setImagePath(image.getAbsolutePath());
        ArrayList<ImageBean> result = new ArrayList<>();
        result.add(bean);
        Intent data = new Intent();
        data.putExtra(ImagePicker.INTENT_RESULT_DATA, result);
        setResult(RESULT_OK, data);
        finish();
    }
}
