package com.gm.vipkit;

public final class R {
    public static final class string {
        public static final int app_name = 2131625051;
        public static final int resource_warning = 2131626635;
    }
}
