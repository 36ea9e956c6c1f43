// Stands in for the ads SDK's RequestConfiguration (scrambled name).
package s2;

import java.util.ArrayList;
import java.util.List;

public class u_2 {

    final List<String> testDeviceIds;

    private u_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    // RequestConfiguration.Builder.
    public static class a_2 {
        private List<String> testDeviceIds = new ArrayList<>();

        public a_2 b(List<String> testDeviceIds) {
            this.testDeviceIds = testDeviceIds;
            return this;
        }

        public u_2 a() {
            return new u_2(testDeviceIds);
        }
    }
}
