/*
 * Holds the app's custom permission names as string constants so code can refer to them by field.
 */
package com.wy.ftfx_xatrjych;

public final class Manifest {
  public static final class permission {
    public static final String KW_SDK_BROADCAST = "com.kairui.discounts.meigui.permission.KW_SDK_BROADCAST";

    /**
     * 穿山甲SDK需要的权限
     */
    public static final String TT_PANGOLIN = "com.kairui.discounts.meigui.openadsdk.permission.TT_PANGOLIN";
  }
}
