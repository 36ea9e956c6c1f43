// Stands in for the ads SDK's InitializationStatus (scrambled name).
package y2;

public class b_2 {
}
