/*
 * Fills the share page from two sources. The cached config's share_url is shown as text and as a
 * 480-pixel QR code, with a button to copy it. A single request for promote records adds one line
 * of name and time for each record.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.king.zxing.util.CodeUtils
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.ui.activity.jsonBody
import com.mobile.ftfx_xatrjych.ui.activity.load
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_promote.*

/**
 * The share page (share_page, and the content of PromoteActivity): the setting's share link as a
 * QR code and as text to copy, and the users the caller brought in (getPromoteRecords).
 */
class PromoteFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_promote, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val link = JsonReaderUtils.getInstance().stringForKey("share_url")
        tv_share_url.text = link
        // With an empty link, createQRCode is not called and the image stays as the layout sets
        // it.
        if (link.isNotEmpty()) iv_qrcode.setImageBitmap(CodeUtils.createQRCode(link, 480))
        tv_copy.setOnClickListener {
            // Copies the link as it was read when the view was created, even if the config changes
            // later.
            ClipboardUtils.copyText(link)
            ToastUtils.showShort("已复制分享链接")
        }
        // Only the first 50 records are asked for; there is no paging.
        Repository().getPromoteRecords(jsonBody(mapOf("start" to 0, "num" to 50))).load {
            // A null answer or missing rows adds nothing.
            for (row in it?.rows ?: emptyList()) {
                val line = TextView(context)
                line.text = row.name + "  " + row.time
                line.setPadding(0, 8, 0, 8)
                // The ?. call skips adding a line when the view is gone by the time the answer
                // arrives.
                ll_records?.addView(line)
            }
        }
    }

    companion object {
        fun onNewInstance(): PromoteFragment = PromoteFragment()
    }
}
