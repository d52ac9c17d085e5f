package com.mobile.ftfx_xatrjych.ui.activity

/**
 * Opens the image picker for the play report's screenshot.
 */
class ScreenshotClickAction : () -> Unit {

    private val activity: FeedbackActivity

    constructor(activity: FeedbackActivity) {
        this.activity = activity
    }

    /**
     * Usable wherever a () -> Unit click handler is taken; it only forwards to pickImage.
     */
    override fun invoke() {
        activity.pickImage()
    }
}
