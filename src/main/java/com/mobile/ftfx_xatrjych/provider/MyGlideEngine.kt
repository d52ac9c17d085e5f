package com.mobile.ftfx_xatrjych.provider

import com.zhihu.matisse.engine.ImageEngine

/**
 * The image engine handed to Matisse for the screenshot picker. The picker used here (the system
 * one) draws its own thumbnails, so the engine has nothing to load.
 */
class MyGlideEngine : ImageEngine
