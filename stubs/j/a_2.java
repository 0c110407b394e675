// Stand-in for an architecture library's function.
package j;

public interface a_2 {
    Object apply_2(Object input);
}
