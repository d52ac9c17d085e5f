/*
 * Shows a caller-supplied episode adapter in a three-column grid inside a dialog docked to the
 * right edge of the screen, with a title text above the grid. The constructor only stores the
 * adapter and the title, and onCreate sizes the window before initView binds both to the views, so
 * nothing is looked up until the dialog is first shown.
 */
package com.mobile.ftfx_xatrjych.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import xyz.doikki.videoplayer.player.VideoView;
import com.mobile.ftfx_xatrjych.data.bean.VideoData;
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter;
import com.wy.ftfx_xatrjych.R;

import java.util.List;

public class EpisodesChooseDialog extends Dialog {

    private RecyclerView episodes_list;
    private com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener;
    private VideoView mVideoView;
    private List<VideoData> mList;
    private EpisodesItemAdapter episodesItemAdapter;
    private TextView playerName;
    private String sPlayerName;

    /**
     * Only keeps references here; the views do not exist until onCreate runs on the first show.
     */
    public EpisodesChooseDialog(@NonNull Context context, EpisodesItemAdapter adapter, String playerName) {
        super(context, R.style.choosedialog);
        episodesItemAdapter = adapter;
        sPlayerName = playerName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_episodes_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // With the dim flag cleared, the screen behind stays undimmed; width WRAP_CONTENT, height
        // MATCH_PARENT and gravity RIGHT make a full-height panel on the right edge that is as
        // wide as its content.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        playerName = findViewById(com.kairui.discounts.meigui.R.id.playerName);
        episodes_list = findViewById(R.id.episodes_list);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        episodes_list.setLayoutManager(layoutManager);
        // The adapter is attached as given, with no item-click handling added here.
        episodes_list.setAdapter(episodesItemAdapter);

        playerName.setText(sPlayerName);
    }
}
