package com.QuabeTor;

public final class R {
    public static final class anim {
        public static final int loading_rotate = 0x7f040000;
        public static final int slide_in_bottom = 0x7f040001;
        public static final int slide_in_top = 0x7f040002;
        public static final int slide_out_bottom = 0x7f040003;
        public static final int slide_out_top = 0x7f040004;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int gray = 0x7f050001;
        public static final int mediacontroller_bg = 0x7f050003;
        public static final int mediacontroller_bg_pressed = 0x7f050002;
        public static final int transparent = 0x7f050000;
    }
    public static final class drawable {
        public static final int audio_icon = 0x7f020000;
        public static final int battery = 0x7f020001;
        public static final int bg1 = 0x7f020002;
        public static final int border = 0x7f020003;
        public static final int border2 = 0x7f020004;
        public static final int border3 = 0x7f020005;
        public static final int btn1 = 0x7f020006;
        public static final int btn2 = 0x7f020007;
        public static final int button_select_bg5 = 0x7f020008;
        public static final int doc = 0x7f020009;
        public static final int ff = 0x7f02000a;
        public static final int folder = 0x7f02000b;
        public static final int icon = 0x7f02000c;
        public static final int icon1 = 0x7f02000d;
        public static final int icon2 = 0x7f02000e;
        public static final int icon3 = 0x7f02000f;
        public static final int icon4 = 0x7f020010;
        public static final int info = 0x7f020011;
        public static final int mediacontroller_btn_bg = 0x7f020012;
        public static final int mediacontroller_lock = 0x7f020013;
        public static final int mediacontroller_next = 0x7f020014;
        public static final int mediacontroller_pause = 0x7f020015;
        public static final int mediacontroller_play = 0x7f020016;
        public static final int mediacontroller_previous = 0x7f020017;
        public static final int mediacontroller_screen_fit = 0x7f020018;
        public static final int mediacontroller_screen_size = 0x7f020019;
        public static final int mediacontroller_snapshot = 0x7f02001a;
        public static final int mediacontroller_sreen_size_100 = 0x7f02001b;
        public static final int mediacontroller_sreen_size_crop = 0x7f02001c;
        public static final int mediacontroller_unlock = 0x7f02001d;
        public static final int rw = 0x7f02001e;
        public static final int scrubber_control_disabled_holo = 0x7f02001f;
        public static final int scrubber_control_focused_holo = 0x7f020020;
        public static final int scrubber_control_normal_holo = 0x7f020021;
        public static final int scrubber_control_pressed_holo = 0x7f020022;
        public static final int scrubber_control_selector_holo = 0x7f020023;
        public static final int scrubber_primary_holo = 0x7f020024;
        public static final int scrubber_progress_horizontal_holo_dark = 0x7f020025;
        public static final int scrubber_secondary_holo = 0x7f020026;
        public static final int scrubber_track_holo_dark = 0x7f020027;
        public static final int setting = 0x7f020028;
        public static final int stripe = 0x7f020029;
        public static final int toast_frame = 0x7f02002a;
        public static final int top_bg = 0x7f02002b;
        public static final int vedio_icon = 0x7f02002c;
        public static final int video_brightness_bg = 0x7f02002d;
        public static final int video_download_rate = 0x7f02002e;
        public static final int video_more = 0x7f02002f;
        public static final int video_num_bg = 0x7f020030;
        public static final int video_num_front = 0x7f020031;
        public static final int video_volumn_bg = 0x7f020032;
    }
    public static final class dimen {
        public static final int action_bar_default_height = 0x7f060000;
        public static final int mediacontroller_button_space = 0x7f060001;
        public static final int mediacontroller_buttons_bottom_margin = 0x7f060003;
        public static final int mediacontroller_buttons_top_margin = 0x7f060002;
    }
    public static final class id {
        public static final int Button01 = 0x7f0a002a;
        public static final int CheckBox01 = 0x7f0a002b;
        public static final int CheckBox02 = 0x7f0a002c;
        public static final int CheckBox03 = 0x7f0a002d;
        public static final int TextView02 = 0x7f0a0029;
        public static final int audio_but = 0x7f0a0024;
        public static final int battery_level = 0x7f0a0011;
        public static final int date_time = 0x7f0a0010;
        public static final int diss = 0x7f0a0030;
        public static final int download_rate = 0x7f0a000f;
        public static final int info = 0x7f0a0031;
        public static final int info_panel = 0x7f0a000c;
        public static final int media_icon = 0x7f0a0026;
        public static final int media_list = 0x7f0a0025;
        public static final int media_name = 0x7f0a0027;
        public static final int media_path = 0x7f0a0028;
        public static final int mediacontroller = 0x7f0a000b;
        public static final int mediacontroller_controls = 0x7f0a0013;
        public static final int mediacontroller_controls_buttons = 0x7f0a0014;
        public static final int mediacontroller_file_name = 0x7f0a000e;
        public static final int mediacontroller_goback = 0x7f0a0015;
        public static final int mediacontroller_goforward = 0x7f0a0017;
        public static final int mediacontroller_lock = 0x7f0a000d;
        public static final int mediacontroller_play_pause = 0x7f0a0016;
        public static final int mediacontroller_screen_size = 0x7f0a001c;
        public static final int mediacontroller_seekbar = 0x7f0a0019;
        public static final int mediacontroller_snapshot = 0x7f0a001b;
        public static final int mediacontroller_time_current = 0x7f0a0018;
        public static final int mediacontroller_time_total = 0x7f0a001a;
        public static final int menu = 0x7f0a0021;
        public static final int operation_bg = 0x7f0a0008;
        public static final int operation_container = 0x7f0a001d;
        public static final int operation_full = 0x7f0a0009;
        public static final int operation_info = 0x7f0a001e;
        public static final int operation_percent = 0x7f0a000a;
        public static final int operation_volume_brightness = 0x7f0a001f;
        public static final int quit = 0x7f0a0033;
        public static final int refresh = 0x7f0a0022;
        public static final int sbutton = 0x7f0a002e;
        public static final int settings = 0x7f0a0023;
        public static final int subtitle_container = 0x7f0a0005;
        public static final int subtitle_image = 0x7f0a0007;
        public static final int subtitle_text = 0x7f0a0006;
        public static final int top_layout = 0x7f0a0020;
        public static final int url = 0x7f0a0032;
        public static final int video = 0x7f0a0001;
        public static final int video_loading = 0x7f0a0002;
        public static final int video_loading_progress = 0x7f0a0003;
        public static final int video_loading_text = 0x7f0a0004;
        public static final int video_menu = 0x7f0a0012;
        public static final int video_root = 0x7f0a0000;
        public static final int vo1 = 0x7f0a002f;
    }
    public static final class layout {
        public static final int activity_video = 0x7f030000;
        public static final int brightness_volumn = 0x7f030001;
        public static final int mediacontroller = 0x7f030002;
        public static final int myvideoplayer = 0x7f030003;
        public static final int myvideoplayer_item = 0x7f030004;
        public static final int openurl = 0x7f030005;
        public static final int setting = 0x7f030006;
        public static final int settings_layout = 0x7f030007;
    }
    public static final class menu {
        public static final int menu = 0x7f090000;
    }
    public static final class string {
        public static final int Openurl = 0x7f07001a;
        public static final int a1 = 0x7f07001e;
        public static final int a2 = 0x7f07001f;
        public static final int about = 0x7f070018;
        public static final int app_name = 0x7f070017;
        public static final int closing_file = 0x7f070012;
        public static final int content_desc_lock = 0x7f070007;
        public static final int content_desc_menu = 0x7f070008;
        public static final int cxv1_MC_lock = 0x7f070023;
        public static final int exit_title = 0x7f07001d;
        public static final int file_explorer_sdcard_not_available = 0x7f070013;
        public static final int mediacontroller_play_pause = 0x7f070006;
        public static final int msg1 = 0x7f070022;
        public static final int msg4 = 0x7f070021;
        public static final int msg5 = 0x7f070024;
        public static final int no = 0x7f070020;
        public static final int quit = 0x7f07001c;
        public static final int settings = 0x7f070019;
        public static final int subtitle_image = 0x7f070016;
        public static final int turl = 0x7f07001b;
        public static final int video_cannot_play = 0x7f070010;
        public static final int video_crop = 0x7f07000d;
        public static final int video_fit_screen = 0x7f07000b;
        public static final int video_layout_buffering_progress = 0x7f070011;
        public static final int video_layout_loading = 0x7f070009;
        public static final int video_original = 0x7f07000a;
        public static final int video_screen_locked = 0x7f07000e;
        public static final int video_screen_unlocked = 0x7f07000f;
        public static final int video_screenshot_failed = 0x7f070015;
        public static final int video_screenshot_save_in = 0x7f070014;
        public static final int video_stretch = 0x7f07000c;
        public static final int vitamio_init_decoders = 0x7f070001;
        public static final int vitamio_name = 0x7f070000;
        public static final int vitamio_videoview_error_button = 0x7f070005;
        public static final int vitamio_videoview_error_text_invalid_progressive_playback = 0x7f070003;
        public static final int vitamio_videoview_error_text_unknown = 0x7f070004;
        public static final int vitamio_videoview_error_title = 0x7f070002;
    }
    public static final class style {
        public static final int InfoPanel_Container = 0x7f080000;
        public static final int MediaController_Button = 0x7f080002;
        public static final int MediaController_Container = 0x7f080001;
        public static final int MediaController_Text = 0x7f080003;
        public static final int Widget_ZI_SeekBar = 0x7f080004;
    }
}
