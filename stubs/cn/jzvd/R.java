// Stands in for the R class Android's build generates for JiaoZiVideoPlayer (cn.jzvd; the served
// 6.2.12 calls support-library classes on common paths, see JZVideoPlayer): the id the app uses,
// taken from the app's own resources.
package cn.jzvd;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int time = com.beltavex.archeryplus.R.id.time;

        private id() {
        }
    }
}
