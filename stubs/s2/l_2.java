// Stands in for the ads SDK's FullScreenContentCallback (scrambled name).
package s2;

public abstract class l_2 {

    // Dismissed.
    public void b() {
    }

    // Failed to show.
    public void c(a_2 adError) {
    }

    // Shown.
    public void e() {
    }
}
