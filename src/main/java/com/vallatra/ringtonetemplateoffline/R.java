package com.vallatra.ringtonetemplateoffline;

public final class R {
    private R() {}

    public static final class array {
        public static final int navigation_drawer_items_array = 0x7f030000;

        private array() {}
    }

    public static final class color {
        public static final int bg = 0x7f060021;
        public static final int bg_tab = 0x7f060022;
        public static final int bg_toolbar = 0x7f060023;
        public static final int black = 0x7f060024;
        public static final int colorAccent = 0x7f060035;
        public static final int colorPrimary = 0x7f06003c;
        public static final int drawer_bg = 0x7f060077;
        public static final int drawer_top = 0x7f060078;
        public static final int white = 0x7f06030d;
        public static final int yellow = 0x7f06030e;

        private color() {}
    }

    public static final class drawable {
        public static final int animal = 0x7f080081;
        public static final int bell = 0x7f080085;
        public static final int bg = 0x7f080086;
        public static final int bg_progress = 0x7f080087;
        public static final int bg_progress_2 = 0x7f080088;
        public static final int bg_progress_3 = 0x7f080089;
        public static final int game = 0x7f0800af;
        public static final int heart = 0x7f0800b4;
        public static final int heart_red = 0x7f0800b5;
        public static final int heart_selector = 0x7f0800b6;
        public static final int hiphop = 0x7f0800b7;
        public static final int ialarm = 0x7f0800b8;
        public static final int ic_float_alarm = 0x7f0800c8;
        public static final int ic_float_contact = 0x7f0800c9;
        public static final int ic_float_music = 0x7f0800ca;
        public static final int ic_float_notification = 0x7f0800cb;
        public static final int ic_float_set_ring = 0x7f0800cc;
        public static final int ic_launcher_background = 0x7f0800ce;
        public static final int ic_nav_contactus = 0x7f0800d6;
        public static final int ic_nav_gdpr = 0x7f0800d7;
        public static final int ic_nav_privacy = 0x7f0800d8;
        public static final int ic_nav_rate = 0x7f0800d9;
        public static final int ic_nav_share = 0x7f0800da;
        public static final int ic_nave_more_app = 0x7f0800db;
        public static final int ic_pause = 0x7f0800dc;
        public static final int ic_pause_btn = 0x7f0800dd;
        public static final int ic_play_btn = 0x7f0800de;
        public static final int ic_row_play = 0x7f0800df;
        public static final int ic_splash = 0x7f0800e1;
        public static final int ic_splash_logo = 0x7f0800e2;
        public static final int ic_stat_name = 0x7f0800e3;
        public static final int icontact = 0x7f0800e5;
        public static final int iringtone14 = 0x7f0800e6;
        public static final int iringtone15 = 0x7f0800e7;
        public static final int iringtoneall = 0x7f0800e8;
        public static final int lightmusic = 0x7f0800ea;
        public static final int nature = 0x7f080125;
        public static final int notification = 0x7f080129;
        public static final int round_image = 0x7f08013b;
        public static final int square = 0x7f08013c;

        private drawable() {}
    }

    public static final class font {
        public static final int font = 0x7f090000;

        private font() {}
    }

