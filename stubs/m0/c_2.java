// Stand-in for a camera library's future callback.
package m0;

public interface c_2 {
    void a(Object value);

    void h(Throwable failure);
}
