// Stands in for the ads SDK's VideoOptions (scrambled name).
package s2;

public class y_2 {

    private final boolean startMuted;

    protected y_2(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public boolean b() {
        return startMuted;
    }

    // Custom controls requested: no builder here asks for them.
    public boolean a() {
        return false;
    }

    // VideoOptions.Builder.
    public static class a_2 {
        private boolean startMuted = true;

        public a_2 b(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public y_2 a() {
            return new y_2(startMuted);
        }
    }
}
