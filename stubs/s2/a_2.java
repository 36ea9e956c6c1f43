// Stands in for the ads SDK's AdError (scrambled name).
package s2;

public class a_2 {

    private final int code;
    private final String domain, message;

    public a_2(int code, String domain, String message) {
        this.code = code;
        this.domain = domain;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return domain;
    }

    public String c() {
        return message;
    }
}