    public static final class id {
        public static final int adView = 0x7f0a004d;
        public static final int ad_advertiser = 0x7f0a004e;
        public static final int ad_body = 0x7f0a004f;
        public static final int ad_call_to_action = 0x7f0a0050;
        public static final int ad_headline = 0x7f0a0051;
        public static final int ad_icon = 0x7f0a0052;
        public static final int ad_media = 0x7f0a0053;
        public static final int ad_price = 0x7f0a0054;
        public static final int ad_rating = 0x7f0a0055;
        public static final int ad_store = 0x7f0a0056;
        public static final int drawer_layout = 0x7f0a00c6;
        public static final int fragment_container = 0x7f0a00e9;
        public static final int image = 0x7f0a010c;
        public static final int imageViewIcon = 0x7f0a0110;
        public static final int imageview = 0x7f0a0111;
        public static final int iv_pause = 0x7f0a011b;
        public static final int iv_play = 0x7f0a011c;
        public static final int left_drawer = 0x7f0a0123;
        public static final int liner = 0x7f0a0129;
        public static final int logo = 0x7f0a012d;
        public static final int native_ad_view = 0x7f0a016c;
        public static final int native_ad_view_unified = 0x7f0a016d;
        public static final int progressBar = 0x7f0a019d;
        public static final int recyclerView = 0x7f0a01a3;
        public static final int relDrawer = 0x7f0a01a5;
        public static final int relPlayPauseController = 0x7f0a01a6;
        public static final int relativeLayout = 0x7f0a01a7;
        public static final int rfaBtn = 0x7f0a01a9;
        public static final int rfaLayout = 0x7f0a01aa;
        public static final int sb_favorite = 0x7f0a01ba;
        public static final int search = 0x7f0a01c2;
        public static final int tabLayout = 0x7f0a020b;
        public static final int textViewName = 0x7f0a0221;
        public static final int toolbar = 0x7f0a0231;
        public static final int toolbarTitle = 0x7f0a0232;
        public static final int toolbar_ring = 0x7f0a0233;
        public static final int tvTitle = 0x7f0a0240;
        public static final int tv_ringtoneName = 0x7f0a0241;
        public static final int viewPager = 0x7f0a0249;

        private id() {}
    }

    public static final class layout {
        public static final int activity_main = 0x7f0d001c;
        public static final int activity_ringtone = 0x7f0d001f;
        public static final int activity_set_ringtone = 0x7f0d0020;
        public static final int ad_layout = 0x7f0d0023;
        public static final int fragment = 0x7f0d003a;
        public static final int item_categories = 0x7f0d003f;
        public static final int item_ringtone = 0x7f0d0040;
        public static final int itm_viewpager = 0x7f0d0041;
        public static final int layot_banner = 0x7f0d0042;
        public static final int layout_tolbar = 0x7f0d0044;
        public static final int nav_list_view_item_row = 0x7f0d007a;
        public static final int splash = 0x7f0d0098;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_foreground = 0x7f100001;
        public static final int ic_launcher_round = 0x7f100002;

        private mipmap() {}
    }

