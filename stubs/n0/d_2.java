// Stand-in for a camera library's camera exception.
package n0;

public class d_2 extends Exception {
    public d_2(String message) {
        super(message);
    }
}
