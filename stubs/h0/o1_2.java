// Stand-in for a camera library's observable observer.
package h0;

public interface o1_2 {
    void m(Object value);

    void onError(Throwable throwable);
}
