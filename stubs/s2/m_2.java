// Stands in for the ads SDK's LoadAdError (scrambled name).
package s2;

public class m_2 extends a_2 {

    public m_2(int code, String domain, String message) {
        super(code, domain, message);
    }
}
