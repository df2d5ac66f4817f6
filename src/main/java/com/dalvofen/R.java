package com.dalvofen;

public final class R {
	public static final class attr {
		public static final int enableAudioFocus = 2130903370;
		public static final int looping = 2130903630;
		public static final int playerBackgroundColor = 2130903764;
		public static final int ratio = 2130903786;
		public static final int ratio_type = 2130903787;
		public static final int screenScaleType = 2130903800;
	}

	public static final class color {
		public static final int dkplayer_background_color = 2131034264;
		public static final int dkplayer_theme_color = 2131034265;
		public static final int dkplayer_theme_color_translucent = 2131034266;
	}

	public static final class dimen {
		public static final int dkplayer_controller_height = 2131100170;
		public static final int dkplayer_controller_icon_padding = 2131100171;
		public static final int dkplayer_controller_seekbar_size_n = 2131100172;
		public static final int dkplayer_controller_text_size = 2131100173;
		public static final int dkplayer_controller_time_text_size = 2131100174;
		public static final int dkplayer_default_spacing = 2131100175;
		public static final int dkplayer_play_btn_size = 2131100176;
	}

	public static final class drawable {
		public static final int dkplayer_battery_level = 2131165338;
		public static final int dkplayer_layer_progress_bar = 2131165339;
		public static final int dkplayer_progress_loading = 2131165340;
		public static final int dkplayer_seekbar_thumb = 2131165341;
		public static final int dkplayer_seekbar_thumb_normal = 2131165342;
		public static final int dkplayer_seekbar_thumb_pressed = 2131165343;
		public static final int dkplayer_selector_full_screen_button = 2131165344;
		public static final int dkplayer_selector_lock_button = 2131165345;
		public static final int dkplayer_selector_play_button = 2131165346;
		public static final int dkplayer_shape_back_bg = 2131165347;
		public static final int dkplayer_shape_play_bg = 2131165348;
		public static final int dkplayer_shape_standard_controller_top_bg = 2131165349;
		public static final int dkplayer_shape_stardard_controller_bottom_bg = 2131165350;
		public static final int dkplayer_shape_status_view_btn = 2131165351;
		public static final int gdt_ic_native_back = 2131165354;
		public static final int progressbar_style = 2131165526;
		public static final int bg_splash_count_down = 2131165306;
	}

	public static final class id {
		public static final int ibtn_title_back = 2131231077;
		public static final int iv_close = 2131231147;
		public static final int iv_image = 2131231172;
		public static final int message = 2131231415;
		public static final int ratio_banner = 2131231529;
		public static final int ratio_video_cover = 2131231530;
		public static final int tv_desc = 2131231951;
		public static final int tv_percent = 2131232073;
		public static final int tv_title = 2131232182;
		public static final int type_16_9 = 2131232211;
		public static final int type_4_3 = 2131232212;
		public static final int type_center_crop = 2131232213;
		public static final int type_default = 2131232214;
		public static final int type_match_parent = 2131232215;
		public static final int type_original = 2131232216;
		public static final int webView = 2131232315;
		public static final int iv_play = 2131231192;
		public static final int tv_title_name = 2131232183;
		public static final int title = 2131231771;
		public static final int iv_full = 2131231168;
		public static final int bottom_progress = 2131230831;
		public static final int lock = 2131231383;
		public static final int loading = 2131231380;
		public static final int progress_bar = 2131231520;
		public static final int pro_percent = 2131231517;
		public static final int iv_icon = 2131231170;
		public static final int title_container = 2131231775;
		public static final int iv_battery = 2131231138;
		public static final int sys_time = 2131231728;
		public static final int back = 2131230816;
		public static final int bottom_container = 2131230828;
		public static final int seekBar = 2131231672;
		public static final int curr_time = 2131230922;
		public static final int total_time = 2131231798;
		public static final int stop_fullscreen = 2131231715;
		public static final int fullscreen = 2131231057;
		public static final int center_container = 2131230864;
		public static final int rl_title = 2131231636;
		public static final int thumb = 2131231769;
		public static final int iv_replay = 2131231205;
		public static final int start_play = 2131231707;
		public static final int iv_refresh = 2131231204;
		public static final int net_warning_layout = 2131231458;
		public static final int view_click = 2131232272;
		public static final int web_view = 2131232317;
		public static final int status_btn = 2131231713;
		public static final int drag_suction_basc = 2131230962;
		public static final int drag_suction_close_btn = 2131230963;
		public static final int videoView = 2131232253;
		public static final int rl_ad_text = 2131231613;
		public static final int img_info_stream = 2131231096;
		public static final int ib_back = 2131231075;
	}

