// Stand-in for a camera library's listener for images that become available in a reader.
package h0;

public interface g1_2 {
    void a(h1_2 reader);
}
