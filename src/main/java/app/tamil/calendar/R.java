package app.tamil.calendar;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black=2131034145;

        public static final int green=2131034219;

        public static final int ic_launcher_background=2131034222;

        public static final int purple_200=2131034719;

        public static final int purple_500=2131034720;

        public static final int purple_700=2131034721;

        public static final int teal_200=2131034734;

        public static final int teal_700=2131034735;

        public static final int white=2131034738;
    }

    public static final class drawable {
        private drawable() {}

        public static final int amavasai=2131165300;

        public static final int astami=2131165301;

        public static final int bank=2131165304;

        public static final int boybaby=2131165305;

        public static final int ch=2131165314;

        public static final int chadurthi=2131165315;

        public static final int day=2131165335;

        public static final int day2=2131165336;

        public static final int ekadashi=2131165342;

        public static final int girlbaby=2131165343;

        public static final int gou=2131165346;

        public static final int govt=2131165347;

        public static final int gowrinalla=2131165348;

        public static final int graha=2131165349;

        public static final int graha1=2131165350;

        public static final int hundred=2131165351;

        public static final int ic_launcher_background=2131165354;

        public static final int ic_launcher_foreground=2131165355;

        public static final int ic_rate_app=2131165363;

        public static final int ic_share_app=2131165364;

        public static final int indu=2131165365;

        public static final int jatakaporutham=2131165366;

        public static final int kari=2131165367;

        public static final int karthigai=2131165368;

        public static final int load=2131165369;

        public static final int manaiadi=2131165378;

        public static final int manthirangal=2131165379;

        public static final int month=2131165390;

        public static final int month12=2131165391;

        public static final int monthlyrasi=2131165392;

        public static final int muslim=2131165430;

        public static final int nalayarasi=2131165431;

        public static final int nalla=2131165432;

        public static final int nalla1=2131165433;

        public static final int namenat=2131165434;

        public static final int navami=2131165435;

        public static final int panc=2131165449;

        public static final int peyarporutham=2131165450;

        public static final int pournami=2131165451;

        public static final int pradosham=2131165452;

        public static final int property=2131165453;

        public static final int ragu=2131165454;

        public static final int rasipalan=2131165455;

        public static final int rasiporutham=2131165456;

        public static final int sasti=2131165457;

        public static final int shivaratri=2131165458;

        public static final int subamuhurtham=2131165459;

        public static final int subamuhurtham1=2131165460;

        public static final int tamilsubha=2131165461;

        public static final int test=2131165462;

        public static final int test2=2131165463;

        public static final int test3=2131165464;

        public static final int thirukural=2131165466;

        public static final int thiruvonam=2131165467;

        public static final int tithi=2131165468;

        public static final int ungaljathagam=2131165471;

        public static final int valar=2131165472;

        public static final int varasoolam=2131165473;

        public static final int vastu=2131165474;

        public static final int vehicle=2131165475;

        public static final int vrat=2131165476;

        public static final int weeklyrasi=2131165477;

        public static final int yearlyrasi=2131165478;

        public static final int years1000=2131165479;
    }

    public static final class id {
        private id() {}

        public static final int adView=2131230790;

        public static final int imgLinks=2131230948;

        public static final int imgShareApp=2131230949;

        public static final int layoutAd=2131230962;

        public static final int layoutRateApp=2131230963;

        public static final int layoutTopbar=2131230964;

        public static final int progress_circular=2131231070;

        public static final int rateus=2131231073;

        public static final int rateusText=2131231074;

        public static final int recyclerView=2131231077;

        public static final int txtTitle=2131231192;

        public static final int webview=2131231207;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main=2131427356;

        public static final int activity_webview=2131427357;

        public static final int list_item=2131427377;
    }

    public static final class menu {
        private menu() {}

        public static final int main_menu=2131558400;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher=2131623936;

        public static final int ic_launcher_foreground=2131623937;

        public static final int ic_launcher_round=2131623938;
    }

    public static final class string {
        private string() {}

        public static final int app_name=2131755036;

        public static final int home_screen=2131755076;

        public static final int notification_desc=2131755169;
    }

    public static final class style {
        private style() {}

        public static final int Theme_MyApplication=2131821129;
    }
}
