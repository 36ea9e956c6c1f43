// Stands in for the ads SDK's InterstitialAdLoadCallback (scrambled name).
package d3;

import s2.m_2;

public abstract class b_2 {

    // Failed to load.
    public void a(m_2 loadAdError) {
    }

    // Loaded.
    public void b(a_2 ad) {
    }
}
