package com.app.rentpayment;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int baseline_add_24 = 2131230856;
        public static final int ic_box = 2131231006;
        public static final int ic_brokage = 2131231007;
        public static final int ic_business = 2131231009;
        public static final int ic_cat_rupee = 2131231018;
        public static final int ic_cat_security = 2131231019;
        public static final int ic_cat_shop = 2131231020;
        public static final int ic_cc_add_fund = 2131231021;
        public static final int ic_cc_move_fund = 2131231022;
        public static final int ic_college = 2131231031;
        public static final int ic_default_creditcard = 2131231040;
        public static final int ic_delivery_box = 2131231042;
        public static final int ic_delivery_truck = 2131231044;
        public static final int ic_education = 2131231050;
        public static final int ic_gst = 2131231055;
        public static final int ic_hostel = 2131231059;
        public static final int ic_house = 2131231060;
        public static final int ic_maintaince = 2131231074;
        public static final int ic_martercard = 2131231075;
        public static final int ic_puzzel = 2131231097;
        public static final int ic_receive = 2131231120;
        public static final int ic_rent = 2131231123;
        public static final int ic_rentbank = 2131231124;
        public static final int ic_ribbon = 2131231125;
        public static final int ic_rupee = 2131231126;
        public static final int ic_school = 2131231127;
        public static final int ic_send = 2131231131;
        public static final int ic_transactions = 2131231140;
        public static final int ic_tution = 2131231141;
        public static final int ic_utilities = 2131231144;
        public static final int ic_vendor = 2131231147;
        public static final int ic_visa = 2131231148;
        public static final int img_credit_cardbg1 = 2131231175;
        public static final int img_icici = 2131231178;

        private drawable() {}
    }

    public static final class raw {
        public static final int request_load = 2131951633;

        private raw() {}
    }

    public static final class string {
        public static final int title_activity_lic = 2132017882;

        private string() {}
    }

    public static final class style {
        public static final int MH_MATMTheme = 2132083017;

        private style() {}
    }
}
