package android.support.car.ui;

public final class R {
    public static final class string {
        public static final int resource_warning = 0x7f0e0a8b;
    }
}
