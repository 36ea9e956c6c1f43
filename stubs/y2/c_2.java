// Stands in for the ads SDK's OnInitializationCompleteListener (scrambled name).
package y2;

public interface c_2 {
    void a(b_2 initializationStatus);
}
