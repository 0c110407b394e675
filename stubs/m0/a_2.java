// Stand-in for a camera library's async function.
package m0;

public interface a_2 {
    w4.a_2 apply(Object input) throws Exception;
}
