package com.sg.cyletix;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int icon_192=0x7f020001;
        public static final int icon_256=0x7f020002;
        public static final int icon_384=0x7f020003;
        public static final int icon_512=0x7f020004;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int g_class_name=0x7f040001;
    }
}
