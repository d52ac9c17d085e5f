/*
 * Shows a caller-supplied episode adapter in a four-column grid inside a full-screen dialog, with
 * a title, a close button and a sort button that flips the episode order. The reversed state is
 * read from ACache under the key "isReverse" when the dialog is built and written back on each
 * toggle, so it carries over to dialogs opened later. A toggle reverses the adapter's data list in
 * place, refreshes the grid, and showImg swaps the sort icon to match the flag.
 */
package com.mobile.ftfx_xatrjych.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.mobile.ftfx_xatrjych.m3u8download.ACache;
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter;
import com.wy.ftfx_xatrjych.R;

import java.util.Collections;
import java.util.List;

public class EpisodesChooseV2Dialog extends Dialog {

    private RecyclerView episodes_list;
    private com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener;
    private List<VideoData> mList;
    private EpisodesItemAdapter episodesItemAdapter;
    private TextView playerName;
    private String sPlayerName;
    private Context context;
    private ImageView iv_close;
    private ImageView ivSort;
    /**
     * The constructor reads this flag but does not reorder the adapter's data; at open time only
     * the sort icon reflects it.
     */
    private boolean isReverse=false;

    public EpisodesChooseV2Dialog(@NonNull Context context, EpisodesItemAdapter adapter, String playerName) {
        super(context, R.style.choosedialog);
        this.context=context;
        // A missing entry means not reversed, and any stored text other than "true" (case ignored)
        // also parses to false.
        String storedReverse = ACache.get(context).getAsString("isReverse");
        if (storedReverse==null){isReverse=false;}else {
            isReverse=Boolean.parseBoolean(storedReverse);
        }
        episodesItemAdapter = adapter;
        sPlayerName = playerName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_episodesv2_dialog);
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
    }

    private void initView() {
        playerName = findViewById(com.kairui.discounts.meigui.R.id.playerName);
        iv_close = findViewById(com.kairui.discounts.meigui.R.id.iv_close);
        ivSort = findViewById(R.id.iv_sort);
        episodes_list = findViewById(R.id.episodes_list);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        // Must follow the ivSort lookup, because showImg sets that view's drawable.
        showImg();
        episodes_list.setLayoutManager(layoutManager);
        episodes_list.setAdapter(episodesItemAdapter);
        playerName.setText(sPlayerName);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped and saved together with the reversal, e.g. false becomes
                // true, "true" is stored and [1, 2, 3] becomes [3, 2, 1]. The list returned by
                // getData is reversed in place, and notifyDataSetChanged then redraws every item.
                isReverse=!isReverse;
                ACache.get(context).put("isReverse",String.valueOf(isReverse));
                Collections.reverse(episodesItemAdapter.getData());
                episodesItemAdapter.notifyDataSetChanged();
                showImg();
            }
        });
    }

    private void showImg() {
       // sort2 is shown while reversed, sort1 otherwise.
       Drawable drawable= isReverse?context.getDrawable(R.mipmap.sort2):context.getDrawable(R.mipmap.sort1);
       ivSort.setImageDrawable(drawable);
    }
}
