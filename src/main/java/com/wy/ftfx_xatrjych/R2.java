/*
 * Declares plain int constants that give code a name for each numeric resource identifier, grouped
 * into the nested classes attr, style and styleable, with no methods and no mutable state. Each
 * group holds its own unbroken run of numbers: 482 to 945 for attr, 9631 to 10249 for style and
 * 11923 to 12178 for styleable. The runs never meet, so the range a value falls in tells which
 * group it came from. Every field is a public static final int with a constant initializer, so
 * javac copies the number into each class that reads it. Code compiled against an older copy keeps
 * the older numbers until it is rebuilt.
 */
package com.wy.ftfx_xatrjych;

/**
 * Holds the numeric resource identifiers for the styleable and style groups.
 */
public final class R2 {
  /**
   * Attribute identifiers, one field per name, each exactly one more than the field above it, from
   * indicatorColor at 482 to shhDropHeight at 945: 464 fields for 464 numbers, with no gap or
   * repeat. Because the run is unbroken, adding a name anywhere but after the last field means
   * shifting the number of every field below it, and each shifted number reaches callers only when
   * they are recompiled. The compiler cannot tell an attr value from a style or styleable value,
   * since all three are plain ints, so mixing them up compiles without complaint.
   */
  public static final class attr {
    /**
     * indicatorColor fixes the base of the run, so a field's value is 482 plus its zero-based
     * position. The sixteenth field, isNotNeedDarkBg, is therefore 482 + 15 = 497. As compile-time
     * constants these values can also appear directly as switch case labels.
     */
    public static final int indicatorColor = 482;
    public static final int indicatorGravity = 483;
    public static final int indicatorInterval = 484;
    public static final int indicatorName = 485;
    public static final int indicatorSelectRes = 486;
    public static final int indicatorStyle = 487;
    public static final int indicatorUnSelectRes = 488;
    /**
     * The snake_case indicator_* fields take 489 to 493 and are identifiers separate from the
     * camelCase indicator* fields at 482 to 488. For example, indicator_width is 493, and this
     * class has no indicatorWidth field to share that number.
     */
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
    /**
     * is_auto_play at 500 follows isShowBack at 499. In ASCII, '_' (95) sorts after 'S' (83), so
     * this short stretch keeps plain ASCII order.
     */
    public static final int is_auto_play = 500;
    /**
     * item_checkCircle_backgroundColor at 501 and item_placeholder at 503 come before
     * itemBackground at 504, even though ASCII puts 'B' (66) ahead of '_' (95). The listing is
     * therefore not strict ASCII order, and an ASCII sort of the names alone cannot predict where
     * a new name would fall.
     */
    public static final int item_checkCircle_backgroundColor = 501;
    public static final int item_checkCircle_borderColor = 502;
    public static final int item_placeholder = 503;
    /**
     * The camelCase item* fields run from itemBackground at 504 to itemTextColor at 515, twelve
     * numbers, starting right where the three item_ fields stop at 503.
     */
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
    /**
     * keyPositionType at 516 comes before keylines at 517 because uppercase 'P' (80) sorts ahead
     * of lowercase 'l' (108). keylines here is a different identifier from ksad_keylines at 566,
     * although the names end the same way.
     */
    public static final int keyPositionType = 516;
    public static final int keylines = 517;
    /**
     * The nineteen ksad_SeekBar* fields take 518 to 536. styleable lists the same nineteen
     * suffixes in the same order as ksad_SeekBar_ksad_SeekBar* at 12103 to 12121, so within this
     * pair the styleable value is the attr value plus 11585. For example, ksad_SeekBarWidth gives
     * 536 + 11585 = 12121, and ksad_SeekBarProgress gives 528 + 11585 = 12113. The offset is
     * particular to this pair and does not carry over to other groups.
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
    /**
     * ksad_action_bar_bg_color (537) and ksad_action_bar_height (538) pair with
     * ksad_color_change_range (547) in styleable ksad_ChameleonActionBarBehavior at 11989 to
     * 11991. Attr numbers that are not neighbours become three neighbouring styleable numbers, so
     * no formula turns one group's value into the other's.
     */
    public static final int ksad_action_bar_bg_color = 537;
    public static final int ksad_action_bar_height = 538;
    public static final int ksad_autoStartMarquee = 539;
    /**
     * ksad_background (540) and ksad_backgroundDrawable (541) are separate identifiers. styleable
     * repeats the first under ksad_AppBarLayout at 11981 and the second under
     * ksad_DownloadProgressView at 12009.
     */
    public static final int ksad_background = 540;
    public static final int ksad_backgroundDrawable = 541;
    public static final int ksad_behavior_overlapTop = 542;
    public static final int ksad_bottomLeftCorner = 543;
    /**
     * ksad_clickable at 544 is the first of the attr fields whose names reappear under styleable
     * ksad_KSRatingBar. The others, ksad_halfstart, the ksad_star* run and ksad_totalStarCount,
     * are spread far down this class.
     */
    public static final int ksad_clickable = 544;
    public static final int ksad_clipBackground = 545;
    public static final int ksad_color = 546;
    public static final int ksad_color_change_range = 547;
    /**
     * ksad_color (546), the three ksad_dash* fields (548 to 550) and ksad_orientation (580)
     * reappear together as styleable ksad_DividerView at 12004 to 12008. Five attr numbers
     * spanning 34 values become five consecutive styleable numbers.
     */
    public static final int ksad_dashGap = 548;
    public static final int ksad_dashLength = 549;
    public static final int ksad_dashThickness = 550;
    /**
     * The four ksad_download* fields at 551 to 554, plus ksad_downloadingFormat at 555, sit next
     * to each other here. Under styleable ksad_DownloadProgressView they share the block 12009 to
     * 12015 with ksad_backgroundDrawable and ksad_progressDrawable, which come from 541 and 585.
     */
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
    /**
     * ksad_keyboardNavigationCluster (565) and ksad_touchscreenBlocksFocus (655) are 90 apart here
     * but take the adjacent styleable numbers 11983 and 11984 under ksad_AppBarLayout.
     */
    public static final int ksad_keyboardNavigationCluster = 565;
    public static final int ksad_keylines = 566;
    public static final int ksad_labelRadius = 567;
    /**
     * The ksad_layout_* fields at 568 to 576 are distinct from the plain layout_* fields of the
     * same suffix, and no fixed gap links them. layout_anchor is 672, 104 above ksad_layout_anchor
     * at 568, while layout_keyline is 729, 155 above ksad_layout_keyline at 574.
     */
    public static final int ksad_layout_anchor = 568;
    public static final int ksad_layout_anchorGravity = 569;
    public static final int ksad_layout_behavior = 570;
    public static final int ksad_layout_dodgeInsetEdges = 571;
    public static final int ksad_layout_gravity = 572;
    public static final int ksad_layout_insetEdge = 573;
    public static final int ksad_layout_keyline = 574;
    /**
     * ksad_layout_scrollFlags (575) and ksad_layout_scrollInterpolator (576) reappear as styleable
     * ksad_AppBarLayout_Layout at 11987 and 11988. The plain layout_scrollFlags and
     * layout_scrollInterpolator are the unrelated values 731 and 732.
     */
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
    /**
     * The twenty-four ksad_psts* fields take 586 to 609. styleable ksad_PagerSlidingTabStrip holds
     * the same suffixes at 12075 to 12098, an offset of 11489. For example,
     * ksad_pstsUnderlineHeight gives 609 + 11489 = 12098. This offset differs from the 11585 of
     * the SeekBar pair, so each pair has to be matched by name, not by arithmetic.
     */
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
    /**
     * ksad_radius (610) and ksad_ratio (611) join ksad_clipBackground (545) as styleable
     * ksad_KSLayout at 12028 to 12030. The offsets are 12029 - 610 = 11419 for ksad_radius but
     * 12028 - 545 = 11483 for ksad_clipBackground, so even fields within one styleable group do
     * not share a shift.
     */
    public static final int ksad_radius = 610;
    public static final int ksad_ratio = 611;
    public static final int ksad_reboundMaxOffset = 612;
    public static final int ksad_reboundViewId = 613;
    public static final int ksad_rightBottomCorner = 614;
    /**
     * ksad_shakeIcon (615), ksad_shakeViewStyle (616) and ksad_solidColor (618) reappear under
     * styleable ksad_KsShakeView. That group's eight consecutive numbers, 12059 to 12066, also
     * draw on the inner-circle fields at 562 to 564 and the outer-stroke fields at 582 and 583.
     */
    public static final int ksad_shakeIcon = 615;
    public static final int ksad_shakeViewStyle = 616;
    public static final int ksad_sideRadius = 617;
    public static final int ksad_solidColor = 618;
    /**
     * The seven ksad_star* fields from ksad_starCount (619) to ksad_starImageWidth (625) reappear
     * under styleable ksad_KSRatingBar. There, together with ksad_clickable (544), ksad_halfstart
     * (560) and ksad_totalStarCount (654), they fill the ten consecutive numbers 12032 to 12041.
     */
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
    /**
     * ksad_text (631), ksad_textAppearance (632), ksad_textColor (633), ksad_textSize (649),
     * ksad_textStyle (652) and ksad_typeface (656) reappear under styleable
     * ksad_KsVerticalMarqueeTextView. With ksad_autoStartMarquee (539) and ksad_marqueeSpeed
     * (579), they fill the eight numbers 12067 to 12074.
     */
    public static final int ksad_text = 631;
    public static final int ksad_textAppearance = 632;
    public static final int ksad_textColor = 633;
    /**
     * ksad_textDrawable through ksad_textSelectedTextColor (634 to 648), plus ksad_textStrokeColor
     * and ksad_textStrokeWidth (650, 651), make up the seventeen styleable
     * ksad_KsRadiusStrokeTextView fields at 12042 to 12058. ksad_textSize at 649, sitting in
     * between, belongs to the marquee group instead.
     */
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
    /**
     * ksad_width_in_landscape at 658 closes the ksad_ prefixed stretch of attr, which runs from
     * 518 to 658: 141 consecutive numbers, all carrying that prefix.
     */
    public static final int ksad_verticalRadius = 657;
    public static final int ksad_width_in_landscape = 658;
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
     * layout_anchor through layout_scrollInterpolator (672 to 732) share suffixes with the
     * ksad_layout_* fields higher up, but each name keeps its own number. Code that checks for one
     * will not match the other.
     */
    public static final int layout_anchor = 672;
    public static final int layout_anchorGravity = 673;
    public static final int layout_behavior = 674;
    public static final int layout_collapseMode = 675;
    public static final int layout_collapseParallaxMultiplier = 676;
    public static final int layout_constrainedHeight = 677;
    public static final int layout_constrainedWidth = 678;
    /**
     * The layout_constraint* fields form a run of forty numbers, 679 to 718.
     * layout_constraintBaseline_creator takes the lowest and layout_constraintWidth_percent the
     * highest, in the listed order.
     */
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
    /**
     * layout_srlBackgroundColor (733) and layout_srlSpinnerStyle (734) follow
     * layout_scrollInterpolator (732) because "layout_sc" sorts before "layout_sr". They precede
     * liftOnScroll at 735 because '_' (95) sorts before 'i' (105) in "l...".
     */
    public static final int layout_srlBackgroundColor = 733;
    public static final int layout_srlSpinnerStyle = 734;
    public static final int liftOnScroll = 735;
    public static final int limitBoundsTo = 736;
    public static final int lineHeight = 737;
    public static final int lineSpacing = 738;
    /**
     * The fifteen list* fields take 739 to 753, running from listChoiceBackgroundIndicator to
     * listPreferredItemPaddingStart in unbroken order.
     */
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
     * loadingText (754) and loading_text (759) differ only in case and an underscore but are
     * separate identifiers five apart. A comparison against one never matches the other, and the
     * same holds for loadingView (756) and loading_anim (757).
     */
    public static final int loadingText = 754;
    public static final int loadingTextAppearance = 755;
    public static final int loadingView = 756;
    public static final int loading_anim = 757;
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
    /**
     * The seven max* fields take 769 to 775. maxActionInlineWidth (770) sits between
     * maxAcceleration (769) and maxButtonHeight (771) by plain letter order of the third word.
     */
    public static final int maxAcceleration = 769;
    public static final int maxActionInlineWidth = 770;
    public static final int maxButtonHeight = 771;
    public static final int maxHeight = 772;
    public static final int maxImageSize = 773;
    public static final int maxVelocity = 774;
    public static final int maxWidth = 775;
    public static final int measureWithLargestChild = 776;
    public static final int menu = 777;
    /**
     * The mh* fields (778 to 782), msv* fields (800, 801) and mv_* fields (803 to 808) each form
     * their own small consecutive block. Unrelated names such as minHeight (783) and
     * multiChoiceItemLayout (802) separate them.
     */
    public static final int mhPrimaryColor = 778;
    public static final int mhScrollableWhenRefreshing = 779;
    public static final int mhShadowColor = 780;
    public static final int mhShadowRadius = 781;
    public static final int mhShowBezierWave = 782;
    public static final int minHeight = 783;
    public static final int minWidth = 784;
    /**
     * The six mock_* fields fill 785 to 790, from mock_diagonalsColor to mock_showLabel.
     */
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
    /**
     * page_bg at 831 sits ahead of pageMargin at 832, even though ASCII puts 'M' (77) before '_'
     * (95). This is a second place, besides the item_ fields, where the listing departs from
     * strict ASCII order.
     */
    public static final int page_bg = 831;
    public static final int pageMargin = 832;
    public static final int panelBackground = 833;
    public static final int panelMenuListTheme = 834;
    public static final int panelMenuListWidth = 835;
    /**
     * The five passwordToggle* fields take 836 to 840, ending with passwordToggleTintMode right
     * after passwordToggleTint.
     */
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
    /**
     * The ten progress_* fields take 870 to 879. They come after the five progressBar* fields (865
     * to 869), since 'B' (66) sorts before '_' (95).
     */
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
    public static final int ratio = 887;
    public static final int refreshLayout = 888;
    public static final int refreshViewLayout = 889;
    public static final int refreshViewWidth = 890;
    /**
     * The four region_* fields take 891 to 894, with the height pair ahead of the width pair.
     */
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
    /**
     * round (901) through roundingBorderWidth (912) are twelve consecutive identifiers. The rsv_*
     * block (913 to 926), fourteen fields, follows immediately after.
     */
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
     * shhDropHeight at 945 is the top of the attr run. Nothing in this class uses 946 to 9630, the
     * span up to the first style value.
     */
    public static final int shhDropHeight = 945;
  }
  /**
   * Style identifiers from 9631 to 10249. The fields are listed by name, but the numbers do not
   * always follow the listing: several later-listed fields hold lower numbers than the ones above
   * them, as the pairs below show. To learn a style's number, read its own field rather than
   * inferring it from its neighbours.
   */
  public static final class style {
    /**
     * The style identifiers run without a gap from 9631 to 10249, giving 619 fields for 619 numbers,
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



		/**
		 * AutoWrap at 9648 carries on from AutoMatch_Vertical at 9647. The blank lines and the
		 * switch to tab indentation above it have no effect on the values.
		 */
		public static final int AutoWrap=9648;
		public static final int AutoWrap_Horizontal=9649;
		public static final int AutoWrap_Vertical=9650;
		public static final int Base_AlertDialog_AppCompat=9651;
		public static final int Base_AlertDialog_AppCompat_Light=9652;
		public static final int Base_Animation_AppCompat_Dialog=9653;
		public static final int Base_Animation_AppCompat_DropDownUp=9654;
		public static final int Base_Animation_AppCompat_Tooltip=9655;
		public static final int Base_CardView=9656;
		/**
		 * Base_DialogWindowTitleBackground_AppCompat is listed first but holds 9658, while
		 * Base_DialogWindowTitle_AppCompat below it holds 9657. At the point where the names
		 * differ, the numbers put '_' ahead of 'B', the reverse of ASCII.
		 */
		public static final int Base_DialogWindowTitleBackground_AppCompat=9658;
		public static final int Base_DialogWindowTitle_AppCompat=9657;
		public static final int Base_TextAppearance_AppCompat=9659;
		public static final int Base_TextAppearance_AppCompat_Body1=9660;
		public static final int Base_TextAppearance_AppCompat_Body2=9661;
		public static final int Base_TextAppearance_AppCompat_Button=9662;
		public static final int Base_TextAppearance_AppCompat_Caption=9663;
		public static final int Base_TextAppearance_AppCompat_Display1=9664;
		public static final int Base_TextAppearance_AppCompat_Display2=9665;
		public static final int Base_TextAppearance_AppCompat_Display3=9666;
		public static final int Base_TextAppearance_AppCompat_Display4=9667;
		public static final int Base_TextAppearance_AppCompat_Headline=9668;
		public static final int Base_TextAppearance_AppCompat_Inverse=9669;
		public static final int Base_TextAppearance_AppCompat_Large=9670;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse=9671;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=9672;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=9673;
		public static final int Base_TextAppearance_AppCompat_Medium=9674;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse=9675;
		public static final int Base_TextAppearance_AppCompat_Menu=9676;
		public static final int Base_TextAppearance_AppCompat_SearchResult=9677;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=9678;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title=9679;
		public static final int Base_TextAppearance_AppCompat_Small=9680;
		public static final int Base_TextAppearance_AppCompat_Small_Inverse=9681;
		public static final int Base_TextAppearance_AppCompat_Subhead=9682;
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=9683;
		public static final int Base_TextAppearance_AppCompat_Title=9684;
		public static final int Base_TextAppearance_AppCompat_Title_Inverse=9685;
		public static final int Base_TextAppearance_AppCompat_Tooltip=9686;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=9687;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=9688;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=9689;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=9690;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=9691;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=9692;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=9693;
		public static final int Base_TextAppearance_AppCompat_Widget_Button=9694;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=9695;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=9696;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=9697;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=9698;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=9699;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=9700;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=9701;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch=9702;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=9703;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=9704;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=9705;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=9706;
		/**
		 * The nine Base_ThemeOverlay_* fields (9738 to 9746) are listed ahead of the Base_Theme_*
		 * fields but numbered after them. Base_Theme_* runs from 9707 to 9737 because the
		 * numbering puts "Theme_" before "ThemeOverlay".
		 */
		public static final int Base_ThemeOverlay_AppCompat=9738;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar=9739;
		public static final int Base_ThemeOverlay_AppCompat_Dark=9740;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=9741;
		public static final int Base_ThemeOverlay_AppCompat_Dialog=9742;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=9743;
		public static final int Base_ThemeOverlay_AppCompat_Light=9744;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog=9745;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=9746;
		/**
		 * Base_Theme_AppCompat at 9707 follows straight on from
		 * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 9706. The Base_Theme_* and
		 * Base_ThemeOverlay_* blocks together then cover 9707 to 9746 without a gap.
		 */
		public static final int Base_Theme_AppCompat=9707;
		public static final int Base_Theme_AppCompat_CompactMenu=9708;
		public static final int Base_Theme_AppCompat_Dialog=9709;
		/**
		 * Base_Theme_AppCompat_DialogWhenLarge is listed before Base_Theme_AppCompat_Dialog_Alert
		 * but holds 9713 against 9710. Dialog_Alert, Dialog_FixedSize and Dialog_MinWidth take
		 * 9710 to 9712 first. The same swap recurs for the Light and MaterialComponents variants
		 * just below.
		 */
		public static final int Base_Theme_AppCompat_DialogWhenLarge=9713;
		public static final int Base_Theme_AppCompat_Dialog_Alert=9710;
		public static final int Base_Theme_AppCompat_Dialog_FixedSize=9711;
		public static final int Base_Theme_AppCompat_Dialog_MinWidth=9712;
		public static final int Base_Theme_AppCompat_Light=9714;
		public static final int Base_Theme_AppCompat_Light_DarkActionBar=9715;
		public static final int Base_Theme_AppCompat_Light_Dialog=9716;
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=9720;
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert=9717;
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=9718;
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=9719;
		public static final int Base_Theme_MaterialComponents=9721;
		public static final int Base_Theme_MaterialComponents_Bridge=9722;
		public static final int Base_Theme_MaterialComponents_CompactMenu=9723;
		public static final int Base_Theme_MaterialComponents_Dialog=9724;
		public static final int Base_Theme_MaterialComponents_DialogWhenLarge=9728;
		public static final int Base_Theme_MaterialComponents_Dialog_Alert=9725;
		public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=9726;
		public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=9727;
		public static final int Base_Theme_MaterialComponents_Light=9729;
		public static final int Base_Theme_MaterialComponents_Light_Bridge=9730;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=9731;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=9732;
		public static final int Base_Theme_MaterialComponents_Light_Dialog=9733;
		public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=9737;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=9734;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=9735;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=9736;
		/**
		 * The Base_V14_ThemeOverlay_* pair holds 9754 and 9755, above the seven Base_V14_Theme_*
		 * fields at 9747 to 9753, though it is listed before them.
		 */
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=9754;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=9755;
		public static final int Base_V14_Theme_MaterialComponents=9747;
		public static final int Base_V14_Theme_MaterialComponents_Bridge=9748;
		public static final int Base_V14_Theme_MaterialComponents_Dialog=9749;
		public static final int Base_V14_Theme_MaterialComponents_Light=9750;
		public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=9751;
		public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=9752;
		public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=9753;
		/**
		 * Base_V21_ThemeOverlay_AppCompat_Dialog holds 9760, after the four Base_V21_Theme_*
		 * fields at 9756 to 9759. The same pattern holds for Base_V7_ThemeOverlay_AppCompat_Dialog
		 * at 9774, which follows Base_V7_Theme_* at 9770 to 9773.
		 */
		public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=9760;
		public static final int Base_V21_Theme_AppCompat=9756;
		public static final int Base_V21_Theme_AppCompat_Dialog=9757;
		public static final int Base_V21_Theme_AppCompat_Light=9758;
		public static final int Base_V21_Theme_AppCompat_Light_Dialog=9759;
		/**
		 * The Base_V22, Base_V23, Base_V26 and Base_V28 fields take 9761 to 9769 in listed order.
		 * Base_V7_* follows at 9770 because the character '2' sorts before '7'.
		 */
		public static final int Base_V22_Theme_AppCompat=9761;
		public static final int Base_V22_Theme_AppCompat_Light=9762;
		public static final int Base_V23_Theme_AppCompat=9763;
		public static final int Base_V23_Theme_AppCompat_Light=9764;
		public static final int Base_V26_Theme_AppCompat=9765;
		public static final int Base_V26_Theme_AppCompat_Light=9766;
		public static final int Base_V26_Widget_AppCompat_Toolbar=9767;
		public static final int Base_V28_Theme_AppCompat=9768;
		public static final int Base_V28_Theme_AppCompat_Light=9769;
		public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=9774;
		public static final int Base_V7_Theme_AppCompat=9770;
		public static final int Base_V7_Theme_AppCompat_Dialog=9771;
		public static final int Base_V7_Theme_AppCompat_Light=9772;
		public static final int Base_V7_Theme_AppCompat_Light_Dialog=9773;
		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=9775;
		public static final int Base_V7_Widget_AppCompat_EditText=9776;
		public static final int Base_V7_Widget_AppCompat_Toolbar=9777;
		public static final int Base_Widget_AppCompat_ActionBar=9778;
		public static final int Base_Widget_AppCompat_ActionBar_Solid=9779;
		public static final int Base_Widget_AppCompat_ActionBar_TabBar=9780;
		public static final int Base_Widget_AppCompat_ActionBar_TabText=9781;
		public static final int Base_Widget_AppCompat_ActionBar_TabView=9782;
		public static final int Base_Widget_AppCompat_ActionButton=9783;
		public static final int Base_Widget_AppCompat_ActionButton_CloseMode=9784;
		public static final int Base_Widget_AppCompat_ActionButton_Overflow=9785;
		public static final int Base_Widget_AppCompat_ActionMode=9786;
		public static final int Base_Widget_AppCompat_ActivityChooserView=9787;
		public static final int Base_Widget_AppCompat_AutoCompleteTextView=9788;
		public static final int Base_Widget_AppCompat_Button=9789;
		/**
		 * Base_Widget_AppCompat_ButtonBar (9795) and ButtonBar_AlertDialog (9796) are listed ahead
		 * of the Button_* fields but numbered after them. Button_* holds 9790 to 9794, again
		 * because '_' is placed ahead of 'B' in the numbering.
		 */
		public static final int Base_Widget_AppCompat_ButtonBar=9795;
		public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=9796;
		public static final int Base_Widget_AppCompat_Button_Borderless=9790;
		public static final int Base_Widget_AppCompat_Button_Borderless_Colored=9791;
		public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=9792;
		public static final int Base_Widget_AppCompat_Button_Colored=9793;
		public static final int Base_Widget_AppCompat_Button_Small=9794;
		public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=9797;
		public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=9798;
		public static final int Base_Widget_AppCompat_CompoundButton_Switch=9799;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle=9800;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=9801;
		public static final int Base_Widget_AppCompat_DropDownItem_Spinner=9802;
		public static final int Base_Widget_AppCompat_EditText=9803;
		public static final int Base_Widget_AppCompat_ImageButton=9804;
		public static final int Base_Widget_AppCompat_Light_ActionBar=9805;
		public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=9806;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=9807;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=9808;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=9809;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=9810;
		public static final int Base_Widget_AppCompat_Light_PopupMenu=9811;
		public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=9812;
		public static final int Base_Widget_AppCompat_ListMenuView=9813;
		public static final int Base_Widget_AppCompat_ListPopupWindow=9814;
		public static final int Base_Widget_AppCompat_ListView=9815;
		public static final int Base_Widget_AppCompat_ListView_DropDown=9816;
		public static final int Base_Widget_AppCompat_ListView_Menu=9817;
		public static final int Base_Widget_AppCompat_PopupMenu=9818;
		public static final int Base_Widget_AppCompat_PopupMenu_Overflow=9819;
		public static final int Base_Widget_AppCompat_PopupWindow=9820;
		public static final int Base_Widget_AppCompat_ProgressBar=9821;
		public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=9822;
		public static final int Base_Widget_AppCompat_RatingBar=9823;
		public static final int Base_Widget_AppCompat_RatingBar_Indicator=9824;
		public static final int Base_Widget_AppCompat_RatingBar_Small=9825;
		public static final int Base_Widget_AppCompat_SearchView=9826;
		public static final int Base_Widget_AppCompat_SearchView_ActionBar=9827;
		public static final int Base_Widget_AppCompat_SeekBar=9828;
		public static final int Base_Widget_AppCompat_SeekBar_Discrete=9829;
		public static final int Base_Widget_AppCompat_Spinner=9830;
		public static final int Base_Widget_AppCompat_Spinner_Underlined=9831;
		public static final int Base_Widget_AppCompat_TextView=9832;
		public static final int Base_Widget_AppCompat_TextView_SpinnerItem=9833;
		public static final int Base_Widget_AppCompat_Toolbar=9834;
		public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=9835;
		public static final int Base_Widget_Design_TabLayout=9836;
		public static final int Base_Widget_MaterialComponents_Chip=9837;
		public static final int Base_Widget_MaterialComponents_TextInputEditText=9838;
		public static final int Base_Widget_MaterialComponents_TextInputLayout=9839;
		/**
		 * BottomAnimation at 9840 begins the names without a Base_ prefix and continues directly
		 * from Base_Widget_MaterialComponents_TextInputLayout at 9839.
		 */
		public static final int BottomAnimation=9840;
		public static final int CaptureTheme=9841;
		public static final int CardView=9842;
		public static final int CardView_Dark=9843;
		public static final int CardView_Light=9844;
		public static final int DarkTransParent=9845;
		public static final int DialogAnimationRight=9846;
		public static final int DialogAnimationUp=9847;
		public static final int DialogFullScreen=9848;
		public static final int DownloadConfirmDialogAnimationRight=9849;
		public static final int DownloadConfirmDialogAnimationUp=9850;
		public static final int DownloadConfirmDialogFullScreen=9851;
		public static final int LeftAnimation=9852;
		public static final int Loading_More=9853;
		public static final int MatchAuto=9854;
		public static final int MatchAuto_Horizontal=9855;
		public static final int MatchAuto_Vertical=9856;
		public static final int MatchMatch=9857;
		public static final int MatchMatch_Common=9858;
		public static final int MatchMatch_Horizontal=9859;
		public static final int MatchMatch_Vertical=9860;
		public static final int MatchMatch_Vertical_Common=9861;
		public static final int MatchOne=9862;
		public static final int MatchWrap=9863;
		public static final int MatchWrap_Common=9864;
		public static final int MatchWrap_Horizontal=9865;
		public static final int MatchWrap_Vertical=9866;
		public static final int Matisse_Dracula=9867;
		public static final int Matisse_Zhihu=9868;
		public static final int MultipleStatusView=9869;
		public static final int MultipleStatusView_Content=9870;
		public static final int MyDialogStyle=9871;
		public static final int NiceDialogStyle=9872;
		public static final int NoAnimation=9873;
		public static final int NumberProgressBar_Beauty_Red=9874;
		public static final int NumberProgressBar_Default=9875;
		public static final int NumberProgressBar_Funny_Orange=9876;
		public static final int NumberProgressBar_Grace_Yellow=9877;
		public static final int NumberProgressBar_Passing_Green=9878;
		public static final int NumberProgressBar_Relax_Blue=9879;
		public static final int NumberProgressBar_Twinkle_Night=9880;
		public static final int NumberProgressBar_Warning_Red=9881;
		public static final int OneMatch=9882;
		public static final int Permission=9883;
		/**
		 * PermissionXDefaultDialog holds 9885 and Permission_Theme, listed below it, holds 9884.
		 * This is the same '_'-before-letters numbering seen in the Base_ fields.
		 */
		public static final int PermissionXDefaultDialog=9885;
		public static final int Permission_Theme=9884;
		public static final int Platform_AppCompat=9886;
		public static final int Platform_AppCompat_Light=9887;
		public static final int Platform_MaterialComponents=9888;
		public static final int Platform_MaterialComponents_Dialog=9889;
		public static final int Platform_MaterialComponents_Light=9890;
		public static final int Platform_MaterialComponents_Light_Dialog=9891;
		public static final int Platform_ThemeOverlay_AppCompat=9892;
		public static final int Platform_ThemeOverlay_AppCompat_Dark=9893;
		public static final int Platform_ThemeOverlay_AppCompat_Light=9894;
		public static final int Platform_V21_AppCompat=9895;
		public static final int Platform_V21_AppCompat_Light=9896;
		public static final int Platform_V25_AppCompat=9897;
		public static final int Platform_V25_AppCompat_Light=9898;
		public static final int Platform_Widget_AppCompat_Spinner=9899;
		public static final int Popup_Dracula=9900;
		public static final int Popup_Zhihu=9901;
		public static final int RightAnimation=9902;
		public static final int RtlOverlay_DialogWindowTitle_AppCompat=9903;
		public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=9904;
		public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=9905;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=9906;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=9907;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=9908;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=9909;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=9910;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=9911;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=9912;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=9913;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=9914;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=9915;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=9916;
		public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=9917;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton=9918;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=9919;
		public static final int SignDialogAnim=9920;
		public static final int SwipeBackLayout=9921;
		public static final int TextAppearance_AppCompat=9922;
		public static final int TextAppearance_AppCompat_Body1=9923;
		public static final int TextAppearance_AppCompat_Body2=9924;
		public static final int TextAppearance_AppCompat_Button=9925;
		public static final int TextAppearance_AppCompat_Caption=9926;
		public static final int TextAppearance_AppCompat_Display1=9927;
		public static final int TextAppearance_AppCompat_Display2=9928;
		public static final int TextAppearance_AppCompat_Display3=9929;
		public static final int TextAppearance_AppCompat_Display4=9930;
		public static final int TextAppearance_AppCompat_Headline=9931;
		public static final int TextAppearance_AppCompat_Inverse=9932;
		public static final int TextAppearance_AppCompat_Large=9933;
		public static final int TextAppearance_AppCompat_Large_Inverse=9934;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=9935;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Title=9936;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=9937;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=9938;
		public static final int TextAppearance_AppCompat_Medium=9939;
		public static final int TextAppearance_AppCompat_Medium_Inverse=9940;
		public static final int TextAppearance_AppCompat_Menu=9941;
		/**
		 * TextAppearance_AppCompat_SearchResult_Subtitle at 9942 is the last decimal literal. The
		 * following field continues the count at 9943 written in hex.
		 */
		public static final int TextAppearance_AppCompat_SearchResult_Subtitle=9942;

