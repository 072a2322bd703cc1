package com.app.lic;

public final class R {
    private R() {}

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
