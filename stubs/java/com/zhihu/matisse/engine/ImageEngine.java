// Stand-in for Matisse (com.zhihu.android:matisse 0.5.x): ImageEngine. The stand-in hands picking to the
// system picker, which draws its own thumbnails, so nothing is asked of the engine.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
