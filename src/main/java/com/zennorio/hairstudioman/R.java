package com.zennorio.hairstudioman;

public final class R {

    public static final class attr {
        public static final int backgroundColor = 2130771968;
        public static final int isGoneWithoutAd = 2130771971;
        public static final int keywords = 2130771969;
        public static final int refreshInterval = 2130771970;
        public static final int text = 2130771972;
        public static final int textColor = 2130771973;
        public static final int textSize = 2130771974;
    }

    public static final class drawable {
        public static final int footer = 2130837504;
        public static final int h1 = 2130837505;
        public static final int h10 = 2130837506;
        public static final int h11 = 2130837507;
        public static final int h12 = 2130837508;
        public static final int h13 = 2130837509;
        public static final int h14 = 2130837510;
        public static final int h15 = 2130837511;
        public static final int h16 = 2130837512;
        public static final int h17 = 2130837513;
        public static final int h18 = 2130837514;
        public static final int h19 = 2130837515;
        public static final int h2 = 2130837516;
        public static final int h20 = 2130837517;
        public static final int h21 = 2130837518;
        public static final int h22 = 2130837519;
        public static final int h23 = 2130837520;
        public static final int h24 = 2130837521;
        public static final int h25 = 2130837522;
        public static final int h26 = 2130837523;
        public static final int h27 = 2130837524;
        public static final int h28 = 2130837525;
        public static final int h29 = 2130837526;
        public static final int h3 = 2130837527;
        public static final int h30 = 2130837528;
        public static final int h4 = 2130837529;
        public static final int h5 = 2130837530;
        public static final int h6 = 2130837531;
        public static final int h7 = 2130837532;
        public static final int h8 = 2130837533;
        public static final int h9 = 2130837534;
        public static final int home = 2130837535;
        public static final int icon = 2130837536;
        public static final int icon1 = 2130837537;
        public static final int mask = 2130837538;
        public static final int mybutton = 2130837539;
        public static final int mybuttonclick = 2130837540;
        public static final int mybuttonno = 2130837541;
        public static final int mybuttonyes = 2130837542;
    }

    public static final class layout {
        public static final int camera = 2130903040;
        public static final int gallery_1 = 2130903041;
        public static final int gallery_2 = 2130903042;
        public static final int home = 2130903043;
        public static final int image_switcher_1 = 2130903044;
        public static final int lsgallery = 2130903045;
        public static final int ssgallery = 2130903046;
        public static final int wig = 2130903047;
    }

    public static final class id {
        public static final int RelativeLayout1 = 2131034119;
        public static final int RelativeLayout2 = 2131034120;
        public static final int ad_container = 2131034136;
        public static final int back = 2131034132;
        public static final int banner_adview = 2131034118;
        public static final int gallery = 2131034116;
        public static final int game = 2131034135;
        public static final int home = 2131034128;
        public static final int imageView1 = 2131034133;
        public static final int linearLayout1 = 2131034121;
        public static final int link4_view = 2131034131;
        public static final int loadsnap = 2131034123;
        public static final int main_layout = 2131034117;
        public static final int preview = 2131034112;
        public static final int snap = 2131034115;
        public static final int snapaccept = 2131034113;
        public static final int snapreject = 2131034114;
        public static final int switcher = 2131034134;
        public static final int takescreenshot = 2131034127;
        public static final int takesnap = 2131034122;
        public static final int upload = 2131034129;
        public static final int viewscreenshots = 2131034124;
        public static final int viewwebsite = 2131034130;
        public static final int widget30 = 2131034125;
        public static final int widget35 = 2131034126;
    }

    public static final class string {
        public static final int app_name = 2130968576;
        public static final int buttons_1_normal = 2130968579;
        public static final int dialog_about_ok = 2130968583;
        public static final int dialog_about_title = 2130968582;
        public static final int gallery_2_text = 2130968581;
        public static final int menu_about = 2130968577;
        public static final int menu_about1 = 2130968578;
        public static final int menu_item_about = 2130968580;
        public static final int text_about = 2130968584;
        public static final int text_home_page = 2130968585;
        public static final int value_home_page = 2130968586;
    }

    public static final class styleable {
        public static final int Gallery1_android_galleryItemBackground = 0;
        public static final int LabelView_text = 0;
        public static final int LabelView_textColor = 1;
        public static final int LabelView_textSize = 2;
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        public static final int com_admob_android_ads_AdView_isGoneWithoutAd = 3;
        public static final int com_admob_android_ads_AdView_keywords = 1;
        public static final int com_admob_android_ads_AdView_refreshInterval = 2;
        public static final int[] Gallery1 = {16842828};
        public static final int[] LabelView = {R.attr.text, R.attr.textColor, R.attr.textSize};
        public static final int[] com_admob_android_ads_AdView = {R.attr.backgroundColor, R.attr.keywords, R.attr.refreshInterval, R.attr.isGoneWithoutAd};
    }
}