    public static final class raw {
        public static final int a_aadha_tera_isqa___satranga = 0x7f120000;
        public static final int a_ajmale_ajmale_rooth_ta_nahi_ = 0x7f120001;
        public static final int a_akhiyaan_gulaab = 0x7f120002;
        public static final int a_angaaron___the_couple_song = 0x7f120003;
        public static final int a_animal_mass_entry = 0x7f120004;
        public static final int a_arjan_vailly_ne = 0x7f120005;
        public static final int a_awari = 0x7f120006;
        public static final int a_aye_khuda = 0x7f120007;
        public static final int a_baarish = 0x7f120008;
        public static final int a_baaton_ko_teri = 0x7f120009;
        public static final int a_bade_pachtaoge_mujhse_jo = 0x7f12000a;
        public static final int a_bhari_mehfil = 0x7f12000b;
        public static final int a_bhule_sajna_ji_bhule = 0x7f12000c;
        public static final int a_chahun = 0x7f12000d;
        public static final int a_dhadkega_tu_mujhme___dil___ek_villain_returns = 0x7f12000e;
        public static final int a_dheere_dheere = 0x7f12000f;
        public static final int a_dhokha = 0x7f120010;
        public static final int a_dhup_lagdi = 0x7f120011;
        public static final int a_dil___ek_villain_returns = 0x7f120012;
        public static final int a_dil_ka_dariya = 0x7f120013;
        public static final int a_dil_lagi_dil_ki_lagi = 0x7f120014;
        public static final int a_dil_royi_jaye = 0x7f120015;
        public static final int a_dil_tod_ke_hasti_ho_mera = 0x7f120016;
        public static final int a_din_tere_rang_range_raat___takdaa_rawaan = 0x7f120017;
        public static final int a_dost_banke = 0x7f120018;
        public static final int a_duur_na_karin = 0x7f120019;
        public static final int a_ebinesare_instrumental = 0x7f12001a;
        public static final int a_ek_tarfa = 0x7f12001b;
        public static final int a_filhaal = 0x7f12001c;
        public static final int a_galti = 0x7f12001d;
        public static final int a_goti_lo = 0x7f12001e;
        public static final int a_gulabi_sadi = 0x7f12001f;
        public static final int a_hanuman_movie_bgm = 0x7f120020;
        public static final int a_hua_main___animal = 0x7f120021;
        public static final int a_humdum = 0x7f120022;
        public static final int a_humein_puchho_kya = 0x7f120023;
        public static final int a_itni_mohabbat_mujhse_karjo_na_koi = 0x7f120024;
        public static final int a_jo_bheji_thi_duaa = 0x7f120025;
        public static final int a_jo_tum_mere_ho = 0x7f120026;
        public static final int a_kahani_meri = 0x7f120027;
        public static final int a_karo_picha = 0x7f120028;
        public static final int a_khaali_botal = 0x7f120029;
        public static final int a_kuch_aisa_kar_kamal = 0x7f12002a;
        public static final int a_kuch_mang_rahi_hu_tumse = 0x7f12002b;
        public static final int a_kuch_or_nhi_baki_mujh_mein___ek_villain_returns = 0x7f12002c;
        public static final int a_kya_loge_tum = 0x7f12002d;
        public static final int a_main_teri_yaadon_mein = 0x7f12002e;
        public static final int a_main_thare_paon_ki_juti_na = 0x7f12002f;
        public static final int a_me_balak_tu_mata = 0x7f120030;
        public static final int a_meri_maa_mera_rab = 0x7f120031;
        public static final int a_nikle_the_kabhi_hum_ghar_se = 0x7f120032;
        public static final int a_o_maahi__dunki = 0x7f120033;
        public static final int a_pa_pa_pagli = 0x7f120034;
        public static final int a_pachtaoge = 0x7f120035;
        public static final int a_paon_ki_jutti = 0x7f120036;
        public static final int a_papa_meri_jaan = 0x7f120037;
        public static final int a_pehle_bhi_main___animal = 0x7f120038;
        public static final int a_pushpa___bgm = 0x7f120039;
        public static final int a_pushpa_pushpa = 0x7f12003a;
        public static final int a_qatra_qatra_ = 0x7f12003b;
        public static final int a_qismat_badal_di = 0x7f12003c;
        public static final int a_ranvijays_entry = 0x7f12003d;
        public static final int a_saadgi_toh_hamari_zara_dekhiye = 0x7f12003e;
        public static final int a_saanson_ke_bina_to_jee___galliyan_returns = 0x7f12003f;
        public static final int a_saanware = 0x7f120040;
        public static final int a_sarphira = 0x7f120041;
        public static final int a_soulmate = 0x7f120042;
        public static final int a_sunniya_sunniya = 0x7f120043;
        public static final int a_sunniya_sunniya_galliyan = 0x7f120044;
        public static final int a_tere_bina_zindagi = 0x7f120045;
        public static final int a_tere_liye_kuch_baatein_likhi_hai = 0x7f120046;
        public static final int a_tere_vich_rab_disda = 0x7f120047;
        public static final int a_thodi_jagah = 0x7f120048;
        public static final int a_thodi_jagah___female = 0x7f120049;
        public static final int a_tu_hai = 0x7f12004a;
        public static final int a_tu_hi_yaar_mere = 0x7f12004b;
        public static final int a_tu_jaana_na_piya = 0x7f12004c;
        public static final int a_tu_jo_mila = 0x7f12004d;
        public static final int a_tu_maro_dariyo = 0x7f12004e;
        public static final int a_tum_dil_ki_dhadkan_me_rahte_ho = 0x7f12004f;
        public static final int a_tum_hi_ho = 0x7f120050;
        public static final int a_tum_jo_bichde_mar_jaungi_main_ro_ro_ke = 0x7f120051;
        public static final int a_ye_ishq_hai_kya_duniya_ko = 0x7f120052;
        public static final int a_zara_kabhi_meri_nazar_se = 0x7f120053;
        public static final int alarm_1 = 0x7f120054;
        public static final int alarm_2 = 0x7f120055;
        public static final int alarm_3 = 0x7f120056;
        public static final int animal_1 = 0x7f120057;
        public static final int animal_10 = 0x7f120058;
        public static final int animal_2 = 0x7f120059;
        public static final int animal_3 = 0x7f12005a;
        public static final int animal_4 = 0x7f12005b;
        public static final int animal_5 = 0x7f12005c;
        public static final int animal_6 = 0x7f12005d;
        public static final int animal_7 = 0x7f12005e;
        public static final int animal_8 = 0x7f12005f;
        public static final int animal_9 = 0x7f120060;
        public static final int bell_1 = 0x7f120061;
        public static final int bell_10 = 0x7f120062;
        public static final int bell_11 = 0x7f120063;
        public static final int bell_12 = 0x7f120064;
        public static final int bell_13 = 0x7f120065;
        public static final int bell_2 = 0x7f120066;
        public static final int bell_3 = 0x7f120067;
        public static final int bell_4 = 0x7f120068;
        public static final int bell_5 = 0x7f120069;
        public static final int bell_6 = 0x7f12006a;
        public static final int bell_7 = 0x7f12006b;
        public static final int bell_8 = 0x7f12006c;
        public static final int bell_9 = 0x7f12006d;
        public static final int contact_1 = 0x7f12006e;
        public static final int contact_2 = 0x7f12006f;
        public static final int contact_3 = 0x7f120070;
        public static final int contact_4 = 0x7f120071;
        public static final int contact_5 = 0x7f120072;
        public static final int contact_6 = 0x7f120073;
        public static final int contact_7 = 0x7f120074;
        public static final int d_aaj_kahna_zaroori_hai = 0x7f120075;
        public static final int d_aakh_hai_bhari_bhari = 0x7f120076;
        public static final int d_aankh_hai_bhari_bhari = 0x7f120077;
        public static final int d_akele_hum_akele_tum_akele_tum = 0x7f120078;
        public static final int d_aye_watan = 0x7f120079;
        public static final int d_chhed_milan_ke_geet_instrumental = 0x7f12007a;
        public static final int d_chura_ke_dil_mera = 0x7f12007b;
        public static final int d_deewano_sa_haal_huwa = 0x7f12007c;
        public static final int d_dholi_taro_dhol_baaje = 0x7f12007d;
        public static final int d_dil_ne_yeh_kaha_hai_dil_se = 0x7f12007e;
        public static final int d_do_pal_ruka_khwabo = 0x7f12007f;
        public static final int d_du_du_duba_dariya_me___mohra = 0x7f120080;
        public static final int d_ek_munda_meri_umar_da___karan_arjun = 0x7f120081;
        public static final int d_hum_apni_taraf_se = 0x7f120082;
        public static final int d_insaan_mara_karte_hai___karan_arjun = 0x7f120083;
        public static final int d_jaati_hoon_main___karan_arjun = 0x7f120084;
        public static final int d_kabtak_chup_baithe = 0x7f120085;
        public static final int d_karan_arjun___flute = 0x7f120086;
        public static final int d_kash_mera_dil_bhi = 0x7f120087;
        public static final int d_kitna_pagal_dil_hai = 0x7f120088;
        public static final int d_koi_aur_nahi_to_kya_hai___mohra = 0x7f120089;
        public static final int d_lamha_lamha_ghoongat___karan_arjun = 0x7f12008a;
        public static final int d_love_you = 0x7f12008b;
        public static final int d_me_deewana = 0x7f12008c;
        public static final int d_mera_mulk_mere_desh = 0x7f12008d;
        public static final int d_meri_jaan_mere_dilbar_mera_aitbaar_kar_lo = 0x7f12008e;
        public static final int d_meri_yaadon_mein_mere_khwabon_mein = 0x7f12008f;
        public static final int d_mujko_rana_ji_maaf_karna___karan_arjun = 0x7f120090;
        public static final int d_na_kajre_ki_dhar___instrumental___mohra = 0x7f120091;
        public static final int d_na_na_naam_tera___mohra = 0x7f120092;
        public static final int d_nahi_tujhko_koi_hosh___mohra = 0x7f120093;
        public static final int d_nanpan_no_nedlo_instrumental = 0x7f120094;
        public static final int d_o_jaane_jana_instrumental = 0x7f120095;
        public static final int d_ranchod_rangila = 0x7f120096;
        public static final int d_sajti_hu_mai_tujhe_hi___karan_arjun = 0x7f120097;
        public static final int d_singaar_tera___mohra = 0x7f120098;
        public static final int d_subah_se_le_kar___mohra = 0x7f120099;
        public static final int d_suraj_kab_dur___karan_arjun = 0x7f12009a;
        public static final int d_tip_tip_barsa___bgm___mohra = 0x7f12009b;
        public static final int d_tu_aadha_he = 0x7f12009c;
        public static final int d_tu_cheez___instrumental___mohra = 0x7f12009d;
        public static final int d_tum_chupa_na_sakogei = 0x7f12009e;
        public static final int d_tum_dil_ki_bgm = 0x7f12009f;
        public static final int d_tum_dil_ki_dhadkan_me___instrument = 0x7f1200a0;
        public static final int d_tum_dil_ki_dhadkan_me_rahte_ho = 0x7f1200a1;
        public static final int d_tum_dil_ki_dhadkan_mein_flute = 0x7f1200a2;
        public static final int d_tum_hu_mere___karan_arjun = 0x7f1200a3;
        public static final int d_tumhare_charno_me = 0x7f1200a4;
        public static final int d_tumko_chaha_tha = 0x7f1200a5;
        public static final int d_tumse_sikhe_koi = 0x7f1200a6;
        public static final int d_ye_bandhan_dilon_ke_bandhan = 0x7f1200a7;
        public static final int d_ye_bandhan_to___instrumental___karan_arjun = 0x7f1200a8;
        public static final int d_yeh_aan_tiranga_hai = 0x7f1200a9;
        public static final int keep = 0x7f1200ac;
        public static final int zeallist = 0x7f1200ad;

