/*
 * Shows a caller-supplied EpisodesItemV3Adapter in a four-column grid inside a full-screen dialog,
 * with a title, a close icon and a download entry. The download text opens
 * DownLoadingManageActivity without closing the dialog, while the close icon only dismisses it.
 * The constructor just stores its inputs; the views are looked up and wired in initView once
 * onCreate has sized the window.
 */
package com.mobile.ftfx_xatrjych.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mobile.ftfx_xatrjych.data.bean.VideoData;
import com.mobile.ftfx_xatrjych.ui.activity.DownLoadingManageActivity;
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemV3Adapter;
import com.wy.ftfx_xatrjych.R;

import java.util.List;

public class EpisodesChooseV3Dialog extends Dialog {

    private RecyclerView episodes_list;
    private com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener;
    private List<VideoData> mList;
    private EpisodesItemV3Adapter episodesItemAdapter;
    private TextView playerName;
    private String sPlayerName;

    private ImageView iv_close;
    private TextView tv_download;
    /**
     * Views are not looked up until onCreate, so the adapter and title are only stored here.
     */
    public EpisodesChooseV3Dialog(@NonNull Context context, EpisodesItemV3Adapter adapter, String playerName) {
        super(context, R.style.choosedialog);
        episodesItemAdapter = adapter;
        sPlayerName = playerName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_episodesv3_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        // Both dimensions are MATCH_PARENT, so the dialog covers the whole screen, unlike the
        // narrower right-hand panels.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        playerName = findViewById(com.kairui.discounts.meigui.R.id.playerName);
        tv_download = findViewById(com.kairui.discounts.meigui.R.id.tv_download);
        iv_close = findViewById(com.kairui.discounts.meigui.R.id.iv_close);
        episodes_list = findViewById(R.id.episodes_list);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        episodes_list.setLayoutManager(layoutManager);
        // The adapter is attached as given; this dialog adds no item-click handling of its own.
        episodes_list.setAdapter(episodesItemAdapter);

        playerName.setText(sPlayerName);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the dialog's context, and the dialog is not
                // dismissed here, so it can still be showing when the user returns.
                getContext().startActivity(new Intent(getContext(),DownLoadingManageActivity.class));
            }
        });
    }
}
