package cn.velrorex.sdmb;

public final class R {
    public static final class anim {
        public static final int ema_sdmb_splash=0x7f040000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int ema_splash_land=0x7f020001;
        public static final int ema_splash_vertical=0x7f020002;
    }
    public static final class layout {
        public static final int ema_sdmb_splash=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
