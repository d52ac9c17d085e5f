package com.wy.ftfx_xatrjych;

/**
 * Holds style resource IDs as int constants. Every field is a static final int set from a literal,
 * so each is a compile-time constant. The compiler copies the number into any class that reads it,
 * so a changed value reaches those classes only when they are recompiled. It also means these
 * fields can be used as switch case labels and as annotation element values.
 */
public final class R2 {
  /**
   * Only style IDs are kept in this nested class, and callers reach them as R2.style.NAME. Each
   * value appears once in this list, so none of the names here share an ID.
   */
  public static final class style {
    /**
     * Entries are ordered by name, compared character by character in ASCII order, not by value.
     * Neighbouring lines often differ by one, but that does not hold across the whole list, so
     * don't work out an entry's value from the line above or below it.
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
    public static final int TextAppearance_MaterialComponents_Subtitle1=0x2710;
    public static final int TextAppearance_MaterialComponents_Subtitle2=0x2711;
    public static final int TextAppearance_MaterialComponents_Tab=0x2712;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x2713;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x2714;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x2715;
    /**
     * The ThemeOverlay_ names come before the Theme_ names because 'O' (0x4F) sorts below '_'
     * (0x5F). Their values run higher, though: ThemeOverlay_AppCompat is 0x274a, while
     * Theme_AppCompat further down is 0x2716.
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
    public static final int Theme_AppCompat=0x2716;
    public static final int Theme_AppCompat_CompactMenu=0x2717;
    public static final int Theme_AppCompat_DayNight=0x2718;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=0x2719;
    public static final int Theme_AppCompat_DayNight_Dialog=0x271a;
    /**
     * DialogWhenLarge is placed before Dialog_Alert because 'W' (0x57) sorts below '_' (0x5F). Its
     * value still comes after theirs: Dialog_Alert is 0x271b, Dialog_MinWidth is 0x271c, and this
     * entry is 0x271d.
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
     * This entry and Theme_audioDialog do not follow on from Theme_Yasin (0x2749). They continue
     * after the last ThemeOverlay_ entry (0x275e), taking 0x275f and 0x2760.
     */
    public static final int Theme_Transparent=0x275f;
    public static final int Theme_UMDefault=0x2747;
    public static final int Theme_Widget_Text=0x2748;
    public static final int Theme_Yasin=0x2749;
    public static final int Theme_audioDialog=0x2760;
    /**
     * ToolbarTheme is listed ahead of Toolbar_Dracula and Toolbar_Zhihu because 'T' (0x54) sorts
     * below '_' (0x5F). Its value is 0x2763, which is higher than both of theirs (0x2761 and
     * 0x2762).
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
     * Names beginning with a lowercase letter come after every uppercase name, because lowercase
     * letters sort above uppercase ones in ASCII. Their values carry on from
     * XlxVoiceTransparentNoToolBarTheme (0x27ee), starting here at 0x27ef.
     */
    public static final int actionActivity=0x27ef;
    public static final int adIcon=0x27f0;
    public static final int adText=0x27f1;
    public static final int add_dialog=0x27f2;
    public static final int choosedialog=0x27f3;
    public static final int custom_dialog=0x27f4;
    public static final int dialog_style=0x27f5;
    public static final int gaussianDialog=0x27f6;
    public static final int ksad_Base_V14_Widget_Design_KSAppBarLayout=0x27f8;
    public static final int ksad_Base_V21_Widget_Design_KSAppBarLayout=0x27f9;
    public static final int ksad_Base_V26_Widget_Design_KSAppBarLayout=0x27fa;
    public static final int ksad_Base_Widget_Design_KSAppBarLayout=0x27fb;
    public static final int ksad_RewardCardBtnInstall=0x27fc;
    public static final int ksad_RewardCardTag=0x27fd;
    public static final int ksad_RewardCardTagWhite=0x27fe;
    /**
     * This entry sits after the ksad_R entries by name, but its value, 0x27f7, is the lowest of
     * the ksad_ group. ksad_Base_V14_Widget_Design_KSAppBarLayout, listed first, starts at 0x27f8.
     */
    public static final int ksad_Widget_Design_KSADCoordinatorLayout=0x27f7;
    public static final int ksad_Widget_Design_KSAppBarLayout=0x27ff;
    public static final int loading_dialog=0x2800;
    public static final int mProgress_circle=0x2801;
    public static final int myRatingBar=0x2802;
    public static final int qb_Dialog_Animation=0x2803;
    public static final int radiobutton=0x2804;
    public static final int tab_text_style=0x2805;
    public static final int titlestyle=0x2806;
    public static final int toolBar=0x2807;
    public static final int tt_appdownloader_style_detail_download_progress_bar=0x2808;
    public static final int tt_appdownloader_style_notification_text=0x2809;
  }
}
