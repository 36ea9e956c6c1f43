// Stands in for the ads SDK's AdListener (scrambled name); e(m_2) is the failed load.
package s2;

public class c_2 {

    public void e(m_2 loadAdError) {
    }

    public void p() {
    }

    public void P() {
    }

    public void m() {
    }

    public void h() {
    }

    public void g() {
    }

    public void d() {
    }
}
