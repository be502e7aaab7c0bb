/*
 * Base for screens that share a title bar, with helpers that set or hide the left and right icons,
 * the title, a right-side text and a two-part selector. Each helper looks up its view by id on
 * every call. It therefore works only after a layout with those ids has been set; otherwise
 * findViewById returns null and the call throws.
 */
package com.lc.shangwuting.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.zcx.helper.activity.AppV4Activity;

public class BaseActivity extends AppV4Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Empty hook for subclasses to override; its public (View) signature lets it serve as a layout
     * onClick target.
     */
    public void onRightClick(View view) {
    }


    public void setLeftImg(int img) {
        ImageView img_icon = findViewById(R.id.base_left_img);
        img_icon.setImageResource(img);
    }


    public void setRightImg(int img) {
        ImageView img_icon = findViewById(R.id.base_right_img);
        img_icon.setImageResource(img);
    }

    public void setTitleName(String title) {
        TextView textView = findViewById(R.id.base_title);
        textView.setText(title);
    }

    public String getTitleName() {
        TextView textView = findViewById(R.id.base_title);
        return textView.getText().toString();
    }

    public void goneLeftImg() {
        findViewById(R.id.base_left_img).setVisibility(View.GONE);
    }

    public void goneRightImg() {
        findViewById(R.id.base_right_img).setVisibility(View.GONE);
    }

    /**
     * By default the left title-bar action closes the screen.
     */
    public void onLeftClick(View view) {
        finish();
    }


    /**
     * Hides the right icon so that the text takes its place.
     */
    public void setRightTex(String title) {
        TextView name = findViewById(R.id.base_right_name);
        name.setText(title);
        findViewById(R.id.base_right_img).setVisibility(View.GONE);
    }



    public void setLeftSelectText(String text){
        TextView name = findViewById(R.id.base_left_select);
        name.setText(text);
    }

    public void setRightSelectText(String text){
        TextView name = findViewById(R.id.base_right_select);
        name.setText(text);
    }

    /**
     * Marks the left segment as selected, with main_color text on white, while the right segment
     * gets white text on its shaped background. rightSelectOnClick is the exact mirror, so calling
     * either one leaves exactly one side highlighted.
     */
    public void leftSelectOnClick(View view) {
        TextView textView = findViewById(R.id.base_left_select);
        textView.setTextColor(getResources().getColor(R.color.main_color));
        findViewById(R.id.base_left_select_click).setBackgroundResource(R.color.com_white);

        TextView textView2 = findViewById(R.id.base_right_select);
        textView2.setTextColor(getResources().getColor(R.color.com_white));
        findViewById(R.id.base_right_select_click).setBackgroundResource(R.drawable.shape_btn_right_zero);
    }

    public void rightSelectOnClick(View view) {
        TextView textView = findViewById(R.id.base_left_select);
        textView.setTextColor(getResources().getColor(R.color.com_white));
        findViewById(R.id.base_left_select_click).setBackgroundResource(R.drawable.shape_btn_left_zero);

        TextView textView2 = findViewById(R.id.base_right_select);
        textView2.setTextColor(getResources().getColor(R.color.main_color));
        findViewById(R.id.base_right_select_click).setBackgroundResource(R.color.com_white);
    }
}
