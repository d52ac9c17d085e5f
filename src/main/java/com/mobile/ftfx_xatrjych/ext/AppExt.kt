/*
 * Routes an action code to a destination: an in-app web page, the outside browser, a video screen,
 * an actor screen or the promotion screen.
 */
package com.mobile.ftfx_xatrjych.ext

import android.content.Context
import com.mobile.ftfx_xatrjych.ui.activity.PromoteActivity
import com.mobile.ftfx_xatrjych.ui.activity.StarDetailActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.activity.WebActivity
import com.mobile.ftfx_xatrjych.utils.Utils
import org.jetbrains.anko.startActivity

/**
 * Only the web branches use url, and only the video and actor branches use targetid. A null or
 * unlisted action matches no branch, so nothing happens.
 */
fun Context.jump(action: String?, url: String, targetid: String?) {
    when (action) {
        "TO_IN_POST" -> {
            startActivity<WebActivity>("url" to url)
        }
        "TO_OUT_POST" -> {
            Utils.goOuterWebClient(this,url)

        }
        "TO_IN_VIDEO" -> {
            // targetid is parsed with toLong: "42" passes 42L, null passes a null extra, and
            // non-numeric text throws NumberFormatException.
            startActivity<VideoDisplayActivity>(
                "VIDEO_ID" to targetid?.toLong()
            )
        }
        "TO_IN_ACTOR" -> {
            startActivity<StarDetailActivity>("STAR_NAME" to targetid)
        }
        "IN_H5_SHARE" -> {
            startActivity<WebActivity>("url" to url)
        }
        "H5_IN" -> {
            startActivity<WebActivity>("url" to url)
        }
        "H5_OUT" -> {
            Utils.goOuterWebClient(this,url)
        }
        "IN_H5_BUY" -> {
            startActivity<WebActivity>("url" to url)
        }
        "IN_API_BUY" -> {
        }
        "IN_API_SHARE" -> {
            startActivity<PromoteActivity>()
        }
    }
}
