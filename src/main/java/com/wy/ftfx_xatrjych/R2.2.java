package com.wy.ftfx_xatrjych;

/**
 * Holds only nested groups of int constants. Every field is static final with a literal value, so
 * each one is a compile-time constant. Java copies such constants into any class that reads them,
 * so a caller compiled against an old value keeps that value until it is recompiled too.
 */
public final class R2 {


	/**
	 * Style constants. Lines are sorted by name in plain character order, where an underscore
	 * sorts after capital letters. Values are handed out in another order, where the underscore
	 * sorts before letters. So a line's position does not give its value, and an entry's
	 * neighbours may not differ from it by one.
	 */
	public static final class style {

		/**
		 * The first value in this group. Together the values run from 9648 to 9942 with no gaps
		 * and no repeats: 295 names, and 9942 - 9648 + 1 = 295. Keep both properties when adding
		 * or renaming entries.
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
		 * By value, "Base_DialogWindowTitle_AppCompat" comes first, because "Title_" ranks before
		 * "TitleBackground". So the line below holds 9657 while this line holds 9658. Swapping the
		 * two lines does not swap their values.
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
		 * The ThemeOverlay entries (9738 to 9746) are listed before the Theme entries (9707 to
		 * 9737), but their values are higher. By value, "Theme_" ranks before "ThemeOverlay", so
		 * the Theme entries take the lower numbers.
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
		public static final int Base_Theme_AppCompat=9707;
		public static final int Base_Theme_AppCompat_CompactMenu=9708;
		public static final int Base_Theme_AppCompat_Dialog=9709;
		/**
		 * DialogWhenLarge is 9713, one above Dialog_MinWidth at 9712, even though it is listed
		 * before Dialog_Alert. The same pattern repeats in the Light and MaterialComponents blocks
		 * below (9720, 9728, 9737).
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
		 * The V14 ThemeOverlay entries (9754, 9755) sit above the V14 Theme entries (9747 to 9753)
		 * for the same ordering reason as the Base_ThemeOverlay block. The V21 and V7 groups
		 * further down follow this pattern too.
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
		public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=9760;
		public static final int Base_V21_Theme_AppCompat=9756;
		public static final int Base_V21_Theme_AppCompat_Dialog=9757;
		public static final int Base_V21_Theme_AppCompat_Light=9758;
		public static final int Base_V21_Theme_AppCompat_Light_Dialog=9759;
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
		 * ButtonBar and ButtonBar_AlertDialog (9795, 9796) are listed before Button_Borderless
		 * through Button_Small (9790 to 9794). By value, every "Button_" name ranks before
		 * "ButtonBar".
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
		 * The remaining names in this group run in value order from here. The only break is the
		 * Permission pair a few lines down.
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
		 * PermissionXDefaultDialog holds 9885 and the next line, Permission_Theme, holds 9884. By
		 * value, "Permission_" ranks before "PermissionX".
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
		 * The highest value in use. Being constants, these can act as switch case labels, and two
		 * equal labels in one switch do not compile. So a new entry needs a value not used above;
		 * 9943 keeps the range free of gaps.
		 */
		public static final int TextAppearance_AppCompat_SearchResult_Subtitle=9942;

	}
}