	public static final class layout {
		public static final int activity_ad = 2131427363;
		public static final int activity_web = 2131427410;
		public static final int ad_video_controller = 2131427415;
		public static final int dkplayer_layout_complete_view = 2131427466;
		public static final int dkplayer_layout_error_view = 2131427467;
		public static final int dkplayer_layout_gesture_control_view = 2131427468;
		public static final int dkplayer_layout_live_control_view = 2131427469;
		public static final int dkplayer_layout_prepare_view = 2131427470;
		public static final int dkplayer_layout_standard_controller = 2131427471;
		public static final int dkplayer_layout_title_view = 2131427472;
		public static final int dkplayer_layout_vod_control_view = 2131427473;
		public static final int view_icon_ad = 2131427726;
		public static final int view_interstitial = 2131427727;
		public static final int view_text_ad = 2131427729;
		public static final int item_info_stream = 2131427545;
	}

	public static final class mipmap {
		public static final int dkplayer_ic_action_arrow_back = 2131558431;
		public static final int dkplayer_ic_action_autorenew = 2131558432;
		public static final int dkplayer_ic_action_battery = 2131558433;
		public static final int dkplayer_ic_action_battery_10 = 2131558434;
		public static final int dkplayer_ic_action_battery_20 = 2131558435;
		public static final int dkplayer_ic_action_battery_30 = 2131558436;
		public static final int dkplayer_ic_action_battery_40 = 2131558437;
		public static final int dkplayer_ic_action_battery_50 = 2131558438;
		public static final int dkplayer_ic_action_battery_60 = 2131558439;
		public static final int dkplayer_ic_action_battery_70 = 2131558440;
		public static final int dkplayer_ic_action_battery_80 = 2131558441;
		public static final int dkplayer_ic_action_battery_90 = 2131558442;
		public static final int dkplayer_ic_action_fullscreen = 2131558446;
		public static final int dkplayer_ic_action_fullscreen_exit = 2131558447;
		public static final int dkplayer_ic_action_lock_close = 2131558448;
		public static final int dkplayer_ic_action_lock_open = 2131558449;
		public static final int dkplayer_ic_action_pause = 2131558450;
		public static final int dkplayer_ic_action_play_arrow = 2131558451;
		public static final int dkplayer_ic_action_replay = 2131558452;
		public static final int ic_back = 2131558473;
		public static final int no_image = 2131558549;
		public static final int ic_launcher = 2131558476;
		public static final int dkplayer_ic_action_volume_off = 2131558453;
		public static final int btn_close_drag_suction = 2131558416;
		public static final int dkplayer_ic_action_fast_forward = 2131558444;
		public static final int dkplayer_ic_action_volume_up = 2131558454;
		public static final int dkplayer_ic_action_brightness = 2131558443;
		public static final int dkplayer_ic_action_fast_rewind = 2131558445;
	}

	public static final class string {
		public static final int dkplayer_continue_play = 2131755207;
		public static final int dkplayer_error_message = 2131755208;
		public static final int dkplayer_lock_tip = 2131755209;
		public static final int dkplayer_replay = 2131755211;
		public static final int dkplayer_retry = 2131755212;
		public static final int dkplayer_wifi_tip = 2131755214;
		public static final int dkplayer_locked = 2131755210;
		public static final int dkplayer_unlocked = 2131755213;
	}

	public static final class styleable {
		public static final int[] AdView = { 2130903787 };
		public static final int AdView_ratio_type = 0;
		public static final int[] RatioFrameLayout = { 2130903786 };
		public static final int RatioFrameLayout_ratio = 0;
		public static final int[] VideoView = { 2130903370, 2130903630, 2130903764, 2130903800 };
		public static final int VideoView_enableAudioFocus = 0;
		public static final int VideoView_looping = 1;
		public static final int VideoView_playerBackgroundColor = 2;
		public static final int VideoView_screenScaleType = 3;
	}

	private R() {
	}

}
