// Stand-in for an engine's method-channel result.
package y6;

public interface r_2 {
    void c(Object result);

    void b(String code, String message, Object details);
}
