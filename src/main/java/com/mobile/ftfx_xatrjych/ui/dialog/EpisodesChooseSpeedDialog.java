/*
 * Lets the user pick one of five playback speeds (2, 1.5, 1, 0.75, 0.5) from a right-docked panel
 * and reports the choice through onClickSetSpeedListner. The speed field starts as the
 * constructor's value and decides which label is highlighted: refreshColors paints all five labels
 * color_red1, then setColor paints the one matching speed color_1D9BF2. Each label's click sets
 * speed, repaints, dismisses the dialog and finally calls the listener if one has been set.
 */
package com.mobile.ftfx_xatrjych.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wy.ftfx_xatrjych.R;

public class EpisodesChooseSpeedDialog extends Dialog {

    /**
     * Current speed; tv_01 to tv_05 map to 2, 1.5, 1, 0.75 and 0.5 in that order.
     */
    public float speed;
    public onClickSetSpeedListner onClickSetSpeedListner;
    public Context context;
    public TextView tv_01;
    public TextView tv_02;
    public TextView tv_03;
    public TextView tv_04;
    public TextView tv_05;

    /**
     * The speed given here only picks the label highlighted when the panel opens.
     */
    public EpisodesChooseSpeedDialog(@NonNull Context context, float speed) {
        super(context, R.style.choosedialog);
        this.speed = speed;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_episodes_speed_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // Same window setup as the episode panel: no dimming behind, full height, content width,
        // docked right.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        window.setAttributes(params);

        tv_01 = findViewById(com.kairui.discounts.meigui.R.id.tv_01);
        tv_02 = findViewById(com.kairui.discounts.meigui.R.id.tv_02);
        tv_03 = findViewById(R.id.tv_03);
        tv_04 = findViewById(R.id.tv_04);
        tv_05 = findViewById(R.id.tv_05);

        // Views must be looked up before refreshColors, which colours them; calling it earlier would
        // throw on null views.
        refreshColors();

        tv_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called after dismiss and only when one is registered; without
                // one, a tap just updates speed and closes the panel.
                speed = 2;
                refreshColors();
                dismiss();
                if (onClickSetSpeedListner != null) {
                    onClickSetSpeedListner.onsetSpeed(speed);
                }
            }
        });
        tv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speed = 1.5f;
                refreshColors();
                dismiss();
                if (onClickSetSpeedListner != null) {
                    onClickSetSpeedListner.onsetSpeed(speed);
                }

            }
        });
        tv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speed = 1f;
                refreshColors();
                dismiss();
                if (onClickSetSpeedListner != null) {
                    onClickSetSpeedListner.onsetSpeed(speed);
                }

            }
        });

        tv_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speed = 0.75f;
                refreshColors();
                dismiss();
                if (onClickSetSpeedListner != null) {
                    onClickSetSpeedListner.onsetSpeed(speed);
                }
            }
        });
        tv_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speed = 0.5f;
                refreshColors();
                dismiss();
                if (onClickSetSpeedListner != null) {
                    onClickSetSpeedListner.onsetSpeed(speed);
                }
            }
        });
    }

    /**
     * Resetting all five first is needed because setColor paints one label and never clears the
     * previous one, so without it an old choice would stay highlighted.
     */
    private void refreshColors() {
        tv_01.setTextColor(context.getResources().getColor(R.color.color_red1));
        tv_02.setTextColor(context.getResources().getColor(R.color.color_red1));
        tv_03.setTextColor(context.getResources().getColor(R.color.color_red1));
        tv_04.setTextColor(context.getResources().getColor(R.color.color_red1));
        tv_05.setTextColor(context.getResources().getColor(R.color.color_red1));
        setColor();
    }

    /**
     * Comparisons are exact, and the five values are exact in binary, so a float 0.75 equals the
     * double 0.75. Any other speed, such as 1.25 from the constructor, matches no branch and
     * leaves every label in color_red1. It reads the views, so it only works after onCreate.
     */
    public void setColor() {
        if (speed == 0.5) {
            tv_05.setTextColor(context.getResources().getColor(R.color.color_1D9BF2));
        } else if (speed == 0.75) {
            tv_04.setTextColor(context.getResources().getColor(R.color.color_1D9BF2));
        } else if (speed == 1f) {
            tv_03.setTextColor(context.getResources().getColor(R.color.color_1D9BF2));
        } else if (speed == 1.5) {
            tv_02.setTextColor(context.getResources().getColor(R.color.color_1D9BF2));
        } else if (speed == 2) {
            tv_01.setTextColor(context.getResources().getColor(R.color.color_1D9BF2));
        }
    }


    /**
     * Receives the speed chosen in the panel.
     */
    public interface onClickSetSpeedListner {
        void onsetSpeed(float speed);
    }

    /**
     * Can be set before or after show, since each click reads the field at click time.
     */
    public void setonClickSetSpeedListner(onClickSetSpeedListner onsetSpeed) {
        this.onClickSetSpeedListner = onsetSpeed;
    }
}
