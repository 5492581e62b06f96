// Stand-in for the ad SDK's ad request (shrunk name b.b.b.a.a.e); a holds its test device ids.
package b.b.b.a.a;

import java.util.ArrayList;
import java.util.List;

public class e {
    public final List<String> a;

    private e(List<String> testDevices) {
        a = testDevices;
    }

    /** The request builder: a(String) adds a test device, a() makes the request. */
    public static class a_2 {
        private final List<String> testDevices = new ArrayList<>();

        public a_2 a(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public e a() {
            return new e(new ArrayList<>(testDevices));
        }
    }
}
