package in.jalveria.funtoosh;

public final class R {
    public static final class array {
        public static final int Array_Anniversary=2131099650;
        public static final int Array_Category=2131099648;
        public static final int Array_Category_Icon=2131099649;
        public static final int Array_Festivals=2131099651;
        public static final int Array_Funtime=2131099652;
        public static final int Array_Greetings=2131099653;
        public static final int Array_None=2131099656;
        public static final int Array_Personal=2131099654;
        public static final int Array_Regional=2131099655;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=2131034112;
        public static final int ga_reportUncaughtExceptions=2131034113;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=2131165184;
        public static final int activity_vertical_margin=2131165185;
    }
    public static final class drawable {
        public static final int bg_body=2130837504;
        public static final int bg_contents=2130837505;
        public static final int bg_listview=2130837506;
        public static final int bg_listviewcontents=2130837507;
        public static final int bg_theme=2130837508;
        public static final int border_rect_translucent_black=2130837509;
        public static final int ic_applogo=2130837510;
        public static final int ic_arrow=2130837511;
        public static final int ic_contentmenu_next=2130837512;
        public static final int ic_contentmenu_previous=2130837513;
        public static final int ic_contentmenu_send=2130837514;
        public static final int ic_contentmenu_unfavorite=2130837515;
        public static final int ic_menu_favorite=2130837516;
        public static final int ic_menu_favorite_d=2130837517;
        public static final int ic_menu_home=2130837518;
        public static final int ic_menu_mostviewed=2130837519;
        public static final int ic_menu_preferences=2130837520;
        public static final int ic_subcategory=2130837521;
        public static final int menu_anniversary=2130837522;
        public static final int menu_festival=2130837523;
        public static final int menu_funtime=2130837524;
        public static final int menu_greetings=2130837525;
        public static final int menu_personal=2130837526;
        public static final int menu_regional=2130837527;
    }
    public static final class id {
        public static final int btnSelectMessage=2131230734;
        public static final int btnSubmitMessage=2131230735;
        public static final int content=2131230728;
        public static final int dialogProgressBar=2131230730;
        public static final int mainpanel=2131230731;
        public static final int menu_content_favorite=2131230741;
        public static final int menu_content_next=2131230720;
        public static final int menu_content_previous=2131230740;
        public static final int menu_content_send=2131230742;
        public static final int menu_favorite=2131230744;
        public static final int menu_home=2131230743;
        public static final int menu_mostviewed=2131230745;
        public static final int menu_preferences=2131230746;
        public static final int pager=2131230727;
        public static final int textSample=2131230723;
        public static final int textView=2131230738;
        public static final int titles=2131230721;
        public static final int txtAppInfo=2131230733;
        public static final int txtAppTheme=2131230732;
        public static final int txtContentMessage=2131230729;
        public static final int txtCounter=2131230725;
        public static final int txtHeader=2131230724;
        public static final int txtMessage=2131230726;
        public static final int viewers=2131230722;
        public static final int webview=2131230739;
        public static final int listView=2131230736;
        public static final int imageView=2131230737;
    }
    public static final class layout {
        public static final int aboutus_activity=2130903040;
        public static final int aboutus_content_fragment=2130903041;
        public static final int aboutus_header_fragment=2130903042;
        public static final int contents_activity=2130903043;
        public static final int contents_listviewrow=2130903044;
        public static final int contents_screenslide_activity=2130903045;
        public static final int contents_screenslidepage_fragment=2130903046;
        public static final int dialog_progressbar=2130903047;
        public static final int main_activity=2130903048;
        public static final int main_category_activity=2130903049;
        public static final int main_category_listviewrow=2130903050;
        public static final int options_activity=2130903051;
        public static final int submit_activity=2130903052;
    }
    public static final class menu {
        public static final int contents_screenslide_menu=2131361792;
        public static final int main_menu=2131361793;
    }
    public static final class string {
        public static final int app_name=2130968577;
        public static final int app_theme=2130968578;
        public static final int btn_aboutus=2130968581;
        public static final int btn_select_message=2130968579;
        public static final int btn_submit_message=2130968580;
        public static final int ga_trackingId=2130968576;
        public static final int lorem_ipsum=2130968593;
        public static final int str_aboutus=2130968591;
        public static final int str_content_finish=2130968589;
        public static final int str_content_next=2130968588;
        public static final int str_content_previous=2130968586;
        public static final int str_content_send=2130968587;
        public static final int str_main_favorite=2130968584;
        public static final int str_main_home=2130968582;
        public static final int str_main_mostviewed=2130968583;
        public static final int str_main_preferences=2130968585;
        public static final int str_productdetails=2130968590;
        public static final int title_template_step=2130968592;
    }
    public static final class style {
        public static final int AppBaseTheme=2131296256;
        public static final int AppTheme=2131296257;
        public static final int options_theme=2131296258;
    }
}