        private raw() {}
    }

    public static final class string {
        public static final int admob_app_id = 0x7f13001b;
        public static final int admob_banner = 0x7f13001c;
        public static final int admob_interstitial = 0x7f13001d;
        public static final int app_name = 0x7f13001f;
        public static final int app_open_ad_unit_id = 0x7f130020;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130030;
        public static final int default_notification_channel_id = 0x7f130045;
        public static final int developer_name = 0x7f130046;
        public static final int gcm_defaultSenderId = 0x7f130053;
        public static final int google_api_key = 0x7f130054;
        public static final int google_app_id = 0x7f130055;
        public static final int google_crash_reporting_api_key = 0x7f130056;
        public static final int google_storage_bucket = 0x7f130057;
        public static final int msg_token_fmt = 0x7f130085;
        public static final int native_ads = 0x7f1300c5;
        public static final int privacy_policy = 0x7f1300df;
        public static final int project_id = 0x7f1300e1;
        public static final int publisherIds = 0x7f1300e2;
        public static final int splashscreen = 0x7f1300f8;
        public static final int your_email = 0x7f130103;

        private string() {}
    }

    public static final class style {
        public static final int CustomProgressBarHorizontal = 0x7f14011e;
        public static final int NoActionBar = 0x7f140135;
        public static final int Theme_RingtoneTemplateOffline = 0x7f14028f;

        private style() {}
    }

    public static final class xml {
        public static final int file_paths = 0x7f160000;

        private xml() {}
    }
}
