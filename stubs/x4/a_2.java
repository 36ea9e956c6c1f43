// Stands in for the photo filter library's filter pack (scrambled name): five colour filters.
package x4;

public class a_2 {

    // Grey.
    public static z4.a_2 a() {
        return new z4.a_2(.299f, .587f, .114f, 0, .299f, .587f, .114f, 0, .299f, .587f, .114f, 0);
    }

    // Sepia.
    public static z4.a_2 b() {
        return new z4.a_2(.393f, .769f, .189f, 0, .349f, .686f, .168f, 0, .272f, .534f, .131f, 0);
    }

    // Invert.
    public static z4.a_2 c() {
        return new z4.a_2(-1, 0, 0, 255, 0, -1, 0, 255, 0, 0, -1, 255);
    }

    // Brighter: 40 more on each channel.
    public static z4.a_2 d() {
        return new z4.a_2(1, 0, 0, 40, 0, 1, 0, 40, 0, 0, 1, 40);
    }

    // More contrast: 1.5 times the distance from mid-grey.
    public static z4.a_2 e() {
        return new z4.a_2(1.5f, 0, 0, -64, 0, 1.5f, 0, -64, 0, 0, 1.5f, -64);
    }
}
