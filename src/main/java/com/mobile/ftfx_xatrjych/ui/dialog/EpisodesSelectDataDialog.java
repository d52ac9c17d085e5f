/*
 * Lists the available players in a vertical list inside a full-screen dialog and reports which row
 * the user taps through the setSelctPlayer callback. The index passed in as select is handed to
 * the adapter as selectPostion before the adapter is attached. A row tap calls the callback with
 * its position and then dismisses, while the cancel text only dismisses. The callback must be
 * registered through setSelctPlayerListening before any row is tapped, because the tap handler
 * calls it without a null check.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mobile.ftfx_xatrjych.data.bean.Player;
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTitlesAdapter;
import com.wy.ftfx_xatrjych.R;

import java.util.List;

public class EpisodesSelectDataDialog extends Dialog {

    private Context context;
    TextView tv_cancle;
    List<Player> players;
    RecyclerView recyclerView;
    public setSelctPlayer setSelctPlayer;
    /**
     * Index into players of the current choice.
     */
    public int select;

    public EpisodesSelectDataDialog(@NonNull Context context, List<Player> players, int select) {
        super(context, R.style.choosedialog);
        this.context = context;
        this.players = players;
        this.select = select;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_select_dialog);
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

    private void initView() {
        tv_cancle = findViewById(R.id.tv_cancle);
        recyclerView = findViewById(com.kairui.discounts.meigui.R.id.recyclerView);
        // Only the layout manager is set here; the adapter is created and attached in initData.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initData() {
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        VideoTitlesAdapter adapter = new VideoTitlesAdapter(R.layout.item_title_name, players);
        // Set before setAdapter, so the adapter already has it when it first binds its rows.
        adapter.selectPostion = select;
        recyclerView.setAdapter(adapter);
        adapter.setNewData(players);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is a row index into the same players list, and the callback runs
                // before dismiss.
                setSelctPlayer.selectPosition(position);
                dismiss();

            }
        });
    }

    /**
     * Replaces any earlier callback; only one is kept.
     */
    public void setSelctPlayerListening(EpisodesSelectDataDialog.setSelctPlayer listener) {
        setSelctPlayer = listener;
    }

    public interface setSelctPlayer {
        void selectPosition(int position);
    }
}
