package com.wy.ftfx_xatrjych;

/**
 * Holds the numeric resource identifiers for the styleable and style groups.
 */
public final class R2 {
  /**
   * Every field here is a static final int set from a literal, so each is a compile-time constant.
   * It may appear in switch case labels and annotation values, and javac copies the number into
   * every class that reads it. A changed value only reaches classes that are compiled again
   * against this file.
   */
  public static final class style {
    /**
     * The style identifiers run without a gap from 9631 to 9647, giving 17 fields for 17 numbers,
     * so no two styles share an identifier. To keep identifiers unique, a new entry needs a number
     * outside both this run and the styleable run below. Names are in ASCII order, where uppercase
     * sorts before lowercase, which is why AVLoadingIndicatorView_* comes before
     * ActionBar_Solid_Yasin.
     */
    public static final int AVLoadingIndicatorView=9631;
    public static final int AVLoadingIndicatorView_Large=9632;
    public static final int AVLoadingIndicatorView_Small=9633;
    public static final int ActionBar_Solid_Yasin=9634;
    public static final int ActivityTranslucent=9635;
    public static final int AlertDialog_AppCompat=9636;
    public static final int AlertDialog_AppCompat_Light=9637;
    public static final int AllTransparentTheme=9638;
    public static final int Animation_AppCompat_Dialog=9639;
    public static final int Animation_AppCompat_DropDownUp=9640;
    public static final int Animation_AppCompat_Tooltip=9641;
    public static final int Animation_Design_BottomSheetDialog=9642;
    public static final int AppSplash=9643;
    public static final int AppTheme=9644;
    public static final int AutoMatch=9645;
    public static final int AutoMatch_Horizontal=9646;
    public static final int AutoMatch_Vertical=9647;
  }
  /**
   * Each name is a group prefix followed by an attribute name, for example ksad_KSRatingBar and
   * ksad_starCount. Both halves may contain underscores, so the prefix can't be found by splitting
   * on the first or last underscore. ksad_AppBarLayout_ksad_expanded and
   * ksad_AppBarLayout_Layout_ksad_layout_scrollFlags share the text ksad_AppBarLayout_ but
   * continue differently.
   */
  public static final class styleable {
    /**
     * The styleable run covers 11923 to 12178 with 256 fields for 256 numbers, so it has neither
     * gaps nor repeats. Its lowest value sits well above the style run's highest, 9647, so the two
     * nested classes never overlap.
     */
    public static final int WaveSideBarView_sidebarTextColor=11923;
    public static final int WaveSideBarView_sidebarTextSize=11924;
    public static final int WaveSwipeHeader_wshAccentColor=11925;
    public static final int WaveSwipeHeader_wshPrimaryColor=11926;
    public static final int WaveSwipeHeader_wshShadowColor=11927;
    public static final int WaveSwipeHeader_wshShadowRadius=11928;
    public static final int XlxVoiceAspectRatioFrameLayout_xlx_voice_resize_mode=11929;
    public static final int XlxVoiceCircularProgressView_xlx_voice_backColor=11930;
    public static final int XlxVoiceCircularProgressView_xlx_voice_backWidth=11931;
    public static final int XlxVoiceCircularProgressView_xlx_voice_max=11932;
    public static final int XlxVoiceCircularProgressView_xlx_voice_progColor=11933;
    public static final int XlxVoiceCircularProgressView_xlx_voice_progFirstColor=11934;
    public static final int XlxVoiceCircularProgressView_xlx_voice_progStartColor=11935;
    public static final int XlxVoiceCircularProgressView_xlx_voice_progWidth=11936;
    public static final int XlxVoiceCircularProgressView_xlx_voice_progress=11937;
    /**
     * The same attribute used by two groups gets two separate constants. xlx_voice_close_image is
     * 11938 under XlxVoiceCountDownCloseImg and 11973 under XlxVoiceTitleBar, so a reader must use
     * the constant of the group it reads from.
     */
    public static final int XlxVoiceCountDownCloseImg_xlx_voice_close_image=11938;
    public static final int XlxVoiceCountDownCloseImg_xlx_voice_close_tint=11939;
    public static final int XlxVoiceCustomVoiceImage_xlx_voice_big_view=11940;
    public static final int XlxVoiceCustomVoiceImage_xlx_voice_open_package_model=11941;
    public static final int XlxVoiceHelpReadAnimTv_xlx_voice_normal_collor=11942;
    public static final int XlxVoiceHelpReadAnimTv_xlx_voice_normal_tv_size=11943;
    public static final int XlxVoiceHelpReadAnimTv_xlx_voice_select_color=11944;
    public static final int XlxVoiceHelpReadAnimTv_xlx_voice_select_tv_size=11945;
    /**
     * The eighteen XlxVoicePageIndicatorView attributes take the consecutive numbers 11946 to
     * 11963, in the same order as their names. An attribute added inside this group would shift
     * every later number in the class unless it takes a free value elsewhere.
     */
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_animationDuration=11946;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_animationType=11947;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_autoVisibility=11948;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_count=11949;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_dynamicCount=11950;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_fadeOnIdle=11951;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_idleDuration=11952;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_interactiveAnimation=11953;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_orientation=11954;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_padding=11955;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_radius=11956;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_rtl_mode=11957;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_scaleFactor=11958;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_select=11959;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_selectedColor=11960;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_strokeWidth=11961;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_unselectedColor=11962;
    public static final int XlxVoicePageIndicatorView_xlx_voice_piv_viewPager=11963;
    public static final int XlxVoiceRippleView_xlx_voice_cColor=11964;
    public static final int XlxVoiceRippleView_xlx_voice_cDensity=11965;
    public static final int XlxVoiceRippleView_xlx_voice_cInitWidth=11966;
    public static final int XlxVoiceRippleView_xlx_voice_cIsAlpha=11967;
    public static final int XlxVoiceRippleView_xlx_voice_cIsFill=11968;
    public static final int XlxVoiceRippleView_xlx_voice_cSpeed=11969;
    public static final int XlxVoiceRoundImageView_xlx_voice_round=11970;
    public static final int XlxVoiceRoundImageView_xlx_voice_strokeColor=11971;
    public static final int XlxVoiceRoundImageView_xlx_voice_strokeWidth=11972;
    public static final int XlxVoiceTitleBar_xlx_voice_close_image=11973;
    public static final int XlxVoiceTitleBar_xlx_voice_tb_title=11974;
    public static final int XlxVoiceTitleBar_xlx_voice_tb_title_color=11975;
    /**
     * Groups whose names start in lowercase come after all the Xlx groups because every uppercase
     * letter sorts before every lowercase one. Their numbers still continue the run without a
     * break.
     */
    public static final int custom_banner_indicatorGravity=11976;
    public static final int custom_banner_indicatorInterval=11977;
    public static final int custom_banner_indicatorSelectRes=11978;
    public static final int custom_banner_indicatorStyle=11979;
    public static final int custom_banner_indicatorUnSelectRes=11980;
    /**
     * Declaration order and numeric order differ in this block. The ksad_AppBarLayoutStates and
     * ksad_AppBarLayout_Layout fields listed first hold 11985 to 11988, while the
     * ksad_AppBarLayout_ksad_* fields listed after them hold 11981 to 11984. A value can't be
     * worked out from a field's position in the list, so read the literal.
     */
    public static final int ksad_AppBarLayoutStates_ksad_state_collapsed=11985;
    public static final int ksad_AppBarLayoutStates_ksad_state_collapsible=11986;
    public static final int ksad_AppBarLayout_Layout_ksad_layout_scrollFlags=11987;
    public static final int ksad_AppBarLayout_Layout_ksad_layout_scrollInterpolator=11988;
    /**
     * These four are the lowest in the AppBarLayout block and continue straight on from
     * custom_banner_indicatorUnSelectRes at 11980. They are listed last because in ASCII "_k"
     * sorts after both "States" and "_L".
     */
    public static final int ksad_AppBarLayout_ksad_background=11981;
    public static final int ksad_AppBarLayout_ksad_expanded=11982;
    public static final int ksad_AppBarLayout_ksad_keyboardNavigationCluster=11983;
    public static final int ksad_AppBarLayout_ksad_touchscreenBlocksFocus=11984;
    /**
     * From here on the numbers follow declaration order again, one per line. They start at 11989,
     * directly after the last ksad_AppBarLayout_Layout value.
     */
    public static final int ksad_ChameleonActionBarBehavior_ksad_action_bar_bg_color=11989;
    public static final int ksad_ChameleonActionBarBehavior_ksad_action_bar_height=11990;
    public static final int ksad_ChameleonActionBarBehavior_ksad_color_change_range=11991;
    public static final int ksad_ComplianceTextView_ksad_privacy_color=11992;
    public static final int ksad_ComplianceTextView_ksad_width_in_landscape=11993;
    public static final int ksad_CoordinatorLayout_Layout_ksad_layout_anchor=11994;
    public static final int ksad_CoordinatorLayout_Layout_ksad_layout_anchorGravity=11995;
    public static final int ksad_CoordinatorLayout_Layout_ksad_layout_behavior=11996;
    public static final int ksad_CoordinatorLayout_Layout_ksad_layout_dodgeInsetEdges=11997;
    public static final int ksad_CoordinatorLayout_Layout_ksad_layout_gravity=11998;
    public static final int ksad_CoordinatorLayout_Layout_ksad_layout_insetEdge=11999;
    public static final int ksad_CoordinatorLayout_Layout_ksad_layout_keyline=12000;
    public static final int ksad_CustomAppbarBehavior_ksad_extraFixedSize=12001;
    public static final int ksad_CustomAppbarBehavior_ksad_flingConsumeViewId=12002;
    public static final int ksad_CustomAppbarBehavior_ksad_headerFlingNested=12003;
    public static final int ksad_DividerView_ksad_color=12004;
    public static final int ksad_DividerView_ksad_dashGap=12005;
    public static final int ksad_DividerView_ksad_dashLength=12006;
    public static final int ksad_DividerView_ksad_dashThickness=12007;
    public static final int ksad_DividerView_ksad_orientation=12008;
    public static final int ksad_DownloadProgressView_ksad_backgroundDrawable=12009;
    public static final int ksad_DownloadProgressView_ksad_downloadLeftTextColor=12010;
    public static final int ksad_DownloadProgressView_ksad_downloadRightTextColor=12011;
    public static final int ksad_DownloadProgressView_ksad_downloadTextColor=12012;
    public static final int ksad_DownloadProgressView_ksad_downloadTextSize=12013;
    public static final int ksad_DownloadProgressView_ksad_downloadingFormat=12014;
    public static final int ksad_DownloadProgressView_ksad_progressDrawable=12015;
    public static final int ksad_JinniuCouponLayout_ksad_outerRadius=12016;
    public static final int ksad_JinniuCouponLayout_ksad_verticalRadius=12017;
    public static final int ksad_KSCoordinatorLayout_ksad_keylines=12018;
    public static final int ksad_KSCoordinatorLayout_ksad_statusBarBackground=12019;
    public static final int ksad_KSCornerImageView_ksad_bottomLeftCorner=12020;
    public static final int ksad_KSCornerImageView_ksad_leftTopCorner=12021;
    public static final int ksad_KSCornerImageView_ksad_rightBottomCorner=12022;
    public static final int ksad_KSCornerImageView_ksad_topRightCorner=12023;
    public static final int ksad_KSCouponLabelTextView_ksad_labelRadius=12024;
    public static final int ksad_KSCouponLabelTextView_ksad_sideRadius=12025;
    public static final int ksad_KSCouponLabelTextView_ksad_strokeColor=12026;
    public static final int ksad_KSCouponLabelTextView_ksad_strokeSize=12027;
    public static final int ksad_KSLayout_ksad_clipBackground=12028;
    public static final int ksad_KSLayout_ksad_radius=12029;
    public static final int ksad_KSLayout_ksad_ratio=12030;
    public static final int ksad_KSPageLoadingView_ksad_light_style=12031;
    public static final int ksad_KSRatingBar_ksad_clickable=12032;
    public static final int ksad_KSRatingBar_ksad_halfstart=12033;
    public static final int ksad_KSRatingBar_ksad_starCount=12034;
    public static final int ksad_KSRatingBar_ksad_starEmpty=12035;
    public static final int ksad_KSRatingBar_ksad_starFill=12036;
    public static final int ksad_KSRatingBar_ksad_starHalf=12037;
    public static final int ksad_KSRatingBar_ksad_starImageHeight=12038;
    public static final int ksad_KSRatingBar_ksad_starImagePadding=12039;
    public static final int ksad_KSRatingBar_ksad_starImageWidth=12040;
    public static final int ksad_KSRatingBar_ksad_totalStarCount=12041;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textDrawable=12042;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textIsSelected=12043;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textLeftBottomRadius=12044;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textLeftTopRadius=12045;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textNoBottomStroke=12046;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textNoLeftStroke=12047;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textNoRightStroke=12048;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textNoTopStroke=12049;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textNormalSolidColor=12050;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textNormalTextColor=12051;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textPressedSolidColor=12052;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textRadius=12053;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textRightBottomRadius=12054;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textRightTopRadius=12055;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textSelectedTextColor=12056;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textStrokeColor=12057;
    public static final int ksad_KsRadiusStrokeTextView_ksad_textStrokeWidth=12058;
    public static final int ksad_KsShakeView_ksad_innerCirclePadding=12059;
    public static final int ksad_KsShakeView_ksad_innerCircleStrokeColor=12060;
    public static final int ksad_KsShakeView_ksad_innerCircleStrokeWidth=12061;
    public static final int ksad_KsShakeView_ksad_outerStrokeColor=12062;
    public static final int ksad_KsShakeView_ksad_outerStrokeWidth=12063;
    public static final int ksad_KsShakeView_ksad_shakeIcon=12064;
    public static final int ksad_KsShakeView_ksad_shakeViewStyle=12065;
    public static final int ksad_KsShakeView_ksad_solidColor=12066;
    public static final int ksad_KsVerticalMarqueeTextView_ksad_autoStartMarquee=12067;
    public static final int ksad_KsVerticalMarqueeTextView_ksad_marqueeSpeed=12068;
    public static final int ksad_KsVerticalMarqueeTextView_ksad_text=12069;
    public static final int ksad_KsVerticalMarqueeTextView_ksad_textAppearance=12070;
    public static final int ksad_KsVerticalMarqueeTextView_ksad_textColor=12071;
    public static final int ksad_KsVerticalMarqueeTextView_ksad_textSize=12072;
    public static final int ksad_KsVerticalMarqueeTextView_ksad_textStyle=12073;
    public static final int ksad_KsVerticalMarqueeTextView_ksad_typeface=12074;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsAverageWidth=12075;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsDividerColor=12076;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsDividerPadding=12077;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsIndicatorColor=12078;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsIndicatorCorner=12079;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsIndicatorHeight=12080;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsIndicatorMarginBottom=12081;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsIndicatorPadding=12082;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsIndicatorPaddingBottom=12083;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsIndicatorPaddingLeft=12084;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsIndicatorPaddingRight=12085;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsIndicatorPaddingTop=12086;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsIndicatorWidth=12087;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsIndicatorWidthFitText=12088;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsRainbowIndicator=12089;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsScrollOffset=12090;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsScrollSelectedTabToCenter=12091;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsShouldExpand=12092;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsShouldOverScroll=12093;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsTabBackground=12094;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsTabPaddingLeftRight=12095;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsTextAllCaps=12096;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsUnderlineColor=12097;
    public static final int ksad_PagerSlidingTabStrip_ksad_pstsUnderlineHeight=12098;
    public static final int ksad_ReboundBehavior_ksad_enableRebound=12099;
    public static final int ksad_ReboundBehavior_ksad_reboundMaxOffset=12100;
    public static final int ksad_ReboundBehavior_ksad_reboundViewId=12101;
    public static final int ksad_ScrollingViewBehavior_Layout_ksad_behavior_overlapTop=12102;
    public static final int ksad_SeekBar_ksad_SeekBarBackground=12103;
    public static final int ksad_SeekBar_ksad_SeekBarDefaultIndicator=12104;
    public static final int ksad_SeekBar_ksad_SeekBarDefaultIndicatorPass=12105;
    public static final int ksad_SeekBar_ksad_SeekBarDisplayProgressText=12106;
    public static final int ksad_SeekBar_ksad_SeekBarHeight=12107;
    public static final int ksad_SeekBar_ksad_SeekBarLimitProgressText100=12108;
    public static final int ksad_SeekBar_ksad_SeekBarPaddingBottom=12109;
    public static final int ksad_SeekBar_ksad_SeekBarPaddingLeft=12110;
    public static final int ksad_SeekBar_ksad_SeekBarPaddingRight=12111;
    public static final int ksad_SeekBar_ksad_SeekBarPaddingTop=12112;
    public static final int ksad_SeekBar_ksad_SeekBarProgress=12113;
    public static final int ksad_SeekBar_ksad_SeekBarProgressTextColor=12114;
    public static final int ksad_SeekBar_ksad_SeekBarProgressTextMargin=12115;
    public static final int ksad_SeekBar_ksad_SeekBarProgressTextSize=12116;
    public static final int ksad_SeekBar_ksad_SeekBarRadius=12117;
    public static final int ksad_SeekBar_ksad_SeekBarSecondProgress=12118;
    public static final int ksad_SeekBar_ksad_SeekBarShowProgressText=12119;
    public static final int ksad_SeekBar_ksad_SeekBarThumb=12120;
    public static final int ksad_SeekBar_ksad_SeekBarWidth=12121;
    /**
     * The yoga group closes the run with 57 attributes from 12122 to 12178. That makes 12178 the
     * highest identifier in this class and the first free number above the styleable run.
     */
    public static final int yoga_yg_alignContent=12122;
    public static final int yoga_yg_alignItems=12123;
    public static final int yoga_yg_alignSelf=12124;
    public static final int yoga_yg_aspectRatio=12125;
    public static final int yoga_yg_borderAll=12126;
    public static final int yoga_yg_borderBottom=12127;
    public static final int yoga_yg_borderEnd=12128;
    public static final int yoga_yg_borderHorizontal=12129;
    public static final int yoga_yg_borderLeft=12130;
    public static final int yoga_yg_borderRight=12131;
    public static final int yoga_yg_borderStart=12132;
    public static final int yoga_yg_borderTop=12133;
    public static final int yoga_yg_borderVertical=12134;
    public static final int yoga_yg_direction=12135;
    public static final int yoga_yg_display=12136;
    public static final int yoga_yg_flex=12137;
    public static final int yoga_yg_flexBasis=12138;
    public static final int yoga_yg_flexDirection=12139;
    public static final int yoga_yg_flexGrow=12140;
    public static final int yoga_yg_flexShrink=12141;
    public static final int yoga_yg_height=12142;
    public static final int yoga_yg_justifyContent=12143;
    public static final int yoga_yg_marginAll=12144;
    public static final int yoga_yg_marginBottom=12145;
    public static final int yoga_yg_marginEnd=12146;
    public static final int yoga_yg_marginHorizontal=12147;
    public static final int yoga_yg_marginLeft=12148;
    public static final int yoga_yg_marginRight=12149;
    public static final int yoga_yg_marginStart=12150;
    public static final int yoga_yg_marginTop=12151;
    public static final int yoga_yg_marginVertical=12152;
    public static final int yoga_yg_maxHeight=12153;
    public static final int yoga_yg_maxWidth=12154;
    public static final int yoga_yg_minHeight=12155;
    public static final int yoga_yg_minWidth=12156;
    public static final int yoga_yg_overflow=12157;
    public static final int yoga_yg_paddingAll=12158;
    public static final int yoga_yg_paddingBottom=12159;
    public static final int yoga_yg_paddingEnd=12160;
    public static final int yoga_yg_paddingHorizontal=12161;
    public static final int yoga_yg_paddingLeft=12162;
    public static final int yoga_yg_paddingRight=12163;
    public static final int yoga_yg_paddingStart=12164;
    public static final int yoga_yg_paddingTop=12165;
    public static final int yoga_yg_paddingVertical=12166;
    public static final int yoga_yg_positionAll=12167;
    public static final int yoga_yg_positionBottom=12168;
    public static final int yoga_yg_positionEnd=12169;
    public static final int yoga_yg_positionHorizontal=12170;
    public static final int yoga_yg_positionLeft=12171;
    public static final int yoga_yg_positionRight=12172;
    public static final int yoga_yg_positionStart=12173;
    public static final int yoga_yg_positionTop=12174;
    public static final int yoga_yg_positionType=12175;
    public static final int yoga_yg_positionVertical=12176;
    public static final int yoga_yg_width=12177;
    public static final int yoga_yg_wrap=12178;
  }
}
