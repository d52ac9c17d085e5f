package com.wy.ftfx_xatrjych;

/**
 * Every field here is a static final int set to a literal, so each one is a compile-time constant.
 * Java copies such values into every class that reads them when that class is compiled. Changing a
 * number here has no effect on already-compiled callers until they are recompiled too.
 */
public final class R2 {
  /**
   * The values in this block run from 482 to 945 without a gap, each one a single step above the
   * one before. No two names share a value, so any lookup keyed by these numbers sees 464 distinct
   * keys. Inserting a name in the middle means renumbering everything after it, or reusing a
   * number and giving up that uniqueness.
   */
  public static final class attr {
    /**
     * This is the first and lowest value in the block. It is not zero, so a field read as 0 can be
     * told apart from any entry listed here.
     */
    public static final int indicatorColor = 482;
    public static final int indicatorGravity = 483;
    public static final int indicatorInterval = 484;
    public static final int indicatorName = 485;
    public static final int indicatorSelectRes = 486;
    public static final int indicatorStyle = 487;
    public static final int indicatorUnSelectRes = 488;
    public static final int indicator_drawable_selected = 489;
    public static final int indicator_drawable_unselected = 490;
    public static final int indicator_height = 491;
    public static final int indicator_margin = 492;
    public static final int indicator_width = 493;
    public static final int initialActivityCount = 494;
    public static final int insetForeground = 495;
    public static final int isLightTheme = 496;
    public static final int isNotNeedDarkBg = 497;
    public static final int isOpaque = 498;
    public static final int isShowBack = 499;
    public static final int is_auto_play = 500;
    public static final int item_checkCircle_backgroundColor = 501;
    public static final int item_checkCircle_borderColor = 502;
    public static final int item_placeholder = 503;
    public static final int itemBackground = 504;
    public static final int itemHorizontalPadding = 505;
    public static final int itemHorizontalTranslationEnabled = 506;
    public static final int itemIconPadding = 507;
    public static final int itemIconSize = 508;
    public static final int itemIconTint = 509;
    public static final int itemPadding = 510;
    public static final int itemSpacing = 511;
    public static final int itemTextAppearance = 512;
    public static final int itemTextAppearanceActive = 513;
    public static final int itemTextAppearanceInactive = 514;
    public static final int itemTextColor = 515;
    public static final int keyPositionType = 516;
    /**
     * This entry is separate from ksad_keylines further down: 517 here versus 566 there. Code that
     * picks one of the two by name gets a different number, so the prefix cannot be dropped when
     * switching between them.
     */
    public static final int keylines = 517;
    /**
     * The ksad_ entries fill one unbroken run from 518 to 658. Names that differ only by this
     * prefix elsewhere in the block, such as ksad_layout_anchor and layout_anchor, keep separate
     * values.
     */
    public static final int ksad_SeekBarBackground = 518;
    public static final int ksad_SeekBarDefaultIndicator = 519;
    public static final int ksad_SeekBarDefaultIndicatorPass = 520;
    public static final int ksad_SeekBarDisplayProgressText = 521;
    public static final int ksad_SeekBarHeight = 522;
    public static final int ksad_SeekBarLimitProgressText100 = 523;
    public static final int ksad_SeekBarPaddingBottom = 524;
    public static final int ksad_SeekBarPaddingLeft = 525;
    public static final int ksad_SeekBarPaddingRight = 526;
    public static final int ksad_SeekBarPaddingTop = 527;
    public static final int ksad_SeekBarProgress = 528;
    public static final int ksad_SeekBarProgressTextColor = 529;
    public static final int ksad_SeekBarProgressTextMargin = 530;
    public static final int ksad_SeekBarProgressTextSize = 531;
    public static final int ksad_SeekBarRadius = 532;
    public static final int ksad_SeekBarSecondProgress = 533;
    public static final int ksad_SeekBarShowProgressText = 534;
    public static final int ksad_SeekBarThumb = 535;
    public static final int ksad_SeekBarWidth = 536;
    public static final int ksad_action_bar_bg_color = 537;
    public static final int ksad_action_bar_height = 538;
    public static final int ksad_autoStartMarquee = 539;
    public static final int ksad_background = 540;
    public static final int ksad_backgroundDrawable = 541;
    public static final int ksad_behavior_overlapTop = 542;
    public static final int ksad_bottomLeftCorner = 543;
    public static final int ksad_clickable = 544;
    public static final int ksad_clipBackground = 545;
    public static final int ksad_color = 546;
    public static final int ksad_color_change_range = 547;
    public static final int ksad_dashGap = 548;
    public static final int ksad_dashLength = 549;
    public static final int ksad_dashThickness = 550;
    public static final int ksad_downloadLeftTextColor = 551;
    public static final int ksad_downloadRightTextColor = 552;
    public static final int ksad_downloadTextColor = 553;
    public static final int ksad_downloadTextSize = 554;
    public static final int ksad_downloadingFormat = 555;
    public static final int ksad_enableRebound = 556;
    public static final int ksad_expanded = 557;
    public static final int ksad_extraFixedSize = 558;
    public static final int ksad_flingConsumeViewId = 559;
    public static final int ksad_halfstart = 560;
    public static final int ksad_headerFlingNested = 561;
    public static final int ksad_innerCirclePadding = 562;
    public static final int ksad_innerCircleStrokeColor = 563;
    public static final int ksad_innerCircleStrokeWidth = 564;
    public static final int ksad_keyboardNavigationCluster = 565;
    public static final int ksad_keylines = 566;
    public static final int ksad_labelRadius = 567;
    /**
     * This value is 568, while the unprefixed layout_anchor is 672. Swapping one name for the
     * other silently changes the number the caller receives.
     */
    public static final int ksad_layout_anchor = 568;
    public static final int ksad_layout_anchorGravity = 569;
    public static final int ksad_layout_behavior = 570;
    public static final int ksad_layout_dodgeInsetEdges = 571;
    public static final int ksad_layout_gravity = 572;
    public static final int ksad_layout_insetEdge = 573;
    /**
     * The prefixed keyline entry here is 574. The unprefixed layout_keyline is 729, so the two are
     * never interchangeable.
     */
    public static final int ksad_layout_keyline = 574;
    public static final int ksad_layout_scrollFlags = 575;
    public static final int ksad_layout_scrollInterpolator = 576;
    public static final int ksad_leftTopCorner = 577;
    public static final int ksad_light_style = 578;
    public static final int ksad_marqueeSpeed = 579;
    public static final int ksad_orientation = 580;
    public static final int ksad_outerRadius = 581;
    public static final int ksad_outerStrokeColor = 582;
    public static final int ksad_outerStrokeWidth = 583;
    public static final int ksad_privacy_color = 584;
    public static final int ksad_progressDrawable = 585;
    public static final int ksad_pstsAverageWidth = 586;
    public static final int ksad_pstsDividerColor = 587;
    public static final int ksad_pstsDividerPadding = 588;
    public static final int ksad_pstsIndicatorColor = 589;
    public static final int ksad_pstsIndicatorCorner = 590;
    public static final int ksad_pstsIndicatorHeight = 591;
    public static final int ksad_pstsIndicatorMarginBottom = 592;
    public static final int ksad_pstsIndicatorPadding = 593;
    public static final int ksad_pstsIndicatorPaddingBottom = 594;
    public static final int ksad_pstsIndicatorPaddingLeft = 595;
    public static final int ksad_pstsIndicatorPaddingRight = 596;
    public static final int ksad_pstsIndicatorPaddingTop = 597;
    public static final int ksad_pstsIndicatorWidth = 598;
    public static final int ksad_pstsIndicatorWidthFitText = 599;
    public static final int ksad_pstsRainbowIndicator = 600;
    public static final int ksad_pstsScrollOffset = 601;
    public static final int ksad_pstsScrollSelectedTabToCenter = 602;
    public static final int ksad_pstsShouldExpand = 603;
    public static final int ksad_pstsShouldOverScroll = 604;
    public static final int ksad_pstsTabBackground = 605;
    public static final int ksad_pstsTabPaddingLeftRight = 606;
    public static final int ksad_pstsTextAllCaps = 607;
    public static final int ksad_pstsUnderlineColor = 608;
    public static final int ksad_pstsUnderlineHeight = 609;
    public static final int ksad_radius = 610;
    public static final int ksad_ratio = 611;
    public static final int ksad_reboundMaxOffset = 612;
    public static final int ksad_reboundViewId = 613;
    public static final int ksad_rightBottomCorner = 614;
    public static final int ksad_shakeIcon = 615;
    public static final int ksad_shakeViewStyle = 616;
    public static final int ksad_sideRadius = 617;
    public static final int ksad_solidColor = 618;
    public static final int ksad_starCount = 619;
    public static final int ksad_starEmpty = 620;
    public static final int ksad_starFill = 621;
    public static final int ksad_starHalf = 622;
    public static final int ksad_starImageHeight = 623;
    public static final int ksad_starImagePadding = 624;
    public static final int ksad_starImageWidth = 625;
    public static final int ksad_state_collapsed = 626;
    public static final int ksad_state_collapsible = 627;
    public static final int ksad_statusBarBackground = 628;
    public static final int ksad_strokeColor = 629;
    public static final int ksad_strokeSize = 630;
    public static final int ksad_text = 631;
    public static final int ksad_textAppearance = 632;
    public static final int ksad_textColor = 633;
    public static final int ksad_textDrawable = 634;
    public static final int ksad_textIsSelected = 635;
    public static final int ksad_textLeftBottomRadius = 636;
    public static final int ksad_textLeftTopRadius = 637;
    public static final int ksad_textNoBottomStroke = 638;
    public static final int ksad_textNoLeftStroke = 639;
    public static final int ksad_textNoRightStroke = 640;
    public static final int ksad_textNoTopStroke = 641;
    public static final int ksad_textNormalSolidColor = 642;
    public static final int ksad_textNormalTextColor = 643;
    public static final int ksad_textPressedSolidColor = 644;
    public static final int ksad_textRadius = 645;
    public static final int ksad_textRightBottomRadius = 646;
    public static final int ksad_textRightTopRadius = 647;
    public static final int ksad_textSelectedTextColor = 648;
    public static final int ksad_textSize = 649;
    public static final int ksad_textStrokeColor = 650;
    public static final int ksad_textStrokeWidth = 651;
    public static final int ksad_textStyle = 652;
    public static final int ksad_topRightCorner = 653;
    public static final int ksad_totalStarCount = 654;
    public static final int ksad_touchscreenBlocksFocus = 655;
    public static final int ksad_typeface = 656;
    public static final int ksad_verticalRadius = 657;
    public static final int ksad_width_in_landscape = 658;
    /**
     * From this entry to the end, the names go back to having no shared prefix. The numbering
     * carries on from 659 straight after the last ksad_ value, 658.
     */
    public static final int labelText = 659;
    public static final int labelTextColor = 660;
    public static final int labelTextLocation = 661;
    public static final int labelTextPadding = 662;
    public static final int labelTextSize = 663;
    public static final int labelVisibilityMode = 664;
    public static final int laserColor = 665;
    public static final int laserStyle = 666;
    public static final int lastBaselineToBottomHeight = 667;
    public static final int layout = 668;
    public static final int layoutDescription = 669;
    public static final int layoutDuringTransition = 670;
    public static final int layoutManager = 671;
    /**
     * This entry is 672, distinct from ksad_layout_anchor at 568. The same holds for its
     * neighbours layout_anchorGravity, layout_behavior, layout_insetEdge and
     * layout_dodgeInsetEdges, each paired with a ksad_ entry of a different value.
     */
    public static final int layout_anchor = 672;
    public static final int layout_anchorGravity = 673;
    public static final int layout_behavior = 674;
    public static final int layout_collapseMode = 675;
    public static final int layout_collapseParallaxMultiplier = 676;
    public static final int layout_constrainedHeight = 677;
    public static final int layout_constrainedWidth = 678;
    public static final int layout_constraintBaseline_creator = 679;
    public static final int layout_constraintBaseline_toBaselineOf = 680;
    public static final int layout_constraintBottom_creator = 681;
    public static final int layout_constraintBottom_toBottomOf = 682;
    public static final int layout_constraintBottom_toTopOf = 683;
    public static final int layout_constraintCircle = 684;
    public static final int layout_constraintCircleAngle = 685;
    public static final int layout_constraintCircleRadius = 686;
    public static final int layout_constraintDimensionRatio = 687;
    public static final int layout_constraintEnd_toEndOf = 688;
    public static final int layout_constraintEnd_toStartOf = 689;
    public static final int layout_constraintGuide_begin = 690;
    public static final int layout_constraintGuide_end = 691;
    public static final int layout_constraintGuide_percent = 692;
    public static final int layout_constraintHeight_default = 693;
    public static final int layout_constraintHeight_max = 694;
    public static final int layout_constraintHeight_min = 695;
    public static final int layout_constraintHeight_percent = 696;
    public static final int layout_constraintHorizontal_bias = 697;
    public static final int layout_constraintHorizontal_chainStyle = 698;
    public static final int layout_constraintHorizontal_weight = 699;
    public static final int layout_constraintLeft_creator = 700;
    public static final int layout_constraintLeft_toLeftOf = 701;
    public static final int layout_constraintLeft_toRightOf = 702;
    public static final int layout_constraintRight_creator = 703;
    public static final int layout_constraintRight_toLeftOf = 704;
    public static final int layout_constraintRight_toRightOf = 705;
    public static final int layout_constraintStart_toEndOf = 706;
    public static final int layout_constraintStart_toStartOf = 707;
    public static final int layout_constraintTag = 708;
    public static final int layout_constraintTop_creator = 709;
    public static final int layout_constraintTop_toBottomOf = 710;
    public static final int layout_constraintTop_toTopOf = 711;
    public static final int layout_constraintVertical_bias = 712;
    public static final int layout_constraintVertical_chainStyle = 713;
    public static final int layout_constraintVertical_weight = 714;
    public static final int layout_constraintWidth_default = 715;
    public static final int layout_constraintWidth_max = 716;
    public static final int layout_constraintWidth_min = 717;
    public static final int layout_constraintWidth_percent = 718;
    public static final int layout_dodgeInsetEdges = 719;
    public static final int layout_editor_absoluteX = 720;
    public static final int layout_editor_absoluteY = 721;
    public static final int layout_goneMarginBottom = 722;
    public static final int layout_goneMarginEnd = 723;
    public static final int layout_goneMarginLeft = 724;
    public static final int layout_goneMarginRight = 725;
    public static final int layout_goneMarginStart = 726;
    public static final int layout_goneMarginTop = 727;
    public static final int layout_insetEdge = 728;
    public static final int layout_keyline = 729;
    public static final int layout_optimizationLevel = 730;
    public static final int layout_scrollFlags = 731;
    public static final int layout_scrollInterpolator = 732;
    public static final int layout_srlBackgroundColor = 733;
    public static final int layout_srlSpinnerStyle = 734;
    public static final int liftOnScroll = 735;
    public static final int limitBoundsTo = 736;
    public static final int lineHeight = 737;
    public static final int lineSpacing = 738;
    public static final int listChoiceBackgroundIndicator = 739;
    public static final int listChoiceIndicatorMultipleAnimated = 740;
    public static final int listChoiceIndicatorSingleAnimated = 741;
    public static final int listDividerAlertDialog = 742;
    public static final int listItemLayout = 743;
    public static final int listLayout = 744;
    public static final int listMenuViewStyle = 745;
    public static final int listPopupWindowStyle = 746;
    public static final int listPreferredItemHeight = 747;
    public static final int listPreferredItemHeightLarge = 748;
    public static final int listPreferredItemHeightSmall = 749;
    public static final int listPreferredItemPaddingEnd = 750;
    public static final int listPreferredItemPaddingLeft = 751;
    public static final int listPreferredItemPaddingRight = 752;
    public static final int listPreferredItemPaddingStart = 753;
    /**
     * loadingText, loading_text and loadingTextAppearance are three distinct entries, at 754, 759
     * and 755. Spelling matters: a name with the underscore resolves to a different number from
     * the camel-case one.
     */
    public static final int loadingText = 754;
    public static final int loadingTextAppearance = 755;
    public static final int loadingView = 756;
    public static final int loading_anim = 757;
    /**
     * This name is used exactly as spelled. Renaming it breaks every reference to it at compile
     * time, because the field name is the only way callers reach the value 758.
     */
    public static final int loading_hight = 758;
    public static final int loading_text = 759;
    public static final int loading_width = 760;
    public static final int logo = 761;
    public static final int logoDescription = 762;
    public static final int looping = 763;
    public static final int margin_lean_side = 764;
    public static final int mask = 765;
    public static final int maskColor = 766;
    public static final int materialButtonStyle = 767;
    public static final int materialCardViewStyle = 768;
    public static final int maxAcceleration = 769;
    public static final int maxActionInlineWidth = 770;
    public static final int maxButtonHeight = 771;
    public static final int maxHeight = 772;
    public static final int maxImageSize = 773;
    public static final int maxVelocity = 774;
    public static final int maxWidth = 775;
    public static final int measureWithLargestChild = 776;
    public static final int menu = 777;
    public static final int mhPrimaryColor = 778;
    public static final int mhScrollableWhenRefreshing = 779;
    public static final int mhShadowColor = 780;
    public static final int mhShadowRadius = 781;
    public static final int mhShowBezierWave = 782;
    public static final int minHeight = 783;
    public static final int minWidth = 784;
    public static final int mock_diagonalsColor = 785;
    public static final int mock_label = 786;
    public static final int mock_labelBackgroundColor = 787;
    public static final int mock_labelColor = 788;
    public static final int mock_showDiagonals = 789;
    public static final int mock_showLabel = 790;
    public static final int motionDebug = 791;
    public static final int motionInterpolator = 792;
    public static final int motionPathRotate = 793;
    public static final int motionProgress = 794;
    public static final int motionStagger = 795;
    public static final int motionTarget = 796;
    public static final int motion_postLayoutCollision = 797;
    public static final int motion_triggerOnCollision = 798;
    public static final int moveWhenScrollAtTop = 799;
    public static final int msvPrimaryColor = 800;
    public static final int msvViewportHeight = 801;
    public static final int multiChoiceItemLayout = 802;
    public static final int mv_backgroundColor = 803;
    public static final int mv_cornerRadius = 804;
    public static final int mv_isRadiusHalfHeight = 805;
    public static final int mv_isWidthHeightEqual = 806;
    public static final int mv_strokeColor = 807;
    public static final int mv_strokeWidth = 808;
    public static final int navigationContentDescription = 809;
    public static final int navigationIcon = 810;
    public static final int navigationMode = 811;
    public static final int navigationViewStyle = 812;
    public static final int nestedScrollFlags = 813;
    public static final int noNetworkView = 814;
    public static final int numberProgressBarStyle = 815;
    public static final int numericModifiers = 816;
    public static final int onCross = 817;
    public static final int onHide = 818;
    public static final int onNegativeCross = 819;
    public static final int onPositiveCross = 820;
    public static final int onShow = 821;
    public static final int onTouchUp = 822;
    public static final int openCount = 823;
    public static final int overlapAnchor = 824;
    public static final int overlay = 825;
    public static final int overlayImage = 826;
    public static final int paddingBottomNoButtons = 827;
    public static final int paddingEnd = 828;
    public static final int paddingStart = 829;
    public static final int paddingTopNoTitle = 830;
    public static final int page_bg = 831;
    public static final int pageMargin = 832;
    public static final int panelBackground = 833;
    public static final int panelMenuListTheme = 834;
    public static final int panelMenuListWidth = 835;
    public static final int passwordToggleContentDescription = 836;
    public static final int passwordToggleDrawable = 837;
    public static final int passwordToggleEnabled = 838;
    public static final int passwordToggleTint = 839;
    public static final int passwordToggleTintMode = 840;
    public static final int pathMotionArc = 841;
    public static final int path_percent = 842;
    public static final int percentHeight = 843;
    public static final int percentWidth = 844;
    public static final int percentX = 845;
    public static final int percentY = 846;
    public static final int perpendicularPath_percent = 847;
    public static final int phAccentColor = 848;
    public static final int phPrimaryColor = 849;
    public static final int pivotAnchor = 850;
    public static final int placeholderImage = 851;
    public static final int placeholderImageScaleType = 852;
    public static final int placeholder_emptyVisibility = 853;
    public static final int playerBackgroundColor = 854;
    public static final int popupMenuStyle = 855;
    public static final int popupTextAlignment = 856;
    public static final int popupTheme = 857;
    public static final int popupWindowStyle = 858;
    public static final int position = 859;
    public static final int preserveIconSpacing = 860;
    public static final int pressedStateOverlayImage = 861;
    public static final int pressedTranslationZ = 862;
    public static final int preview_bottomToolbar_apply_textColor = 863;
    public static final int preview_bottomToolbar_back_textColor = 864;
    public static final int progressBarAutoRotateInterval = 865;
    public static final int progressBarImage = 866;
    public static final int progressBarImageScaleType = 867;
    public static final int progressBarPadding = 868;
    public static final int progressBarStyle = 869;
    public static final int progress_current = 870;
    public static final int progress_max = 871;
    public static final int progress_reached_bar_height = 872;
    public static final int progress_reached_color = 873;
    public static final int progress_text_color = 874;
    public static final int progress_text_offset = 875;
    public static final int progress_text_size = 876;
    public static final int progress_text_visibility = 877;
    public static final int progress_unreached_bar_height = 878;
    public static final int progress_unreached_color = 879;
    public static final int queryBackground = 880;
    public static final int queryHint = 881;
    public static final int radioButtonStyle = 882;
    public static final int radius = 883;
    public static final int ratingBarStyle = 884;
    public static final int ratingBarStyleIndicator = 885;
    public static final int ratingBarStyleSmall = 886;
    /**
     * ratio here is 887 and ksad_ratio is 611. radius at 883 and ksad_radius at 610 split the same
     * way, so each prefixed name and its plain twin must be picked deliberately.
     */
    public static final int ratio = 887;
    public static final int refreshLayout = 888;
    public static final int refreshViewLayout = 889;
    public static final int refreshViewWidth = 890;
    public static final int region_heightLessThan = 891;
    public static final int region_heightMoreThan = 892;
    public static final int region_widthLessThan = 893;
    public static final int region_widthMoreThan = 894;
    public static final int resultPointColor = 895;
    public static final int retryImage = 896;
    public static final int retryImageScaleType = 897;
    public static final int reverseLayout = 898;
    public static final int rightText = 899;
    public static final int rippleColor = 900;
    public static final int round = 901;
    public static final int roundAsCircle = 902;
    public static final int roundBottomLeft = 903;
    public static final int roundBottomRight = 904;
    public static final int roundPercent = 905;
    public static final int roundTopLeft = 906;
    public static final int roundTopRight = 907;
    public static final int roundWithOverlayColor = 908;
    public static final int roundedCornerRadius = 909;
    public static final int roundingBorderColor = 910;
    public static final int roundingBorderPadding = 911;
    public static final int roundingBorderWidth = 912;
    public static final int rsv_cornerRadius = 913;
    public static final int rsv_drawStrokeForEmptyStar = 914;
    public static final int rsv_drawStrokeForFullStar = 915;
    public static final int rsv_drawStrokeForHalfStar = 916;
    public static final int rsv_enableSelectRating = 917;
    public static final int rsv_onlyHalfStar = 918;
    public static final int rsv_rating = 919;
    public static final int rsv_starBackgroundColor = 920;
    public static final int rsv_starForegroundColor = 921;
    public static final int rsv_starMargin = 922;
    public static final int rsv_starNum = 923;
    public static final int rsv_starThickness = 924;
    public static final int rsv_strokeColor = 925;
    public static final int rsv_strokeWidth = 926;
    public static final int saturation = 927;
    public static final int scannerAnimationDelay = 928;
    public static final int scannerLineHeight = 929;
    public static final int scannerLineMoveDistance = 930;
    public static final int screenScaleType = 931;
    public static final int scrimAnimationDuration = 932;
    public static final int scrimBackground = 933;
    public static final int scrimVisibleHeightTrigger = 934;
    public static final int scroll_time = 935;
    public static final int searchHintIcon = 936;
    public static final int searchIcon = 937;
    public static final int searchViewStyle = 938;
    public static final int seekBarStyle = 939;
    public static final int selectableItemBackground = 940;
    public static final int selectableItemBackgroundBorderless = 941;
    public static final int shadow_bottom = 942;
    public static final int shadow_left = 943;
    public static final int shadow_right = 944;
    /**
     * This is the last and highest value, 945. A new entry added after it that keeps the run
     * unbroken would take 946. Using any number already listed above would give two names the same
     * value.
     */
    public static final int shhDropHeight = 945;
  }
}
