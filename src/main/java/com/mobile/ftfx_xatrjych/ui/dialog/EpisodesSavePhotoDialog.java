/*
 * Builds a shareable poster for a video in a full-screen dialog: the cover image and title from
 * the VideoDetailBean, plus a QR code of the configured share_url, all inside cardView. Tapping
 * the save row asks at runtime for the storage permissions and, once they are granted, saves
 * cardView through SavePhoto and closes the dialog. initView must run before initData, which fills
 * and wires the views that initView finds.
 */
package com.mobile.ftfx_xatrjych.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.king.zxing.util.CodeUtils;
import com.mobile.ftfx_xatrjych.constans.AppConstant;
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean;
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils;
import com.mobile.ftfx_xatrjych.utils.SavePhoto;
import com.wy.ftfx_xatrjych.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.text.ParseException;
import java.util.List;

public class EpisodesSavePhotoDialog extends Dialog {

    ImageView iv_bg;
    TextView tv_title;
    ImageView iv_or;
    ImageView iv_close;
    LinearLayout linear_save;

    /**
     * This view is the one saved on the save action, so whatever the layout places inside it ends
     * up in the saved image.
     */
    public CardView cardView;
    private Context context;
    VideoDetailBean videoDetailBean;

    public EpisodesSavePhotoDialog(@NonNull Context context, VideoDetailBean videoDetailBean) {
        super(context, R.style.choosedialog);
        this.context = context;
        this.videoDetailBean = videoDetailBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_posters_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        window.setAttributes(params);
        initView();
        initData();
    }

    public void initView() {
        iv_bg = findViewById(R.id.iv_bg);
        cardView = findViewById(R.id.cardView);
        iv_or = findViewById(R.id.iv_or);
        tv_title = findViewById(com.kairui.discounts.meigui.R.id.tv_title);
        linear_save = findViewById(R.id.linear_save);
        iv_close = findViewById(com.kairui.discounts.meigui.R.id.iv_close);
    }

    public void initData() {
        String imgUrl = "";
        if (videoDetailBean.getPic().contains("mac://") || videoDetailBean.getPic().contains("http://") || videoDetailBean.getPic().contains("https://")) {
            if (videoDetailBean.getPic().startsWith("mac://")) {
                imgUrl = videoDetailBean.getPic().replace("mac://", "http://");
            } else {
                imgUrl = videoDetailBean.getPic();
            }
        } else {
            if (videoDetailBean.getPic().startsWith("/")) {
                imgUrl = AppConstant.INSTANCE.getCmssdkAddress() + videoDetailBean.getPic();

            } else {
                imgUrl = AppConstant.INSTANCE.getCmssdkAddress() + "/" + videoDetailBean.getPic();

            }
        }
        // Glide loads asynchronously, so the cover may appear after the dialog is already showing.
        Glide.with(context).load(imgUrl).into(iv_bg);
        tv_title.setText(videoDetailBean.getTitle());
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // When share_url is empty or missing, iv_or keeps whatever the layout gives it; otherwise
        // a QR bitmap is generated with size argument 600 and loaded through Glide.
        String shareUrl = JsonReaderUtils.getInstance().stringForKey("share_url");
        if (!TextUtils.isEmpty(shareUrl)) {
            Glide.with(context).load(CodeUtils.createQRCode(shareUrl, 600)).into(iv_or);
        }
        linear_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both storage permissions are requested together; the denied callback is empty,
                // so a denial leaves the dialog open and saves nothing.
                AndPermission.with(context)
                        .runtime()
                        .permission(
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                try {
                                    // The view is saved while the dialog is still showing, and
                                    // dismiss runs only after that succeeds; a ParseException is
                                    // printed and the dialog stays open.
                                    SavePhoto.SaveBitmapFromView(cardView, context);
                                    dismiss();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {

                            }
                        })
                        .start();
            }
        });

    }
}
