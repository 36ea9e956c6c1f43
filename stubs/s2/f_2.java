// Stands in for the ads SDK's AdRequest (scrambled name).
package s2;

public class f_2 {

    // AdRequest.Builder.
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