    /**
     * 0x26d7 is 2*4096 + 6*256 + 13*16 + 7 = 9943, one past the decimal 9942 above. The change
     * from decimal to hexadecimal literals has no effect on the int values or their order.
     */
    public static final int TextAppearance_AppCompat_SearchResult_Title=0x26d7;
    public static final int TextAppearance_AppCompat_Small=0x26d8;
    public static final int TextAppearance_AppCompat_Small_Inverse=0x26d9;
    public static final int TextAppearance_AppCompat_Subhead=0x26da;
    public static final int TextAppearance_AppCompat_Subhead_Inverse=0x26db;
    public static final int TextAppearance_AppCompat_Title=0x26dc;
    public static final int TextAppearance_AppCompat_Title_Inverse=0x26dd;
    public static final int TextAppearance_AppCompat_Tooltip=0x26de;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x26df;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x26e0;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x26e1;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0x26e2;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x26e3;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x26e4;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0x26e5;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0x26e6;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0x26e7;
    public static final int TextAppearance_AppCompat_Widget_Button=0x26e8;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x26e9;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored=0x26ea;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=0x26eb;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x26ec;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=0x26ed;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x26ee;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x26ef;
    public static final int TextAppearance_AppCompat_Widget_Switch=0x26f0;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x26f1;
    /**
     * TextAppearance_Compat_Notification at 0x26f2 (9970) starts ten Compat_Notification fields,
     * running to 0x26fb (9979). TextAppearance_Design_* follows at 0x26fc (9980).
     */
    public static final int TextAppearance_Compat_Notification=0x26f2;
    public static final int TextAppearance_Compat_Notification_Info=0x26f3;
    public static final int TextAppearance_Compat_Notification_Info_Media=0x26f4;
    public static final int TextAppearance_Compat_Notification_Line2=0x26f5;
    public static final int TextAppearance_Compat_Notification_Line2_Media=0x26f6;
    public static final int TextAppearance_Compat_Notification_Media=0x26f7;
    public static final int TextAppearance_Compat_Notification_Time=0x26f8;
    public static final int TextAppearance_Compat_Notification_Time_Media=0x26f9;
    public static final int TextAppearance_Compat_Notification_Title=0x26fa;
    public static final int TextAppearance_Compat_Notification_Title_Media=0x26fb;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded=0x26fc;
    public static final int TextAppearance_Design_Counter=0x26fd;
    public static final int TextAppearance_Design_Counter_Overflow=0x26fe;
    public static final int TextAppearance_Design_Error=0x26ff;
    public static final int TextAppearance_Design_HelperText=0x2700;
    public static final int TextAppearance_Design_Hint=0x2701;
    public static final int TextAppearance_Design_Snackbar_Message=0x2702;
    public static final int TextAppearance_Design_Tab=0x2703;
    public static final int TextAppearance_MaterialComponents_Body1=0x2704;
    public static final int TextAppearance_MaterialComponents_Body2=0x2705;
    public static final int TextAppearance_MaterialComponents_Button=0x2706;
    public static final int TextAppearance_MaterialComponents_Caption=0x2707;
    public static final int TextAppearance_MaterialComponents_Chip=0x2708;
    public static final int TextAppearance_MaterialComponents_Headline1=0x2709;
    public static final int TextAppearance_MaterialComponents_Headline2=0x270a;
    public static final int TextAppearance_MaterialComponents_Headline3=0x270b;
    public static final int TextAppearance_MaterialComponents_Headline4=0x270c;
    public static final int TextAppearance_MaterialComponents_Headline5=0x270d;
    public static final int TextAppearance_MaterialComponents_Headline6=0x270e;
    public static final int TextAppearance_MaterialComponents_Overline=0x270f;
    /**
     * TextAppearance_MaterialComponents_Subtitle1 at 0x2710 is exactly 10000, and Overline just
     * above it at 0x270f is 9999. This is a convenient checkpoint when converting these hex values
     * by hand.
     */
    public static final int TextAppearance_MaterialComponents_Subtitle1=0x2710;
    public static final int TextAppearance_MaterialComponents_Subtitle2=0x2711;
    public static final int TextAppearance_MaterialComponents_Tab=0x2712;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x2713;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x2714;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x2715;
    /**
     * ThemeOverlay_AppCompat at 0x274a (10058) is listed before Theme_AppCompat but numbered after
     * it. Theme_AppCompat holds 0x2716 (10006), and the ThemeOverlay_* block fills 0x274a to
     * 0x275e (10058 to 10078).
     */
    public static final int ThemeOverlay_AppCompat=0x274a;
    public static final int ThemeOverlay_AppCompat_ActionBar=0x274b;
    public static final int ThemeOverlay_AppCompat_Dark=0x274c;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x274d;
    public static final int ThemeOverlay_AppCompat_DayNight=0x274e;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0x274f;
    public static final int ThemeOverlay_AppCompat_Dialog=0x2750;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert=0x2751;
    public static final int ThemeOverlay_AppCompat_Light=0x2752;
    public static final int ThemeOverlay_MaterialComponents=0x2753;
    public static final int ThemeOverlay_MaterialComponents_ActionBar=0x2754;
    public static final int ThemeOverlay_MaterialComponents_Dark=0x2755;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x2756;
    public static final int ThemeOverlay_MaterialComponents_Dialog=0x2757;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=0x2758;
    public static final int ThemeOverlay_MaterialComponents_Light=0x2759;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x275a;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x275b;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x275c;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x275d;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x275e;
    /**
     * Theme_AppCompat at 0x2716 (10006) follows directly from
     * TextAppearance_Widget_AppCompat_Toolbar_Title at 0x2715 (10005). It starts the Theme_*
     * numbers, which run to Theme_Yasin at 0x2749 (10057).
     */
    public static final int Theme_AppCompat=0x2716;
    public static final int Theme_AppCompat_CompactMenu=0x2717;
    public static final int Theme_AppCompat_DayNight=0x2718;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=0x2719;
    public static final int Theme_AppCompat_DayNight_Dialog=0x271a;
    /**
     * Theme_AppCompat_DayNight_DialogWhenLarge is listed before the Dialog_Alert and
     * Dialog_MinWidth variants but holds 0x271d (10013), after their 0x271b and 0x271c. This is
     * the same swap seen in the Base_Theme_ block.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x271d;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x271b;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x271c;
    public static final int Theme_AppCompat_DayNight_NoActionBar=0x271e;
    public static final int Theme_AppCompat_Dialog=0x271f;
    public static final int Theme_AppCompat_DialogWhenLarge=0x2722;
    public static final int Theme_AppCompat_Dialog_Alert=0x2720;
    public static final int Theme_AppCompat_Dialog_MinWidth=0x2721;
    public static final int Theme_AppCompat_Empty=0x2723;
    public static final int Theme_AppCompat_Light=0x2724;
    public static final int Theme_AppCompat_Light_DarkActionBar=0x2725;
    public static final int Theme_AppCompat_Light_Dialog=0x2726;
    public static final int Theme_AppCompat_Light_DialogWhenLarge=0x2729;
    public static final int Theme_AppCompat_Light_Dialog_Alert=0x2727;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x2728;
    public static final int Theme_AppCompat_Light_NoActionBar=0x272a;
    public static final int Theme_AppCompat_NoActionBar=0x272b;
    public static final int Theme_Design=0x272c;
    public static final int Theme_Design_BottomSheetDialog=0x272d;
    public static final int Theme_Design_Light=0x272e;
    public static final int Theme_Design_Light_BottomSheetDialog=0x272f;
    public static final int Theme_Design_Light_NoActionBar=0x2730;
    public static final int Theme_Design_NoActionBar=0x2731;
    public static final int Theme_MaterialComponents=0x2732;
    public static final int Theme_MaterialComponents_BottomSheetDialog=0x2733;
    public static final int Theme_MaterialComponents_Bridge=0x2734;
    public static final int Theme_MaterialComponents_CompactMenu=0x2735;
    public static final int Theme_MaterialComponents_Dialog=0x2736;
    public static final int Theme_MaterialComponents_DialogWhenLarge=0x2739;
    public static final int Theme_MaterialComponents_Dialog_Alert=0x2737;
    public static final int Theme_MaterialComponents_Dialog_MinWidth=0x2738;
    public static final int Theme_MaterialComponents_Light=0x273a;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x273b;
    public static final int Theme_MaterialComponents_Light_Bridge=0x273c;
    public static final int Theme_MaterialComponents_Light_DarkActionBar=0x273d;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x273e;
    public static final int Theme_MaterialComponents_Light_Dialog=0x273f;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x2742;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x2740;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x2741;
    public static final int Theme_MaterialComponents_Light_NoActionBar=0x2743;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x2744;
    public static final int Theme_MaterialComponents_NoActionBar=0x2745;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x2746;
    /**
     * Theme_Transparent at 0x275f (10079) comes right after the last ThemeOverlay_* value, 0x275e
     * (10078), not next to the other Theme_* fields. Theme_audioDialog follows at 0x2760 (10080),
     * so these two do not share the Theme_* block's numbering.
     */
    public static final int Theme_Transparent=0x275f;
    public static final int Theme_UMDefault=0x2747;
    public static final int Theme_Widget_Text=0x2748;
    public static final int Theme_Yasin=0x2749;
    public static final int Theme_audioDialog=0x2760;
    /**
     * ToolbarTheme is listed before Toolbar_Dracula and Toolbar_Zhihu but holds 0x2763 (10083),
     * after their 0x2761 and 0x2762.
     */
    public static final int ToolbarTheme=0x2763;
    public static final int Toolbar_Dracula=0x2761;
    public static final int Toolbar_Zhihu=0x2762;
    public static final int TopAnimation=0x2764;
    public static final int TranslucentTheme=0x2765;
    public static final int TransparentDialogActivity=0x2766;
    public static final int TransparentTheme=0x2767;
    public static final int WeightMatch=0x2768;
    public static final int Widget_AppCompat_ActionBar=0x2769;
    public static final int Widget_AppCompat_ActionBar_Solid=0x276a;
    public static final int Widget_AppCompat_ActionBar_TabBar=0x276b;
    public static final int Widget_AppCompat_ActionBar_TabText=0x276c;
    public static final int Widget_AppCompat_ActionBar_TabView=0x276d;
    public static final int Widget_AppCompat_ActionButton=0x276e;
    public static final int Widget_AppCompat_ActionButton_CloseMode=0x276f;
    public static final int Widget_AppCompat_ActionButton_Overflow=0x2770;
    public static final int Widget_AppCompat_ActionMode=0x2771;
    public static final int Widget_AppCompat_ActivityChooserView=0x2772;
    public static final int Widget_AppCompat_AutoCompleteTextView=0x2773;
    public static final int Widget_AppCompat_Button=0x2774;
    /**
     * Widget_AppCompat_ButtonBar (0x277a, 10106) and ButtonBar_AlertDialog (0x277b) are numbered
     * after the five Button_* fields at 0x2775 to 0x2779, mirroring the Base_Widget_ ordering
     * above.
     */
    public static final int Widget_AppCompat_ButtonBar=0x277a;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x277b;
    public static final int Widget_AppCompat_Button_Borderless=0x2775;
    public static final int Widget_AppCompat_Button_Borderless_Colored=0x2776;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x2777;
    public static final int Widget_AppCompat_Button_Colored=0x2778;
    public static final int Widget_AppCompat_Button_Small=0x2779;
    public static final int Widget_AppCompat_CompoundButton_CheckBox=0x277c;
    public static final int Widget_AppCompat_CompoundButton_RadioButton=0x277d;
    public static final int Widget_AppCompat_CompoundButton_Switch=0x277e;
    public static final int Widget_AppCompat_DrawerArrowToggle=0x277f;
    public static final int Widget_AppCompat_DropDownItem_Spinner=0x2780;
    public static final int Widget_AppCompat_EditText=0x2781;
    public static final int Widget_AppCompat_ImageButton=0x2782;
    public static final int Widget_AppCompat_Light_ActionBar=0x2783;
    public static final int Widget_AppCompat_Light_ActionBar_Solid=0x2784;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x2785;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x2786;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x2787;
    public static final int Widget_AppCompat_Light_ActionBar_TabText=0x2788;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x2789;
    public static final int Widget_AppCompat_Light_ActionBar_TabView=0x278a;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x278b;
    public static final int Widget_AppCompat_Light_ActionButton=0x278c;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x278d;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x278e;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x278f;
    public static final int Widget_AppCompat_Light_ActivityChooserView=0x2790;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x2791;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x2792;
    public static final int Widget_AppCompat_Light_ListPopupWindow=0x2793;
    public static final int Widget_AppCompat_Light_ListView_DropDown=0x2794;
    public static final int Widget_AppCompat_Light_PopupMenu=0x2795;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x2796;
    public static final int Widget_AppCompat_Light_SearchView=0x2797;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x2798;
    public static final int Widget_AppCompat_ListMenuView=0x2799;
    public static final int Widget_AppCompat_ListPopupWindow=0x279a;
    public static final int Widget_AppCompat_ListView=0x279b;
    public static final int Widget_AppCompat_ListView_DropDown=0x279c;
    public static final int Widget_AppCompat_ListView_Menu=0x279d;
    public static final int Widget_AppCompat_PopupMenu=0x279e;
    public static final int Widget_AppCompat_PopupMenu_Overflow=0x279f;
    public static final int Widget_AppCompat_PopupWindow=0x27a0;
    public static final int Widget_AppCompat_ProgressBar=0x27a1;
    public static final int Widget_AppCompat_ProgressBar_Horizontal=0x27a2;
    public static final int Widget_AppCompat_RatingBar=0x27a3;
    public static final int Widget_AppCompat_RatingBar_Indicator=0x27a4;
    public static final int Widget_AppCompat_RatingBar_Small=0x27a5;
    public static final int Widget_AppCompat_SearchView=0x27a6;
    public static final int Widget_AppCompat_SearchView_ActionBar=0x27a7;
    public static final int Widget_AppCompat_SeekBar=0x27a8;
    public static final int Widget_AppCompat_SeekBar_Discrete=0x27a9;
    public static final int Widget_AppCompat_Spinner=0x27aa;
    public static final int Widget_AppCompat_Spinner_DropDown=0x27ab;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x27ac;
    public static final int Widget_AppCompat_Spinner_Underlined=0x27ad;
    public static final int Widget_AppCompat_TextView=0x27ae;
    public static final int Widget_AppCompat_TextView_SpinnerItem=0x27af;
    public static final int Widget_AppCompat_Toolbar=0x27b0;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x27b1;
    public static final int Widget_Compat_NotificationActionContainer=0x27b2;
    public static final int Widget_Compat_NotificationActionText=0x27b3;
    public static final int Widget_Design_AppBarLayout=0x27b4;
    public static final int Widget_Design_BottomNavigationView=0x27b5;
    public static final int Widget_Design_BottomSheet_Modal=0x27b6;
    public static final int Widget_Design_CollapsingToolbar=0x27b7;
    public static final int Widget_Design_FloatingActionButton=0x27b8;
    public static final int Widget_Design_NavigationView=0x27b9;
    public static final int Widget_Design_ScrimInsetsFrameLayout=0x27ba;
    public static final int Widget_Design_Snackbar=0x27bb;
    public static final int Widget_Design_TabLayout=0x27bc;
    public static final int Widget_Design_TextInputLayout=0x27bd;
    public static final int Widget_MaterialComponents_BottomAppBar=0x27be;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored=0x27bf;
    public static final int Widget_MaterialComponents_BottomNavigationView=0x27c0;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=0x27c1;
    public static final int Widget_MaterialComponents_BottomSheet_Modal=0x27c2;
    public static final int Widget_MaterialComponents_Button=0x27c3;
    public static final int Widget_MaterialComponents_Button_Icon=0x27c4;
    public static final int Widget_MaterialComponents_Button_OutlinedButton=0x27c5;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=0x27c6;
    public static final int Widget_MaterialComponents_Button_TextButton=0x27c7;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=0x27c8;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=0x27c9;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon=0x27ca;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton=0x27cb;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=0x27cc;
    public static final int Widget_MaterialComponents_CardView=0x27cd;
    /**
     * Widget_MaterialComponents_ChipGroup is listed ahead of the four Chip_* fields but holds
     * 0x27d2 (10194), after their 0x27ce to 0x27d1 (10190 to 10193).
     */
    public static final int Widget_MaterialComponents_ChipGroup=0x27d2;
    public static final int Widget_MaterialComponents_Chip_Action=0x27ce;
    public static final int Widget_MaterialComponents_Chip_Choice=0x27cf;
    public static final int Widget_MaterialComponents_Chip_Entry=0x27d0;
    public static final int Widget_MaterialComponents_Chip_Filter=0x27d1;
    public static final int Widget_MaterialComponents_FloatingActionButton=0x27d3;
    public static final int Widget_MaterialComponents_NavigationView=0x27d4;
    public static final int Widget_MaterialComponents_Snackbar=0x27d5;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth=0x27d6;
    public static final int Widget_MaterialComponents_TabLayout=0x27d7;
    public static final int Widget_MaterialComponents_TabLayout_Colored=0x27d8;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x27d9;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x27da;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x27db;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x27dc;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=0x27dd;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=0x27de;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=0x27df;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=0x27e0;
    public static final int Widget_MaterialComponents_Toolbar=0x27e1;
    public static final int Widget_Support_CoordinatorLayout=0x27e2;
    /**
     * The nine Wrap* fields take 0x27e3 to 0x27eb (10211 to 10219) in listed order, continuing
     * from Widget_Support_CoordinatorLayout at 0x27e2.
     */
    public static final int WrapAuto=0x27e3;
    public static final int WrapAuto_Horizontal=0x27e4;
    public static final int WrapAuto_Vertical=0x27e5;
    public static final int WrapMatch=0x27e6;
    public static final int WrapMatch_Horizontal=0x27e7;
    public static final int WrapMatch_Vertical=0x27e8;
    public static final int WrapWrap=0x27e9;
    public static final int WrapWrap_Horizontal=0x27ea;
    public static final int WrapWrap_Vertical=0x27eb;
    public static final int XlxVoiceBaseAppTheme=0x27ec;
    public static final int XlxVoiceTransparentAppTheme=0x27ed;
    public static final int XlxVoiceTransparentNoToolBarTheme=0x27ee;
    /**
     * actionActivity at 0x27ef (10223) is the first lowercase name. It is numbered after every
     * uppercase one, ending with XlxVoiceTransparentNoToolBarTheme at 0x27ee, just as the listing
     * places it.
     */
    public static final int actionActivity=0x27ef;
    public static final int adIcon=0x27f0;
    public static final int adText=0x27f1;
    public static final int add_dialog=0x27f2;
    public static final int choosedialog=0x27f3;
    public static final int custom_dialog=0x27f4;
    public static final int dialog_style=0x27f5;
    public static final int gaussianDialog=0x27f6;
    /**
     * ksad_Base_V14_Widget_Design_KSAppBarLayout holds 0x27f8 (10232). The four ksad_Base_* fields
     * and the three ksad_RewardCard* fields fill 0x27f8 to 0x27fe (10232 to 10238).
     */
    public static final int ksad_Base_V14_Widget_Design_KSAppBarLayout=0x27f8;
    public static final int ksad_Base_V21_Widget_Design_KSAppBarLayout=0x27f9;
    public static final int ksad_Base_V26_Widget_Design_KSAppBarLayout=0x27fa;
    public static final int ksad_Base_Widget_Design_KSAppBarLayout=0x27fb;
    public static final int ksad_RewardCardBtnInstall=0x27fc;
    public static final int ksad_RewardCardTag=0x27fd;
    public static final int ksad_RewardCardTagWhite=0x27fe;
    /**
     * ksad_Widget_Design_KSADCoordinatorLayout holds 0x27f7 (10231), which falls between
     * gaussianDialog (0x27f6) and ksad_Base_V14_Widget_Design_KSAppBarLayout (0x27f8), though it
     * is listed after ksad_RewardCardTagWhite. ksad_Widget_Design_KSAppBarLayout, listed right
     * after it, holds 0x27ff (10239).
     */
    public static final int ksad_Widget_Design_KSADCoordinatorLayout=0x27f7;
    public static final int ksad_Widget_Design_KSAppBarLayout=0x27ff;
    /**
     * loading_dialog at 0x2800 is 10240, one past ksad_Widget_Design_KSAppBarLayout at 0x27ff
     * (10239).
     */
    public static final int loading_dialog=0x2800;
    public static final int mProgress_circle=0x2801;
    public static final int myRatingBar=0x2802;
    public static final int qb_Dialog_Animation=0x2803;
    public static final int radiobutton=0x2804;
    public static final int tab_text_style=0x2805;
    public static final int titlestyle=0x2806;
    public static final int toolBar=0x2807;
    public static final int tt_appdownloader_style_detail_download_progress_bar=0x2808;
    /**
     * tt_appdownloader_style_notification_text at 0x2809 is 10240 + 9 = 10249, the highest style
     * value. The next number used in this class is the first styleable value, 11923.
     */
    public static final int tt_appdownloader_style_notification_text=0x2809;
  }
  /**
   * Styleable identifiers. Many names here join an attr name onto a group name, such as
   * ksad_SeekBar_ksad_SeekBarWidth. The number is never the attr field's number: ksad_SeekBarWidth
   * is 536 in attr but 12121 here. Code comparing values has to use the field from the class it
   * means.
   */
  public static final class styleable {
    /**
     * The styleable run covers 11923 to 12178 with 256 fields for 256 numbers, so it has neither
     * gaps nor repeats. Its lowest value sits well above the style run's highest, 10249, so the two
     * nested classes never overlap.
     */
    public static final int WaveSideBarView_sidebarTextColor=11923;
    public static final int WaveSideBarView_sidebarTextSize=11924;
    public static final int WaveSwipeHeader_wshAccentColor=11925;
    public static final int WaveSwipeHeader_wshPrimaryColor=11926;
    public static final int WaveSwipeHeader_wshShadowColor=11927;
    public static final int WaveSwipeHeader_wshShadowRadius=11928;
    /**
     * XlxVoiceAspectRatioFrameLayout_xlx_voice_resize_mode at 11929 is followed by the XlxVoice*
     * groups in listed order through XlxVoiceTitleBar_xlx_voice_tb_title_color at 11975,
     * forty-seven consecutive numbers.
     */
    public static final int XlxVoiceAspectRatioFrameLayout_xlx_voice_resize_mode=11929;
    public static final int XlxVoiceCircularProgressView_xlx_voice_backColor=11930;
    public static final int XlxVoiceCircularProgressView_xlx_voice_backWidth=11931;
    public static final int XlxVoiceCircularProgressView_xlx_voice_max=11932;
    public static final int XlxVoiceCircularProgressView_xlx_voice_progColor=11933;
    public static final int XlxVoiceCircularProgressView_xlx_voice_progFirstColor=11934;
    public static final int XlxVoiceCircularProgressView_xlx_voice_progStartColor=11935;
    public static final int XlxVoiceCircularProgressView_xlx_voice_progWidth=11936;
    public static final int XlxVoiceCircularProgressView_xlx_voice_progress=11937;
    public static final int XlxVoiceCountDownCloseImg_xlx_voice_close_image=11938;
    public static final int XlxVoiceCountDownCloseImg_xlx_voice_close_tint=11939;
    public static final int XlxVoiceCustomVoiceImage_xlx_voice_big_view=11940;
    public static final int XlxVoiceCustomVoiceImage_xlx_voice_open_package_model=11941;
    public static final int XlxVoiceHelpReadAnimTv_xlx_voice_normal_collor=11942;
    public static final int XlxVoiceHelpReadAnimTv_xlx_voice_normal_tv_size=11943;
    public static final int XlxVoiceHelpReadAnimTv_xlx_voice_select_color=11944;
    public static final int XlxVoiceHelpReadAnimTv_xlx_voice_select_tv_size=11945;
    /**
     * The eighteen XlxVoicePageIndicatorView_xlx_voice_piv_* fields take 11946 to 11963 in
     * unbroken order, from piv_animationDuration to piv_viewPager.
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
     * The five custom_banner_indicator* fields (11976 to 11980) share suffixes with attr
     * indicatorGravity, indicatorInterval, indicatorSelectRes, indicatorStyle and
     * indicatorUnSelectRes. Those are 483, 484, 486, 487 and 488; attr indicatorName at 485 has no
     * counterpart here.
     */
    public static final int custom_banner_indicatorGravity=11976;
    public static final int custom_banner_indicatorInterval=11977;
    public static final int custom_banner_indicatorSelectRes=11978;
    public static final int custom_banner_indicatorStyle=11979;
    public static final int custom_banner_indicatorUnSelectRes=11980;
    /**
     * ksad_AppBarLayoutStates_* (11985, 11986) and ksad_AppBarLayout_Layout_* (11987, 11988) are
     * listed ahead of the four ksad_AppBarLayout_ksad_* fields but numbered after them. The only
     * reordering in this class sits here, so plain position counting fails for these eight fields.
     */
    public static final int ksad_AppBarLayoutStates_ksad_state_collapsed=11985;
    public static final int ksad_AppBarLayoutStates_ksad_state_collapsible=11986;
    public static final int ksad_AppBarLayout_Layout_ksad_layout_scrollFlags=11987;
    public static final int ksad_AppBarLayout_Layout_ksad_layout_scrollInterpolator=11988;
    /**
     * ksad_AppBarLayout_ksad_background through ksad_AppBarLayout_ksad_touchscreenBlocksFocus hold
     * 11981 to 11984, directly after custom_banner_indicatorUnSelectRes at 11980. They are the
     * lowest of the eight ksad_AppBarLayout fields despite being listed last.
     */
    public static final int ksad_AppBarLayout_ksad_background=11981;
    public static final int ksad_AppBarLayout_ksad_expanded=11982;
    public static final int ksad_AppBarLayout_ksad_keyboardNavigationCluster=11983;
    public static final int ksad_AppBarLayout_ksad_touchscreenBlocksFocus=11984;
    /**
     * From ksad_ChameleonActionBarBehavior at 11989 the value again equals listing position plus
     * 11923. That holds to the last field, where 256 fields cover 11923 to 12178.
     */
    public static final int ksad_ChameleonActionBarBehavior_ksad_action_bar_bg_color=11989;
    public static final int ksad_ChameleonActionBarBehavior_ksad_action_bar_height=11990;
    public static final int ksad_ChameleonActionBarBehavior_ksad_color_change_range=11991;
    public static final int ksad_ComplianceTextView_ksad_privacy_color=11992;
    public static final int ksad_ComplianceTextView_ksad_width_in_landscape=11993;
    /**
     * The seven ksad_CoordinatorLayout_Layout_* fields take 11994 to 12000. They draw on attr
     * ksad_layout_anchor through ksad_layout_keyline (568 to 574), one styleable number per attr
     * in the same order, with a constant shift of 11426 here.
     */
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
    /**
     * ksad_KSCoordinatorLayout_ksad_keylines (12018) matches attr ksad_keylines (566), not attr
     * keylines (517). The ksad_ infix is what separates the two.
     */
    public static final int ksad_KSCoordinatorLayout_ksad_keylines=12018;
    public static final int ksad_KSCoordinatorLayout_ksad_statusBarBackground=12019;
    /**
     * The four ksad_KSCornerImageView corner fields (12020 to 12023) come from attr values
     * scattered across 543, 577, 614 and 653. They are still numbered consecutively here, in
     * alphabetical order of the corner names.
     */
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
    /**
     * The ten ksad_KSRatingBar_* fields sit together at 12032 to 12041. Their attr counterparts
     * run from 544 to 654, so the styleable grouping, not the attr layout, decides which numbers
     * stand side by side.
     */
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
    /**
     * The seventeen ksad_KsRadiusStrokeTextView_* fields hold 12042 to 12058. Their counterparts
     * are attr 634 to 648 and 650 to 651, so 649 (ksad_textSize) is the one number skipped on the
     * attr side.
     */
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
    /**
     * The eight ksad_KsShakeView_* fields take 12059 to 12066, directly before the eight
     * ksad_KsVerticalMarqueeTextView_* fields at 12067 to 12074.
     */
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
    /**
     * ksad_PagerSlidingTabStrip_ksad_pstsAverageWidth at 12075 is attr ksad_pstsAverageWidth (586)
     * plus 11489. The same shift holds through ksad_pstsUnderlineHeight, 609 + 11489 = 12098,
     * since both groups list the twenty-four suffixes in one order.
     */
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
    /**
     * The three ksad_ReboundBehavior fields (12099 to 12101) and
     * ksad_ScrollingViewBehavior_Layout_ksad_behavior_overlapTop (12102) sit between the tab strip
     * block and the seek bar block. Their attr counterparts are 556, 612, 613 and 542.
     */
    public static final int ksad_ReboundBehavior_ksad_enableRebound=12099;
    public static final int ksad_ReboundBehavior_ksad_reboundMaxOffset=12100;
    public static final int ksad_ReboundBehavior_ksad_reboundViewId=12101;
    public static final int ksad_ScrollingViewBehavior_Layout_ksad_behavior_overlapTop=12102;
    /**
     * ksad_SeekBar_ksad_SeekBarBackground at 12103 is attr ksad_SeekBarBackground (518) plus
     * 11585. That shift runs through ksad_SeekBar_ksad_SeekBarWidth at 12121.
     */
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
     * The fifty-seven yoga_yg_* fields fill 12122 to 12178 in listed order. None of their suffixes
     * appears as an attr field in this class.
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
    /**
     * yoga_yg_wrap at 12178 is the highest value in the class. 12178 - 11923 + 1 = 256, which
     * equals the number of styleable fields.
     */
    public static final int yoga_yg_wrap=12178;
  }
}
